/*
 * Converts chars and bytes one for one, so every count equals the input length, and a subclass
 * supplies the byte of each char and the char of each byte. Each conversion checks the source
 * range with checkRange and then the output room with checkOutput before the loop runs, so bad
 * arguments throw before any byte or char is written.
 */
package com.aspose.drawing.internal.encoding4;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.encoding3.ByteEncoder;

/**
 * An encoding of one byte per char. A subclass gives the mapping of one char and of one byte.
 */
public abstract class SingleByteEncoding extends ByteEncoder
{
    protected SingleByteEncoding(int codePage)
    {
        super(codePage);
    }

    /**
     * @return the byte of the char.
     */
    protected abstract byte encodeChar(char c);

    /**
     * @return the char of the byte.
     */
    protected abstract char decodeByte(byte b);

    @Override
    public int getByteCount(char[] chars, int index, int count)
    {
        // A null array arrives as length -1, so checkRange can report it without a separate null
        // check.
        checkRange(chars == null ? -1 : chars.length, index, count);
        return count;
    }

    @Override
    public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex)
    {
        checkRange(chars == null ? -1 : chars.length, charIndex, charCount);
        // The output needs charCount slots from byteIndex; charCount is already known to be
        // non-negative from checkRange.
        checkOutput(bytes == null ? -1 : bytes.length, byteIndex, charCount);
        for (int i = 0; i < charCount; i++)
        {
            bytes[byteIndex + i] = encodeChar(chars[charIndex + i]);
        }
        return charCount;
    }

    @Override
    public int getCharCount(byte[] bytes, int index, int count)
    {
        checkRange(bytes == null ? -1 : bytes.length, index, count);
        return count;
    }

    @Override
    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex)
    {
        checkRange(bytes == null ? -1 : bytes.length, byteIndex, byteCount);
        checkOutput(chars == null ? -1 : chars.length, charIndex, byteCount);
        for (int i = 0; i < byteCount; i++)
        {
            chars[charIndex + i] = decodeByte(bytes[byteIndex + i]);
        }
        return byteCount;
    }

    @Override
    public int getMaxByteCount(int charCount)
    {
        if (charCount < 0)
        {
            throw new ArgumentOutOfRangeException("charCount", "Non-negative number required.");
        }
        return charCount;
    }

    @Override
    public int getMaxCharCount(int byteCount)
    {
        if (byteCount < 0)
        {
            throw new ArgumentOutOfRangeException("byteCount", "Non-negative number required.");
        }
        return byteCount;
    }

    private static void checkRange(int length, int index, int count)
    {
        if (length < 0)
        {
            throw new ArgumentNullException("array");
        }
        // Comparing index with length - count avoids the int overflow that index + count could
        // hit; e.g. index 3 and count 5 on length 6 fail because 3 > 6 - 5. The name reported is
        // "index" only when index is negative, and "count" otherwise.
        if (index < 0 || count < 0 || index > length - count)
        {
            throw new ArgumentOutOfRangeException(index < 0 ? "index" : "count");
        }
    }

    private static void checkOutput(int length, int index, int count)
    {
        if (length < 0)
        {
            throw new ArgumentNullException("output");
        }
        // Only index is tested for a negative value, since callers pass a count that checkRange
        // has already validated.
        if (index < 0 || index > length - count)
        {
            throw new ArgumentException("The output buffer is too small for the converted data.");
        }
    }
}
