package com.aspose.drawing.internal.rangelimit;

/**
 * Clamps sample values to 0..255 by lookup: table[getOffset() + v] is v limited to 0..255 for
 * every v from -getOffset() to 767, which covers a luma sample plus any chroma term of a
 * YCbCr-to-RGB conversion.
 */
public class RangeLimitTable
{
    private static final int OFFSET = 512;

    private final byte[] table;

    public RangeLimitTable()
    {
        table = new byte[OFFSET + 768];
        for (int i = 0; i < table.length; i++)
        {
            int v = i - OFFSET;
            table[i] = (byte)(v < 0 ? 0 : (v > 255 ? 255 : v));
        }
    }

    /**
     * The index of value 0 in the table.
     */
    public int getOffset()
    {
        return OFFSET;
    }

    public byte[] getTable()
    {
        return table;
    }
}
