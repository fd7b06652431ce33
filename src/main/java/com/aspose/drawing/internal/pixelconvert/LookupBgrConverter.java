/*
 * Maps 4-byte source pixels to 3-byte output. Each output byte is the sum of three entries of the
 * inherited lookupTable, one per source byte, keeping the bits above 16.
 */
package com.aspose.drawing.internal.pixelconvert;

/**
 * YCbCr->BGR conversion.
 */
class LookupBgrConverter extends YCbCrTableConverter {
    /**
     * <summary>Converts raw pixels from linear source to destination color space.</summary>
     */
    @Override
    protected void convertLine(byte[] src, int srcOffset, int offset, int pixelCount, int rowCount, byte[] dst, int dstOffset, int dstStride) {
        for (int row = 0; row < rowCount; row++) {
            int src_i = srcOffset + this.srcLineSize * row;
            int dst_i = row * dstStride + dstOffset;
            for (int ir = src_i; ir < src_i + (pixelCount * 4); ir += 4) {
                byte data0 = src[ir];
                byte data1 = src[ir + 1];
                byte data2 = src[ir + 2];
                // Each 256-entry segment holds one input byte's contribution to one output; here
                // the third source byte indexes the first segment of each sum and the first byte
                // the last.
                dst[dst_i++] = (byte) ((lookupTable[(data2 & 0xFF) + 0] + lookupTable[(data1 & 0xFF) + 256] + lookupTable[(data0 & 0xFF) + 512]) >> 16);
                dst[dst_i++] = (byte) ((lookupTable[(data2 & 0xFF) + 768] + lookupTable[(data1 & 0xFF) + 1024] + lookupTable[(data0 & 0xFF) + 1280]) >> 16);
                dst[dst_i++] = (byte) ((lookupTable[(data2 & 0xFF) + 1280] + lookupTable[(data1 & 0xFF) + 1536] + lookupTable[(data0 & 0xFF) + 1792]) >> 16);
            }
        }
    }
}
