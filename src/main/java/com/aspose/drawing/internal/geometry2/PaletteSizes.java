package com.aspose.drawing.internal.geometry2;

/**
 * Sizes of GIF colour tables, which hold a power of two of entries, at least two.
 */
public final class PaletteSizes
{
    private PaletteSizes()
    {
    }

    /**
     * @param count the number of entries needed
     * @return the smallest power of two not below count, at least 2; e.g. 3 gives 4 and 17 gives 32
     */
    public static int roundToPaletteSize(int count)
    {
        int size = 2;
        while (size < count)
        {
            size <<= 1;
        }
        return size;
    }
}
