/*
 * Computes a grey level per 4-byte pixel, read as blue, green, red, using the same weights as
 * float factors, and writes it unrounded as a 4-byte float through ByteOrders.ColorWriter.
 */
package com.aspose.drawing.internal.pixelconvert;

import com.aspose.drawing.internal.binary.ByteOrders;

/**
 * RGB->Greyscale conversion to float values, no alpha.
 */
public class GrayscaleFloatConverter extends PixelConverter {
    /**
     * <summary>Converts RGB to grayscale, discards alpha.</summary>
     */
    @Override
    protected void convertLine(byte[] src, int srcOffset, int offset, int pixelCount, int rowCount, byte[] dst, int dstOffset, int dstStride) {
        for (int row = 0; row < rowCount; row++) {
            int src_i = srcOffset + this.srcLineSize * row;
            int dst_i = row * dstStride + dstOffset;
            for (int ir = src_i; ir < src_i + (pixelCount * 4); ir += 4) {
                byte blue = src[ir];
                byte green = src[ir + 1];
                byte red = src[ir + 2];
                float grey = (0.2126f * (red & 0xFF)) + (0.7152f * (green & 0xFF)) + (0.0722f * (blue & 0xFF));
                ByteOrders.ColorWriter.writeFloat(grey, dst, dst_i);
                // Moves past the four bytes just written, so dstStride must allow 4 bytes per
                // pixel.
                dst_i += 4;
            }
        }
    }

}
