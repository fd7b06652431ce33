package com.aspose.drawing.internal.filters;

/**
 * Options of the median filter: the side of the square window the median is taken over.
 */
public class MedianFilterOptions implements FilterOptions
{
    private final int size;

    /**
     * @param size the side of the window, in pixels
     */
    public MedianFilterOptions(int size)
    {
        this.size = size;
    }

    public int getSize()
    {
        return size;
    }
}
