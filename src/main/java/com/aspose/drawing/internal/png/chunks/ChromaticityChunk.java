/*
 * Holds four chromaticity points (white point, red, green and blue) as integer pairs and encodes
 * them into a 36-byte chunk body. The point fields are final, so callers change them through the
 * objects the getters return or through the copy methods, never by replacing the fields.
 */
package com.aspose.drawing.internal.png.chunks;

import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.geometry2.ByteConverter;

public class ChromaticityChunk extends PngChunk
{
    private final IntPoint blue = new IntPoint();
    private final IntPoint green = new IntPoint();
    private final IntPoint red = new IntPoint();
    private final IntPoint whitePoint = new IntPoint();

    public IntPoint getBlue()
    {
        return blue;
    }

    /**
     * Passes the blue field to the argument's copyTo; the field reference itself cannot change
     * because it is final.
     */
    public void copyBlueTo(IntPoint p)
    {
        p.copyTo(this.blue);
    }

    public IntPoint getGreen()
    {
        return green;
    }

    public void copyGreenTo(IntPoint p)
    {
        p.copyTo(this.green);
    }

    public IntPoint getRed()
    {
        return red;
    }

    public void copyRedTo(IntPoint p)
    {
        p.copyTo(this.red);
    }

    public IntPoint getWhitePoint()
    {
        return whitePoint;
    }

    public void copyWhitePointTo(IntPoint p)
    {
        p.copyTo(this.whitePoint);
    }

    @Override
    protected byte[] encodeBody()
    {
        // The body is the 4-byte type plus eight 4-byte values: 4 + 8*4 = 36 bytes.
        byte[] dst = new byte[36];
        // This type code equals ChunkType.chromaticity, and writeTo leaves these first 4 bytes out
        // of the length field.
        ByteConverter.writeLong32(1665684045L, dst, 0);
        // Masking writes each coordinate as unsigned 32-bit, so -1 becomes 0xFFFFFFFF. The order
        // is white point, red, green, blue, with X before Y.
        ByteConverter.writeLong32((long)this.whitePoint.getX() & 0xffffffffL, dst, 4);
        ByteConverter.writeLong32((long)this.whitePoint.getY() & 0xffffffffL, dst, 8);
        ByteConverter.writeLong32((long)this.red.getX() & 0xffffffffL, dst, 12);
        ByteConverter.writeLong32((long)this.red.getY() & 0xffffffffL, dst, 16);
        ByteConverter.writeLong32((long)this.green.getX() & 0xffffffffL, dst, 20);
        ByteConverter.writeLong32((long)this.green.getY() & 0xffffffffL, dst, 24);
        ByteConverter.writeLong32((long)this.blue.getX() & 0xffffffffL, dst, 28);
        ByteConverter.writeLong32((long)this.blue.getY() & 0xffffffffL, dst, 32);
        return dst;
    }
}
