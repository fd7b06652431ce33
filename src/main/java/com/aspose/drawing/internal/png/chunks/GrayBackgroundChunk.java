/*
 * Background chunk holding a single gray level, written after the type code as a 2-byte field;
 * this gives a 6-byte body and a length of 2.
 */
package com.aspose.drawing.internal.png.chunks;

import com.aspose.drawing.internal.geometry2.ByteConverter;

public class GrayBackgroundChunk extends BackgroundChunk
{
    private int gray;

    public GrayBackgroundChunk()
    {
    }

    public int getGray()
    {
        return this.gray;
    }

    public void setGray(int gray)
    {
        this.gray = gray;
    }

    @Override
    protected byte[] encodeBody()
    {
        byte[] dst = new byte[6];
        ByteConverter.writeLong32(1649100612L, dst, 0);
        ByteConverter.writeShortFromInt(this.gray, dst, 4);
        return dst;
    }
}
