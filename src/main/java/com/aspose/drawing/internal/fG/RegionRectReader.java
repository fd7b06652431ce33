/*
 * Reads a PaletteEntry from four consecutive bytes in red, green, blue, flags order. Each byte is
 * stored as read, with no conversion.
 */
package com.aspose.drawing.internal.fG;

import com.aspose.drawing.internal.emf.PaletteEntry;
import com.aspose.drawing.internal.emf.StyleBase;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class RegionRectReader extends RecordReader
{
    public RegionRectReader() {}

    @Override
    public PaletteEntry read(BinaryStreamReader reader)
    {
        PaletteEntry entry = new PaletteEntry();

        entry.setRed(reader.readByte());
        entry.setGreen(reader.readByte());
        entry.setBlue(reader.readByte());
        entry.setFlags(reader.readByte());

        return entry;
    }
}
