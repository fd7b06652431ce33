/*
 * Median-filters the region of 16 bit per channel pixels. For each pixel it gathers the R, G and B
 * of every window sample that lies inside the input. quickSelect finds each channel's median on
 * its own. The pixel is written with those medians and its own alpha. Near the edges the window is
 * clipped, so fewer samples take part.
 */
package com.aspose.drawing.internal.convolution;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.buffers.LongStreamCollection;
import com.aspose.drawing.internal.filters.FilterOptions;
import com.aspose.drawing.internal.filters.MedianFilterOptions;
import com.aspose.drawing.internal.imaging2.RectangleInt;

/**
 * The 16 bit per channel form of MedianFilter: R, G and B become their separate medians over a
 * square window, and alpha is kept from the input pixel.
 */
public class MedianFilter16 extends LongFilterStep
{
    /**
     * Top 16 bits of a packed pixel, where alpha sits.
     */
    private static final long ALPHA_MASK = 0xFFFFL << 48;

    public MedianFilter16(FilterOptions options)
    {
        super(options);
        // Options are checked at construction, so filter can cast them without a test.
        if (!(this.getOptions() instanceof MedianFilterOptions))
            throw new ArgumentException("Error filter options");
    }

    /**
     * Returns the k-th smallest value of arr[first..last], reordering that range in place.
     */
    private static int quickSelect(int[] arr, int first, int last, int k)
    {
        // Each pass splits the range three ways around its middle element: below pivot in [first,
        // below), equal in [below, above], above pivot in (above, last]. It then keeps only the
        // part holding k, or returns the pivot when k is in the middle. E.g. {5, 1, 3} with k 1
        // has pivot 1, which is less than the k-th value, so the search moves right.
        while (true)
        {
            int pivot = arr[(first + last) >> 1];
            int below = first;
            int equal = first;
            int above = last;
            while (equal <= above)
            {
                if (arr[equal] < pivot)
                {
                    int tmp = arr[equal];
                    arr[equal++] = arr[below];
                    arr[below++] = tmp;
                }
                else if (arr[equal] == pivot)
                {
                    ++equal;
                }
                else
                {
                    int tmp = arr[equal];
                    arr[equal] = arr[above];
                    arr[above--] = tmp;
                }
            }
            if (k < below)
                last = below - 1;
            else if (k > above)
                first = above + 1;
            else
                return pivot;
        }
    }

    @Override
    protected void filter(LongStreamCollection input, LongStreamCollection output)
    {
        MedianFilterOptions options = (MedianFilterOptions) this.getOptions();
        RectangleInt region = this.getRegion();
        final int w = region.getWidth();
        final int h = region.getHeight();
        // Vertical bounds come from the count of whole rows in the input, not from the region
        // height h.
        final int rowCount = input.size() / w;
        final int window = options.getSize();
        // For size 3 the window covers offsets -1..1; an even size reaches one step further
        // toward the top left, as in MedianFilter.
        final int start = -(window / 2);
        final int end = start + window;

        // Each array is sized for a full window; clipped windows fill only the first count
        // entries.
        int[] rArr = new int[window * window];
        int[] gArr = new int[window * window];
        int[] bArr = new int[window * window];

        for (int y = 0; y < h; y++)
        {
            for (int x = 0; x < w; x++)
            {
                int count = 0;
                for (int wy = start; wy < end; wy++)
                {
                    int sampleY = y + wy;
                    // Out-of-range samples are skipped, so a 3 wide window at the top-left corner
                    // holds 4 samples.
                    if (sampleY < 0 || sampleY >= rowCount)
                        continue;
                    for (int wx = start; wx < end; wx++)
                    {
                        int sampleX = x + wx;
                        if (sampleX < 0 || sampleX >= w)
                            continue;
                        long color = input.getAt(sampleY * w + sampleX);
                        rArr[count] = (int) ((color >> 32) & 0xFFFFL);
                        gArr[count] = (int) ((color >> 16) & 0xFFFFL);
                        bArr[count] = (int) (color & 0xFFFFL);
                        count++;
                    }
                }

                // For an even count this takes the upper median: of 4 sorted samples, the third.
                int k = count >> 1;
                long mr = quickSelect(rArr, 0, count - 1, k);
                long mg = quickSelect(gArr, 0, count - 1, k);
                long mb = quickSelect(bArr, 0, count - 1, k);
                int index = y * w + x;
                output.setAt(index, (input.getAt(index) & ALPHA_MASK) | (mr << 32) | (mg << 16) | mb);
            }
        }
    }
}
