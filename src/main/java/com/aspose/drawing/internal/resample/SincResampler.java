/*
 * Resamples an image with a 7×7 Lanczos kernel of radius 3 and passes the result to the next pixel
 * writer in pieces. The kernel is built once from the scale factors. For each source row,
 * resampleRow maps the row to output pixels, maps each one back to a source position and asks a
 * KernelFilter for the weighted average around it. A call covering the whole image filters
 * straight from the caller's array. Partial areas go row by row into a seven-row ring, held in an
 * int array or, if that allocation fails, in a stream; each row is resampled once the three rows
 * below it are present.
 */
package com.aspose.drawing.internal.resample;

import com.aspose.drawing.internal.allocation.AllocatorFactory;
import com.aspose.drawing.internal.allocation.ArrayBlock;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.geometry2.PixelBuffer;
import com.aspose.drawing.internal.geometry2.StreamCache;
import com.aspose.drawing.internal.holders.ValueHolder;
import com.aspose.drawing.internal.imaging2.DisposableBase;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.uri.Double;
import com.aspose.drawing.internal.uri.MathUtil;

public class SincResampler extends Resampler implements ValueHolder {

    /**
     * Kernel reach on each side, so every window is 7 × 7 and the streaming ring holds 7 rows.
     */
    private static final int KERNEL_RADIUS = 3;

    private final int width;
    private final int height;
    /**
     * Weights indexed [column offset + 3][row offset + 3]; the same array is passed to every
     * filter.
     */
    private final double[][] kernel;

    /**
     * Streaming filter, created on the first partial-area call and kept across calls until
     * disposal.
     */
    private KernelFilter filter;

    public SincResampler(int width, int height, int destWidth, int destHeight, PixelWriter nextWriter, MemoryScope memoryScope) {
        super(width, height, destWidth, destHeight, nextWriter, memoryScope);

        this.width = width;
        this.height = height;
        kernel = buildKernel(getScaleX(), getScaleY());
    }

    /**
     * Each weight is the product of one-dimensional Lanczos values at offsets scaled by scaleX and
     * scaleY, so a scale below 1 stretches the lobes across the 7 taps. Example: at scale 0.5,
     * offset 1 maps to 0.5, giving 3·sin(π/2)·sin(π/6)/(π²·0.25) ≈ 0.608.
     */
    private static double[][] buildKernel(double scaleX, double scaleY) {
        double[][] kernel = new double[KERNEL_RADIUS * 2 + 1][KERNEL_RADIUS * 2 + 1];

        for (int y = -KERNEL_RADIUS; y <= KERNEL_RADIUS; y++) {
            double a = y * scaleY;
            // 3 * sin(PI * x) * sin(PI * x / 3) / (PI * x)^2
            double b = (KERNEL_RADIUS * Math.sin(Math.PI * a) * Math.sin(Math.PI * a / KERNEL_RADIUS)) / ((Math.PI * Math.PI) * a * a);
            // At offset 0 the formula divides zero by zero; 1 is the kernel's limit there, so the
            // centre tap weighs 1 on that axis.
            if (Double.isNaN(b)) {
                b = 1;
            }

            for (int x = -KERNEL_RADIUS; x <= KERNEL_RADIUS; x++) {
                double c = x * scaleX;
                // 3 * sin(PI * x) * sin(PI * x / 3) / (PI * x)^2
                double d = (3.0f * Math.sin(Math.PI * c) * Math.sin(Math.PI * c / 3.0f)) / ((Math.PI * Math.PI) * c * c);
                if (Double.isNaN(d)) {
                    d = 1;
                }

                kernel[x + KERNEL_RADIUS][y + KERNEL_RADIUS] = d * b;
            }
        }

        return kernel;
    }

    @Override
    public final Object getValue() {
        // Returns null until a streaming filter exists, and a new State on every call after that.
        State state = null;
        if (filter != null) {
            state = new State();
            filter.saveState(state);
        }
        return state;
    }

