/*
 * Serializes a BrushRecord in a fixed order: the shared header, then the source through
 * QuadShortWriter, then the start and end values, each through a fresh UnsignedPairWriter. The
 * output stream is the only state, so the order of these calls is the byte layout that a reader
 * will see.
 */
package com.aspose.drawing.internal.emf.recordwriter;

import com.aspose.drawing.internal.dibwriter.QuadShortWriter;
import com.aspose.drawing.internal.dibwriter.UnsignedPairWriter;
import com.aspose.drawing.internal.writerbase.AbstractRecordWriter;
import com.aspose.drawing.internal.emfrecords.EmfRecord;
import com.aspose.drawing.internal.emfrecords.BrushRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamWriter;

public class BrushRecordWriter2 extends AbstractRecordWriter {
    @Override
    public boolean write(EmfRecord record, BinaryStreamWriter writer) {
        writeHeader(record, writer);
        // The cast throws ClassCastException for any other record type, so a caller must pick this
        // writer only for brush records.
        BrushRecord brush = (BrushRecord) record;
        new QuadShortWriter().write(writer, brush.getSource());
        new UnsignedPairWriter().write(writer, brush.getStart());
        new UnsignedPairWriter().write(writer, brush.getEnd());

        return true;
    }
}
