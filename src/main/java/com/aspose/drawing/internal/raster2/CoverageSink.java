package com.aspose.drawing.internal.raster2;

/**
 * Receives the coverage that the scan converters produce, row span by row span, and paints it
 * (a blitter), clips it, or records it. Subclasses paint full spans and runs of partial
 * coverage; the column and rectangle forms default to those two.
 */
public abstract class CoverageSink
{
    private boolean visible = true;

    /**
     * Paints len pixels of row y from x at full coverage.
     */
    public abstract void fillSpan(int x, int y, int len);

    /**
     * Paints row y from x in runs: run i covers lengths[i] pixels at coverage alphas[i], and a
     * zero length ends the row.
     */
    public abstract void blendScanline(int x, int y, byte[] alphas, short[] lengths);

    /**
     * Paints the column x from row y, h rows high, at the one coverage.
     */
    public void fillSpanCoverage(int x, int y, int h, byte coverage)
    {
        byte[] alphas = { coverage, 0 };
        short[] lengths = { 1, 0 };
        for (int row = 0; row < h; row++)
        {
            blendScanline(x, y + row, alphas, lengths);
        }
    }

    /**
     * Paints the w x h rectangle at (x, y) at full coverage.
     */
    public void fillVerticalSpan(int x, int y, int w, int h)
    {
        for (int row = 0; row < h; row++)
        {
            fillSpan(x, y + row, w);
        }
    }

    /**
     * Paints a rectangle with partly covered edges: the column x at startAlpha, then width full
     * columns, then one column at endAlpha, all height rows high from y.
     */
    public void drawEdge(int x, int y, int width, int height, byte startAlpha, byte endAlpha)
    {
        fillSpanCoverage(x, y, height, startAlpha);
        if (width > 0)
        {
            fillVerticalSpan(x + 1, y, width, height);
        }
        fillSpanCoverage(x + 1 + width, y, height, endAlpha);
    }

    public boolean isVisible()
    {
        return visible;
    }

    public void setVisible(boolean value)
    {
        visible = value;
    }
}
