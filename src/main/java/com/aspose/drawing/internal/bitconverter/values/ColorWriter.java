package com.aspose.drawing.internal.bitconverter.values;

/**
 * Writes one unsigned 32-bit value into a byte buffer, least significant byte first.
 */
public final class ColorWriter
{
    private ColorWriter()
    {
    }

    /**
     * Writes the low 32 bits of value at buffer[offset] to buffer[offset + 3].
     */
    public static void putBytes(long value, byte[] buffer, int offset)
    {
        for (int i = 0; i < 4; i++)
        {
            buffer[offset + i] = (byte) (value >>> (8 * i));
        }
    }
}
