package com.aspose.drawing.internal.emf.recordwriter;

import com.aspose.drawing.internal.dibwriter.UnsignedPairWriter;
import com.aspose.drawing.internal.writerbase.AbstractRecordWriter;
import com.aspose.drawing.internal.emfrecords.EmfRecord;
import com.aspose.drawing.internal.emfrecords.PolygonRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamWriter;
import com.aspose.drawing.internal.dibwriter.QuadShortWriter;

public class PolygonRecordWriter extends AbstractRecordWriter {
    @Override
    public boolean write(EmfRecord record, BinaryStreamWriter writer) {
        writeHeader(record, writer);
        // Source, then the start and end pairs, in that fixed order after the header; a record of
        // another type throws ClassCastException here.
        PolygonRecord brush = (PolygonRecord) record;
        new QuadShortWriter().write(writer, brush.getSource());
        new UnsignedPairWriter().write(writer, brush.getStart());
        new UnsignedPairWriter().write(writer, brush.getEnd());

        return true;
    }
}
