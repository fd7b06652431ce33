/*
 * Converts decoded pixels into 16-bit-per-sample RGB, plus alpha when the pixel is 64 bits, in the
 * inherited byte buffer. convertLongs takes 16-bit A, R, G, B packed in a long and writes each
 * sample high byte first; decodeSamples takes 8-bit samples packed in an int. Both advance
 * bufferOffset by the pixel size and keep it for the next call.
 */
package com.aspose.drawing.internal.pixelwriter;

import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.tiff6.TiffTagSet;

public class Rgb48PixelWriter extends BasePixelWriter {
    private final boolean hasAlpha;
    private final boolean premultiplied;
    private final int bytesPerPixel;

    public Rgb48PixelWriter(final TiffTagSet tags, final int width, final int height, final int rowsPerBlock, final int totalBits, final MemoryScope scope) {
        super(tags, width, height, rowsPerBlock, totalBits, scope);

        this.hasAlpha = totalBits == 64;
        this.premultiplied = this.hasAlpha && tagSet.getExtraSample() == 1;
        // 48 bits give 6 bytes per pixel; 64 bits give 8, with alpha in the last two.
        this.bytesPerPixel = getBitsPerPixel() / 8;
    }

    @Override
    protected void convertLongs(final long[] intBuffer, int offset, final int length) {
        final byte[] buffer = this.buffer;
        int bufferOffset = this.bufferOffset;

        final long mask = 65535;

        for (int i = 0; i < length; i++) {
            final long chunk = intBuffer[offset++];
            long alpha = (chunk >> 48) & mask;
            long r = (chunk >> 32) & mask;
            long g = (chunk >> 16) & mask;
            long b = chunk & mask;

            if (this.hasAlpha) {
                // Alpha is stored before premultiplying, so it keeps its decoded value.
                buffer[bufferOffset + 6] = (byte) (alpha >> 8);
                buffer[bufferOffset + 7] = (byte) alpha;

                if (this.premultiplied) {
                    // Integer division rounds down: r 40000 at alpha 32768 gives 1310720000 /
                    // 65535 = 20000; longs hold the product, which can exceed the int range.
                    r = (r * alpha) / mask;
                    g = (g * alpha) / mask;
                    b = (b * alpha) / mask;
                }
            }

            buffer[bufferOffset] = (byte) (r >> 8);
            buffer[bufferOffset + 1] = (byte) r;

            buffer[bufferOffset + 2] = (byte) (g >> 8);
            buffer[bufferOffset + 3] = (byte) g;

            buffer[bufferOffset + 4] = (byte) (b >> 8);
            buffer[bufferOffset + 5] = (byte) b;

            bufferOffset += this.bytesPerPixel;
        }

        this.bufferOffset = bufferOffset;
    }

    @Override
    protected void decodeSamples(final int[] intBuffer, int offset, final int length) {
        final byte[] buffer = this.buffer;
        int bufferOffset = this.bufferOffset;

        final int mask = 255;

        for (int i = 0; i < length; i++) {
            final int chunk = intBuffer[offset++];
            int alpha = (chunk >> 24) & mask;
            int r = (chunk >> 16) & mask;
            int g = (chunk >> 8) & mask;
            int b = chunk & mask;

            if (this.hasAlpha) {
                // The 8-bit value goes where convertLongs puts the high byte, with a zero after
                // it, e.g. 0xC8 is stored as 0xC8 0x00.
                buffer[bufferOffset + 6] = (byte) alpha;
                buffer[bufferOffset + 7] = 0;

                if (this.premultiplied) {
                    // e.g. r 200 at alpha 128 gives 25600 / 255 = 100.
                    r = (r * alpha) / mask;
                    g = (g * alpha) / mask;
                    b = (b * alpha) / mask;
                }
            }

            buffer[bufferOffset] = (byte) r;
            buffer[bufferOffset + 1] = 0;

            buffer[bufferOffset + 2] = (byte) g;
            buffer[bufferOffset + 3] = 0;

            buffer[bufferOffset + 4] = (byte) b;
            buffer[bufferOffset + 5] = 0;

            bufferOffset += this.bytesPerPixel;
        }

        this.bufferOffset = bufferOffset;
    }
}
