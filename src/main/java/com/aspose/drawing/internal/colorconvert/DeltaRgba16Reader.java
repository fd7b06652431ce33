/*
 * Decodes horizontally differenced 16-bit RGBA pixels into 64-bit values for a long[] output. Each
 * stored sample is a difference from the previous pixel's channel, so four running sums are kept
 * in fields and carried between calls within a row. onRowStart zeroes them, fillRows advances them
 * over pixels without writing output, and convertRow advances them while writing each
 * reconstructed pixel. Calls for one row must therefore cover its pixels in order, or later pixels
 * come out wrong.
 */
package com.aspose.drawing.internal.colorconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class DeltaRgba16Reader extends PixelRowConverter {
    private final int bytesPerPixel;
    private final boolean littleEndian;

    /**
     * Running per-channel totals, each kept within 0-65535, holding the values of the pixel
     * consumed last.
     */
    private int redSum;
    private int greenSum;
    private int blueSum;
    private int alphaSum;

    public DeltaRgba16Reader(int bpp, int imageWidth, int imageHeight, RectangleInt destBounds, int byteOrder) {
        super(bpp, imageWidth, imageHeight, destBounds);
        bytesPerPixel = bpp / 8;
        // 18761 (0x4949, "II") marks little-endian byte order
        littleEndian = byteOrder == 18761;
    }

    @Override
    protected void convertRow(Object encodedPixels, int[] dstIndex, ByteStreamCollection pixels, int startPos, int pixelWidth, int pixelCount) {
        long[] longPixels = TypeHelper.cast(encodedPixels, long[].class);
        // Works on local copies and stores them back at the end, so the next call on the same row
        // resumes from the last pixel.
        int r = redSum;
        int g = greenSum;
        int b = blueSum;
        int a = alphaSum;
        boolean le = littleEndian;
        int packedR, packedG, packedB, packedA;

        for (int i = 0; i < pixelCount; i++) {
            if (le) {
                // In little-endian data the second byte of each sample is the high one.
                packedR = (pixels.getAt(startPos + 1) & 0xFF) << 8 | (pixels.getAt(startPos) & 0xFF);
                packedG = (pixels.getAt(startPos + 3) & 0xFF) << 8 | (pixels.getAt(startPos + 2) & 0xFF);
                packedB = (pixels.getAt(startPos + 5) & 0xFF) << 8 | (pixels.getAt(startPos + 4) & 0xFF);
                packedA = (pixels.getAt(startPos + 7) & 0xFF) << 8 | (pixels.getAt(startPos + 6) & 0xFF);
            } else {
                packedR = (pixels.getAt(startPos) & 0xFF) << 8 | (pixels.getAt(startPos + 1) & 0xFF);
                packedG = (pixels.getAt(startPos + 2) & 0xFF) << 8 | (pixels.getAt(startPos + 3) & 0xFF);
                packedB = (pixels.getAt(startPos + 4) & 0xFF) << 8 | (pixels.getAt(startPos + 5) & 0xFF);
                packedA = (pixels.getAt(startPos + 6) & 0xFF) << 8 | (pixels.getAt(startPos + 7) & 0xFF);
            }

            // The addition wraps modulo 65536: a sum of 65530 plus a delta of 10 gives 4.
            r = (r + packedR) & 0xFFFF;
            g = (g + packedG) & 0xFFFF;
            b = (b + packedB) & 0xFFFF;
            a = (a + packedA) & 0xFFFF;

            // Uses the same layout as the other 64-bit readers: alpha high, then red, green and
            // blue.
            longPixels[dstIndex[0]++] = ((long) a << 48) | ((long) r << 32) | ((long) g << 16) | (long) b;
            startPos += bytesPerPixel;
        }

        redSum = r;
        greenSum = g;
        blueSum = b;
        alphaSum = a;
    }

    @Override
    protected void onRowStart() {
        // Each row starts from zero, so the first pixel's stored values are taken as absolute.
        redSum = 0;
        greenSum = 0;
        blueSum = 0;
        alphaSum = 0;
    }

    @Override
    protected void fillRows(ByteStreamCollection pixels, int startPos, int pixelWidth, int pixelCount) {
        int r = redSum;
        int g = greenSum;
        int b = blueSum;
        int a = alphaSum;
        boolean le = littleEndian;
        int packedR, packedG, packedB, packedA;

        for (int i = 0; i < pixelCount; i++) {
            if (le) {
                packedR = (pixels.getAt(startPos + 1) & 0xFF) << 8 | (pixels.getAt(startPos) & 0xFF);
                packedG = (pixels.getAt(startPos + 3) & 0xFF) << 8 | (pixels.getAt(startPos + 2) & 0xFF);
                packedB = (pixels.getAt(startPos + 5) & 0xFF) << 8 | (pixels.getAt(startPos + 4) & 0xFF);
                packedA = (pixels.getAt(startPos + 7) & 0xFF) << 8 | (pixels.getAt(startPos + 6) & 0xFF);
            } else {
                packedR = (pixels.getAt(startPos) & 0xFF) << 8 | (pixels.getAt(startPos + 1) & 0xFF);
                packedG = (pixels.getAt(startPos + 2) & 0xFF) << 8 | (pixels.getAt(startPos + 3) & 0xFF);
                packedB = (pixels.getAt(startPos + 4) & 0xFF) << 8 | (pixels.getAt(startPos + 5) & 0xFF);
                packedA = (pixels.getAt(startPos + 6) & 0xFF) << 8 | (pixels.getAt(startPos + 7) & 0xFF);
            }

            r = (r + packedR) & 0xFFFF;
            g = (g + packedG) & 0xFFFF;
            b = (b + packedB) & 0xFFFF;
            a = (a + packedA) & 0xFFFF;

            startPos += bytesPerPixel;
        }

        // Saved so that a following convertRow call continues from here.
        redSum = r;
        greenSum = g;
        blueSum = b;
        alphaSum = a;
    }
}
