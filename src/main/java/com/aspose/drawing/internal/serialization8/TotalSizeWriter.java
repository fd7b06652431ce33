/*
 * Writes a pen record in a fixed order: a version key, a second version value, the pen data, and
 * then the brush. The brush writer is given whatever is left of a fixed total byte budget.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.PenRecord;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.serialization7.ArrayWriters;

public class TotalSizeWriter extends Serializer {
    private final int totalSize;

    public TotalSizeWriter(int i) {
        totalSize = i;
    }

    @Override
    public void write(SizedRecord record, BinaryWriter writer) {
        PenRecord data = (PenRecord) record;
        // The position is taken before the first write, so the difference below counts every byte
        // this record has written so far.
        long pos = writer.getStream().getPosition();
        ArrayWriters.writeKey(data.getVersion(), writer);
        writer.writeValue(data.getVersion2());
        new ObjectHeaderWriter().write(data.getPenData(), writer);
        // For example, with totalSize 48 and 20 bytes already written, the brush writer is built
        // with 28.
        int size = totalSize - (int) (writer.getStream().getPosition() - pos);
        new TypedRecordWriter(size).write(data.getBrush(), writer);
    }
}
