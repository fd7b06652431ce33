package com.aspose.drawing.internal.geometry2;

/**
 * Masks of the low n bits of an int, for n from 0 to 32: masks()[n] == (1 << n) - 1, and
 * masks()[32] has every bit set.
 */
public final class BitMasks
{
    private static final int[] MASKS = new int[33];

    static
    {
        for (int n = 0; n < 32; n++)
        {
            MASKS[n] = (1 << n) - 1;
        }
        MASKS[32] = -1;
    }

    private BitMasks()
    {
    }

    /**
     * @return the shared table of masks; callers must not write into it
     */
    public static int[] masks()
    {
        return MASKS;
    }
}
