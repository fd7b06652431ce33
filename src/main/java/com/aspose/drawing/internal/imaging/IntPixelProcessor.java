/*
 * Moves 32-bit pixel values between caller arrays and an IntPixelSource, then passes loaded pixels
 * on to a PixelWriter. Each transfer picks one of two stores: the source's in-memory int buffer
 * when getBuffer() is non-null, or the base class's byte-stream helpers otherwise. It also picks
 * one of two copy shapes: a single contiguous copy when the rectangle spans the full source width,
 * and a row-by-row copy otherwise. storePixels writes pixels in; the processPixels overloads read
 * a region out, stop on a read error, optionally map values through the source palette, and then
 * render them.
 */
package com.aspose.drawing.internal.imaging;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.arrays2.ArrayUtil;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.IntBuffer2;
import com.aspose.drawing.internal.enums2.ICollection;
import com.aspose.drawing.internal.errors.ImageException;
import com.aspose.drawing.internal.geometry2.BlockRenderer;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.pixelconvert.ArrayColorAdapter;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Binds the generic processor to Integer elements; the data source is expected to be an
 * IntPixelSource, because typedSource casts it on every buffer access.
 */
public final class IntPixelProcessor extends PixelBufferProcessor<Integer> {
    public IntPixelProcessor(boolean throwOnError, IntPixelSource dataSource) {
        super(throwOnError, dataSource);
    }

    private IntPixelSource typedSource() {
        return ( IntPixelSource ) dataSource;
    }

    @Override
    public void storePixels(RectangleInt srcRect, Integer[] pixels) {
        if (null == pixels) {
            throw new ArgumentNullException("pixels");
        }

        // The requested rectangle is clipped to the source's width and height first, so the size
        // check and every offset below use the clipped area, not srcRect; the pixels array is read
        // with the clipped width as its row stride.
        RectangleInt boundsRect = Image3.clipToArea(srcRect, dataSource.getWidth(), dataSource.getHeight());

        // The array may be longer than needed but not shorter: a 10 x 4 clipped area needs at
        // least 40 values, and a 39-value array raises ImageException.
        if (pixels.length < boundsRect.getWidth() * boundsRect.getHeight()) {
            throw new ImageException(StringFormatter.format("The passed rectangle does not correspond to pixels array size. Expected: {0} pixels, passed: {1} pixels.",
                    new Object[]{Integer.valueOf(boundsRect.getWidth() * boundsRect.getHeight()), Integer.valueOf(pixels.length)}));
        }

        final int x = boundsRect.getLeftEdge();
        final int right = boundsRect.getRight();
        final int y = boundsRect.getTopEdge();
        final int width = boundsRect.getWidth();
        final int height = boundsRect.getHeight();

        // A region that starts at column 0 and ends at the source's right edge covers whole rows,
        // so its pixels are contiguous in row-major storage and one copy moves them all.
        if (x == 0 && right == dataSource.getWidth()) {
            if (typedSource().getBuffer() != null) {
                final long length = ( long ) width * height;
                // Because width equals the source width here, y * width is the element index of
                // the first row; rows from y = 3 in a 200-wide source start at element 600.
                long offset = ( long ) y * width;
                if (elementType == TypeHelper.sizeOf(9)) {
                    IntBuffer2.copyFromArray(ArrayUtil.unboxInts(TypeHelper.asType(pixels, Integer[].class)), 0L, typedSource().getBuffer(), offset, length);
                } else if (elementType == TypeHelper.sizeOf(11)) {
                    // 64-bit element data is not copied here
                }
            } else {
                // Without an int buffer the pixels go to the source stream through the base class,
                // which seeks once per row and writes each element as little-endian bytes.
                writeRows(pixels, x, y, width, height);
            }
        } else {
            if (typedSource().getBuffer() != null) {
                // For a partial-width region each row is a separate run: it starts at y *
                // sourceWidth + x and moves down one source row per pass, while the array side
                // advances by width. For x = 10, y = 2, width 50 in a 200-wide source, rows land
                // at elements 410, 610, 810 and so on.
                long offset = ( ( long ) y * dataSource.getWidth() ) + x;
                // The values are unboxed once, outside the loop, so every row copy reads from the
                // same primitive array.
                int[] values = ArrayUtil.unboxInts(pixels);
                for (int row = 0; row < height; row++) {
                    if (elementType == TypeHelper.sizeOf(9)) {
                        IntBuffer2.copyFromArray(values, ( long ) row * width, typedSource().getBuffer(), offset, width);
                    } else if (elementType == TypeHelper.sizeOf(11)) {
                        // 64-bit element data is not copied here
                    }

                    offset += dataSource.getWidth();
                }
            } else {
                // With no int store, rows go to the cache stream, as in the full-width branch above.
                writeRows(pixels, x, y, width, height);
            }
        }
    }

