package com.aspose.drawing.internal.convolution;

/**
 * Box filter over a 3x3 window for 8 bit per channel pixels: each channel becomes the window
 * average, computed as (sum * 7282) >> 16 with 7282 = ceil(65536 / 9).
 */
public class SmallRectangularFilter extends HistogramFilter
{
    private static final int WINDOW = 3;

    public SmallRectangularFilter()
    {
        super(WINDOW, WINDOW, 7282, 16);
    }

    /**
     * The box kernel: a 3x3 window of equal weights.
     */
    @Override
    public int[][] kernelObject()
    {
        int[][] kernel = new int[WINDOW][WINDOW];
        for (int[] row : kernel)
        {
            java.util.Arrays.fill(row, 1);
        }
        return kernel;
    }
}
