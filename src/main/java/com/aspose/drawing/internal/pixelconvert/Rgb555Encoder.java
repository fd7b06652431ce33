/*
 * Packs the first three bytes of each 4-byte pixel into a 16-bit 5-5-5 value, written low byte
 * first: the first byte goes in bits 0–4, the second in 5–9 and the third in 10–14. The fourth
 * byte is ignored and bit 15 stays 0.
 */
package com.aspose.drawing.internal.pixelconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;

/**
 * RGB32->RGB555 converter.
 */
class Rgb555Encoder extends PixelConverter {
    private static final int MAX_5BIT_CHANNEL = 31;
    private static final int BYTES_PER_PIXEL = 4;

    /**
     * <summary>Converts raw pixels from linear source to destination color space.</summary>
     */
    @Override
    protected void convertLine(byte[] src, int srcOffset, int offset, int pixelCount, int rowCount, byte[] dst, int dstOffset, int dstStride) {
        for (int row = 0; row < rowCount; row++) {
            int src_i = srcOffset + this.srcLineSize * row;
            int dst_i = row * dstStride + dstOffset;
            for (int srcPixelIndex = 0; srcPixelIndex < pixelCount; srcPixelIndex++) {
                // Pixels are 4 bytes apart in the source, while the output takes 2 bytes per
                // pixel.
                int src_ri = src_i + srcPixelIndex * BYTES_PER_PIXEL;
                byte data0 = src[src_ri++];
                byte data1 = src[src_ri++];
                // Each byte is divided by SCALE_5BIT (255/31), so 255 maps to 31.0 and 128 to
                // about 15.56; 0.5 is added before the cast and the result is masked to 5 bits.
                byte data2 = src[src_ri];

                // Convert 8-bit RGB to 15-bit RGB555 (5 bits per channel)
                // Scale: 8-bit (0-255) → 5-bit (0-31) with rounding
                int pixelRgb555 = ((TypeHelper.castToInt32(((data0 & 0xFF) / Rgb16Codec.SCALE_5BIT) + 0.5)) & MAX_5BIT_CHANNEL) |
                                  ((TypeHelper.castToInt32(((data1 & 0xFF) / Rgb16Codec.SCALE_5BIT) + 0.5) & MAX_5BIT_CHANNEL) << 5) |
                                  ((TypeHelper.castToInt32(((data2 & 0xFF) / Rgb16Codec.SCALE_5BIT) + 0.5) & MAX_5BIT_CHANNEL) << 10);

                // Write pixel as 16-bit little-endian
                dst[dst_i++] = (byte) (pixelRgb555 & 0xFF);
                dst[dst_i++] = (byte) ((pixelRgb555 & 0xFF00) >> 8);
            }
        }
    }
}
