/*
 * Encodes the end chunk, whose body is only its 4-byte type code, so writeTo writes a length of 0.
 */
package com.aspose.drawing.internal.png.chunks;

import com.aspose.drawing.internal.geometry2.ByteConverter;

public class EndChunk extends PngChunk
{
    public EndChunk()
    {
    }

    @Override
    protected byte[] encodeBody()
    {
        byte[] dst = new byte[4];
        ByteConverter.writeLong32(1229278788L, dst, 0);
        return dst;
    }
}
