package com.aspose.drawing.internal.emf.recordwriter;

import com.aspose.drawing.internal.dibwriter.V4ExtendedHeaderWriter;
import com.aspose.drawing.internal.writerbase.AbstractRecordWriter;
import com.aspose.drawing.internal.emfrecords.EmfRecord;
import com.aspose.drawing.internal.emfrecords.TextRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamWriter;

public class TextRecordWriter2 extends AbstractRecordWriter {
    @Override
    public boolean write(EmfRecord record, BinaryStreamWriter writer) {
        writeHeader(record, writer);
        TextRecord bitmap = (TextRecord) record;

        // Fixed fields come first: address, clip region, width, height. The payload then follows
        // raw with no length prefix, so its size is whatever getPayload returns.
        writer.writeUInt32(bitmap.getAddress() & 0xffffffffL);
        new V4ExtendedHeaderWriter().write(writer, bitmap.getClipRegion());
        writer.writeUInt32(bitmap.getWidth() & 0xffffffffL);
        writer.writeUInt32(bitmap.getHeight() & 0xffffffffL);

        writer.writeBytes(bitmap.getPayload());

        return true;
    }
}
