package com.aspose.drawing.internal.raster2;

/**
 * Turns the spans of an anti-aliased fill, rasterized at four times the resolution in both
 * directions (Rasterizer2.SPAN_WIDTH_SHIFT_ONE), into coverage for the target sink. The
 * sub-pixel spans of one pixel row are summed per pixel (16 sub-samples a pixel) and handed on as
 * one blendScanline call when the row changes and at reset.
 */
public class ClipSinkWrapper extends BitmapRenderer
{
    private static final int SHIFT = Rasterizer2.SPAN_WIDTH_SHIFT_ONE;
    private static final int SUBSAMPLES = 1 << SHIFT;
    /** Weight of one covered sub-sample, so that 16 sub-samples give 256. */
    private static final int SAMPLE_WEIGHT = 256 / (SUBSAMPLES * SUBSAMPLES);

    private final BitmapRenderer target;
    private final int left;
    private final int right;
    private final int[] coverage;
    private final byte[] alphas;
    private final short[] runLengths;
    private int currentY = Integer.MIN_VALUE;
    private int minX = Integer.MAX_VALUE;
    private int maxX = Integer.MIN_VALUE;

    /**
     * @param target the sink that receives the pixel coverage
     * @param pathBounds the path's bounds in pixels
     * @param clip the clip; the output rows are limited to its bounds
     */
    public ClipSinkWrapper(BitmapRenderer target, IntRect pathBounds, Region2 clip)
    {
        this.target = target;
        IntRect clipBounds = clip.getBounds();
        this.left = Math.max(pathBounds.left, clipBounds.left);
        this.right = Math.max(this.left, Math.min(pathBounds.right, clipBounds.right));
        int width = this.right - this.left;
        this.coverage = new int[width + 1];
        this.alphas = new byte[width + 1];
        this.runLengths = new short[width + 1];
    }

    @Override
    public boolean isVisible()
    {
        return target.isVisible();
    }

    @Override
    public void setVisible(boolean value)
    {
        target.setVisible(value);
    }

    /**
     * Adds weight to the sub-pixel columns x to x + length - 1 of the sub-pixel row y.
     */
    private void accumulate(int x, int y, int length, int weight)
    {
        int py = y >> SHIFT;
        if (py != currentY)
        {
            flushRow();
            currentY = py;
        }
        int end = x + length;
        for (int sx = x; sx < end; sx++)
        {
            int px = (sx >> SHIFT) - left;
            if (px < 0 || px >= coverage.length - 1)
            {
                continue;
            }
            coverage[px] += weight;
            minX = Math.min(minX, px);
            maxX = Math.max(maxX, px);
        }
    }

    /**
     * Hands the summed row to the target as runs of equal coverage, and clears it.
     */
    private void flushRow()
    {
        if (minX > maxX)
        {
            return;
        }
        int n = 0;
        int start = minX;
        while (start <= maxX)
        {
            int alpha = Math.min(255, coverage[start]);
            int end = start + 1;
            while (end <= maxX && Math.min(255, coverage[end]) == alpha && end - start < Short.MAX_VALUE)
            {
                end++;
            }
            alphas[start - minX] = (byte) alpha;
            runLengths[start - minX] = (short) (end - start);
            n = end - minX;
            start = end;
        }
        runLengths[n] = 0;
        target.blendScanline(left + minX, currentY, alphas, runLengths);
        for (int i = minX; i <= maxX; i++)
        {
            coverage[i] = 0;
        }
        minX = Integer.MAX_VALUE;
        maxX = Integer.MIN_VALUE;
    }

    @Override
    public void fillSpan(int x, int y, int length)
    {
        accumulate(x, y, length, SAMPLE_WEIGHT);
    }

    @Override
    public void blendScanline(int x, int y, byte[] coverages, short[] lengths)
    {
        int index = 0;
        short length;
        while ((length = lengths[index]) != 0)
        {
            accumulate(x + index, y, length, ((coverages[index] & 0xFF) * SAMPLE_WEIGHT + 127) / 255);
            index += length;
        }
    }

    /**
     * A sub-pixel column x over height sub-pixel rows from y, with partial coverage.
     */
    @Override
    public void fillSpanCoverage(int x, int y, int height, byte coverageValue)
    {
        int weight = ((coverageValue & 0xFF) * SAMPLE_WEIGHT + 127) / 255;
        for (int row = 0; row < height; row++)
        {
            accumulate(x, y + row, 1, weight);
        }
    }

    /**
     * Hands on the last row; called once the fill ends.
     */
    public void reset()
    {
        flushRow();
        currentY = Integer.MIN_VALUE;
    }
}
