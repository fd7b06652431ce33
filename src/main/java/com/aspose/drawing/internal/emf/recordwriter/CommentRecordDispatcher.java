/*
 * Writes the two identifiers of a public EMF comment and then hands the rest of the record to a
 * body writer chosen by the public identifier. Ids 3, 2, 0x80000001 and 0x40000004 each map to one
 * writer. The reserved ids 0x40 and 0x80, and every unlisted id, throw
 * ArgumentOutOfRangeException.
 */
package com.aspose.drawing.internal.emf.recordwriter;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.metafile.EmfComment;
import com.aspose.drawing.internal.metafile.PublicComment;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class CommentRecordDispatcher {
    final public boolean writeRecord(EmfComment record, BinaryWriter writer) {
        // The cast throws ClassCastException for a comment that is not a PublicComment, before
        // anything is written.
        PublicComment commentRecord = (PublicComment) record;
        writer.writeUInt32(commentRecord.getCommentIdentifier() & 0xffffffffL);
        writer.writeUInt32(commentRecord.getPublicCommentIdentifier() & 0xffffffffL);


        boolean result;
        // The identifier is cast to int, so 0x80000001 becomes a negative int, yet it still
        // matches its case label because both have the same 32 bits.
        switch ((int) commentRecord.getPublicCommentIdentifier()) {
            case 0x00000003: {
                // Id 3 goes to EmptyCommentWriter, which writes no bytes, so the record is just
                // the two identifiers.
                result = new EmptyCommentWriter().writeRecord(commentRecord, writer);
                return result;
            }
            case 0x00000002: {
                result = new ExtraCommentWriter().writeRecord(commentRecord, writer);
                return result;
            }
            case 0x80000001: {
                result = new EmfPlusRecordWriter().writeRecord(commentRecord, writer);
                return result;
            }
            // Both reserved ids throw only after the two identifiers have been written, which
            // leaves eight bytes of a partial record in the stream.
            case 0x40: {
                throw new ArgumentOutOfRangeException(
                        "This comment record is reserved and MUST NOT be used in an EMF metafile.");
            }
            case 0x80: {
                throw new ArgumentOutOfRangeException(
                        "This comment record is reserved and MUST NOT be used in an EMF metafile.");
            }
            case 0x40000004: {
                result = new CommentDataWriter().writeRecord(commentRecord, writer);
                return result;
            }
            // Any unlisted id also throws after the identifiers are already in the stream, so a
            // caller that catches the exception must deal with that partial output.
            default: {
                throw new ArgumentOutOfRangeException("identefier");
            }
        }
    }
}
