/*
 * Downsamples 32-bit ARGB pixels by averaging each output pixel over a rectangular bin of source
 * pixels, and writes the output one row at a time to a PixelWriter. computeBinSizes fixes the
 * width of every column bin and the height of every row bin up front. A stripe that covers the
 * full source height is averaged straight from the pixel array by emitBinnedRows. Otherwise rows
 * arrive in stripes, accumulateRow adds them into per-column running sums held in current, and
 * flushBins turns those sums into output rows whenever a row bin is complete. getValue and
 * setValue copy this running state out and back, so a caller can save and restore progress between
 * stripes.
 */
package com.aspose.drawing.internal.resample;

import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.holders.ValueHolder;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class BoxAverageFilter extends Resampler implements ValueHolder {
    private final PixelWriter sink;
    private final int outHeight;
    private final int outWidth;
    private final int inWidth;
    private final int inHeight;

    /**
     * Output row buffer reused by flushBins; rows whose bin height is zero are written from its
     * previous contents.
     */
    private final int[] rowSums;
    /**
     * current holds the live per-column sums and bin position; saved is the single object handed
     * out by getValue.
     */
    private final RunningSums current;
    private final RunningSums saved;

    private int[] xBinSizes;
    private int[] yBinSizes;

    public BoxAverageFilter(int inWidth, int inHeight, int outWidth, int outHeight,
                            PixelWriter sink, MemoryScope barrier) {
        super(inWidth, inHeight, outWidth, outHeight, sink, barrier);
        this.inWidth = inWidth;
        this.inHeight = inHeight;
        this.outWidth = outWidth;
        this.outHeight = outHeight;
        this.computeBinSizes(outWidth, outHeight, inWidth, inHeight);
        this.sink = sink;
        this.rowSums = new int[this.outWidth];
        this.current = new RunningSums(this.inWidth);
        this.saved = new RunningSums(this.inWidth);
    }

    @Override
    public final Object getValue() {
        // The same saved instance is refilled on every call, so a value returned earlier changes
        // when getValue is called again.
        this.saved.copyFrom(this.current);
        return this.saved;
    }

    @Override
    public final void setValue(Object value) {
        // Values of any other type are ignored and leave the state unchanged.
        if (value instanceof RunningSums) {
            this.current.copyFrom((RunningSums) value);
        }
    }

    @Override
    public void resample(RectangleInt stripe, int[] pixels, IntPoint start, IntPoint end) {
         int[] yTiming = this.yBinSizes;

        // A stripe at least as tall as the source holds the whole image and is binned in one pass.
        boolean stripeBelowSource = stripe.getHeight() < this.inHeight;
        if (!stripeBelowSource) {
            this.emitBinnedRows(pixels);
        } else {
            int row = start.getY();
            // The first stripe starts a fresh pass: the sums are cleared and rowPosition is set to
            // the end of the first row bin.
            if (row == 0) {
                this.resetAccumulators();
                int accumulated = yTiming[0];
                this.current.setRowPosition(accumulated);
            }
            int srcIdx = 0;
            // rowPosition is the source row at which the current bin ends. With 6 source rows and
            // bins 2, 2, 2, rows 0 and 1 are summed, then row 2 flushes bin 0 and moves
            // rowPosition to 4, and so on.
            while (row < end.getY()) {
                if (row >= this.current.getRowPosition()) {
                    this.flushBins();
                    // Once every output row has been written, the rest of the stripe is skipped.
                    if (this.outHeight <= this.current.getBinRow()) {
                        return;
                    }
                    int accumulated = this.current.getRowPosition();
                    accumulated += yTiming[this.current.getBinRow()];
                    this.current.setRowPosition(accumulated);
                }
                this.accumulateRow(pixels, srcIdx);
                row++;
                srcIdx += this.inWidth;
            }

            // The final bin ends at the source bottom, where no following row can trigger it, so
            // it is flushed once the last stripe is in.
            if (end.getY() == this.inHeight && this.current.getBinRow() < this.outHeight) {
                this.flushBins();
            }
        }
        this.disposeResources().collectProcessors();
    }

    /**
     * Bins are walked in raster order: rowBase is the first pixel of the current row bin, colBase
     * is the first column of the column bin, and each sum covers binH rows of binW pixels. Sums
     * are divided by the bin area with truncation, so four pixels with alpha 255, 255, 255 and 0
     * average to 191.
     */
    private void emitBinnedRows(int[] pixels) {
        int w = this.outWidth;

         int[] xs = this.xBinSizes;
         int[] ys = this.yBinSizes;

        int spanStart = 0;
        int rowBase = 0;
        int spanEnd = 0;

        int[] writeRow = new int[w];
        for (int by = 0; by < this.outHeight; by++) {
            int binH = ys[by];
            int colBase = 0;
            int n = 0;
            for (int bx = 0; bx < w; bx++) {
                int binW = xs[bx];
                int a = 0, r = 0, gr = 0, b = 0;
                spanEnd = rowBase;
                for (int y2 = 1; y2 <= binH; y2++) {
                    spanStart = spanEnd + colBase;
                    for (int x2 = 1; x2 <= binW; x2++) {
                        int color = pixels[spanStart];
                        a += (byte) (color >> 24 & 0xFF) & 0xff;
                        r += (byte) (color >> 16 & 0xFF) & 0xff;
                        gr += (byte) (color >> 8 & 0xFF) & 0xff;
                        b += (byte) (color & 0xFF) & 0xff;
                        spanStart++;
                    }
                    spanEnd += this.inWidth;
                }
                // A zero-width bin copies the pixel to its left; a zero-height bin writes nothing,
                // so writeRow keeps the value from the previous output row.
                if (binH > 0 && binW > 0) {
                    int sumax, sumar, sumgr, sumab;
                    sumax = a / (binW * binH);
                    sumar = r / (binW * binH);
                    sumgr = gr / (binW * binH);
                    sumab = b / (binW * binH);

                    int col32 =
                            ((byte) (sumax & 0xFF) & 0xff) << 24 |
                                    ((byte) (sumar & 0xFF) & 0xff) << 16 |
                                    ((byte) (sumgr & 0xFF) & 0xff) << 8 |
                                    ((byte) (sumab & 0xFF) & 0xff);
                    writeRow[n] = col32;
                } else if (binW <= 0 && n > 0) {
                    writeRow[n] = writeRow[n - 1];
                }
                colBase += binW;
                n++;
            }
            this.sink.write(
                    new RectangleInt(0, by, w, 1),
                    writeRow,
                     new IntPoint(0, by),
                     new IntPoint(w, by + 1));
            // spanEnd now points past the last row of this bin, which is where the next row bin
            // starts.
            rowBase = spanEnd;
        }
    }

    /**
     * Adds one source row into the per-column sums, starting at writePos. If the stripe ends
     * partway through the row, only the available pixels are added and writePos is kept, wrapped
     * modulo inWidth, so the next stripe continues at the right column; a complete row resets
     * writePos to 0.
     */
    private void accumulateRow(int[] pixels, int srcIdx) {
         int width = this.inWidth;

        int span = width;
        boolean last = srcIdx + span > pixels.length;
        if (last) {
            span = pixels.length - srcIdx;
        }

        int writePos = this.current.getWritePos();
        int[] aArr = this.current.alpha;
        int[] rArr = this.current.red;
        int[] gArr = this.current.green;
        int[] bArr = this.current.blue;
         int end = srcIdx + span;
        for (int i = srcIdx; i < end; i++) {
            int pix = pixels[i];
            aArr[writePos] += (byte) (pix >> 24) & 0xFF;
            rArr[writePos] += (byte) (pix >> 16 & 0xFF) & 0xff;
            gArr[writePos] += (byte) (pix >> 8 & 0xFF) & 0xff;
            bArr[writePos] += (byte) (pix & 0xFF) & 0xff;
            writePos = (writePos + 1) % width;
        }
        this.current.setWritePos(last ? writePos : 0);
    }

    /**
     * Averages the column sums over each column bin and the row-bin height to build one output
     * row, then advances binRow. The loop repeats while the next row bin has zero height, writing
     * rowSums again unchanged for each such row, and returns without clearing once binRow passes
     * the last bin; otherwise the sums are cleared for the next bin.
     */
    private void flushBins() {
        int[] aArr = this.current.alpha;
        int[] rArr = this.current.red;
        int[] gArr = this.current.green;
        int[] bArr = this.current.blue;
         int[] writeRow = this.rowSums;

         int[] ys = this.yBinSizes;

        // also emits the following rows whose bin height is zero
        for (int nextHeight = 0; nextHeight < 1; nextHeight = ys[this.current.getBinRow()]) {
            int binH = ys[this.current.getBinRow()];
            int colBase = 0;
            int n = 0;
            if (binH > 0) {
                for (int bx = 0; bx < this.outWidth; bx++) {
                    int binW = this.xBinSizes[bx];
                    int a = 0, r = 0, gr = 0, b = 0;
                    int spanIndex = colBase;
                    for (int x2 = 1; x2 <= binW; x2++) {
                        a += aArr[spanIndex];
                        r += rArr[spanIndex];
                        gr += gArr[spanIndex];
                        b += bArr[spanIndex];
                        spanIndex++;
                    }
                    if (binW > 0) {
                        int sumax, sumar, sumgr, sumab;
                        sumax = a / (binW * binH);
                        sumar = r / (binW * binH);
                        sumgr = gr / (binW * binH);
                        sumab = b / (binW * binH);
                        int col32 =
                                ((byte) (sumax & 0xFF) & 0xff) << 24 |
                                        ((byte) (sumar & 0xFF) & 0xff) << 16 |
                                        ((byte) (sumgr & 0xFF) & 0xff) << 8 |
                                        ((byte) (sumab & 0xFF) & 0xff);
                        writeRow[n] = col32;
                    } else if (n > 0) writeRow[n] = writeRow[n - 1];
                    colBase += binW;
                    n++;
                }
            }
            this.sink.write(
                    new RectangleInt(0, this.current.getBinRow(), this.outWidth, 1),
                    writeRow,
                     new IntPoint(0, this.current.getBinRow()),
                     new IntPoint(this.outWidth, this.current.getBinRow() + 1));
            this.current.setBinRow(this.current.getBinRow() + 1);
            if (ys.length <= this.current.getBinRow()) {
                return;
            }
        }
        this.resetAccumulators();
    }

    /**
     * Splits the source width and height into outW and outH integer bins. Bin sizes are
     * differences of successive toInt(k * step) with step = in / out, so they telescope and sum to
     * toInt(out * step); with 6 source columns and 3 outputs, step is 2 and the bins are 2, 2, 2.
     */
    private void computeBinSizes(int outW, int outH, int inW, int inH) {
        // Horizontal
        double hRatio = outW * 1.0 / inW;
        double step = 1 / hRatio;
        int[] xSizes = new int[outW];

            int prev = 0;
            int next = TypeHelper.toInt(step);
            for (int i = 0; i < outW; i++) {
                xSizes[i] = next - prev;
                prev = next;
                next = TypeHelper.toInt((i + 2) * step);
            }
        // A zero first bin is set to 1, and the last bin of size 1, searched from the end, is set
        // to 0; when such a bin exists the total stays the same.
        if (xSizes[0] == 0) {
            xSizes[0] = 1;
            for (int i = outW - 1; i > 0; i--) {
                if (xSizes[i] == 1) {
                    xSizes[i] = 0;
                    break;
                }
            }
        }

        // Vertical
        double vRatio = outH * 1.0 / inH;
        double stepY = 1 / vRatio;
        int[] ySizes = new int[outH];

            int prevY = 0;
            int nextY = TypeHelper.toInt(stepY);
            for (int i = 0; i < outH; i++) {
                ySizes[i] = nextY - prevY;
                prevY = nextY;
                nextY = TypeHelper.toInt((i + 2) * stepY);
            }
        if (ySizes[0] == 0) {
            ySizes[0] = 1;
            for (int i = outH - 1; i > 0; i--) {
                if (ySizes[i] == 1) {
                    ySizes[i] = 0;
                    break;
                }
            }
        }

        this.xBinSizes = xSizes;
        this.yBinSizes = ySizes;
    }

    /**
     * Clears the column sums and the output row; binRow, rowPosition and writePos are left as they
     * are.
     */
    private void resetAccumulators() {
        this.current.clear();
        for (int i = 0; i < this.outWidth; i++) {
            this.rowSums[i] = 0;
        }
    }

    /**
     * Per-source-column channel sums for the row bin in progress, together with the output row
     * index (binRow), the source row where the bin ends (rowPosition) and the column that the next
     * accumulated pixel goes to (writePos).
     */
    private static class RunningSums {
        private final int size;
        private int binRow;
        private int rowPosition;
        private int writePos;
        public final int[] alpha;
        public final int[] red;
        public final int[] green;
        public final int[] blue;

        public RunningSums(int size) {
            this.size = size;
            this.alpha = new int[size];
            this.red = new int[size];
            this.green = new int[size];
            this.blue = new int[size];
        }

        public final int getBinRow() {
            return binRow;
        }

        public final void setBinRow(int value) {
            binRow = value;
        }

        public final int getRowPosition() {
            return rowPosition;
        }

        public final void setRowPosition(int value) {
            rowPosition = value;
        }

        public final int getWritePos() {
            return writePos;
        }

        public final void setWritePos(int value) {
            writePos = value;
        }

        public final void clear() {
            for (int i = 0; i < this.size; i++) {
                this.alpha[i] = 0;
                this.red[i] = 0;
                this.green[i] = 0;
                this.blue[i] = 0;
            }
        }

        /**
         * Copies the counters and all four sum arrays; other must hold at least size elements in
         * each array.
         */
        public final void copyFrom(RunningSums other) {
            this.binRow = other.binRow;
            this.rowPosition = other.rowPosition;
            this.writePos = other.writePos;

            System.arraycopy(other.alpha, 0, this.alpha, 0, this.size);
            System.arraycopy(other.red, 0, this.red, 0, this.size);
            System.arraycopy(other.green, 0, this.green, 0, this.size);
            System.arraycopy(other.blue, 0, this.blue, 0, this.size);
        }
    }
}
