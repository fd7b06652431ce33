/*
 * Converts one rectangle of a packed pixel byte buffer, row by row, into 32-bit ARGB ints and
 * passes each row to PixelBlitter.copyPixels for the int pixel array this renderer holds. It then
 * converts the same row back to the source format and writes it into the byte buffer. The source
 * color model and palette come from the ImageCreateOptions given at construction. Each render call
 * builds two converters, one to BGRA32 and one back. copyIntersection clips every row against the
 * bounds of the pixel array.
 */
package com.aspose.drawing.internal.icons;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.bits.BitStream;
import com.aspose.drawing.internal.imaging2.ColorModel;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.pixelconvert.ConverterRegistry;
import com.aspose.drawing.internal.pixelconvert.PixelConverter;

public class PixelRenderer {
    /**
     * Destination pixels, row-major with a stride equal to pixelBounds' width, which is how
     * copyIntersection indexes them.
     */
    protected final int[] pixels;
    protected final RectangleInt pixelBounds = new RectangleInt();
    protected final ImageCreateOptions source;

    /**
     * Rejects a null or empty pixel array with ArgumentNullException; bounds is copied into the
     * renderer's own rectangle, and source is stored without a check.
     */
    public PixelRenderer(int[] pixels, RectangleInt bounds, ImageCreateOptions source) {
        if (pixels == null || pixels.length == 0) {
            throw new ArgumentNullException("pixels");
        }

        this.pixels = pixels;
        bounds.copyTo(this.pixelBounds);
        this.source = source;
    }

    private static void copyIntersection(int[] src, RectangleInt srcRect, int[] dst, RectangleInt dstRect, ColorPalette2 palette) {
        // Only the overlap of both rectangles is copied; both arrays are row-major with strides
        // equal to their rectangle widths. Example: srcRect at (5,3) width 4 and dstRect at (0,0)
        // width 10 give source start 0 and destination start 3*10+5 = 35.
        RectangleInt intersection = RectangleInt.intersect(dstRect, srcRect);
        if (intersection.getWidth() == 0 || intersection.getHeight() == 0) {
            return;
        }

        IntPoint srcOrigin = intersection.getLocation().copy();
        srcOrigin.offset(-srcRect.getLeft(), -srcRect.getTop());
        int startX = srcOrigin.getX();
        int startY = srcOrigin.getY();
        int srcStride = srcRect.getWidth();

        int dstX = intersection.getLeft() - dstRect.getLeft();
        int dstY = intersection.getTop() - dstRect.getTop();
        int dstStride = dstRect.getWidth();

        for (int y = 0; y < intersection.getHeight(); y++) {
            PixelBlitter.copyPixels(src, startY++ * srcStride + startX, dst, dstY++ * dstStride + dstX, intersection.getWidth(), palette);
        }
    }

