/*
 * Inverts every byte of each pixel in place, so a value v becomes 255 - v and 0x10 becomes 0xEF,
 * then advances dstIndex[0] by the pixel count.
 */
package com.aspose.drawing.internal.predictor;

import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class InvertPredictor extends PredictorBase {
    private final int bytesPerPixel;

    public InvertPredictor(int bpp, int width, int height, RectangleInt destBounds) {
        super(bpp, width, height, destBounds);
        // Bytes per pixel; a bpp value not divisible by 8 rounds down.
        bytesPerPixel = bpp / 8;
    }

    @Override
    protected void predict(int[] dstIndex, ByteStreamCollection buffer, int startPos, int sourceStride, int pixelCount) {
        for (int i = 0; i < pixelCount; i++) {
            for (int b = 0; b < bytesPerPixel; ++b) {
                buffer.setAt(startPos + b, (byte) (255 - (buffer.getAt(startPos + b) & 0xFF)));
            }
            startPos += bytesPerPixel;
        }
        dstIndex[0] += pixelCount;
    }
}
