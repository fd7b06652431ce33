package com.aspose.drawing.internal.emf.recordwriter;

import com.aspose.drawing.internal.writerbase.AbstractRecordWriter;
import com.aspose.drawing.internal.emfrecords.EmfRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamWriter;

/**
 * Writes the shared header only; the record gets no body bytes here.
 */
public class PlainRecordWriter extends AbstractRecordWriter {
    @Override
    public boolean write(EmfRecord record, BinaryStreamWriter writer) {
        writeHeader(record, writer);
        return true;
    }
}
