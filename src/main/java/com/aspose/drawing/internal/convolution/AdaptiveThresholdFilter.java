/*
 * Turns each pixel of a raster area black or white by comparing its gray level with the mean of a
 * window around it, using an integral image (summed-area table) to get each window's sum cheaply.
 * The source delegate is enumerated four times. The first pass checks that records tile the area
 * in scanline order, and the second converts them to grayscale in place. The third copies each
 * pixel's low byte into a flat buffer, and the fourth writes the black-or-white result back into
 * each record. onBegin first remaps the fallback palette when there is one, then runs the handler
 * set by setCompletionHandler, which enumeratePixels returns.
 */
package com.aspose.drawing.internal.convolution;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.IntBuffer2;
import com.aspose.drawing.internal.common.PixelFilterBase;
import com.aspose.drawing.internal.functional.ActionDelegates.NoArgAction;
import com.aspose.drawing.internal.functional.FuncDelegates.Func0;
import com.aspose.drawing.internal.geometry2.PaletteFactory;
import com.aspose.drawing.internal.imaging.PixelMath;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.PixelRecord;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.Size2;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;

import java.util.Iterator;

public class AdaptiveThresholdFilter extends PixelFilterBase {
    /**
     * Fraction in [0,1] by which a pixel must fall below its window mean to turn black; values
     * outside that range are replaced by 0.15.
     */
    private final double sensitivity;
    /**
     * Either -1, meaning the window is derived from the destination width, or a value greater than
     * 1 that fits inside the covered area; anything else is rejected with
     * ArgumentOutOfRangeException.
     */
    private final int windowSize;

    public AdaptiveThresholdFilter(RasterImage src, RectangleInt rectangle, double sensitivity) {
        // Passes -1 so the window size is derived from the destination width.
        this(src, rectangle, sensitivity, -1);
    }

    public AdaptiveThresholdFilter(RasterImage src, RectangleInt rectangle, double sensitivity, int windowSize) {
        super(src, rectangle);
        this.sensitivity = sensitivity;
        this.windowSize = windowSize;
    }

    /**
     * Run at the end of onBegin when not null.
     */
    private NoArgAction completionHandler;


