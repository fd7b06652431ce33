package com.aspose.drawing.internal.buffers;

/**
 * Operations on byte arrays.
 */
public final class EmptyBytes
{
    private EmptyBytes()
    {
    }

    /**
     * Reverses the order of the bytes in place, as a value changes byte order.
     */
    public static void reverse(byte[] bytes)
    {
        for (int i = 0, j = bytes.length - 1; i < j; i++, j--)
        {
            byte b = bytes[i];
            bytes[i] = bytes[j];
            bytes[j] = b;
        }
    }
}
