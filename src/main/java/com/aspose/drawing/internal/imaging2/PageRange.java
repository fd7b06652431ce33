package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;

/**
 * A run of consecutive page indices, from the first to the last one inclusive.
 */
public class PageRange
{
    private final int from;
    private final int to;

    /**
     * @param from the first page index
     * @param to the last page index, not below from
     */
    public PageRange(int from, int to)
    {
        if (to < from)
        {
            throw new ArgumentOutOfRangeException("to", "The last page index must not be below the first one.");
        }

        this.from = from;
        this.to = to;
    }

    /**
     * @return the page indices of the range in ascending order, e.g. 2, 3, 4 for the range 2 to 4
     */
    public int[] getPages()
    {
        int[] pages = new int[to - from + 1];
        for (int i = 0; i < pages.length; i++)
        {
            pages[i] = from + i;
        }

        return pages;
    }
}
