/*
 * Encodes a list of frequencies, one 2-byte field each after the type code; for example, 3 entries
 * give 4 + 3*2 = 10 bytes.
 */
package com.aspose.drawing.internal.png.chunks;

import com.aspose.drawing.internal.geometry2.ByteConverter;

public class HistogramChunk extends PngChunk
{
    private int[] frequencies;

    public HistogramChunk()
    {
    }

    public int[] getFrequencies()
    {
        return this.frequencies;
    }

    public void setFrequencies(int[] frequencies)
    {
        this.frequencies = frequencies;
    }

    @Override
    protected byte[] encodeBody()
    {
        // frequencies must be set before encoding, because the field starts as null.
        byte[] dst = new byte[4 + frequencies.length * 2];
        ByteConverter.writeLong32(1749635924L, dst, 0);
        int offset = 4;
        for (int i = 0; i < this.frequencies.length; i++)
        {
            ByteConverter.writeShortFromInt(this.frequencies[i], dst, offset);
            offset += 2;
        }

        return dst;
    }
}