    @Override
    public final void setValue(Object value) {
        // Values of other types, and any value given before the first partial-area call, are
        // ignored.
        if (filter != null && TypeHelper.isInstance(value, State.class)) {
            filter.restoreState((State) value);
        }
    }

    @Override
    public void resample(RectangleInt areaOfInterest, int[] pixels, IntPoint location, IntPoint size) {
        int totalHeight = areaOfInterest.getHeight();
        int totalWidth = areaOfInterest.getWidth();
        int top = areaOfInterest.getTopEdge();

        // With the whole image in one array, the filter reads it in place and every row is
        // resampled at once; the temporary filter is closed even if resampling throws.
        if (totalWidth == width && totalHeight == height && areaOfInterest.getLeftEdge() == 0 && top == 0) {
            IntRingFilter filter = new IntRingFilter(width, height, kernel);
            try {
                filter.attach(pixels);
                for (int y = 0; y < totalHeight; y++) {
                    resampleRow(filter, y);
                }
            } finally {
                filter.close();
            }
        } else {
            if (this.filter == null) {
                // Seven full-width rows: a row's window plus three neighbours on each side.
                int bufferSize = (KERNEL_RADIUS * 2 + 1) * width;
                this.filter = new IntRingFilter(width, height, kernel);
                boolean allocated = false;
                try {
                    this.filter.allocate(bufferSize);
                    allocated = true;
                } catch (OutOfMemoryError ex) {
                    this.filter.close();
                }

                // Fall back to a stream-backed ring buffer when the array cannot be allocated
                if (!allocated) {
                    this.filter = new RingBufferFilter(width, height, kernel);
                    this.filter.allocate(bufferSize);
                }
            }

            // True while rows of the image remain below this area.
            boolean incomplete = areaOfInterest.getBottom() != height;
            for (int row = 0; row < totalHeight; row++) {
                filter.appendRow(pixels, (row * totalWidth), totalWidth, top + row);

                // Rows are resampled only when the area's right edge is a multiple of the image
                // width, so the data reaches the end of a source row.
                if (areaOfInterest.getRight() % width == 0) {
                    // Normally the row three above the newest is emitted, since its window is now
                    // complete. At the image's last row, every remaining row up to it is emitted;
                    // for example, height 10 ending at row 9 emits rows 6, 7, 8 and 9.
                    if (incomplete || row < totalHeight - 1) {
                        resampleRow(filter, top + row - KERNEL_RADIUS);
                    } else {
                        for (int y = 0; y <= KERNEL_RADIUS; y++) {
                            resampleRow(filter, top + row + y - KERNEL_RADIUS);
                        }
                    }
                }
            }
        }
        disposeResources().collectProcessors();
    }

