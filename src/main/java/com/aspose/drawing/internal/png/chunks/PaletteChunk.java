/*
 * Encodes a ColorPalette2 as a palette chunk body: the type code, then 3 bytes per entry taken
 * from the palette's ARGB ints, with the alpha byte dropped.
 */
package com.aspose.drawing.internal.png.chunks;

import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.geometry2.ByteConverter;

public class PaletteChunk extends PngChunk
{
    private ColorPalette2 palette;

    public PaletteChunk(ColorPalette2 palette)
    {
        this.palette = palette;
    }

    public ColorPalette2 getPalette()
    {
        return palette;
    }

    public void setPalette(ColorPalette2 palette)
    {
        this.palette = palette;
    }

    @Override
    protected byte[] encodeBody()
    {
        int len = palette.getCount();
        // For example, 16 entries give 4 + 16*3 = 52 bytes.
        byte[] dst = new byte[4 + len  * 3];
        ByteConverter.writeLong32(1347179589L, dst, 0);
        int offset = 4;
        int[] entries = palette.getArgbEntries();
        for (int i = 0; i < len ; i++)
        {
            int argb = entries[i];
            // Bytes are written in the order bits 16-23, 8-15, 0-7; for 0xFF112233 that is 0x11,
            // 0x22, 0x33.
            byte blue = (byte)((argb >> 16) & 0xFF);
            byte green = (byte)((argb >> 8) & 0xFF);
            byte red = (byte)(argb & 0xFF);
            dst[offset++] = blue;
            dst[offset++] = green;
            dst[offset++] = red;
        }

        return dst;
    }
}
