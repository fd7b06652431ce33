/*
 * Writes each pixel as 16-bit-per-sample differences from the previous pixel in the same row, in
 * R, G, B and then alpha order, into the inherited byte buffer. convertLongs takes 16-bit samples
 * packed as A, R, G, B in a long; decodeSamples takes 8-bit samples packed the same way in an int.
 * The previous-pixel values and bufferOffset are kept in fields between calls, so a row split over
 * several calls keeps differencing from where it stopped.
 */
package com.aspose.drawing.internal.pixelwriter;

import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.tiffcodec.TiffRasterDecoder;
import com.aspose.drawing.internal.tiff6.TiffTagSet;

public class DeltaPixelWriter extends TiffRasterDecoder.ScanlineConverter {
    private final int samplesPerPixel;
    private final boolean premultiplied;

    private int prevAlpha;
    private int prevRed;
    private int prevGreen;
    private int prevBlue;

    public DeltaPixelWriter(final TiffTagSet tags, final int width, final int height, final int rowsPerBlock, final int totalBits, final int samplesPerPixel, final MemoryScope scope) {
        super(tags, width, height, rowsPerBlock, totalBits, scope);

        this.samplesPerPixel = samplesPerPixel;
        // Colors are premultiplied by alpha only for 64-bit pixels whose extra-sample tag is 1.
        this.premultiplied = totalBits == 64 && tagSet.getExtraSample() == 1;
    }

    @Override
    protected void convertLongs(final long[] intBuffer, int offset, int length) {
        final byte[] buffer = this.buffer;
        int bufferOffset = this.bufferOffset;
        // Two bytes per sample, e.g. 4 samples give 8-byte pixels with alpha at offsets 6 and 7.
        final int bytesPerPixel = samplesPerPixel * 2;
        final boolean hasAlpha = getBitsPerPixel() == 64;

        int prevA = this.prevAlpha;
        int prevR = this.prevRed;
        int prevG = this.prevGreen;
        int prevB = this.prevBlue;

        // pixelsLeft counts down from the inherited remainingSamples; whenever it hits a multiple
        // of width the previous values go back to 0, e.g. width 3 with 6 samples left resets after
        // the third pixel, since 3 % 3 == 0.
        long pixelsLeft = this.remainingSamples;

        while (length-- > 0) {
            final long chunk = intBuffer[offset++];
            long a = (chunk >> 48) & 0xffff;
            long r = (chunk >> 32) & 0xffff;
            long g = (chunk >> 16) & 0xffff;
            long b = chunk & 0xffff;

            if (hasAlpha) {
                // Differences wrap modulo 65536 in two bytes, high byte first: alpha 0x0010 after
                // 0x0020 gives -16, written as 0xFF 0xF0.
                final long diff = a - (prevA & 0xffff);
                buffer[bufferOffset + 6] = (byte) (diff >> 8);
                buffer[bufferOffset + 7] = (byte) diff;
                if (this.premultiplied) {
                    // Alpha's own difference is taken before this, so it stays unscaled; e.g. r
                    // 65535 at alpha 32768 becomes 32768.
                    r = (r * a) / 65535;
                    g = (g * a) / 65535;
                    b = (b * a) / 65535;
                }
            }

            // The previous values hold premultiplied colors, so each difference is against the
            // last pixel's premultiplied color, not its raw sample.
            final long rDiff = r - (prevR & 0xffff);
            buffer[bufferOffset] = (byte) (rDiff >> 8);
            buffer[bufferOffset + 1] = (byte) rDiff;

            final long gDiff = g - (prevG & 0xffff);
            buffer[bufferOffset + 2] = (byte) (gDiff >> 8);
            buffer[bufferOffset + 3] = (byte) gDiff;

            final long bDiff = b - (prevB & 0xffff);
            buffer[bufferOffset + 4] = (byte) (bDiff >> 8);
            buffer[bufferOffset + 5] = (byte) bDiff;

            bufferOffset += bytesPerPixel;
            pixelsLeft--;

            // On the first pixel of the row we use 0 offset to be aligned with what TIFF decoder will do why using same basis
            if (pixelsLeft % this.width == 0) {
                prevA = 0;
                prevR = 0;
                prevG = 0;
                prevB = 0;
            } else {
                prevA = (int) a;
                prevR = (int) r;
                prevG = (int) g;
                prevB = (int) b;
            }
        }

        this.bufferOffset = bufferOffset;
        this.prevAlpha = prevA;
        this.prevRed = prevR;
        this.prevGreen = prevG;
        this.prevBlue = prevB;
    }

    @Override
    protected void decodeSamples(final int[] intBuffer, int offset, int length) {
        final byte[] buffer = this.buffer;
        int bufferOffset = this.bufferOffset;
        final int bytesPerPixel = samplesPerPixel * 2;
        final boolean hasAlpha = getBitsPerPixel() == 64;

        int prevR = this.prevRed;
        int prevG = this.prevGreen;
        int prevB = this.prevBlue;
        int prevA = this.prevAlpha;

        long pixelsLeft = this.remainingSamples;

        while (length-- > 0) {
            final int chunk = intBuffer[offset++];
            int a = (chunk >> 24) & 0xff;
            int r = (chunk >> 16) & 0xff;
            int g = (chunk >> 8) & 0xff;
            int b = chunk & 0xff;

            if (hasAlpha) {
                // In Tiff format, alpha component is saved as 16 bit (8 for value and 8 for 0 padding)
                buffer[bufferOffset + 6] = (byte) (a - (prevA & 0xffff));
                buffer[bufferOffset + 7] = 0;
                if (this.premultiplied) {
                    // Integer division rounds down: r 200 at alpha 128 gives 25600 / 255 = 100.
                    r = (r * a) / 255;
                    g = (g * a) / 255;
                    b = (b * a) / 255;
                }
            }

            // The difference is cut to one byte, so it wraps modulo 256: 5 after 10 gives -5,
            // stored as 0xFB.
            buffer[bufferOffset] = (byte) (r - (prevR & 0xffff));
            buffer[bufferOffset + 1] = 0;

            buffer[bufferOffset + 2] = (byte) (g - (prevG & 0xffff));
            buffer[bufferOffset + 3] = 0;

            buffer[bufferOffset + 4] = (byte) (b - (prevB & 0xffff));
            buffer[bufferOffset + 5] = 0;
            bufferOffset += bytesPerPixel;

            // On the first pixel of the row we use 0 offset to be aligned with what TIFF decoder will do why using same basis
            pixelsLeft--;

            if (pixelsLeft % this.width == 0) {
                prevA = 0;
                prevR = 0;
                prevG = 0;
                prevB = 0;
            } else {
                prevA = a & 0xffff;
                prevR = r & 0xffff;
                prevG = g & 0xffff;
                prevB = b & 0xffff;
            }
        }

        this.bufferOffset = bufferOffset;

        this.prevRed = prevR;
        this.prevGreen = prevG;
        this.prevBlue = prevB;
        this.prevAlpha = prevA;
    }
}
