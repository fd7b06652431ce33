/*
 * Stores a fixed number of bits packed 64 to each long word; get and set first check the index
 * against the length, then address word index >>> 6.
 */
package com.aspose.drawing.internal.bits;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;

/**
 * A fixed number of bits, all clear at first.
 */
public final class BitArray
{
    private final long[] words;
    private final int length;

    public BitArray(int length)
    {
        if (length < 0)
        {
            throw new ArgumentOutOfRangeException("length");
        }
        this.length = length;
        // Rounds up, so 65 bits take two words and a length of zero takes none.
        this.words = new long[(length + 63) >>> 6];
    }

    public boolean get(int index)
    {
        check(index);
        // Java uses only the low six bits of a long shift count, so index 70 selects bit 6 of word
        // 1.
        return (words[index >>> 6] & (1L << index)) != 0;
    }

    public void set(int index, boolean value)
    {
        check(index);
        if (value)
        {
            words[index >>> 6] |= 1L << index;
        }
        else
        {
            words[index >>> 6] &= ~(1L << index);
        }
    }

    private void check(int index)
    {
        if (index < 0 || index >= length)
        {
            throw new ArgumentOutOfRangeException("index");
        }
    }
}
