/*
 * Writes a ShortRectangle as left, top, right and bottom with no masking; ImageListHeaderWriter
 * uses it for a region's bounds, right after its six header values.
 */
package com.aspose.drawing.internal.dibwriter;

import com.aspose.drawing.internal.bmp2.ShortRectangle;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.icon.Record;

public class QuadIntWriter extends RecordWriter {
    @Override
    public void write(BinaryWriter writer, Record record) {
        ShortRectangle value = (ShortRectangle) record;

        writer.write(value.getLeft());
        writer.write(value.getTop());
        writer.write(value.getRight());
        writer.write(value.getBottom());
    }

}
