/*
 * Converts alpha-premultiplied 8-bit RGBA pixels, read straight from the byte stream, into
 * straight-colour ARGB ints. Each pixel's alpha is its fourth byte; the colours are divided by it
 * and clamped, and dstIndex[0] advances once per pixel.
 */
package com.aspose.drawing.internal.colorconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class PremultipliedRgba8Reader extends PixelRowConverter {
    /**
     * Stride in bytes between pixels, protected so that subclasses can reuse it.
     */
    protected final int bytesPerPixel;

    public PremultipliedRgba8Reader(int bpp, int imageWidth, int imageHeight, RectangleInt destBounds) {
        super(bpp, imageWidth, imageHeight, destBounds);
        bytesPerPixel = bpp / 8;
    }

    @Override
    protected void convertRow(Object encodedPixels, int[] dstIndex, ByteStreamCollection pixels, int startPos, int pixelWidth, int pixelCount) {
        int[] bgraPixels = TypeHelper.cast(encodedPixels, int[].class);

        for (int i = 0; i < pixelCount; i++) {
            byte a = pixels.getAt(startPos + 3);

            // A zero alpha outputs 0 for the whole pixel, which also avoids a division by zero.
            if ((a & 0xFF) == 0) {
                bgraPixels[dstIndex[0]++] = 0;
            } else {
                // The scaling is done in double: alpha 51 gives a factor of 5, so red 60 becomes
                // 300.5 before rounding and is clamped to 255.
                double scale = 255.0 / (a & 0xFF);
                int r = TypeHelper.roundToInt((pixels.getAt(startPos) & 0xFF) * scale + 0.5);
                int g = TypeHelper.roundToInt((pixels.getAt(startPos + 1) & 0xFF) * scale + 0.5);
                int b = TypeHelper.roundToInt((pixels.getAt(startPos + 2) & 0xFF) * scale + 0.5);

                if (r > 255) {
                    r = 255;
                }
                if (g > 255) {
                    g = 255;
                }
                if (b > 255) {
                    b = 255;
                }

                bgraPixels[dstIndex[0]++] = (int) (((a & 0xFF) << 24) | (r << 16) | (g << 8) | b);
            }

            startPos += bytesPerPixel;
        }
    }
}
