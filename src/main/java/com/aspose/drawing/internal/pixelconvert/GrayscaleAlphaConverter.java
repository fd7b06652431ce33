/*
 * Turns 4-byte pixels read as blue, green, red into 2-byte grey-plus-alpha pixels, with alpha
 * always written as 255 and the fourth source byte never read.
 */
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
        for (int row = 0; row < rowCount; row++) {
            int src_i = srcOffset + this.srcLineSize * row;
            int dst_i = row * dstStride + dstOffset;
            for (int ir = src_i; ir < src_i + (pixelCount * 4); ir += 4) {
                byte blue = src[ir];
                byte green = src[ir + 1];
                byte red = src[ir + 2];
                // Rec. 709 luma weights scaled by 10000 keep the maths in integers; for red 255
                // alone, 542130 gives 54 with remainder 2130, so there is no round-up.
                int grey = (2126 * (red & 0xFF)) + (7152 * (green & 0xFF)) + (722 * (blue & 0xFF));
                dst[dst_i++] = (byte) ((grey / 10000) + ((grey % 10000 >= 5000) ? 1 : 0));
                dst[dst_i++] = (byte) 0xFF;
            }
        }
    }
}
