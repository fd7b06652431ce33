/*
 * Writes an EMF comment record: the common header, the comment's data size, then the body through
 * one of four comment writers chosen by the comment's runtime type. recordKind turns that type
 * into a numeric code, and the switch maps each code back to a writer, so the two must use
 * matching constants. The chosen writer's boolean result is returned unchanged.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.emf.recordwriter.UnicodeCommentWriter;
import com.aspose.drawing.internal.emf.recordwriter.EmfCommentWriter;
import com.aspose.drawing.internal.emf.recordwriter.CommentRecordDispatcher;
import com.aspose.drawing.internal.emf.recordwriter.DefaultCommentWriter;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.EmfPlusRecordsComment;
import com.aspose.drawing.internal.metafile.SpoolFontComment;
import com.aspose.drawing.internal.metafile.PublicComment;
import com.aspose.drawing.internal.metafile.EmfComment;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class CommentRecordWriter extends EmfRecordWriter {
    @Override
    public boolean write(MetaRecord record, BinaryWriter writer) {
        writeHeader(record, writer);
        EmfComment commentRecord = (EmfComment) record;

        writer.writeUInt32(commentRecord.getDataSize() & 0xffffffffL);

        boolean result;
        // The long code is cast to int; every constant recordKind returns fits in an int, so no
        // value changes in the cast.
        switch ((int) recordKind(commentRecord)) {
            case 1128875079: // public comment ("GDIC")
            {
                result = new CommentRecordDispatcher().writeRecord(commentRecord, writer);
                return result;
            }
            case 726027589: // EMF+ comment ("EMF+")
            {
                result = new UnicodeCommentWriter().writeRecord(commentRecord, writer);
                return result;
            }
            case 0: // EMF spool comment
            {
                result = new EmfCommentWriter().writeRecord(commentRecord, writer);
                return result;
            }
            // Code 1, returned for any EmfComment that matches none of the three checked types,
            // lands here.
            default: {
                result = new DefaultCommentWriter().writeRecord(commentRecord, writer);
                return result;
            }
        }
    }

    /**
     * Checks SpoolFontComment first, then EmfPlusRecordsComment, then PublicComment; a record
     * matching more than one type gets the code of the first match.
     */
    private long recordKind(EmfComment record) {
        if (TypeHelper.isInstance(record, SpoolFontComment.class)) return 0;
        else if (TypeHelper.isInstance(record, EmfPlusRecordsComment.class))
            return 726027589;
        else
            return TypeHelper.isInstance(record, PublicComment.class) ? 1128875079L : 1L;
    }
}