    private void resampleRow(KernelFilter kernelFilter, int row) {
        // The first rows request negative indices, which produce nothing.
        if (row < 0) {
            return;
        }

        // mapRect gives the output rectangle this source row covers; an empty result writes
        // nothing.
        RectangleInt rect = mapRect(new RectangleInt(0, row, width, 1));
        int totalWidth = rect.getWidth();
        int totalHeight = rect.getHeight();
        if (totalWidth <= 0 || totalHeight <= 0) {
            return;
        }

        int left = rect.getLeftEdge();
        int top = rect.getTopEdge();

        ArrayBlock block = AllocatorFactory.getShared(0).allocate(int.class, totalWidth, totalHeight);

        RectangleInt bounds = new RectangleInt(rect.getLeft(), rect.getTop(), block.getRows(), block.getColumns());
        PixelBuffer buffer = new PixelBuffer(bounds, (int[]) block.getArray());

        // The buffer surface's dimensions, not the rectangle's, set the stride and the largest
        // piece written at once.
        int stride = buffer.getSurface().getWidth();
        int done = 0;
        int count = totalWidth * totalHeight;
        int scanWidth = stride;
        int scanHeight = buffer.getSurface().getHeight();
        int localOffsetX = 0;
        int localOffsetY = 0;

        double invScaleX = getInvScaleX();
        double invScaleY = getInvScaleY();

        PixelWriter nextWriter = getNext();
        // Fills one piece clipped to the rectangle and writes it on. It then moves down by the
        // piece's height when the piece spans several rows, otherwise across, wrapping to the next
        // row at the rectangle's width. done counts written pixels and ends the loop at the
        // rectangle's area.
        while (done < count) {
            if (left + localOffsetX + scanWidth > rect.getRight()) {
                scanWidth -= ((left + localOffsetX + scanWidth) - rect.getRight());
            }
            if (top + localOffsetY + scanHeight > rect.getBottom()) {
                scanHeight -= ((top + localOffsetY + scanHeight) - rect.getBottom());
            }

            int[] pixels = buffer.getPixels();
            for (int y = 0; y < scanHeight; y++) {
                for (int x = 0; x < scanWidth; x++) {
                    // Each output pixel centre is mapped back to source coordinates and rounded.
                    // Example: with inverse scale 2, output x 0 and 1 read source columns 1 and 3.
                    pixels[x + y * stride] = kernelFilter.filterAt(
                            TypeHelper.roundToInt(invScaleX * (x + left + localOffsetX + 0.5)),
                            TypeHelper.roundToInt(invScaleY * (y + top + localOffsetY + 0.5))
                    );
                }
            }

            RectangleInt area = new RectangleInt(left + localOffsetX, top + localOffsetY, scanWidth, scanHeight);
            nextWriter.write(area, pixels, area.getLocation(), new IntPoint(area.getRight(), area.getBottom()));

            done += (scanWidth * scanHeight);

            if (scanHeight > 1) {
                localOffsetY += scanHeight;
            } else {
                localOffsetX += scanWidth;
                if (localOffsetX >= totalWidth) {
                    localOffsetX = 0;
                    localOffsetY++;
                    // scanWidth was narrowed at the row's right end, so a new row starts again
                    // from the full stride.
                    scanWidth = stride;
                }
            }
        }
    }

    @Override
    protected void onDisposed() {
        // Releases the streaming filter; the whole-image filter is closed inside resample.
        if (filter != null) {
            filter.close();
            filter = null;
        }
        super.onDisposed();
    }

    /**
     * Snapshot of a filter's ring position: saveState puts the last appended row in column and the
     * write position in row.
     */
    private static class State {
        private int row;
        private int column;

        public final int getRow() {
            return row;
        }

        public final void setRow(int value) {
            row = value;
        }

        public final int getColumn() {
            return column;
        }

        public final void setColumn(int value) {
            column = value;
        }
    }

    /**
     * Same ring logic as IntRingFilter, but each pixel is stored as four bytes (alpha, red, green,
     * blue) in a stream from StreamCache.
     */
    private static class RingBufferFilter extends KernelFilter {

        private OffsetStream buffer;

        private int writePos;
        private int lastRow;

        public RingBufferFilter(int width, int height, double[][] kernel) {
            super(width, height, kernel);
        }

        @Override
        public void allocate(int size) {
            // size counts pixels, at four bytes each.
            buffer = StreamCache.allocate(size * 4L);
        }

        @Override
        public void appendRow(int[] pixels, int start, int count, int row) {
            // The wrap test runs once per call, so an appended run must fit before the stream's
            // end; seven full-width rows always end exactly on a row boundary.
            if (writePos * 4L == buffer.getLength()) {
                writePos = 0;
            }

            buffer.seek(writePos * 4L, 0);
            byte[] rgba = new byte[4];

            for (int x = 0; x < count; x++) {
                int color = pixels[start++];
                rgba[0] = (byte) (color >> 24);
                rgba[1] = (byte) ((color >> 16) & 0xff);
                rgba[2] = (byte) ((color >> 8) & 0xff);
                rgba[3] = (byte) (color & 0xff);

                buffer.writeBytes(rgba);
                writePos++;
            }
            // lastRow ties the ring position to an image row, which lets filterAt locate any of
            // the stored rows.
            lastRow = row;
        }

