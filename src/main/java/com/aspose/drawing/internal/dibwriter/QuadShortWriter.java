/*
 * Writes an IntRectangle as left, top, right and bottom, each through writeInt32 without masking,
 * so negative coordinates keep their sign.
 */
package com.aspose.drawing.internal.dibwriter;

import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.icon.Record;

public class QuadShortWriter extends RecordWriter {

    @Override
    public void write(BinaryWriter writer, Record record) {
        IntRectangle value = (IntRectangle) record;

        writer.writeInt32(value.getLeft());
        writer.writeInt32(value.getTop());
        writer.writeInt32(value.getRight());
        writer.writeInt32(value.getBottom());

    }
}
