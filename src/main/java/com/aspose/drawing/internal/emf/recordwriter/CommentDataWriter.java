/*
 * Writes the body of an object-reference public comment, after the dispatcher has already written
 * both identifiers. The body is the object reference through QuadShortWriter, the handle as
 * unsigned 32 bits, each offset entry through FourValueRecordWriter, and finally the raw data
 * bytes.
 */
package com.aspose.drawing.internal.emf.recordwriter;

import com.aspose.drawing.internal.dibwriter.QuadShortWriter;
import com.aspose.drawing.internal.emf.OffsetRecord;
import com.aspose.drawing.internal.metafile.PublicComment;
import com.aspose.drawing.internal.metafile.ObjectReferenceComment;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.serialization6.FourValueRecordWriter;

public class CommentDataWriter {
    final public boolean writeRecord(PublicComment commentRecord, BinaryWriter writer) {
        ObjectReferenceComment objectRef = (ObjectReferenceComment) commentRecord;

        new QuadShortWriter().write(writer, objectRef.getObjectRef());
        writer.writeUInt32(objectRef.getHandle() & 0xffffffffL);

        // Entries are written in list order, one FourValueRecordWriter call each; an empty list
        // writes nothing here.
        for (OffsetRecord entry : objectRef.getEntries())
            new FourValueRecordWriter().write(writer, entry);

        // The data bytes go last with no length prefix of their own, so the fields before them
        // must frame them for a reader.
        writer.writeBytes(objectRef.getData());
        return true;
    }
}