        @Override
        public int filterAt(int x, int y) {
            int r = KERNEL_RADIUS;

            int x1 = MathUtil.max(0, x - r);
            int x2 = MathUtil.min(width - 1, x + r);
            int y1 = MathUtil.max(0, y - r);
            int y2 = MathUtil.min(height - 1, y + r);

            // pos starts just past row y2's slot, counting back (lastRow − y2) rows from the write
            // position; each step moves back one row and wraps to the final slot below zero.
            // Example: width 4, a 28-pixel ring and writePos 8 put lastRow at 4..7, the row above
            // at 0..3 and the next one at 24..27.
            long pos = (writePos - (long) (lastRow - y2) * width);

            double tmpa = 0;
            double tmpr = 0;
            double tmpg = 0;
            double tmpb = 0;
            double w = 0;

            for (int cy = y2; cy >= y1; cy--) {
                pos -= (long) width;
                if (pos < 0) {
                    pos = buffer.getLength() / 4 - width;
                }

                buffer.seek((pos + x1) * 4L, 0);
                byte[] rgba = new byte[4];
                for (int cx = x1; cx <= x2; cx++) {
                    double kw = kernel[cx - x + r][cy - y + r];
                    buffer.readBytes(rgba);

                    byte a = rgba[0];
                    byte red = rgba[1];
                    byte green = rgba[2];
                    byte blue = rgba[3];

                    tmpa += (kw * (a & 0xff));
                    tmpr += (kw * (red & 0xff));
                    tmpg += (kw * (green & 0xff));
                    tmpb += (kw * (blue & 0xff));
                    w += kw;
                }
            }

            // Dividing by the summed weights renormalizes windows clipped at the image edge; the
            // zero-sum guard prevents division by zero.
            if (w == 0) {
                w = 1;
            }

            // 0.5 is added before rounding, and results are clamped because the kernel's negative
            // lobes can push sums outside 0..255.
            int r2 = TypeHelper.roundToInt((tmpr / w) + 0.5);
            int g2 = TypeHelper.roundToInt((tmpg / w) + 0.5);
            int b2 = TypeHelper.roundToInt((tmpb / w) + 0.5);
            int a2 = TypeHelper.roundToInt((tmpa / w) + 0.5);

            if (r2 < 0) {
                r2 = 0;
            }

            if (g2 < 0) {
                g2 = 0;
            }

            if (b2 < 0) {
                b2 = 0;
            }

            if (a2 < 0) {
                a2 = 0;
            }

            if (r2 > 255) {
                r2 = 255;
            }

            if (g2 > 255) {
                g2 = 255;
            }

            if (b2 > 255) {
                b2 = 255;
            }

            if (a2 > 255) {
                a2 = 255;
            }

            // Packed as 8-bit ARGB with alpha in the top byte.
            return (a2 << 24) | (r2 << 16) | (g2 << 8) | b2;
        }

        @Override
        public void saveState(State state) {
            state.setColumn(lastRow);
            state.setRow(writePos);
        }

        @Override
        public void restoreState(State state) {
            lastRow = state.getColumn();
            writePos = state.getRow();
        }

        @Override
        protected void onDisposed() {
            // The stream is released before the base disposal runs.
            buffer.dispose();
            super.onDisposed();
        }
    }

    private static class IntRingFilter extends KernelFilter {

        private int[] data;

        private int writePos;
        private int lastRow;

        public IntRingFilter(int width, int height, double[][] kernel) {
            super(width, height, kernel);
        }

        /**
         * Treats the caller's whole image as a full ring: the write position sits at its end and
         * lastRow is the bottom row, so filterAt's offsets land on rows directly. Example: width 4
         * and 12 pixels give lastRow 2 and writePos 12, so row 2 is read from 8..11.
         */
        public final void attach(int[] data) {
            this.data = data;
            lastRow = (data.length / width) - 1;
            writePos = this.data.length;
        }

