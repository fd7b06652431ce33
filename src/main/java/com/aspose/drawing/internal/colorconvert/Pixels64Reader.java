/*
 * Copies 64-bit pixels of four 16-bit samples into a long[] output with no colour arithmetic. It
 * only handles the byte order chosen at construction and reorders the samples. Each call reads
 * pixelCount pixels from startPos and advances dstIndex[0] once per written pixel.
 */
package com.aspose.drawing.internal.colorconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class Pixels64Reader extends PixelRowConverter {
    private final int bytesPerPixel;
    private final boolean littleEndian;

    public Pixels64Reader(int bpp, int imageWidth, int imageHeight, RectangleInt destBounds, int byteOrder) {
        super(bpp, imageWidth, imageHeight, destBounds);
        // Stride in bytes between pixels; only the first 8 bytes of each pixel are read.
        bytesPerPixel = bpp / 8;
        // 18761 (0x4949, "II") marks little-endian byte order
        littleEndian = byteOrder == 18761;
    }

    @Override
    protected void convertRow(Object encodedPixels, int[] dstIndex, ByteStreamCollection pixels, int startPos, int pixelWidth, int pixelCount) {
        long[] longPixels = TypeHelper.cast(encodedPixels, long[].class);
        boolean le = littleEndian;
        int b0, b1, b2, b3;

        for (int i = 0; i < pixelCount; i++) {
            if (le) {
                // In little-endian data the second byte of each sample is the high one.
                b0 = (pixels.getAt(startPos + 1) & 0xFF) << 8 | (pixels.getAt(startPos) & 0xFF);
                b1 = (pixels.getAt(startPos + 3) & 0xFF) << 8 | (pixels.getAt(startPos + 2) & 0xFF);
                b2 = (pixels.getAt(startPos + 5) & 0xFF) << 8 | (pixels.getAt(startPos + 4) & 0xFF);
                b3 = (pixels.getAt(startPos + 7) & 0xFF) << 8 | (pixels.getAt(startPos + 6) & 0xFF);
            } else {
                b0 = (pixels.getAt(startPos) & 0xFF) << 8 | (pixels.getAt(startPos + 1) & 0xFF);
                b1 = (pixels.getAt(startPos + 2) & 0xFF) << 8 | (pixels.getAt(startPos + 3) & 0xFF);
                b2 = (pixels.getAt(startPos + 4) & 0xFF) << 8 | (pixels.getAt(startPos + 5) & 0xFF);
                b3 = (pixels.getAt(startPos + 6) & 0xFF) << 8 | (pixels.getAt(startPos + 7) & 0xFF);
            }
            // Stored sample order 0, 1, 2, 3 becomes 3, 0, 1, 2 from high to low bits, the field
            // layout the other 64-bit readers use for alpha, red, green and blue.
            longPixels[dstIndex[0]++] = ((long) b3 << 48) | ((long) b0 << 32) | ((long) b1 << 16) | (long) b2;
            startPos += bytesPerPixel;
        }
    }
}
