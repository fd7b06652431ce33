/*
 * Serializes a TextureBrushData: its flags and wrap mode, then the optional data through
 * SubBlockWriter with a reduced block size.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.emfplus.TextureBrushData;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class SubRecordWriter extends Serializer {
    private final int blockSize;

    public SubRecordWriter(int i) {
        blockSize = i;
    }

    @Override
    public void write(SizedRecord record, BinaryWriter writer) {
        TextureBrushData data = (TextureBrushData) record;
        writer.write(data.getBrushDataFlags() & 0xFFFFFFFFl);
        writer.writeValue((int) data.getWrapMode());
        // 8 is subtracted from the block size before it reaches SubBlockWriter, so 120 becomes
        // 112.
        int size = blockSize - 8;
        new SubBlockWriter(data.getBrushDataFlags(), size).write(data.getOptionalData(), writer);
    }
}
