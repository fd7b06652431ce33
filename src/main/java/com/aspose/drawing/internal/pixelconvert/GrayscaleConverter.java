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
        for (int i2 = 0; i2 < rowCount; i2++) {
            int src_i = srcOffset + this.srcLineSize * i2;
            int dst_i = i2 * dstStride + dstOffset;
            for (int ir = src_i; ir < src_i + (pixelCount * 4); ir += 4) {
                byte data0 = src[ir];
                byte data1 = src[ir + 1];
                byte data2 = src[ir + 2];
                // Integer weights scaled by 10000, with byte 2 as red and byte 0 as blue. Source
                // pixels are 4 bytes wide.
                int grey = (2126 * (data2 & 0xFF)) + (7152 * (data1 & 0xFF)) + (722 * (data0 & 0xFF));
                // Rounds half up. Exactly one byte is written per pixel.
                dst[dst_i++] = (byte) ((grey   / 10000)  + ( (grey % 10000 >= 5000) ? 1 : 0 ));
            }
        }
    }
}
