package com.aspose.drawing.internal.buffers;

import java.util.Arrays;

/**
 * A byte array built up by appending.
 */
public final class ByteBuilder
{
    private byte[] bytes = new byte[256];
    private int length;

    /**
     * Appends count bytes of the array from the offset.
     */
    public ByteBuilder append(byte[] source, int offset, int count)
    {
        if (length + count > bytes.length)
        {
            bytes = Arrays.copyOf(bytes, Math.max(length + count, bytes.length * 2));
        }
        System.arraycopy(source, offset, bytes, length, count);
        length += count;
        return this;
    }

    /**
     * @return a copy of the bytes appended so far.
     */
    public byte[] toByteArray()
    {
        return Arrays.copyOf(bytes, length);
    }
}
