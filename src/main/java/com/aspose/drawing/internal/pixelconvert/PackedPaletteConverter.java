/*
 * Translates each source byte through the table built by PaletteConverter and ORs the result,
 * shifted right by shift*shift_i, into the current output byte. One byte is emitted after every
 * scale source bytes.
 */
package com.aspose.drawing.internal.pixelconvert;

/**
 * Converter of palette entries.
 */
class PackedPaletteConverter extends PaletteConverter {
    private byte pixel;

    /**
     * <summary>Converts raw pixels with palette entries.</summary>
     */
    @Override
    protected void convertLine(byte[] src, int srcOffset, int offset, int pixelCount, int rowCount, byte[] dst, int dstOffset, int dstStride) {
        int dstCount = pixelCount * dstBitsPerPixel;
        int lastByte = (offset + dstCount - 1) / 8;
        // dstSize counts the bytes spanned from bit offset: offset 3 with 10 pixels of 1 bit gives
        // lastByte 1 and dstSize 2.
        int dstSize = lastByte - offset / 8 + 1;

        int scale = dstBitsPerPixel / srcBitsPerPixel;
        int colorDepth = scale * 8;
        // For example, dstBitsPerPixel 4 over srcBitsPerPixel 1 gives scale 4, colorDepth 32 and
        // shift 2, and offset 40 starts at shift_total 1.
        int shift = 8 / scale;

        int shift_total = offset % colorDepth / 8;
        // A row ending in the last byte of the bounds flushes its partly filled byte.
        boolean atRightEdge = lastByte == (bounds.getRight() * dstBitsPerPixel - 1) / 8;

        for (int row = 0; row < rowCount; row++) {
            int src_i = srcOffset + this.srcLineSize * row;
            int dst_i = row * dstStride + dstOffset;
            int shift_i = shift_total;

            for (int ir = 0; ir < dstSize; ir++) {
                byte data0 = src[src_i++];
                byte data1 = (byte) ((table[data0 & 0xFF] & 0xFF) >> (shift * shift_i));

                pixel = (byte) (pixel | data1);

                if (++shift_i == scale) {
                    shift_i = 0;
                    dst[dst_i++] = pixel;
                    pixel = 0;
                }
            }
            if (atRightEdge && shift_i > 0) {
                dst[dst_i] = pixel;
                pixel = 0;
            }
        }
    }
}
