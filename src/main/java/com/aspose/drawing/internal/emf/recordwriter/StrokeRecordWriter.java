/*
 * Writes a brush-creation record as the shared header, then the brush index as an unsigned 32-bit
 * value, then the logical brush through LabelledRecordWriter.
 */
package com.aspose.drawing.internal.emf.recordwriter;

import com.aspose.drawing.internal.writerbase.AbstractRecordWriter;
import com.aspose.drawing.internal.emfrecords.EmfRecord;
import com.aspose.drawing.internal.emfrecords.BrushCreateRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamWriter;
import com.aspose.drawing.internal.serialization6.LabelledRecordWriter;

public class StrokeRecordWriter extends AbstractRecordWriter {
    @Override

    public boolean write(EmfRecord record, BinaryStreamWriter writer) {
        writeHeader(record, writer);
        BrushCreateRecord brushComment = (BrushCreateRecord) record;
        // The index is masked so that its unsigned value goes to writeUInt32, which keeps the
        // original 32 bits.
        writer.writeUInt32(brushComment.getIhBrush() & 0xffffffffL);
        new LabelledRecordWriter().write(writer, brushComment.getLogBrush());

        return true;
    }
}
