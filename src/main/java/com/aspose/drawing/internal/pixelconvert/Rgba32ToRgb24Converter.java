/*
 * Copies the first three bytes of each 4-byte source pixel, in the same order, to a 3-byte
 * destination pixel and drops the fourth.
 */
package com.aspose.drawing.internal.pixelconvert;

/**
 * RGBA32->RGB24 converter.
 */
class Rgba32ToRgb24Converter extends PixelConverter {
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
                // Source pixels step by 4 bytes and destination pixels by 3, while rows step by
                // srcLineSize and dstStride.
                int src_ri = src_i + srcPixelIndex * BYTES_PER_PIXEL;
                byte data0 = src[src_ri++];
                byte data1 = src[src_ri++];
                byte data2 = src[src_ri];

                dst[dst_i++] = data0;
                dst[dst_i++] = data1;
                dst[dst_i++] = data2;
            }
        }
    }
}
