package com.aspose.drawing.internal.emf.recordwriter;

import com.aspose.drawing.internal.writerbase.AbstractRecordWriter;
import com.aspose.drawing.internal.emfrecords.EmfRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamWriter;

public class SeekingRecordWriter extends AbstractRecordWriter {
    @Override
    public boolean write(EmfRecord record, BinaryStreamWriter writer) {
        writeHeader(record, writer);

        // The record body is not written; the stream just moves past it.
        final int SEL_HEADER = 8;
        // The 8 already-written header bytes count toward getSize(): size 24 skips 16 bytes, and a
        // size below 8 moves the position backwards.
        int length = record.getSize() - SEL_HEADER;
        writer.getStream().setPosition(writer.getStream().getPosition() + length);

        return true;
    }
}
