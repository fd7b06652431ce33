/*
 * Writes an EMF record from an EmfBrushComment: the common header, then a handle index, then the
 * log brush through LabelledRecordWriter.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.EmfBrushComment;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.serialization6.LabelledRecordWriter;

public class CreateBrushIndirectRecordWriter extends EmfRecordWriter {
    @Override

    public boolean write(MetaRecord record, BinaryWriter writer) {
        writeHeader(record, writer);
        // The cast follows writeHeader, so a record of another type throws ClassCastException only
        // after the header bytes are already in the stream.
        EmfBrushComment brushComment = (EmfBrushComment) record;
        // The getIhBrush value precedes the log brush and is written as unsigned 32 bits, so -1
        // becomes 0xFFFFFFFF.
        writer.writeUInt32(brushComment.getIhBrush() & 0xffffffffL);
        new LabelledRecordWriter().write(writer, brushComment.getLogBrush());

        return true;
    }
}