    /**
     * Only the part of rect inside bufferBounds is processed, one row at a time; bytes is laid out
     * over rect, and a row's byte length is derived from rect's width times the bits per pixel.
     */
    public final void render(RectangleInt bufferBounds, byte[] bytes, RectangleInt rect) {
        RectangleInt intersection = RectangleInt.intersect(rect, bufferBounds);
        if (intersection.hasZeroArea()) {
            return;
        }

        ImageCreateOptions options = this.source;
        ColorModel model = options.getFilter();
        int sourceStride = BitStream.bytesForBits(rect.getWidth() * model.getBitsPerPixel());
        ColorPalette2 palette = options.getPixelFormat();
        // bitsPerRow holds the per-pixel bit count; for formats of 8 bits or more it is recomputed
        // as bytesForBits of it times 8.
        int bitsPerRow = model.getBitsPerPixel();
        RectangleInt chunk = intersection.copy();
        chunk.setHeight(1);
        BitStream stream = null;
        if (bitsPerRow < 8) {
            // Sub-byte formats: align the row chunk to whole bytes
            int offset = chunk.getLeft() % 8;
            chunk.setLeftKeepRight(Math.max(rect.getLeftEdge(), chunk.getLeftEdge() - offset));
            offset = chunk.getWidth() % 8;
            chunk.setWidth(Math.min(chunk.getWidth(), chunk.getWidth() + offset));
            // A BitStream is created only when the chunk's left edge or width is still not a
            // multiple of 8; otherwise rows are addressed by whole bytes.
            if (chunk.getLeftEdge() % 8 > 0 || chunk.getWidth() % 8 > 0) {
                stream = new BitStream(bytes);
            }
        } else {
            bitsPerRow = BitStream.bytesForBits(bitsPerRow) * 8;
        }

        int stride = 4;
        ColorModel targetModel = ColorModel.bgra32();
        int argbStride = chunk.getWidth() * 4;
        // toArgb turns one chunk row in the source model into BGRA32 bytes; fromArgb does the
        // reverse with the same palette, writing at sourceStride.
        PixelConverter toArgb = ConverterRegistry.convert(chunk.getWidth(), chunk.getHeight(), BitStream.bytesForBits(chunk.getWidth() * model.getBitsPerPixel()), palette, model,
                                                              chunk.copy(),
                                                              null, targetModel, argbStride, 0, null, null, 0, null, 0);
        PixelConverter fromArgb = ConverterRegistry.convert(chunk.getWidth(), chunk.getHeight(), argbStride, null, targetModel,
                                                              chunk.copy(), palette, model, sourceStride, 0, null, null, 0, null, 0);
        int rowBits = chunk.getWidth() * bitsPerRow;
        byte[] buffer = new byte[BitStream.bytesForBits(rowBits)];
        BitStream bufferStream = stream == null ? null : new BitStream(buffer);

        byte[] intBuffer = new byte[argbStride];
        int[] intBufferConverted = new int[chunk.getWidth()];
        RectangleInt chunk2 = chunk.copy();

        for (int i = 0; i < intersection.getHeight(); ++i) {
            // Example: 32 bits per pixel and rect at (0,0) with width 10 give sourceStride 40; for
            // the row at y 3 starting at x 2 the offset is 3*40*8 + 2*32 = 1024 bits, so
            // chunkRowOffset is 128.
            int bitsRowOffset = (chunk2.getTop() - rect.getTop()) * sourceStride * 8 + (chunk2.getLeft() - rect.getLeft()) * bitsPerRow;
            int chunkRowOffset = bitsRowOffset / 8;
            int converted;
            if (stream != null) {
                stream.setPosition(bitsRowOffset);
                stream.read(buffer, 0, rowBits);
                converted = toArgb.convert(chunk.copy(), buffer, 0, intBuffer, 0);
            } else {
                converted = toArgb.convert(chunk.copy(), bytes, chunkRowOffset, intBuffer, 0);
            }

            // Each conversion must fill the whole BGRA row; a short count throws
            // ArgumentOutOfRangeException before anything reaches the pixel array.
            if (converted != intBuffer.length) {
                throw new ArgumentOutOfRangeException("convertedBytes");
            }

            int k = 0;

            // Pack B, G, R, A bytes into ARGB ints
            for (int l = 0; l < intBufferConverted.length; ++l) {
                byte blue = intBuffer[k++];
                byte green = intBuffer[k++];
                byte red = intBuffer[k++];
                // Example: bytes 0x10, 0x20, 0x30, 0xFF in B, G, R, A order become the int
                // 0xFF302010.
                intBufferConverted[l] = (intBuffer[k++] & 255) << 24 | (red & 255) << 16 | (green & 255) << 8 | blue & 255;
            }

            copyIntersection(intBufferConverted, chunk2, this.pixels, this.pixelBounds, palette);
            k = 0;

            // Unpacks each int back to B, G, R, A byte order so fromArgb can read it.
            for (int l = 0; l < intBufferConverted.length; ++l) {
                int pixel = intBufferConverted[l];
                intBuffer[k++] = (byte) pixel;
                intBuffer[k++] = (byte) (pixel >> 8);
                intBuffer[k++] = (byte) (pixel >> 16);
                intBuffer[k++] = (byte) (pixel >> 24);
            }

            // The row must fill buffer exactly, or ArgumentOutOfRangeException is thrown.
            int written = fromArgb.convert(chunk, intBuffer, 0, buffer, 0);
            if (written != buffer.length) {
                throw new ArgumentOutOfRangeException("convertedBytes");
            }

            // This mirrors the earlier read: the stream over buffer is rewound and its rowBits
            // bits go into bytes at bitsRowOffset. Byte-aligned rows go back with arraycopy at
            // chunkRowOffset.
            if (bufferStream != null) {
                bufferStream.setPosition(0L);
                bufferStream.read(bytes, bitsRowOffset, rowBits);
            } else {
                System.arraycopy(buffer, 0, bytes, chunkRowOffset, written);
            }

            // chunk2 moves down one row per pass, while chunk keeps the first row.
            chunk2.setTop(chunk2.getTop() + 1);
        }

    }

}
