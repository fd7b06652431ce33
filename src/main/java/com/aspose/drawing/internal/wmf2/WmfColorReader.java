/*
 * Reads a four-byte colour entry in the order reserved, blue, green, red, which is the layout that
 * WmfPaletteReader repeats for each table entry.
 */
package com.aspose.drawing.internal.wmf2;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.bmp2.ColorEntry;
import com.aspose.drawing.internal.icon.Record;

public class WmfColorReader extends WmfRecordReader {

    @Override
    public ColorEntry read(BinaryStreamReader reader) {
        ColorEntry color = new ColorEntry();
        // The order of these reads fixes the byte layout, because each call advances the stream by
        // exactly one byte.
        color.setReserved(reader.readByte());
        color.setBlue(reader.readByte());
        color.setGreen(reader.readByte());
        color.setRed(reader.readByte());

        return color;
    }
}
