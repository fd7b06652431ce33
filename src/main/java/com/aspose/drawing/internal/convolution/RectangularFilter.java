package com.aspose.drawing.internal.convolution;

/**
 * Box filter over a 5x5 window for 8 bit per channel pixels: each channel becomes the window
 * average, computed as (sum * 2622) >> 16 with 2622 = ceil(65536 / 25).
 */
public class RectangularFilter extends HistogramFilter
{
    private static final int WINDOW = 5;

    public RectangularFilter()
    {
        super(WINDOW, WINDOW, 2622, 16);
    }

    /**
     * The box kernel: a 5x5 window of equal weights.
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
