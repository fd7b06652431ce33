/*
 * Background chunk holding one RGB color int, encoded as three 2-byte samples after the type code,
 * 10 bytes in all.
 */
package com.aspose.drawing.internal.png.chunks;

import com.aspose.drawing.internal.geometry2.ByteConverter;

public class RgbBackgroundChunk extends BackgroundChunk
{
    private int color;

    public RgbBackgroundChunk()
    {
    }

    public int getColor()
    {
        return this.color;
    }

    public void setColor(int color)
    {
        this.color = color;
    }

    @Override
    protected byte[] encodeBody()
    {
        byte[] dst = new byte[10];
        ByteConverter.writeLong32(1649100612L, dst, 0);
        int color = this.color;
        int red = (color >> 16) & 0xff;
        int green = (color >> 8) & 0xff;
        int blue = color & 0xff;
        // Each channel fills the low byte of its 2-byte sample and the high bytes stay 0; for
        // example, 0x00A0B0C0 gives 00 A0 00 B0 00 C0.
        dst[5] = (byte)red;
        dst[7] = (byte)green;
        dst[9] = (byte)blue;
        return dst;
    }
}
