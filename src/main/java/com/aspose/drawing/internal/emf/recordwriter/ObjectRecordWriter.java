package com.aspose.drawing.internal.emf.recordwriter;

import com.aspose.drawing.internal.writerbase.AbstractRecordWriter;
import com.aspose.drawing.internal.emfrecords.EmfRecord;
import com.aspose.drawing.internal.emfrecords.BufferRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamWriter;

public class ObjectRecordWriter extends AbstractRecordWriter {
    @Override
    public boolean write(EmfRecord record, BinaryStreamWriter writer) {
        writeHeader(record, writer);
        BufferRecord str = (BufferRecord) record;
        writer.writeUInt32(str.getType2() & 0xffffffffL);
        writer.writeUInt32(str.getCount() & 0xffffffffL);
        writer.writeUInt32(str.getOffset6() & 0xffffffffL);
        // The length field is written as stored, not measured from the buffer that follows
        // unpadded, so the two must be kept consistent.
        writer.writeUInt32(str.getLength() & 0xffffffffL);
        writer.writeBytes(str.getBuffer());
        return true;
    }
}