    /**
     * Loads the region into rgbValues and renders it, using the same buffer-or-stream and
     * full-or-partial-width choices as the int[] overload below; rgbValues is viewed as int[] for
     * buffer copies and as Integer[] for stream reads.
     */
    @Override
    protected ProcessingError processPixels(PixelWriter imagingPaint, RectangleInt region, ICollection rgbValues) {
        ProcessingError imageError = null;

        final int x = region.getLeftEdge();
        final int y = region.getTopEdge();
        final int height = region.getHeight();
        final int width = region.getWidth();

        if (x == 0 && width == dataSource.getWidth()) {
            if (typedSource().getBuffer() != null) {
                final long length = ( long ) width * height;
                long offset = ( long ) y * width;
                if (elementType == TypeHelper.sizeOf(9)) {
                    IntBuffer2.copyToArray(typedSource().getBuffer(), offset, TypeHelper.asType(rgbValues, int[].class), 0L, length);
                } else if (elementType == TypeHelper.sizeOf(11)) {
                    // 64-bit element data is not copied here
                }
            } else {
                // len is a byte count. readBlock receives y as its offset and width as its
                // bytesPerPixel, so it seeks to y * width * elementType, the byte start of row y;
                // for width 100, height 3, y 2 and 4-byte elements it reads 1200 bytes from
                // position 800.
                final int len = width * height * elementType;
                // readBlock reports a failure through this one-element array, and the error is
                // taken back out after the call.
                ProcessingError[] errorHolder = {imageError};
                readBlock(TypeHelper.asType(rgbValues, Integer[].class), len, y, width, errorHolder);
                imageError = errorHolder[0];
            }
        } else {
            if (typedSource().getBuffer() != null) {
                long offset = ( ( long ) y * dataSource.getWidth() ) + x;
                for (int row = 0; row < height; row++) {
                    if (elementType == TypeHelper.sizeOf(9)) {
                        IntBuffer2.copyToArray(typedSource().getBuffer(), offset, TypeHelper.asType(rgbValues, int[].class), ( long ) row * width, width);
                    } else if (elementType == TypeHelper.sizeOf(11)) {
                        // 64-bit element data is not copied here
                    }

                    offset += dataSource.getWidth();
                }
            } else {
                ProcessingError[] errorHolder = {imageError};
                readRows(TypeHelper.asType(rgbValues, Integer[].class), x, y, width, height, errorHolder);
                imageError = errorHolder[0];
            }
        }

        // A failed read returns here, before any rendering, so the writer never receives a partly
        // filled region.
        if (imageError != null) {
            return imageError;
        }

        // Writers that also implement BlockRenderer are driven through block rendering; any other
        // writer gets palette mapping and a plain write.
        final BlockRenderer blockRenderer = TypeHelper.asType(imagingPaint, BlockRenderer.class);

        if (blockRenderer != null) {
            ArrayColorAdapter adapter;
            if (TypeHelper.isType(rgbValues, int[].class)) {
                adapter = new ArrayColorAdapter(imagingPaint);

                adapter.renderBlocks(region, TypeHelper.castTo(rgbValues, int[].class), new IntPoint(x, y),
                        new IntPoint(x + width, y + height));
            } else {
                blockRenderer.renderBlocks(region, TypeHelper.castTo(rgbValues, long[].class), new IntPoint(x, y),
                        new IntPoint(x + width, y + height));
            }
        } else {
            // With a palette present, the loaded values are treated as palette indices and
            // replaced in place by ARGB colors before they are written.
            if (dataSource.getValue() != null) {
                mapPalette(TypeHelper.asType(rgbValues, int[].class), dataSource.getValue());
            }
            ArrayColorAdapter adapter;
            if (TypeHelper.isType(rgbValues, long[].class)) {
                adapter = new ArrayColorAdapter(imagingPaint);
                adapter.renderBlocks(region, TypeHelper.castTo(rgbValues, long[].class), new IntPoint(x, y),
                        new IntPoint(x + width, y + height));

            } else {
                imagingPaint.write(region, TypeHelper.castTo(rgbValues, int[].class), new IntPoint(x, y),
                        new IntPoint(x + width, y + height));
            }
        }
        return imageError;
    }

