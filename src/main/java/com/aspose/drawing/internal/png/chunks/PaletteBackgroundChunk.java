/*
 * Background chunk that names a palette entry with one index byte after the type code, 5 bytes in
 * all. The cast keeps only the low 8 bits, so an index above 255 wraps.
 */
package com.aspose.drawing.internal.png.chunks;

import com.aspose.drawing.internal.geometry2.ByteConverter;

public class PaletteBackgroundChunk extends BackgroundChunk
{
    private int paletteIndex;

    public PaletteBackgroundChunk()
    {
    }

    public int getPaletteIndex()
    {
        return this.paletteIndex;
    }

    public void setPaletteIndex(int index)
    {
        this.paletteIndex = index;
    }

    @Override
    protected byte[] encodeBody()
    {
        byte[] dst = new byte[5];
        ByteConverter.writeLong32(1649100612L, dst, 0);
        dst[4] = (byte)this.paletteIndex;
        return dst;
    }
}
