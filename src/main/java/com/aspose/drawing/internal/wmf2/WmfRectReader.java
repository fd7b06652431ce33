/*
 * Reads four signed 16-bit values in left, top, right, bottom order into a ShortRectangle,
 * consuming 8 bytes; WmfRegionReader uses it for region bounds.
 */
package com.aspose.drawing.internal.wmf2;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.bmp2.ShortRectangle;
import com.aspose.drawing.internal.icon.Record;

public class WmfRectReader extends WmfRecordReader {
    @Override
    public ShortRectangle read(BinaryStreamReader reader) {
        ShortRectangle rectangle = new ShortRectangle();

        rectangle.setLeft(reader.readInt16());
        rectangle.setTop(reader.readInt16());
        rectangle.setRight(reader.readInt16());
        rectangle.setBottom(reader.readInt16());

        return rectangle;
    }
}
