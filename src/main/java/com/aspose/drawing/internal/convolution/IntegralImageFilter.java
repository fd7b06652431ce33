/*
 * Computes a box-window result for each pixel of a region of 64-bit pixels with four 16-bit
 * channels, without summing the whole window at every pixel. computeIntegrals collects per-column
 * sums over the first window rows and per-row sums over the first window columns. It hands them to
 * a RowScheduler and a ColumnScheduler and returns the starting window size. accumulateSums totals
 * that top-left window. writeFiltered then updates the totals down the rows and along each row
 * through the schedulers and writes each channel scaled as (sum * multiplier) >> shift.
 */
package com.aspose.drawing.internal.convolution;

import com.aspose.drawing.internal.buffers.LongStreamCollection;
import com.aspose.drawing.internal.filters.DefaultFilterOptions;
import com.aspose.drawing.internal.filters.KernelProvider;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.Size2;

/**
 * Window filter over 16 bit per channel pixels, driven by running column and row sums.
 */
public abstract class IntegralImageFilter extends LongFilterStep implements KernelProvider<int[][]> {
    /**
     * width and height set the window; each output channel is (sum * multiplier) >> factor, so
     * multiplier / 2^factor is the scale, and a factor of 0 or less copies pixels unchanged.
     */
    public IntegralImageFilter(int width, int height, int multiplier, int factor) {
        super(new DefaultFilterOptions());
        windowWidth = width;
        windowHeight = height;
        this.multiplier = multiplier;
        shift = factor;
    }

    /**
     * Totals each channel over the top-left diff.width by diff.height block, from bits 48..63 in
     * sums[0] down to bits 0..15 in sums[3].
     */
    private static long[] accumulateSums(LongStreamCollection source, RectangleInt rect, Size2 diff) {
        long[] sums = new long[4];
        int rectWidth = rect.getWidth();
        for (int y = 0; y < diff.getHeight(); y++) {
            int indexY = y * rectWidth;
            for (int x = 0; x < diff.getWidth(); x++) {
                long value = source.getAt(x + indexY);
                int i = 0;
                sums[i++] += (value >> 48 & 0xffffL);
                sums[i++] += (value >> 32 & 0xffffL);
                sums[i++] += (value >> 16 & 0xffffL);
                sums[i] += (value & 0xffffL);
            }
        }

        return sums;
    }

    @Override
    protected void filter(LongStreamCollection source, LongStreamCollection target) {
        RectangleInt rect = getRegion();
        RowScheduler[] rowScheduler = new RowScheduler[]{null};
        ColumnScheduler[] columnScheduler = new ColumnScheduler[]{null};
        // The schedulers come back from computeIntegrals through element 0 of these one-element
        // arrays.
        long[] sums = accumulateSums(source, rect, computeIntegrals(source, rect, rowScheduler, columnScheduler));
        writeFiltered(target, source, rect, rowScheduler[0], columnScheduler[0], sums);
    }

    private Size2 computeIntegrals(LongStreamCollection source, RectangleInt rect, RowScheduler[] rowScheduler, ColumnScheduler[] columnScheduler) {
        // Four slots per column, one per 16-bit channel, in the same order as the packed bits.
        long[] columnsArr = new long[(rect.getWidth() << 2)];
        long[] rowsArr = new long[(rect.getHeight() << 2)];
        // The window is clamped to the region, so a window larger than the image covers the whole
        // image.
        int rowEndPos = Math.min(windowHeight, rect.getHeight());
        int columnEndPos = Math.min(windowWidth, rect.getWidth());
        int width = rect.getWidth();
        for (int y = 0; y < rowEndPos; y++) {
            int indexY = y * width;
            for (int x = 0; x < width; x++) {
                long val = source.getAt(x + indexY);
                int i = x << 2;
                columnsArr[i++] += val >> 48 & 0xffffL;
                columnsArr[i++] += val >> 32 & 0xffffL;
                columnsArr[i++] += val >> 16 & 0xffffL;
                columnsArr[i] += val & 0xffffL;
                // Row sums include only the first columnEndPos columns, the width of the starting
                // window.
                if (x < columnEndPos) {
                    i = y << 2;
                    rowsArr[i++] += val >> 48 & 0xffffL;
                    rowsArr[i++] += val >> 32 & 0xffffL;
                    rowsArr[i++] += val >> 16 & 0xffffL;
                    rowsArr[i] += val & 0xffffL;
                }
            }
        }

        // Rows below the starting window still get row sums over the first columnEndPos columns.
        for (int y = rowEndPos; y < rect.getHeight(); y++) {
            int indexY = y * width;
            for (int x = 0; x < columnEndPos; x++) {
                long val = source.getAt(x + indexY);
                int i = y << 2;
                rowsArr[i++] += val >> 48 & 0xffffL;
                rowsArr[i++] += val >> 32 & 0xffffL;
                rowsArr[i++] += val >> 16 & 0xffffL;
                rowsArr[i] += val & 0xffffL;
            }
        }

        rowScheduler[0] = new RowScheduler(columnsArr, rect.copy(), source, windowHeight);
        columnScheduler[0] = new ColumnScheduler(rowsArr);
        return new Size2(columnEndPos, rowEndPos);
    }

    private void writeFiltered(LongStreamCollection target, LongStreamCollection source, RectangleInt rect, RowScheduler rowScheduler, ColumnScheduler columnScheduler, long[] sums) {
        long[] buffer = new long[4];
        int rowsCount = rect.getHeight();
        int columnsCount = rect.getWidth();
        for (int y = 0; y < rowsCount; y++) {
            // From row 1 on, while the window's bottom stays short of the last row, rows y-1 and
            // y-1+windowHeight go to columnScheduler.slide, which updates sums.
            if (y > 0 && y + windowHeight < rowsCount - 1) {
                columnScheduler.slide(y - 1, (y - 1) + windowHeight, sums);
            }

            int indexY = y * columnsCount;
            // Each row starts from a copy of the row-start totals, so updates along the row never
            // change sums.
            System.arraycopy(sums, 0, buffer, 0, sums.length);
            for (int x = 0; x < columnsCount; x++) {
                if (x > 0 && x + windowWidth < columnsCount - 1) {
                    // Columns x-1 and x-1+windowWidth go to rowScheduler.slide, which updates
                    // buffer for this position.
                    rowScheduler.slide(x - 1, (x - 1) + windowWidth, buffer);
                }

                if (shift > 0) {
                    // Example: a 3 by 3 window with multiplier 7282 and shift 16 (about 1/9) turns
                    // a channel sum of 900 into 900 * 7282 >> 16 = 100, the mean.
                    target.setAt(x + indexY, (long) ((buffer[0] * multiplier) >> shift) << 48
                            | (long) ((buffer[1] * multiplier) >> shift) << 32
                            | (long) ((buffer[2] * multiplier) >> shift) << 16
                            | (long) ((buffer[3] * multiplier) >> shift));
                } else {
                    target.setAt(x + indexY, source.getAt(x + (y * columnsCount)));
                }
            }

            // Tells rowScheduler the row is finished before the next one starts.
            rowScheduler.nextRow();
        }
    }

    private final int windowWidth;
    private final int windowHeight;
    private final int multiplier;
    private final int shift;
}
