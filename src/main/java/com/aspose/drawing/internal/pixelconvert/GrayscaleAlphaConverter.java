package com.aspose.drawing.internal.pixelconvert;

/**
 * RGB->Greyscale conversion with an opaque alpha channel.
 */
class GrayscaleAlphaConverter extends PixelConverter {
    /**
     * <summary>Converts RGB to grayscale, writes opaque alpha.</summary>
     */
    @Override
    protected void convertLine(byte[] src, int srcOffset, int offset, int pixelCount, int rowCount, byte[] dst, int dstOffset, int dstStride) {
        for (int i2 = 0; i2 < rowCount; i2++) {
            int src_i = srcOffset + this.srcLineSize * i2;
            int dst_i = i2 * dstStride + dstOffset;
            for (int ir = src_i; ir < src_i + (pixelCount * 4); ir += 4) {
                byte data0 = src[ir];
                byte data1 = src[ir + 1];
                byte data2 = src[ir + 2];
                // Weights scaled by 10000 and summing to 10000. The maximum, 2,550,000, fits in an
                // int.
                int grey = (2126 * (data2 & 0xFF)) + (7152 * (data1 & 0xFF)) + (722 * (data0 & 0xFF));
                // Rounds half up, so white gives exactly 255. A second byte follows with alpha
                // fixed at opaque.
                dst[dst_i++] = (byte) ((grey / 10000) + ((grey % 10000 >= 5000) ? 1 : 0));
                dst[dst_i++] = (byte) 0xFF;
            }
        }
    }
}
