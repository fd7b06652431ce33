/*
 * Matches each 4-byte pixel, read as blue, green, red, alpha, to a palette index through
 * paletteMapper. Several indexes are packed per output byte, starting at bit shift_off and moving
 * down by srcBitsPerPixel.
 */
package com.aspose.drawing.internal.pixelconvert;

/**
 * Palette index encoder.
 */
public class PackedIndexEncoder extends IndexedConverter {
    /**
     * Partly built output byte; it is cleared at each flush, and the last pixel of a row always
     * flushes.
     */
    private byte pixel;

    /**
     * <summary>Converts raw pixels with palette entries.</summary>
     */
    @Override
    protected void convertPacked(byte[] src, int srcOffset, int offset, int pixelCount, int rowCount, byte[] dst, int dstOffset, int dstStride, int shift_off) {
        for (int row = 0; row < rowCount; row++) {
            int src_i = srcOffset + this.srcLineSize * row;
            int dst_i = row * dstStride + dstOffset;
            int shift = shift_off;
            for (int ir = 0; ir < pixelCount; ir++) {
                int src_ri = src_i + ir * this.rowBytes;
                byte blue = src[src_ri++];
                byte green = src[src_ri++];
                byte red = src[src_ri++];
                byte alpha = src[src_ri];
                int argb = ((alpha & 0xFF) << 24) | ((red & 0xFF) << 16) | ((green & 0xFF) << 8) | blue & 0xFF;

                int index = paletteMapper.findIndexOfArgb(argb);
                if (index > mask) index = paletteIndex;

                pixel = (byte) (pixel | ((byte) (index << shift) & 0xFF));

                // When shift drops below zero the byte is full; e.g. with 4-bit indexes from shift
                // 4, the second pixel fills bits 0–3 and shift -4 flushes it.
                if ((shift -= srcBitsPerPixel) < 0 || ir + 1 == pixelCount) {
                    shift = padBits;
                    dst[dst_i++] = pixel;
                    pixel = 0;
                }
            }
        }
    }
}
