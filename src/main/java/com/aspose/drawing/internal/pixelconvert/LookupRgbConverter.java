/*
 * Maps 4-byte source pixels to 3-byte output; each output byte is the sum of three lookupTable
 * entries, one per source byte, shifted right by 16 and cut to 8 bits.
 */
package com.aspose.drawing.internal.pixelconvert;

/**
 * Lookup table YCbCr->RGB conversion.
 */
class LookupRgbConverter extends YCbCrTableConverter {
    /**
     * <summary>Converts raw pixels from linear source to destination color space.</summary>
     */
    @Override
    protected void convertLine(byte[] src, int srcOffset, int offset, int pixelCount, int rowCount, byte[] dst, int dstOffset, int dstStride) {
        for (int row = 0; row < rowCount; row++) {
            int src_i = srcOffset + this.srcLineSize * row;
            int dst_i = row * dstStride + dstOffset;
            for (int ir = src_i; ir < src_i + (pixelCount * 4); ir += 4) {
                int index0 = src[ir] & 0xFF;
                int index1 = src[ir + 1] & 0xFF;
                int index2 = src[ir + 2] & 0xFF;
                // Source bytes index segments in their own order: the first byte reads offsets 0,
                // 768 and 1280, the second 256, 1024 and 1536, the third 512, 1280 and 1792.
                dst[dst_i++] = (byte) ((lookupTable[index0 + 0] + lookupTable[index1 + 256] + lookupTable[index2 + 512]) >> 16);
                dst[dst_i++] = (byte) ((lookupTable[index0 + 768] + lookupTable[index1 + 1024] + lookupTable[index2 + 1280]) >> 16);
                dst[dst_i++] = (byte) ((lookupTable[index0 + 1280] + lookupTable[index1 + 1536] + lookupTable[index2 + 1792]) >> 16);
            }
        }
    }
}