    // Assuming `source` delivers the rectangles in "scanline order"
    private static void applyAdaptiveThreshold(MemoryScope allocator, Func0<IGenericEnumerable<PixelRecord>> source, Size2 destinationSize, double sensitivity, int windowSize) {
        {
            // Union of every record's bounds, grown one record at a time; the destination size and
            // window size are checked against it below.
            RectangleInt all = RectangleInt.empty();
            Iterator iterator = source.invoke().iterator();
            try {
                while (iterator.hasNext()) {
                    RectangleInt addition = ((PixelRecord) iterator.next()).getBounds();
                    // A record starting at column 0 opens a new band and must begin on the row
                    // where the union ends; a record further right must end on the same row as the
                    // union, so records arrive band by band.
                    if (addition.getLeftEdge() == 0 && addition.getTopEdge() != all.getBottom() ||
                            addition.getLeftEdge() > 0 && addition.getBottom() != all.getBottom()) {
                        throw new ArgumentOutOfRangeException("colors", "Next rectangle is not adjacent to previous one.");
                    }

                    all = RectangleInt.union(all, addition);
                }
            } finally {
                // Disposable iterators are released even when the adjacency check throws.
                if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }

            // The destination must be non-empty and no larger than the covered area, because the
            // buffers are sized by pixel count but indexed as y * width + x.
            if (destinationSize.getWidth() > all.getWidth() ||
                    destinationSize.getHeight() > all.getHeight() ||
                    destinationSize.getWidth() <= 0 ||
                    destinationSize.getHeight() <= 0) {
                throw new ArgumentOutOfRangeException("imageAreaSize", "Parameter is incorrect due to too big or too small area size.");
            }

            if ((windowSize <= 1 && windowSize != -1) || windowSize > all.getWidth() || windowSize > all.getHeight()) {
                throw new ArgumentOutOfRangeException("windowSize", "Parameter is incorrect due to too big value or is negative.");
            }

            // Default sensitivity, used when the caller passes a value outside [0,1].
            double t = 0.15;
            if (sensitivity < 0 || sensitivity > 1) {
                sensitivity = t;
            }

            int width = destinationSize.getWidth();
            int height = destinationSize.getHeight();
            // Reach of the window on each side of a pixel; it is replaced below when the size is
            // derived.
            int windowSizeHalf = windowSize;
            // Total number of pixel values across all records, which sizes both work buffers.
            int counter = 0;

            // Derive the window size from the area width, kept odd and at least 3
            if (windowSize == -1) {
                // For example, a 100-pixel width gives 100 / 8 = 12, made odd as 13, so the window
                // reaches 6 pixels each side; a 16-pixel width gives max(3, 2) = 3 and a reach of
                // 1.
                int edgeLength = MathUtil.max(3, destinationSize.getWidth() / 8);
                if ((edgeLength & 1) == 0)
                    edgeLength |= 1;

                windowSizeHalf = edgeLength / 2;
            }

            Iterator grayIterator = source.invoke().iterator();
            try {
                while (grayIterator.hasNext()) {
                    int[] values = ((PixelRecord) grayIterator.next()).getValues();
                    // Converts the record's values in place, so the later passes see grayscale
                    // pixels.
                    PixelMath.toGrayscale(values);
                    counter += values.length;
                }
            } finally {
                if (TypeHelper.isInstanceOf(grayIterator, Disposable.class)) {
                    ((Disposable) grayIterator).dispose();
                }
            }


            int i = 0;
            // Flat copy of the gray levels in enumeration order, which matches y * width + x only
            // because records arrive in scanline order.
            IntBuffer2 buffer = allocator.allocateInts(counter, true);
            try {
                IntBuffer2 integral = null;
                try {
                    Iterator fillIterator = source.invoke().iterator();
                    try {
                        while (fillIterator.hasNext()) {
                            for (int colRec : ((PixelRecord) fillIterator.next()).getValues()) {
                                // Only the low byte is kept, giving one 0..255 level per pixel.
                                buffer.setAt(i++, (colRec & 0xff));
                            }
                        }
                    } finally {
                        if (TypeHelper.isInstanceOf(fillIterator, Disposable.class)) {
                            ((Disposable) fillIterator).dispose();
                        }
                    }

                    // Initialize integral image
                    integral = allocator.allocateInts(counter, true);
                    {
                        int offset, inoffset;
                        // Running sum of each column over the rows processed so far; sums is the
                        // same array under a second name.
                        int[] cache = new int[width];
                        int[] sums = cache;
                        for (int y = 0; y < height; y++) {
                            offset = y * width;
                            int sum = 0;
                            for (int x = 0; x < width; x++) {
                                inoffset = offset + x;
                                sums[x] += buffer.getAt(inoffset);
                                // Adding column totals from left to right makes integral[y * width
                                // + x] the sum of every level from (0,0) to (x,y) inclusive; for
                                // levels 1,2 over 3,4 the bottom-right entry is 10.
                                sum += sums[x];
                                integral.setAt(inoffset, sum);
                            }
                        }
                    }

                    Iterator outIterator = source.invoke().iterator();
                    try {
                        while (outIterator.hasNext()) {
                            PixelRecord colors = (PixelRecord) outIterator.next();
                            // Clamped to the destination area. Each pixel is written at its own
                            // place in the record's array.
                            int startX = MathUtil.max(colors.getBounds().getLeftEdge(), 0);
                            int endX = MathUtil.min(colors.getBounds().getRight(), width);
                            int startY = MathUtil.max(colors.getBounds().getTopEdge(), 0);
                            int endY = MathUtil.min(colors.getBounds().getBottom(), height);
                            int offsetOut = 0, inoffset;
                            // Results are written into the record's own value array.
                            int[] colored = colors.getValues();

                            for (int j = startY; j < endY; j++) {
                                offsetOut = (j - colors.getBounds().getTopEdge()) * colors.getBounds().getWidth()
                                        + (startX - colors.getBounds().getLeftEdge());
                                for (int k = startX; k < endX; k++) {
                                    // Window columns and rows are clamped to the destination, so
                                    // windows near the edges are smaller.
                                    int left = Math.max(k - windowSizeHalf, 0);
                                    int right = k + windowSizeHalf >= width ? width - 1 : k + windowSizeHalf;
                                    // leftMinus and upMinus index the column and row just before
                                    // the window, clamped to 0.
                                    int leftMinus = Math.max(left - 1, 0);

                                    inoffset = k + j * width;
                                    int up = Math.max(j - windowSizeHalf, 0);
                                    int down = j + windowSizeHalf >= height ? height - 1 : j + windowSizeHalf;
                                    int upMinus = Math.max(up - 1, 0);

                                    // Despite its name, average holds the window's sum of levels,
                                    // from four integral lookups. The pixel turns black when its
                                    // level times the window area is at most sum * (1 -
                                    // sensitivity), which avoids a division. Example: level 100,
                                    // area 4, sum 500, sensitivity 0.15 gives 400 <= 425, so 0.
                                    // The product is taken as long to avoid int overflow.
                                    int average = integral.getAt(right + down * width) -
                                            integral.getAt(right + upMinus * width) -
                                            integral.getAt(leftMinus + down * width) +
                                            integral.getAt(leftMinus + upMinus * width);

                                    // Check foreground
                                    int bitValue = (long) buffer.getAt(inoffset) * ((right - left) * (down - up)) <=
                                            TypeHelper.toLong(average * (1.0 - sensitivity)) ? 0 : 255;


                                    // Alpha is kept from the original pixel, and the same 0 or 255
                                    // is written to red, green and blue.
                                    colored[offsetOut] =
                                            ((colored[offsetOut] >> 24) & 0xff) << 24
                                                    | bitValue << 16
                                                    | bitValue << 8
                                                    | bitValue;
                                    offsetOut++;
                                }


                            }
                        }
                    } finally {
                        if (TypeHelper.isInstanceOf(outIterator, Disposable.class)) {
                            ((Disposable) outIterator).dispose();
                        }
                    }


                } finally {
                    // integral stays null if filling the buffer throws, hence the null check.
                    if (integral != null) {
                        integral.dispose();
                    }
                }
            } finally {
                if (buffer != null) {
                    buffer.dispose();
                }
            }
        }
    }

    /**
     * Returns the handler set by setCompletionHandler, or null.
     */
    public final NoArgAction enumeratePixels() {
        return completionHandler;
    }

    public final void setCompletionHandler(NoArgAction value) {
        completionHandler = value;
    }

    @Override
    protected boolean requiresCopy() {
        return true;
    }

    @Override
    protected void emitPixels(Func0<IGenericEnumerable<PixelRecord>> source) {
        // The source's display settings serve as the MemoryScope for both work buffers, and the
        // target size gives the destination area.
        applyAdaptiveThreshold(getSource().getDisplaySettings(), source, getTarget().getSize(), sensitivity, windowSize);
    }

    @Override
    protected void onBegin() {
        // When a fallback palette exists, the source pixels are dithered, by threshold, to the
        // PaletteFactory palette of the image's bit depth before the handler runs.
        if (getSource().getFallbackSource() != null) {
            ColorPalette2 dest = PaletteFactory.create(getSource().getStride());
            getSource().setPixel(0, getSource().getStride(), dest);
        }

        if (completionHandler != null) {
            completionHandler.invoke();
        }
    }
}
