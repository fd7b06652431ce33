/*
 * Turns 4-byte pixels read as blue, green, red into one grey byte each, ignoring the fourth byte.
 */
package com.aspose.drawing.internal.pixelconvert;

/**
 * RGB->Greyscale conversion with no alpha.
 */
class GrayscaleConverter extends PixelConverter {
    /**
     * <summary>Converts RGB to grayscale, discards alpha.</summary>
     */
    @Override
    protected void convertLine(byte[] src, int srcOffset, int offset, int pixelCount, int rowCount, byte[] dst, int dstOffset, int dstStride) {
        for (int row = 0; row < rowCount; row++) {
            // Source rows step by srcLineSize and destination rows by dstStride, so both may carry
            // padding.
            int src_i = srcOffset + this.srcLineSize * row;
            int dst_i = row * dstStride + dstOffset;
            for (int ir = src_i; ir < src_i + (pixelCount * 4); ir += 4) {
                byte blue = src[ir];
                byte green = src[ir + 1];
                byte red = src[ir + 2];
                int grey = (2126 * (red & 0xFF)) + (7152 * (green & 0xFF)) + (722 * (blue & 0xFF));
                // A remainder of 5000 or more rounds up: green 200 alone gives 1430400, i.e. 143
                // with remainder 400, so 143.
                dst[dst_i++] = (byte) ((grey   / 10000)  + ( (grey % 10000 >= 5000) ? 1 : 0 ));
            }
        }
    }
}