    @Override
    protected ProcessingError processPixels(PixelWriter imagingPaint, RectangleInt region, long[] rgbValues) {
        // The ProcessingError is built with throwOnError true and its constructor throws, so a
        // call to this overload ends in an ImageException rather than a return.
        return new ProcessingError("Use int[] not long[]", ProcessingError.ErrorKind.imageError, true);
    }

    /**
     * Path taken for int storage chunks: fills the caller's rgbValues from index 0 with width *
     * height values in row order, then renders them to imagingPaint.
     */
    @Override
    protected ProcessingError processPixels(PixelWriter imagingPaint, RectangleInt region,
                                            int[] rgbValues) {
        ProcessingError imageError = null;

        final int x = region.getLeftEdge();
        final int y = region.getTopEdge();
        final int height = region.getHeight();
        final int width = region.getWidth();

        if (x == 0 && width == dataSource.getWidth()) {
            if (typedSource().getBuffer() != null) {
                final long length = ( long ) width * height;
                long offset = ( long ) y * width;
                if (elementType == TypeHelper.sizeOf(9)) {
                    IntBuffer2.copyToArray(typedSource().getBuffer(), offset, rgbValues, 0L, length);
                } else if (elementType == TypeHelper.sizeOf(11)) {
                    // 64-bit element data is not copied here
                }
            } else {
                final int len = width * height * elementType;
                ProcessingError[] errorHolder = {imageError};
                // readBlock works on boxed Integer[], so the caller's ints are boxed, filled,
                // unboxed and copied back; without the copy-back the caller's array would keep its
                // old contents.
                Integer[] boxed = ArrayUtil.boxInts(rgbValues);
                readBlock(boxed, len, y, width, errorHolder);
                System.arraycopy(ArrayUtil.unboxInts(boxed), 0, rgbValues, 0, rgbValues.length);
                imageError = errorHolder[0];
            }
        } else {
            if (typedSource().getBuffer() != null) {
                long offset = ( ( long ) y * dataSource.getWidth() ) + x;
                for (int row = 0; row < height; row++) {
                    if (elementType == TypeHelper.sizeOf(9)) {
                        IntBuffer2.copyToArray(typedSource().getBuffer(), offset, rgbValues, ( long ) row * width, width);
                    } else if (elementType == TypeHelper.sizeOf(11)) {
                        // 64-bit element data is not copied here
                    }

                    offset += dataSource.getWidth();
                }
            } else {
                ProcessingError[] errorHolder = {imageError};
                // Same boxing round trip for the row-by-row stream read; after a short read, the
                // later rows are copied back with their previous values.
                Integer[] boxed = ArrayUtil.boxInts(rgbValues);
                readRows(boxed, x, y, width, height, errorHolder);
                System.arraycopy(ArrayUtil.unboxInts(boxed), 0, rgbValues, 0, rgbValues.length);
                imageError = errorHolder[0];
            }
        }

        if (imageError != null) {
            return imageError;
        }

        final BlockRenderer blockRenderer = TypeHelper.asType(imagingPaint, BlockRenderer.class);
        if (blockRenderer != null) {
            ArrayColorAdapter adapter;
            if (TypeHelper.isType(rgbValues, int[].class)) {
                adapter = new ArrayColorAdapter(imagingPaint);

                adapter.renderBlocks(region, TypeHelper.castTo(rgbValues, int[].class), new IntPoint(x, y),
                        new IntPoint(x + width, y + height));
            } else {
                blockRenderer.renderBlocks(region, TypeHelper.castTo(rgbValues, long[].class), new IntPoint(x, y),
                        new IntPoint(x + width, y + height));
            }
        } else {
            if (dataSource.getValue() != null) {
                // This mapping runs on the caller's own array, so after the call the caller holds
                // ARGB colors rather than the raw indices.
                mapPalette(TypeHelper.asType(rgbValues, int[].class), dataSource.getValue());
            }
            ArrayColorAdapter adapter;
            if (TypeHelper.isType(rgbValues, long[].class)) {
                adapter = new ArrayColorAdapter(imagingPaint);
                adapter.renderBlocks(region, TypeHelper.castTo(rgbValues, long[].class), new IntPoint(x, y),
                        new IntPoint(x + width, y + height));

            } else {
                imagingPaint.write(region, TypeHelper.castTo(rgbValues, int[].class), new IntPoint(x, y),
                        new IntPoint(x + width, y + height));
            }
        }
        return imageError;
    }
}
