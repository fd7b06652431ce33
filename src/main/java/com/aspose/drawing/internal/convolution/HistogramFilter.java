/*
 * Computes a box sum of the four 8-bit channels over a window of radiusX columns by radiusY rows
 * and writes each sum, scaled and shifted, as the output pixel. prepareWindows builds per-column
 * sums over the first rows and per-row sums over the first columns. sumRegion totals the top-left
 * window. slideWindows then moves that total down and across by adding and removing whole column
 * or row sums, instead of re-reading the window.
 */
package com.aspose.drawing.internal.convolution;

import com.aspose.drawing.Size;
import com.aspose.drawing.internal.buffers.IntStreamCollection;
import com.aspose.drawing.internal.filters.DefaultFilterOptions;
import com.aspose.drawing.internal.filters.KernelProvider;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public abstract class HistogramFilter extends FilterProcessor implements KernelProvider<int[][]>
{
    private final int radiusX;
    private final int radiusY;
    /**
     * Each output channel is (sum * scale) >> shift; for a 2 by 2 window of value 200, scale 1 and
     * shift 2 give 800 >> 2 = 200. A shift of zero or less copies the input pixel instead.
     */
    private final int scale;
    private final int shift;

    public HistogramFilter(int radiusX, int radiusY, int scale, int shift)
    {
        super(new DefaultFilterOptions());
        this.radiusX = radiusX;
        this.radiusY = radiusY;
        this.scale = scale;
        this.shift = shift;
    }

    private static int[] sumRegion(IntStreamCollection input, RectangleInt region, Size windowSize)
    {
        int[] acc = new int[4];
        int stride = region.getWidth();
        int sampleW = windowSize.getWidth();
        int sampleH = windowSize.getHeight();

        for (int row = 0; row < sampleH; row++)
        {
            int rowStart = row * stride;
            for (int col = 0; col < sampleW; col++)
            {
                // Channels come from bits 24, 16, 8 and 0 in that order, each as 0 to 255, so acc
                // uses the same slot order as the column and row sums.
                int color = input.getAt(col + rowStart) & 0xffffffff;
                int chan = 0;
                acc[chan++] += (byte)((color >> 24) & 0xff) & 0xff;
                acc[chan++] += (byte)((color >> 16) & 0xff) & 0xff;
                acc[chan++] += (byte)((color >> 8) & 0xff) & 0xff;
                acc[chan] += (byte)((color) & 0xff) & 0xff;
            }
        }

        return acc;
    }

    @Override
    protected void filter(IntStreamCollection input, IntStreamCollection output)
    {
        var region = this.getRegion();
        // One-element arrays serve as out parameters, so prepareWindows can hand back both helpers
        // along with the window size.
        ColumnWindow[] sumRows = { null };
        RowDifferenceAccumulator[] updateRow = { null };
        Size window = prepareWindows(input, region, sumRows, updateRow);
        slideWindows(output, input, region, sumRows[0], updateRow[0], sumRegion(input, region, window));
    }

    private Size prepareWindows(IntStreamCollection input, RectangleInt region,
                                        ColumnWindow[] cacheColumns, RowDifferenceAccumulator[] rowDelta)
    {
        // Four ints per column and per row. Each column cell ends up with the sum of its first
        // kernelHeight pixels, and each row cell with the sum of its first kernelWidth pixels.
        final int[] runningColumns = new int[region.getWidth() << 2];
        final int[] runningRows = new int[region.getHeight() << 2];
        // Clamping keeps the first pass inside the region when a radius exceeds it; radiusY 7 on a
        // 5-row region sums all 5 rows.
        int kernelHeight = Math.min(radiusY, region.getHeight());
        int kernelWidth = Math.min(radiusX, region.getWidth());
        int width = region.getWidth();

        for (int row = 0; row < kernelHeight; row++)
        {
            int offset = row * width;
            for (int col = 0; col < width; col++)
            {
                int color = input.getAt(col + offset) & 0xffffffff;
                int cellOffset = col << 2;
                runningColumns[cellOffset++] += (byte)((color >> 24) & 0xff) & 0xff;
                runningColumns[cellOffset++] += (byte)((color >> 16) & 0xff) & 0xff;
                runningColumns[cellOffset++] += (byte)((color >> 8) & 0xff) & 0xff;
                runningColumns[cellOffset] += (byte)((color) & 0xff) & 0xff;

                if (col < kernelWidth)
                {
                    int rowOffset = row << 2;
                    runningRows[rowOffset++] += (byte)((color >> 24) & 0xff) & 0xff;
                    runningRows[rowOffset++] += (byte)((color >> 16) & 0xff) & 0xff;
                    runningRows[rowOffset++] += (byte)((color >> 8) & 0xff) & 0xff;
                    runningRows[rowOffset] += (byte)((color) & 0xff) & 0xff;
                }
            }
        }

        int totalHeight = region.getHeight();
        // Rows below the first kernelHeight only need their row sums, so only their first
        // kernelWidth columns are read.
        for (int row = kernelHeight; row < totalHeight; row++)
        {
            int offset = row * width;
            for (int col = 0; col < kernelWidth; col++)
            {
                int color = input.getAt(col + offset) & 0xffffffff;
                int rowOffset = row << 2;
                runningRows[rowOffset++] += (byte)((color >> 24) & 0xff) & 0xff;
                runningRows[rowOffset++] += (byte)((color >> 16) & 0xff) & 0xff;
                runningRows[rowOffset++] += (byte)((color >> 8) & 0xff) & 0xff;
                runningRows[rowOffset] += (byte)((color) & 0xff) & 0xff;
            }
        }

        cacheColumns[0] = new ColumnWindow(runningColumns, region, input, radiusY);
        rowDelta[0] = new RowDifferenceAccumulator(runningRows);

        return new Size(kernelWidth, kernelHeight);
    }

    private void slideWindows(IntStreamCollection output, IntStreamCollection input, RectangleInt region,
                              ColumnWindow sumRows, RowDifferenceAccumulator updateRow, int[] initialAccumulator)
    {
        int[] tmpAcc = new int[4];
        int totalHeight = region.getHeight();
        int width = region.getWidth();
        int row = 0, col = 0;

        int[] colBuf = initialAccumulator;
        while (row < totalHeight)
        {
            // From the second row on, the row-start total is stepped using the row just above and
            // the row radiusY - 1 below the current one; near the bottom it stops changing.
            if (row > 0 && row + radiusY < totalHeight - 1)
            {
                var holder = new int[][] { colBuf };
                updateRow.accumulateDifference(row - 1, row - 1 + radiusY, holder);
                colBuf = holder[0];
            }

            int rowOffset = row * width;
            // A copy is slid across the row, so colBuf keeps the row-start total for the next
            // row's step.
            System.arraycopy(colBuf, 0, tmpAcc, 0, colBuf.length);

            col = 0;
            while (col < width)
            {
                // With width 10 and radiusX 3, the step runs for col 1 to 5, and columns 6 to 9
                // reuse the last total.
                if (col > 0 && col + radiusX < width - 1)
                {
                    int[][] holder = new int[][] { tmpAcc };
                    sumRows.updateSums(col - 1, col - 1 + radiusX, holder);
                    tmpAcc = holder[0];
                }

                if (shift > 0)
                    output.setAt(col + rowOffset,
                        (((tmpAcc[0] * scale) >> shift) << 24) | (((tmpAcc[1] * scale) >> shift) << 16) |
                        (((tmpAcc[2] * scale) >> shift) << 8) | ((tmpAcc[3] * scale) >> shift));
                else
                    output.setAt(col + rowOffset, input.getAt(col + (row * width)));
                col += 1;
            }

            // Moves the column sums down one row so the next row's horizontal steps see the
            // shifted band.
            sumRows.advance();
            row += 1;
        }
    }
}
