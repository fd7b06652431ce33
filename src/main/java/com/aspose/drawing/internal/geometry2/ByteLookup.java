package com.aspose.drawing.internal.geometry2;

/**
 * The 256-entry table that reverses the bit order of a byte (the TIFF fill order 2): entry b
 * holds b with bit 0 and bit 7 swapped, bit 1 and bit 6, and so on; e.g. 0x01 maps to 0x80.
 */
public final class ByteLookup
{
    private static final byte[] TABLE = new byte[256];

    static
    {
        for (int b = 0; b < 256; b++)
        {
            TABLE[b] = (byte) (Integer.reverse(b) >>> 24);
        }
    }

    private ByteLookup()
    {
    }

    /**
     * @return the shared table; callers must not write into it
     */
    public static byte[] getTable()
    {
        return TABLE;
    }
}