        @Override
        public void allocate(int size) {
            data = new int[size];
        }

        @Override
        public void appendRow(int[] pixels, int start, int count, int row) {
            if (writePos == data.length) {
                writePos = 0;
            }

            // The wrap test runs once per call, so count must fit in the space left before the end
            // of data.
            System.arraycopy(pixels, start, data, writePos, count);
            writePos += count;
            lastRow = row;
        }

        @Override
        public int filterAt(int x, int y) {
            int r = KERNEL_RADIUS;

            int x1 = MathUtil.max(0, x - r);
            int x2 = MathUtil.min(width - 1, x + r);
            int y1 = MathUtil.max(0, y - r);
            int y2 = MathUtil.min(height - 1, y + r);

            int pos = (writePos - ((lastRow - y2) * width));

            double tmpa = 0;
            double tmpr = 0;
            double tmpg = 0;
            double tmpb = 0;
            double w = 0;

            int[] dat = this.data;
            // dr and dc shift absolute coordinates to kernel indices, so kernel[3][3] weighs the
            // pixel at (x, y) itself.
            int dr = -y + r;
            int dc = -x + r;

            for (int cy = y2; cy >= y1; cy--) {
                pos -= width;
                if (pos < 0) {
                    pos = dat.length - width;
                }

                int dry = cy + dr;

                for (int cx = x1; cx <= x2; cx++) {
                    double kw = kernel[cx + dc][dry];

                    int dpx = (this.data[cx + pos]);

                    tmpa += (kw * ((dpx >> 24) & 0xff));

                    tmpr += (kw * ((dpx >> 16) & 0xff));
                    tmpg += (kw * ((dpx >> 8) & 0xff));
                    tmpb += (kw * (dpx & 0xff));
                    w += kw;
                }
            }

            // Renormalizes clipped edge windows, as in the stream filter.
            if (w == 0) {
                w = 1;
            }

            int r2 = TypeHelper.roundToInt((tmpr / w) + 0.5);
            int g2 = TypeHelper.roundToInt((tmpg / w) + 0.5);
            int b2 = TypeHelper.roundToInt((tmpb / w) + 0.5);
            int a2 = TypeHelper.roundToInt((tmpa / w) + 0.5);

            if (r2 < 0) {
                r2 = 0;
            }

            if (g2 < 0) {
                g2 = 0;
            }

            if (b2 < 0) {
                b2 = 0;
            }

            if (a2 < 0) {
                a2 = 0;
            }

            if (r2 > 255) {
                r2 = 255;
            }

            if (g2 > 255) {
                g2 = 255;
            }

            if (b2 > 255) {
                b2 = 255;
            }

            if (a2 > 255) {
                a2 = 255;
            }

            return (a2 << 24) | (r2 << 16) | (g2 << 8) | b2;
        }

        @Override
        public void saveState(State state) {
            state.setColumn(lastRow);
            state.setRow(writePos);
        }

        @Override
        public void restoreState(State state) {
            lastRow = state.getColumn();
            writePos = state.getRow();
        }
    }

    /**
     * Ring contract: allocate or attach first, append rows top to bottom, and query filterAt only
     * for rows still held in the ring; it returns a packed 8-bit ARGB pixel.
     */
    private static abstract class KernelFilter extends DisposableBase {
        protected final double[][] kernel;

        protected final int width;
        protected final int height;

        protected KernelFilter(int width, int height, double[][] kernel) {
            this.kernel = kernel;
            this.width = width;
            this.height = height;
        }

        public abstract void allocate(int size);

        public abstract void appendRow(int[] pixels, int start, int count, int row);

        public abstract int filterAt(int x, int y);

        public abstract void saveState(State state);

        public abstract void restoreState(State state);
    }
}
