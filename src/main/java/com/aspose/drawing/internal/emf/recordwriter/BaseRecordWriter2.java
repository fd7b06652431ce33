package com.aspose.drawing.internal.emf.recordwriter;

import com.aspose.drawing.internal.writerbase.AbstractRecordWriter;
import com.aspose.drawing.internal.emfrecords.EmfRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamWriter;

/**
 * Emits only the common header; there are no type-specific fields to follow.
 */
public class BaseRecordWriter2 extends AbstractRecordWriter {
    @Override
    public boolean write(EmfRecord record, BinaryStreamWriter writer) {
        writeHeader(record, writer);
        return true;
    }
}
