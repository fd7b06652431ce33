package com.aspose.drawing.internal.encoding4;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.encoding3.ByteEncoder;

/**
 * An ISCII code page (57002 to 57011). A subclass gives the decoder and encoder of its script; each
 * conversion builds its own, so a script switch never leaks from one call into another.
 */
public abstract class VendorCodePageEncoding extends ByteEncoder
{
    protected VendorCodePageEncoding(int codePage)
    {
        super(codePage);
    }

    @Override
    public int getMaxByteCount(int charCount)
    {
        if (charCount < 0)
            throw new ArgumentOutOfRangeException("charCount");
        // A char may need a script switch (two bytes) and a nukta pair (two bytes).
        return charCount * 4;
    }

    @Override
    public int getMaxCharCount(int byteCount)
    {
        if (byteCount < 0)
            throw new ArgumentOutOfRangeException("byteCount");
        // A doubled halant gives two chars; one extra slot holds a byte kept back to the end.
        return byteCount * 2 + 1;
    }

    @Override
    public int getByteCount(char[] chars, int index, int count)
    {
        checkRange(chars, chars == null ? 0 : chars.length, index, count);
        return getEncoder().getBytes(chars, index, count, true);
    }

    @Override
    public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex)
    {
        return getEncoder().getBytes(chars, charIndex, charCount, bytes, byteIndex, true);
    }

    @Override
    public int getCharCount(byte[] bytes, int index, int count)
    {
        checkRange(bytes, bytes == null ? 0 : bytes.length, index, count);
        return getDecoder().getChars(bytes, index, count, true);
    }

    @Override
    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex)
    {
        return getDecoder().getChars(bytes, byteIndex, byteCount, chars, charIndex, true);
    }

    private static void checkRange(Object array, int length, int index, int count)
    {
        if (array == null)
            throw new ArgumentNullException("array");
        if (index < 0 || index > length)
            throw new ArgumentOutOfRangeException("index");
        if (count < 0 || count > length - index)
            throw new ArgumentOutOfRangeException("count");
    }
}
