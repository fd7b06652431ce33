/*
 * Replaces each pixel's red, green and blue with the median of that channel over a size by size
 * window, keeping the pixel's own alpha. Window cells outside the region are skipped, so edge
 * pixels take the median of fewer samples. quickSelect finds each median in place in the
 * per-channel scratch arrays, which are reused for every pixel.
 */
package com.aspose.drawing.internal.convolution;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.buffers.IntStreamCollection;
import com.aspose.drawing.internal.filters.FilterOptions;
import com.aspose.drawing.internal.filters.MedianFilterOptions;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class MedianFilter extends FilterProcessor
{
    public MedianFilter(FilterOptions options)
    {
        super(options);
        if (!(this.getOptions() instanceof MedianFilterOptions))
            throw new ArgumentException("Error filter options");
    }

    /**
     * Returns the k-th smallest value of arr[first..last] by three-way partitioning around the
     * middle element. Values below the pivot go to [first, below), equal ones to [below, equal)
     * and larger ones to (above, last]. It reorders arr and narrows to one side until k falls in
     * the equal block. For {3, 1, 2} and k 1, the first pass isolates 1 at index 0 and the second
     * returns 2. k must lie within first..last.
     */
    private static short quickSelect(short[] arr, int first, int last, int k)
    {
        while (true)
        {
            short pivot = arr[((first + last) >> 1)];
            int below = first;
            int equal = first;
            int above = last;
            while (equal <= above)
            {
                if (arr[equal] < pivot)
                {
                    short tmp = arr[equal];
                    arr[equal] = arr[below];
                    arr[below] = tmp;
                    ++equal;
                    ++below;
                }
                else if (arr[equal] == pivot)
                {
                    ++equal;
                }
                else
                {
                    short tmp = arr[equal];
                    arr[equal] = arr[above];
                    arr[above] = tmp;
                    --above;
                }
            }
            if (k < below)
            {
                last = below - 1;
            }
            else if (k > above)
            {
                first = above + 1;
            }
            else
            {
                return pivot;
            }
        }
    }

    @Override
    protected void filter(IntStreamCollection input, IntStreamCollection output)
    {
        MedianFilterOptions options = (MedianFilterOptions)this.getOptions();
        RectangleInt region = this.getRegion();
        final int w = region.getWidth();
        final int h = region.getHeight();
        final int regionStride = region.getWidth();
        // The number of rows actually present in the input, which bounds vertical sampling.
        final int rowCount = input.size() / regionStride;

        int windowW = options.getSize();
        int windowH = options.getSize();

        // Compute starting position (upper-left corner of window)
        int startX = -(windowW / 2);
        // For size 3 the offsets run from -1 to 1. For an even size such as 4 they run from -2 to
        // 1, so the window reaches one row and column further up and left.
        int startY = -(windowH / 2);

        // End offsets of the window
        int endX = startX + windowW;
        int endY = startY + windowH;

        int bufSize = windowW * windowH;
        short[] rArr = new short[bufSize];
        short[] gArr = new short[bufSize];
        short[] bArr = new short[bufSize];

        int destIndex = 0;
        // Initial linear sampling index (top-left of window)
        int index = startY * regionStride + startX;

        // Iterate over each pixel in the image
        for (int y = 0; y < h; y++)
        {
            for (int x = 0; x < w; x++)
            {
                // Start from top-left corner of the window
                int pos = index + x;
                // localCount counts only in-bounds samples and is the filled length of the scratch
                // arrays.
                int localCount = 0;
                // Traverse the convolution window
                for (int wy = startY; wy < endY; wy++)
                {
                    int sampleY = y + wy;
                    if (sampleY >= 0 && sampleY < rowCount)
                    {
                        for (int wx = startX; wx < endX; wx++)
                        {
                            int sampleX = x + wx;
                            if (sampleX >= 0 && sampleX < regionStride)
                            {
                                // Extract RGB components
                                int color = input.getAt(pos + (wx - startX));
                                rArr[localCount] = (short)((color >> 16) & 0xff);
                                gArr[localCount] = (short)((color >> 8) & 0xff);
                                bArr[localCount] = (short)(color & 0xff);
                                localCount += 1;
                            }
                        }
                    }

                    // pos moves to the next window row even when this row was skipped, so it
                    // always lines up with wy.
                    pos += regionStride;
                }

                // Median
                int k = localCount >> 1;
                // k = localCount >> 1 picks the upper of the two middle values for an even count;
                // a 3 by 3 window at a corner has 4 samples and k 2, the third smallest.
                short mr = quickSelect(rArr, 0, localCount - 1, k);
                short mg = quickSelect(gArr, 0, localCount - 1, k);
                short mb = quickSelect(bArr, 0, localCount - 1, k);

                // Write back result
                var sourceDest = input.getAt(destIndex + x);
                output.setAt(
                    destIndex + x, (sourceDest & 0xff000000) | ((mr & 0xff) << 16) | ((mg & 0xff) << 8) |
                                   (mb & 0xff)
                );
            }

            destIndex += regionStride;
            index += regionStride;
        }
    }
}
