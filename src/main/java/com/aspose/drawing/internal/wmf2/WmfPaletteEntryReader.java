/*
 * Reads one palette entry as four consecutive bytes in red, green, blue, flags order, which
 * differs from the reserved, blue, green, red order that WmfColorReader reads.
 */
package com.aspose.drawing.internal.wmf2;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.icon.Record;

public class WmfPaletteEntryReader extends WmfRecordReader {
    @Override
    public WmfPaletteEntry read(BinaryStreamReader reader) {
        WmfPaletteEntry entry = new WmfPaletteEntry();
        // The call order defines the byte layout, since each read advances the stream by one byte.
        entry.setRed(reader.readByte());
        entry.setGreen(reader.readByte());
        entry.setBlue(reader.readByte());
        entry.setFlags(reader.readByte());
        return entry;
    }
}
