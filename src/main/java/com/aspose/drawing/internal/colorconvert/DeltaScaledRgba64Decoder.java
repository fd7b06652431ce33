/*
 * Rebuilds 16-bit four-channel pixels from per-sample differences and scales each running sum
 * straight down to 8 bits, writing packed ARGB ints. Colour is never divided by alpha. Sample byte
 * order comes from the endianness code given to the constructor. The four sums are fields shared
 * by convertRow and fillRows, so successive calls within a row continue one accumulation.
 * onRowStart zeroes the sums, and fillRows moves them forward over pixels it does not write.
 */
package com.aspose.drawing.internal.colorconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class DeltaScaledRgba64Decoder extends PixelRowConverter {
    /**
     * Distance in bytes between pixels; the first 8 bytes of each pixel are read as four 16-bit
     * samples.
     */
    private final int bytesPerPixel;
    private final boolean isLittleEndian;
    /**
     * Running sums in 0..65535, carried between calls within a row.
     */
    private int runningChannel0;
    private int runningChannel1;
    private int runningChannel2;
    private int runningAlpha;

    public DeltaScaledRgba64Decoder(int bitsPerPixel, int width, int height, RectangleInt frameRect, int endianness) {
        super(bitsPerPixel, width, height, frameRect);
        this.bytesPerPixel = bitsPerPixel / 8;
        // 18761 (0x4949) marks low-byte-first samples
        this.isLittleEndian = endianness == 18761;
    }

    @Override
    protected void convertRow(Object buffer, int[] posRef, ByteStreamCollection source, int srcOffset, int start, int length) {
        int[] dest = TypeHelper.castTo(buffer, int[].class);
        int c0 = this.runningChannel0;
        int c1 = this.runningChannel1;
        int c2 = this.runningChannel2;
        int alpha = this.runningAlpha;
        boolean littleEndian = this.isLittleEndian;
        // Equal to 255/65535, so a sum of 32768 becomes about 127.5, and adding 0.5 brings it to
        // about 128.
        float factor = 0.0038910506F;

        for (int i = 0; i < length; ++i) {
            int v3;
            int v2;
            int v1;
            int v0;
            // Low-byte-first pairs put the second byte in the high half; otherwise the first byte
            // is the high one.
            if (littleEndian) {
                v0 = (source.getAt(srcOffset + 1) & 255) << 8 | source.getAt(srcOffset) & 255;
                v1 = (source.getAt(srcOffset + 3) & 255) << 8 | source.getAt(srcOffset + 2) & 255;
                v2 = (source.getAt(srcOffset + 5) & 255) << 8 | source.getAt(srcOffset + 4) & 255;
                v3 = (source.getAt(srcOffset + 7) & 255) << 8 | source.getAt(srcOffset + 6) & 255;
            } else {
                v0 = (source.getAt(srcOffset) & 255) << 8 | source.getAt(srcOffset + 1) & 255;
                v1 = (source.getAt(srcOffset + 2) & 255) << 8 | source.getAt(srcOffset + 3) & 255;
                v2 = (source.getAt(srcOffset + 4) & 255) << 8 | source.getAt(srcOffset + 5) & 255;
                v3 = (source.getAt(srcOffset + 6) & 255) << 8 | source.getAt(srcOffset + 7) & 255;
            }

            // The mask keeps each sum modulo 65536, so 65535 plus a delta of 1 wraps to 0.
            c0 = c0 + v0 & '\uffff';
            c1 = c1 + v1 & '\uffff';
            c2 = c2 + v2 & '\uffff';
            alpha = alpha + v3 & '\uffff';
            // Colour is scaled as stored and does not depend on alpha: a colour of 65535 with
            // alpha 0 still becomes 255.
            int r8 = TypeHelper.toInt((float) c0 * factor + 0.5F);
            int g8 = TypeHelper.toInt((float) c1 * factor + 0.5F);
            int b8 = TypeHelper.toInt((float) c2 * factor + 0.5F);
            int a8 = TypeHelper.toInt((float) alpha * factor + 0.5F);
            // The largest sum, 65535, gives about 255.5 here, so these checks only guard the very
            // top of the range.
            if (r8 > 255) {
                r8 = 255;
            }

            if (g8 > 255) {
                g8 = 255;
            }

            if (b8 > 255) {
                b8 = 255;
            }

            if (a8 > 255) {
                a8 = 255;
            }

            // Alpha lands in bits 24 to 31, followed by the first, second and third sums as red,
            // green and blue.
            dest[posRef[0]++] = a8 << 24 | r8 << 16 | g8 << 8 | b8;
            srcOffset += this.bytesPerPixel;
        }

        this.runningChannel0 = c0;
        this.runningChannel1 = c1;
        this.runningChannel2 = c2;
        this.runningAlpha = alpha;
    }

    /**
     * Runs the same accumulation as convertRow over length pixels but writes no output, so the
     * next call in the row resumes from the right sums.
     */
    @Override
    protected void fillRows(ByteStreamCollection source, int srcOffset, int start, int length) {
        boolean littleEndian = this.isLittleEndian;
        int c0 = this.runningChannel0;
        int c1 = this.runningChannel1;
        int c2 = this.runningChannel2;
        int alpha = this.runningAlpha;

        for (int i = 0; i < length; ++i) {
            int v3;
            int v2;
            int v1;
            int v0;
            if (littleEndian) {
                v0 = (source.getAt(srcOffset + 1) & 255) << 8 | source.getAt(srcOffset) & 255;
                v1 = (source.getAt(srcOffset + 3) & 255) << 8 | source.getAt(srcOffset + 2) & 255;
                v2 = (source.getAt(srcOffset + 5) & 255) << 8 | source.getAt(srcOffset + 4) & 255;
                v3 = (source.getAt(srcOffset + 7) & 255) << 8 | source.getAt(srcOffset + 6) & 255;
            } else {
                v0 = (source.getAt(srcOffset) & 255) << 8 | source.getAt(srcOffset + 1) & 255;
                v1 = (source.getAt(srcOffset + 2) & 255) << 8 | source.getAt(srcOffset + 3) & 255;
                v2 = (source.getAt(srcOffset + 4) & 255) << 8 | source.getAt(srcOffset + 5) & 255;
                v3 = (source.getAt(srcOffset + 6) & 255) << 8 | source.getAt(srcOffset + 7) & 255;
            }

            c0 = c0 + v0 & '\uffff';
            c1 = c1 + v1 & '\uffff';
            c2 = c2 + v2 & '\uffff';
            alpha = alpha + v3 & '\uffff';
            srcOffset += this.bytesPerPixel;
        }

        this.runningChannel0 = c0;
        this.runningChannel1 = c1;
        this.runningChannel2 = c2;
        this.runningAlpha = alpha;
    }

    @Override
    protected void onRowStart() {
        this.runningAlpha = 0;
        this.runningChannel0 = 0;
        this.runningChannel1 = 0;
        this.runningChannel2 = 0;
    }
}
