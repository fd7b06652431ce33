package com.aspose.drawing.internal.emf.recordwriter;

import com.aspose.drawing.internal.dibwriter.QuadShortWriter;
import com.aspose.drawing.internal.dibwriter.UnsignedPairWriter;
import com.aspose.drawing.internal.writerbase.AbstractRecordWriter;
import com.aspose.drawing.internal.emfrecords.EmfRecord;
import com.aspose.drawing.internal.emfrecords.PenRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamWriter;

public class PenRecordWriter extends AbstractRecordWriter {
    @Override
    public boolean write(EmfRecord record, BinaryStreamWriter writer) {
        writeHeader(record, writer);
        // After the header come source, start and end in that order, which is the byte layout; a
        // record of another type throws ClassCastException here.
        PenRecord pen = (PenRecord) record;
        new QuadShortWriter().write(writer, pen.getSource());
        new UnsignedPairWriter().write(writer, pen.getStart());
        new UnsignedPairWriter().write(writer, pen.getEnd());

        return true;
    }
}
