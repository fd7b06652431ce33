/*
 * Converts rows of 64-bit pixels, each four 16-bit samples in the byte order chosen at
 * construction, from alpha-premultiplied to straight colour. Each pixel is written as one long
 * into the caller's long[] output. convertRow reads pixelCount pixels from the byte stream
 * starting at startPos. It advances dstIndex[0] once per pixel, so the caller sees how many slots
 * were filled.
 */
package com.aspose.drawing.internal.colorconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class AlphaUnpremultiply16Reader extends PixelRowConverter {
    /**
     * Stride in bytes between pixels; only the first 8 bytes of each pixel are read.
     */
    private final int bytesPerPixel;
    private final boolean littleEndian;

    public AlphaUnpremultiply16Reader(int bpp, int imageWidth, int imageHeight, RectangleInt destBounds, int byteOrder) {
        super(bpp, imageWidth, imageHeight, destBounds);
        bytesPerPixel = bpp / 8;
        // 18761 (0x4949, "II") marks little-endian byte order
        littleEndian = byteOrder == 18761;
    }

    @Override
    protected void convertRow(Object encodedPixels, int[] dstIndex, ByteStreamCollection pixels, int startPos, int pixelWidth, int pixelCount) {
        long[] longPixels = TypeHelper.cast(encodedPixels, long[].class);
        boolean le = littleEndian;
        int a, linearR, linearG, linearB;

        for (int i = 0; i < pixelCount; i++) {
            if (le) {
                // The samples are taken in stream order as red, green, blue, then alpha; in
                // little-endian data the second byte of each sample is the high one.
                linearR = (pixels.getAt(startPos + 1) & 0xFF) << 8 | (pixels.getAt(startPos) & 0xFF);
                linearG = (pixels.getAt(startPos + 3) & 0xFF) << 8 | (pixels.getAt(startPos + 2) & 0xFF);
                linearB = (pixels.getAt(startPos + 5) & 0xFF) << 8 | (pixels.getAt(startPos + 4) & 0xFF);
                a = (pixels.getAt(startPos + 7) & 0xFF) << 8 | (pixels.getAt(startPos + 6) & 0xFF);
            } else {
                linearR = (pixels.getAt(startPos) & 0xFF) << 8 | (pixels.getAt(startPos + 1) & 0xFF);
                linearG = (pixels.getAt(startPos + 2) & 0xFF) << 8 | (pixels.getAt(startPos + 3) & 0xFF);
                linearB = (pixels.getAt(startPos + 4) & 0xFF) << 8 | (pixels.getAt(startPos + 5) & 0xFF);
                a = (pixels.getAt(startPos + 6) & 0xFF) << 8 | (pixels.getAt(startPos + 7) & 0xFF);
            }

            int r, g, b;

            // A zero alpha keeps the stored colour values instead of zeroing the pixel, unlike the
            // 8-bit readers, and avoids dividing by zero.
            if (a != 0) {
                // Each colour is scaled by 65535/a; for a = 32768 the factor is just under 2, so
                // any colour above alpha would exceed 65535 and is clamped below.
                float scale = 65535.0f / a;
                r = TypeHelper.roundToInt(linearR * scale + 0.5);
                g = TypeHelper.roundToInt(linearG * scale + 0.5);
                b = TypeHelper.roundToInt(linearB * scale + 0.5);
            } else {
                r = linearR;
                g = linearG;
                b = linearB;
            }

            if (r > 65535) {
                r = 65535;
            }
            if (g > 65535) {
                g = 65535;
            }
            if (b > 65535) {
                b = 65535;
            }

            // Alpha goes into bits 48-63, then red, green and blue in the lower 16-bit fields.
            longPixels[dstIndex[0]++] = ((long) a << 48) | ((long) r << 32) | ((long) g << 16) | (long) b;
            startPos += bytesPerPixel;
        }
    }
}
