package com.aspose.drawing.internal.dibwriter;

import com.aspose.drawing.internal.bmp2.IntPoint;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.icon.Record;

/**
 * Writes an IntPoint as X then Y via writeInt32, so negative values keep their sign.
 */
public class UnsignedPairWriter extends RecordWriter {
    @Override
    public void write(BinaryWriter writer, Record record) {
        IntPoint value = (IntPoint) record;

        writer.writeInt32(value.getX());
        writer.writeInt32(value.getY());
    }
}
