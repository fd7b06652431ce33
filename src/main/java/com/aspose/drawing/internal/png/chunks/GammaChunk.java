/*
 * Stores one gamma integer and encodes it as an 8-byte body: the type code, then the value as an
 * unsigned 32-bit field.
 */
package com.aspose.drawing.internal.png.chunks;

import com.aspose.drawing.internal.geometry2.ByteConverter;

public class GammaChunk extends PngChunk
{
    private int gamma;

    public GammaChunk()
    {
    }

    public int getGamma()
    {
        return this.gamma;
    }

    public void setGamma(int gamma)
    {
        this.gamma = gamma;
    }

    @Override
    protected byte[] encodeBody()
    {
        byte[] dst = new byte[8];
        ByteConverter.writeLong32(1732332865L, dst, 0);
        // Masking stops a negative value from sign-extending.
        ByteConverter.writeLong32((long)this.gamma & 0xffffffffL, dst, 4);
        return dst;
    }
}
