package com.aspose.drawing.internal.uri;

/**
 * Reverses byte ranges, as changing the byte order of a value does.
 */
public final class ByteSwapper
{
    private ByteSwapper()
    {
    }

    /**
     * Reverses the order of count bytes from index on.
     *
     * @param bytes the bytes
     * @param index the first byte
     * @param count how many
     */
    public static void reverse(byte[] bytes, int index, int count)
    {
        for (int i = index, j = index + count - 1; i < j; i++, j--)
        {
            byte b = bytes[i];
            bytes[i] = bytes[j];
            bytes[j] = b;
        }
    }
}
