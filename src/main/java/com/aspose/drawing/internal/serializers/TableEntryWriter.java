/*
 * Serializes a font record's body. The GUID is written part by part, each masked to its unsigned
 * range, followed by the size and the raw data.
 */
package com.aspose.drawing.internal.serializers;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.FontRecord;
import com.aspose.drawing.internal.writers.RecordBase;
import com.aspose.drawing.system.io.Stream;

public class TableEntryWriter extends RecordBase {
    @Override
    public void writeBody(EmfPlusRecord emfPlusItem, Stream stream) {
        FontRecord fontRecord = (FontRecord)emfPlusItem;
        BinaryWriter writer = new BinaryWriter(stream);
        // Masking with 0xffffffffL keeps the value unsigned, so a time-low of -1 is written as
        // 4294967295.
        writer.write(fontRecord.getGuid().getTimeLow() & 0xffffffffL);
        writer.write(fontRecord.getGuid().getTimeMid() & 0xffff);
        writer.write(fontRecord.getGuid().getTimeHigh() & 0xffff);
        // 12 selects the unsigned 64-bit conversion
        writer.writeUInt64(com.aspose.drawing.internal.arrays4.TypeHelper.convert(Long.valueOf(fontRecord.getGuid().getClockSeqAndNode()), 12));
        // The size gets the same 32-bit unsigned mask before the data bytes are appended.
        writer.write(fontRecord.getSize() & 0xffffffffL);
        writer.write(fontRecord.getData());
    }
}
