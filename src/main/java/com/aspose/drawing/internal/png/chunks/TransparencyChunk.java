/*
 * Wraps raw transparency bytes and writes them unchanged after the type code; for example, 3 bytes
 * give a 7-byte body.
 */
package com.aspose.drawing.internal.png.chunks;

import com.aspose.drawing.internal.arrays.EmptyBytes;
import com.aspose.drawing.internal.geometry2.ByteConverter;

public class TransparencyChunk extends PngChunk
{
    private byte[] data;

    public TransparencyChunk()
    {
        // Defaults to EmptyBytes.EMPTY rather than null, so encodeBody can read data.length before
        // setData is called.
        this.data = EmptyBytes.EMPTY;
    }

    public TransparencyChunk(byte[] transparencyData)
    {
        this.data = transparencyData;
    }

    public byte[] getData()
    {
        return this.data;
    }

    public void setData(byte[] data)
    {
        this.data = data;
    }

    @Override
    protected byte[] encodeBody()
    {
        byte[] dst = new byte[4 + data.length];
        ByteConverter.writeLong32(1951551059L, dst, 0);
        System.arraycopy(this.data, 0, dst, 4, this.data.length);
        return dst;
    }
}
