package com.aspose.drawing.internal.convolution;

import com.aspose.drawing.internal.buffers.LongStreamCollection;
import com.aspose.drawing.internal.imaging2.RectangleInt;

/**
 * The 16 bit per channel form of ColumnWindow: keeps per-column lane sums for a vertical window of
 * windowHeight rows, slides a horizontal window over them, and moves the vertical window down one
 * row per nextRow.
 */
public class RowScheduler extends PixelDelta
{
    private final long[] sums;
    private final RectangleInt bounds = new RectangleInt();
    private final LongStreamCollection source;
    private final int windowHeight;
    private final int rowStride;
    private int rowIndex;

    /**
     * sums holds four longs per column (highest lane first) and is updated in place.
     */
    public RowScheduler(long[] sums, RectangleInt bounds, LongStreamCollection source, int windowHeight)
    {
        this.sums = sums;
        bounds.copyTo(this.bounds);
        this.source = source;
        this.windowHeight = windowHeight;
        this.rowStride = bounds.getWidth();
    }

    /**
     * Adds column rightCol's sums and subtracts column leftCol's in accumulator.
     */
    public final void slide(int leftCol, int rightCol, long[] accumulator)
    {
        for (int lane = 0; lane < 4; lane++)
        {
            accumulator[lane] += this.sums[lane + (rightCol << 2)] - this.sums[lane + (leftCol << 2)];
        }
    }

    /**
     * Removes row rowIndex from the column sums and adds row rowIndex + windowHeight. Once the
     * window's lower edge would pass the last row, the sums stay as they are.
     */
    public final void nextRow()
    {
        if (this.rowIndex + this.windowHeight >= this.bounds.getHeight())
            return;

        int baseIndex = this.rowIndex * this.rowStride;
        for (int i = 0; i < this.bounds.getWidth(); i++)
        {
            int firstIndex = i + baseIndex;
            PixelDelta.addPackedDeltaToArray(this.source.getAt(firstIndex),
                this.source.getAt(firstIndex + this.windowHeight * this.rowStride), this.sums, i);
        }

        this.rowIndex += 1;
    }
}
