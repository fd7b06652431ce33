/*
 * Turns three bytes per source pixel into a 4-byte pixel whose first three bytes are those inputs
 * in reverse order and whose fourth byte is their maximum, by way of a CMY and K split.
 */
package com.aspose.drawing.internal.pixelconvert;

import com.aspose.drawing.internal.uri.MathUtil;

class UnpremultiplyConverter extends PixelConverter {
    /**
     * <summary>Converts raw pixels.</summary>
     */
    @Override
    protected void convertLine(byte[] src, int srcOffset, int offset, int pixelCount, int rowCount, byte[] dst, int dstOffset, int dstStride) {
        for (int y = 0; y < rowCount; y++) {
            int src_i = srcOffset + this.srcLineSize * y;
            int dst_i = y * dstStride + dstOffset;

            for (int x = 0; x < pixelCount; x++) {
                byte alpha, blue, green, red;

                byte data0 = src[src_i++];
                byte data1 = src[src_i++];
                byte data2 = src[src_i++];
                // skip the remaining bytes of the source pixel
                src_i += (dstBitsPerPixel - 24) / 8;

                // All-zero input needs its own case because k would be 1 and the divisions by 1 -
                // k would divide by zero; all-255 input gives k = 0, which the formula would
                // handle too.
                if ((data0 & 0xFF) == 0 && (data1 & 0xFF) == 0 && (data2 & 0xFF) == 0) {
                    red = green = blue = alpha = 0;
                } else if ((data0 & 0xFF) == 0xFF && (data1 & 0xFF) == 0xFF && (data2 & 0xFF) == 0xFF) {
                    red = green = blue = alpha = (byte) 0xFF;
                } else {
                    double r0 = 1.0 - ((data0 & 0xFF) / 255.0);
                    double g0 = 1.0 - ((data1 & 0xFF) / 255.0);
                    double b0 = 1.0 - ((data2 & 0xFF) / 255.0);

                    // k is the smallest of the three inverted values; input 0x40, 0x80, 0xC0 gives
                    // r0 ≈ 0.749, g0 ≈ 0.498, b0 ≈ 0.247 and k ≈ 0.247, so alpha is about 192.
                    double k = MathUtil.min(MathUtil.min(MathUtil.min(1.0, b0), g0), r0);

                    double b1 = (b0 - k) / (1.0 - k);
                    double g1 = (g0 - k) / (1.0 - k);
                    double r1 = (r0 - k) / (1.0 - k);

                    // Since (1 - x1)(1 - k) equals 1 - x0, each colour comes back as its input
                    // byte up to floating-point error, which the int cast truncates; the clamps
                    // keep results in 0–255.
                    blue = (byte) (int) MathUtil.max(0.0, MathUtil.min(255.0, 255.0 * (1.0 - b1) * (1.0 - k)));
                    green = (byte) (int) MathUtil.max(0.0, MathUtil.min(255.0, 255.0 * (1.0 - g1) * (1.0 - k)));
                    red = (byte) (int) MathUtil.max(0.0, MathUtil.min(255.0, 255.0 * (1.0 - r1) * (1.0 - k)));
                    alpha = (byte) (int) MathUtil.max(0.0, MathUtil.min(255.0, 255.0 * (1.0 - k)));
                }

                dst[dst_i++] = blue;
                dst[dst_i++] = green;
                dst[dst_i++] = red;
                dst[dst_i++] = alpha;
            }
        }
    }
}
