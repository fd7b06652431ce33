/*
 * Decodes horizontally differenced 8-bit RGBA pixels into ARGB ints. Running byte sums per channel
 * are carried in fields across calls within a row. onRowStart clears them, fillRows advances them
 * without output, and convertRow advances them while writing pixels, so a row must be fed in
 * order.
 */
package com.aspose.drawing.internal.colorconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class DeltaRgba8Reader extends Abgr32Decoder {
    private byte redSum;
    private byte greenSum;
    private byte blueSum;
    private byte alphaSum;

    public DeltaRgba8Reader(int bpp, int imageWidth, int imageHeight, RectangleInt destBounds) {
        super(bpp, imageWidth, imageHeight, destBounds);
    }

    @Override
    protected void convertRow(Object encodedPixels, int[] dstIndex, ByteStreamCollection pixels, int startPos, int pixelWidth, int pixelCount) {
        int[] bgraPixels = TypeHelper.cast(encodedPixels, int[].class);
        // The sums are stored as signed bytes, and masking recovers the 0-255 value.
        int r = redSum & 0xFF;
        int g = greenSum & 0xFF;
        int b = blueSum & 0xFF;
        int a = alphaSum & 0xFF;

        for (int i = 0; i < pixelCount; i++) {
            // The cast to byte wraps the sum modulo 256: a running 10 plus a stored 250 becomes 4.
            r = ((byte)((pixels.getAt(startPos) & 0xFF) + r) & 0xFF);
            g = ((byte)((pixels.getAt(startPos + 1) & 0xFF) + g) & 0xFF);
            b = ((byte)((pixels.getAt(startPos + 2) & 0xFF) + b) & 0xFF);
            a = ((byte)((pixels.getAt(startPos + 3) & 0xFF) + a) & 0xFF);
            bgraPixels[dstIndex[0]++] = (int) ((a << 24) | (r << 16) | (g << 8) | b);
            // Pixels are spaced by the inherited pixelStep; only the first four bytes of each are
            // read.
            startPos += pixelStep;
        }

        redSum = (byte) r;
        greenSum = (byte) g;
        blueSum = (byte) b;
        alphaSum = (byte) a;
    }

    @Override
    protected void onRowStart() {
        redSum = 0;
        greenSum = 0;
        blueSum = 0;
        alphaSum = 0;
    }

    @Override
    protected void fillRows(ByteStreamCollection pixels, int startPos, int pixelWidth, int pixelCount) {
        int r = redSum & 0xFF;
        int g = greenSum & 0xFF;
        int b = blueSum & 0xFF;
        int a = alphaSum & 0xFF;

        for (int i = 0; i < pixelCount; i++) {
            r = ((byte)((pixels.getAt(startPos) & 0xFF) + r) & 0xFF);
            g = ((byte)((pixels.getAt(startPos + 1) & 0xFF) + g) & 0xFF);
            b = ((byte)((pixels.getAt(startPos + 2) & 0xFF) + b) & 0xFF);
            a = ((byte)((pixels.getAt(startPos + 3) & 0xFF) + a) & 0xFF);
            startPos += pixelStep;
        }

        redSum = (byte) r;
        greenSum = (byte) g;
        blueSum = (byte) b;
        alphaSum = (byte) a;
    }
}
