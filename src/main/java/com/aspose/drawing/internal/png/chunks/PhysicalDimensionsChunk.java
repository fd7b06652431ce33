/*
 * Encodes pixel density per axis plus a unit code into a 13-byte body: the type code, X and Y as
 * unsigned 32-bit fields, then one unit byte.
 */
package com.aspose.drawing.internal.png.chunks;

import com.aspose.drawing.internal.geometry2.ByteConverter;

public class PhysicalDimensionsChunk extends PngChunk
{
    private int pixelsPerUnitX;
    private int pixelsPerUnitY;
    private int unitSpecifier;

    public PhysicalDimensionsChunk()
    {
    }

    public int getPixelsPerUnitX()
    {
        return pixelsPerUnitX;
    }

    public void setPixelsPerUnitX(int pixelsPerUnitX)
    {
        this.pixelsPerUnitX = pixelsPerUnitX;
    }

    public int getPixelsPerUnitY()
    {
        return pixelsPerUnitY;
    }

    public void setPixelsPerUnitY(int pixelsPerUnitY)
    {
        this.pixelsPerUnitY = pixelsPerUnitY;
    }

    public int getUnitSpecifier()
    {
        return unitSpecifier;
    }

    public void setUnitSpecifier(int unitSpecifier)
    {
        this.unitSpecifier = unitSpecifier;
    }

    @Override
    protected byte[] encodeBody()
    {
        byte[] dst = new byte[13];
        ByteConverter.writeLong32(1883789683L, dst, 0);
        // Masking stops a negative int from sign-extending, so -1 is written as 0xFFFFFFFF.
        ByteConverter.writeLong32((long)this.pixelsPerUnitX & 0xffffffffL, dst, 4);
        ByteConverter.writeLong32((long)this.pixelsPerUnitY & 0xffffffffL, dst, 8);
        // Only the low 8 bits of unitSpecifier are kept; for example, 1 stays 1 and 257 becomes 1.
        dst[12] = (byte)this.unitSpecifier;
        return dst;
    }
}
