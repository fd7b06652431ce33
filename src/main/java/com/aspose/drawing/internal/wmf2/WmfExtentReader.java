/*
 * Reads four signed 32-bit values in left, top, right, bottom order into an IntRectangle,
 * consuming 16 bytes per call.
 */
package com.aspose.drawing.internal.wmf2;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.icon.Record;

public class WmfExtentReader extends WmfRecordReader {
    @Override
    public IntRectangle read(BinaryStreamReader reader) {
        IntRectangle rectangle = new IntRectangle();
        rectangle.setLeft(reader.readInt32()); // int32_t
        rectangle.setTop(reader.readInt32()); // int32_t
        rectangle.setRight(reader.readInt32()); // int32_t
        rectangle.setBottom(reader.readInt32()); // int32_t
        return rectangle;
    }
}
