package com.aspose.drawing.internal.convolution;

/**
 * The 16 bit per channel form of RowDifferenceAccumulator: per-row lane sums, from which the
 * vertical window's accumulator is moved down by one row.
 */
public class ColumnScheduler
{
    private final long[] rows;

    /**
     * @param rows four longs per row (highest lane first)
     */
    public ColumnScheduler(long[] rows)
    {
        this.rows = rows;
    }

    /**
     * Adds row nextRow's sums and subtracts row prevRow's in accumulator.
     */
    public final void slide(int prevRow, int nextRow, long[] accumulator)
    {
        for (int lane = 0; lane < 4; lane++)
        {
            accumulator[lane] += this.rows[lane + (nextRow << 2)] - this.rows[lane + (prevRow << 2)];
        }
    }
}
