/*
 * Resizes a tile of 64-bit pixels, 16 bits per channel with alpha in the top bits, onto a fixed
 * output grid by averaging each output cell's block of source pixels. Each finished output row
 * goes to the target renderer. computeSteps turns the size ratio into per-column and per-row
 * source counts, which both paths read. A call whose area is a full tile averages it at once.
 * Shorter strips stream through an accumulator that sums source rows per column and flushes output
 * rows as their bands complete, so strips must arrive top to bottom starting at row 0; getValue
 * and setValue snapshot and restore that streaming state.
 */
package com.aspose.drawing.internal.resample;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.geometry2.BlockRenderer;
import com.aspose.drawing.internal.holders.ValueHolder;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class AreaAverageResampler extends Resampler implements ValueHolder, BlockRenderer {

    private final BlockRenderer target;
    private final int rowCount;
    private final int columnCount;
    private final int blockWidth;
    private final int tileHeight;
    /**
     * One output row of packed pixels, reused by every flush; reset zeroes it.
     */
    private final long[] rowBuffer;
    /**
     * current holds the running column sums and stream position; saved is the single object that
     * getValue hands out.
     */
    private final Accumulator current;
    private final Accumulator saved;
    /**
     * Source pixels per output column and per output row. Each array sums to the source width or
     * height, and entries may be zero.
     */
    private int[] xSteps;
    private int[] ySteps;

    public AreaAverageResampler(int blockWidth, int tileHeight, int originalWidth, int originalHeight, BlockRenderer target, MemoryScope memoryScope) {
        super(blockWidth, tileHeight, originalWidth, originalHeight, target, memoryScope);

        this.blockWidth = blockWidth;
        this.tileHeight = tileHeight;
        columnCount = originalWidth;
        rowCount = originalHeight;
        computeSteps(originalWidth, originalHeight, blockWidth, tileHeight);
        this.target = target;
        this.rowBuffer = new long[columnCount];
        current = new Accumulator(this.blockWidth);
        saved = new Accumulator(this.blockWidth);
    }

    @Override
    public final Object getValue() {
        // Every call copies into the same saved instance, so it overwrites the snapshot returned
        // by the previous call.
        saved.copyFrom(current);
        return saved;
    }

    @Override
    public final void setValue(Object value) {
        // Values of any other type are ignored; rowBuffer is not part of the snapshot.
        if (value instanceof Accumulator) {
            current.copyFrom((Accumulator) value);
        }
    }

    @Override
    public void resample(RectangleInt areaOfInterest, int[] pixels, IntPoint location, IntPoint size) {
        // Only the 64-bit block input of renderBlocks is handled; int pixel input always throws.
        throw new NotSupportedException();
    }

    @Override
    public final void renderBlocks(RectangleInt areaOfInterest, long[] data, IntPoint location, IntPoint size) {
        int numY = rowCount;
        int[] yStarts = this.ySteps;
        // A strip shorter than the tile is streamed row by row; a full-height area is averaged in
        // one pass.
        if (areaOfInterest.getHeight() < tileHeight) {
            // The first strip of a tile restarts the sums, and index becomes the first source row
            // after output row 0's band.
            if (location.getY() == 0) {
                reset();
                current.setIndex(yStarts[0]);
            }

            int i = 0;
            int bottom = size.getY();
            // i steps through data one source row (blockWidth values) at a time, while y counts
            // absolute source rows up to the strip's bottom.
            for (int y = location.getY(); y < bottom; y++, i += blockWidth) {
                // Row y opens the next band, so the finished output row is emitted before y is
                // added; index then advances by the new head row's height.
                if (y >= current.getIndex()) {
                    flushBlock();
                    // Once every output row has been emitted, the remaining source rows are
                    // ignored.
                    if (numY <= current.getHead()) {
                        return;
                    }
                    current.setIndex(current.getIndex() + yStarts[current.getHead()]);
                }
                accumulateRows(data, i);
            }

            // The tile's last strip must flush the final band itself, because no later row start
            // will trigger it.
            if (bottom == tileHeight && current.getHead() < rowCount) {
                flushBlock();
            }
        } else {
            averageBlocks(data);
        }
        disposeResources().collectProcessors();
    }

    /**
     * Averages a whole tile whose rows lie blockWidth apart. Output cell (dstX, dstY) covers
     * xs[dstX] columns starting at the sum of earlier xs, and ys[dstY] rows starting at srcY.
     */
    private void averageBlocks(long[] data) {
        int blockW = blockWidth;
        int numX = columnCount;
        int numY = rowCount;
        int[] xs = xSteps;
        int[] ys = ySteps;
        int srcY = 0;
        int rowStart = srcY;

        long[] scanBuffer = new long[numX];
        for (int dstY = 0; dstY < numY; dstY++) {
            int areaH = ys[dstY];
            int srcXStart = 0;
            int dstX = 0;
            for (int dstXIdx = 0; dstXIdx < numX; dstXIdx++) {
                int areaW = xs[dstXIdx];
                long alpha = 0;
                long r = 0;
                long g = 0;
                long b = 0;
                rowStart = srcY;
                int zeroAlphaCount = 0;
                // Alpha is summed over every pixel but colour only over pixels with nonzero alpha,
                // so transparent pixels do not darken the mean.
                for (int row = 1; row <= areaH; row++) {
                    int srcX = rowStart + srcXStart;
                    for (int column = 1; column <= areaW; column++) {
                        long c = data[srcX];
                        long a = (c >> 48) & 0xffff;
                        if (a == 0) {
                            zeroAlphaCount++;
                        }
                        alpha += a;
                        if (a > 0) {
                            r += (c >> 32) & 0xffff;
                            g += (c >> 16) & 0xffff;
                            b += c & 0xffff;
                        }
                        srcX++;
                    }
                    rowStart += blockW;
                }
                if (areaH > 0 && areaW > 0) {
                    int count = areaW * areaH;
                    long meanAlpha = (int) (alpha / count) & 0xffff;
                    // Colour is divided by the number of visible pixels, or by the full count when
                    // all are transparent and the sums are zero. Example: alphas 65535, 65535, 0,
                    // 0 give alpha 131070/4 = 32767, with red averaged over the two visible
                    // pixels.
                    if (zeroAlphaCount > 0 && zeroAlphaCount < count) {
                        count -= zeroAlphaCount;
                    }
                    scanBuffer[dstX] = (meanAlpha << 48) | ((r / count) << 32) | ((g / count) << 16) | (b / count);
                } else if (areaW <= 0 && dstX > 0) {
                    scanBuffer[dstX] = scanBuffer[dstX - 1];
                }
                srcXStart += areaW;
                dstX++;
            }
            target.renderBlocks(new RectangleInt(0, dstY, numX, 1), scanBuffer, new IntPoint(0, dstY), new IntPoint(numX, dstY + 1));
            // rowStart has moved down areaH rows, so the next band starts below this one; a
            // zero-height row leaves srcY unchanged.
            srcY = rowStart;
        }
    }

    /**
     * Adds one source row to the per-column sums, starting at the column given by phase. If data
     * ends mid-row, the stored phase lets the next call continue at the following column; a full
     * row leaves phase at 0.
     */
    private void accumulateRows(long[] data, int srcOffset) {
        int blockW = blockWidth;
        int end = srcOffset + blockW;
        boolean storePhase = true;
        if (end > data.length) {
            end = data.length;
            storePhase = false;
        }
        int position = current.getPhase();
        int[] aBuffer = current.alphas;
        int[] rBuffer = current.reds;
        int[] gBuffer = current.greens;
        int[] bBuffer = current.blues;

        for (int i = srcOffset; i < end; i++) {
            long c = data[i];
            aBuffer[position] += (int) ((c >> 48) & 0xffff);
            rBuffer[position] += (int) ((c >> 32) & 0xffff);
            gBuffer[position] += (int) ((c >> 16) & 0xffff);
            bBuffer[position] += (int) (c & 0xffff);
            position = (position + 1) % blockWidth;
        }
        current.setPhase(storePhase ? 0 : position);
    }

    /**
     * Turns the column sums into one output row and sends it to target. Any zero-height rows that
     * follow reuse rowBuffer unchanged, and the sums are then cleared for the next band.
     */
    private void flushBlock() {
        int numX = columnCount;
        int[] aBuffer = current.alphas;
        int[] rBuffer = current.reds;
        int[] gBuffer = current.greens;
        int[] bBuffer = current.blues;
        long[] scanBuffer = rowBuffer;
        int[] ys = ySteps;

        // Emit rows until one with a non-zero source height follows
        for (int rowHeight = 0; rowHeight < 1; rowHeight = ys[current.getHead()]) {
            int areaH = ys[current.getHead()];
            int dstIdx = 0;
            int srcIdx = 0;
            if (areaH > 0) {
                for (int dstX = 0; dstX < numX; dstX++) {
                    int areaW = xSteps[dstX];
                    int alpha = 0;
                    int r = 0;
                    int g = 0;
                    int b = 0;

                    int mySrcIdx = srcIdx;
                    int zeroAlphaCount = 0;
                    for (int i = 1; i <= areaW; i++) {
                        int a = aBuffer[mySrcIdx];
                        if (a == 0) {
                            zeroAlphaCount++;
                        }
                        alpha += a;
                        if (a > 0) {
                            r += rBuffer[mySrcIdx];
                            g += gBuffer[mySrcIdx];
                            b += bBuffer[mySrcIdx];
                        }
                        mySrcIdx++;
                    }
                    if (areaW > 0) {
                        int count = areaW * areaH;
                        alpha /= count;
                        // A column sum is zero only when that column was transparent in every row
                        // of the band, so whole columns of areaH pixels leave the colour divisor.
                        // Example: areaW 2, areaH 3 with one such column divides alpha by 6 and
                        // colour by 3.
                        if (zeroAlphaCount > 0 && zeroAlphaCount < areaW) {
                            count -= zeroAlphaCount * areaH;
                        }
                        long c = alpha;
                        long px = (c << 48) | ((long) (r / count) << 32) | ((long) (g / count) << 16) | ((long) (b / count));
                        scanBuffer[dstIdx] = px;
                    } else if (dstIdx > 0) {
                        scanBuffer[dstIdx] = scanBuffer[dstIdx - 1];
                    }
                    srcIdx += areaW;
                    dstIdx++;
                }
            }
            target.renderBlocks(new RectangleInt(0, current.getHead(), columnCount, 1), scanBuffer, new IntPoint(0, current.getHead()), new IntPoint(columnCount, current.getHead() + 1));
            current.setHead(current.getHead() + 1);
            // After the last output row nothing remains to accumulate, so the sums are left
            // uncleared.
            if (ys.length <= current.getHead()) {
                return;
            }
        }

        reset();
    }

    /**
     * Splits each source extent into one run per output cell by rounding the cumulative boundaries
     * step·k, where step is source length over output count; the differences telescope to the
     * source length. Example: 10 source columns over 3 outputs give step 3.33, boundaries 3, 7 and
     * 10, and xs = [3, 4, 3].
     */
    private void computeSteps(int originalWidth, int originalHeight, int destWidth, int destHeight) {
        double xStep = 1 / ((originalWidth * 1.0) / destWidth);
        double yStep = 1 / ((originalHeight * 1.0) / destHeight);

        int[] xs = new int[originalWidth];
        int startX = 0;
        int endX = TypeHelper.roundToInt(xStep);
        for (int x = 0; x < originalWidth; x++) {
            xs[x] = endX - startX;
            startX = endX;
            endX = TypeHelper.roundToInt(xStep * (x + 2));
        }

        // A small step can round the first run to zero; it is forced to 1, and the last run of
        // exactly 1 is zeroed to keep the total. Example: 2 pixels over 5 columns give
        // [0,1,0,1,0], then [1,1,0,0,0].
        if (xs[0] == 0) {
            xs[0] = 1;
            for (int i = originalWidth - 1; i > 0; i--) {
                if (xs[i] == 1) {
                    xs[i] = 0;
                    break;
                }
            }
        }

        int[] ys = new int[originalHeight];
        int startY = 0;
        int endY = TypeHelper.roundToInt(yStep);
        for (int y = 0; y < originalHeight; y++) {
            ys[y] = endY - startY;
            startY = endY;
            endY = TypeHelper.roundToInt(yStep * (y + 2));
        }

        // Rows follow the same rule, so ys sums to tileHeight and ys[0] is at least 1.
        if (ys[0] == 0) {
            ys[0] = 1;
            for (int i = originalHeight - 1; i > 0; i--) {
                if (ys[i] == 1) {
                    ys[i] = 0;
                    break;
                }
            }
        }
        xSteps = xs;
        ySteps = ys;
    }

    /**
     * Leaves head, index and phase alone, since they carry the stream position across bands.
     */
    private void reset() {
        current.clear();
        for (int i = 0; i < columnCount; i++) {
            rowBuffer[i] = 0;
        }
    }

    /**
     * Holds per-source-column channel sums for the band being collected. head is the next output
     * row to emit, index the first source row past that row's band, and phase the column where the
     * next value goes.
     */
    private static class Accumulator {

        public final int[] alphas;
        public final int[] reds;
        public final int[] greens;
        public final int[] blues;

        private final int length;

        private int head;
        private int index;
        private int phase;

        public Accumulator(int length) {
            this.length = length;
            alphas = new int[length];
            reds = new int[length];
            greens = new int[length];
            blues = new int[length];
        }

        public final int getHead() {
            return head;
        }

        public final void setHead(int value) {
            head = value;
        }

        public final int getIndex() {
            return index;
        }

        public final void setIndex(int value) {
            index = value;
        }

        public final int getPhase() {
            return phase;
        }

        public final void setPhase(int value) {
            phase = value;
        }

        public final void clear() {
            for (int i = 0; i < length; i++) {
                alphas[i] = 0;
                reds[i] = 0;
                greens[i] = 0;
                blues[i] = 0;
            }
        }

        public final void copyFrom(Accumulator other) {
            head = other.head;
            index = other.index;
            phase = other.phase;
            System.arraycopy(other.alphas, 0, alphas, 0, length);
            System.arraycopy(other.reds, 0, reds, 0, length);
            System.arraycopy(other.greens, 0, greens, 0, length);
            System.arraycopy(other.blues, 0, blues, 0, length);
        }
    }
}
