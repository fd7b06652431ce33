/*
 * Rebuilds 16-bit four-channel pixels from per-sample differences, divides colour by alpha, and
 * writes each pixel as one long that holds four 16-bit fields. Samples are read as byte pairs, and
 * the constructor's endianness code fixes their order once. The running sums in fields carry over
 * between convertRow and fillRows calls within a row. fillRows only advances them, and onRowStart
 * resets them to zero before a row begins.
 */
package com.aspose.drawing.internal.colorconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class DeltaRgba64Decoder extends PixelRowConverter {
    /**
     * Stride between pixels. Only the first 8 bytes of each stride are read, so 64 bits per pixel
     * gives a stride of 8.
     */
    private final int bytesPerPixel;
    private final boolean isLittleEndian;
    /**
     * Running sums, each kept in 0..65535 by masking after every addition.
     */
    private int runningChannel0;
    private int runningChannel1;
    private int runningChannel2;
    private int runningAlpha;

    public DeltaRgba64Decoder(int bitsPerPixel, int width, int height, RectangleInt frameRect, int endianness) {
        super(bitsPerPixel, width, height, frameRect);
        this.bytesPerPixel = bitsPerPixel / 8;
        // 18761 (0x4949) marks low-byte-first samples
        this.isLittleEndian = endianness == 18761;
    }

    @Override
    protected void convertRow(Object buffer, int[] posRef, ByteStreamCollection source, int srcOffset, int start, int length) {
        long[] dest = TypeHelper.castTo(buffer, long[].class);
        int c0 = this.runningChannel0;
        int c1 = this.runningChannel1;
        int c2 = this.runningChannel2;
        int c3 = this.runningAlpha;
        boolean littleEndian = this.isLittleEndian;

        for (int i = 0; i < length; ++i) {
            int v3;
            int v2;
            int v1;
            int v0;
            if (littleEndian) {
                // Low-byte-first order: the byte pair 0x34, 0x12 gives 0x1234.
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

            // Masking with 0xFFFF wraps each sum modulo 65536: a running 65530 plus a delta of 10
            // gives 4.
            c0 = c0 + v0 & '\uffff';
            c1 = c1 + v1 & '\uffff';
            c2 = c2 + v2 & '\uffff';
            c3 = c3 + v3 & '\uffff';
            int r;
            int g;
            int b;
            // When alpha is zero the division is skipped and the colour sums pass through
            // unchanged. Example: alpha 32768 scales each colour by about 2, so a sum of 40000
            // reaches about 80000 and is clamped to 65535.
            if (c3 != 0) {
                float ratio = 65535.0F / (float) c3;
                r = TypeHelper.toInt(ratio * (float) c0 + 0.5D);
                g = TypeHelper.toInt(ratio * (float) c1 + 0.5D);
                b = TypeHelper.toInt(ratio * (float) c2 + 0.5D);
                if (r > 65535) {
                    r = 65535;
                }

                if (g > 65535) {
                    g = 65535;
                }

                if (b > 65535) {
                    b = 65535;
                }
            } else {
                r = c0;
                g = c1;
                b = c2;
            }

            // Alpha takes bits 48 to 63, and the first, second and third colour values fill the
            // lower 16-bit slots in that order. Each value is at most 65535, so no field spills
            // into the next.
            dest[posRef[0]++] = (long) c3 << 48 | (long) r << 32 | (long) g << 16 | (long) b;
            srcOffset += this.bytesPerPixel;
        }

        this.runningChannel0 = c0;
        this.runningChannel1 = c1;
        this.runningChannel2 = c2;
        this.runningAlpha = c3;
    }

    @Override
    protected void fillRows(ByteStreamCollection source, int srcOffset, int start, int length) {
        boolean littleEndian = this.isLittleEndian;
        int c0 = this.runningChannel0;
        int c1 = this.runningChannel1;
        int c2 = this.runningChannel2;
        int c3 = this.runningAlpha;

        for (int i = 0; i < length; ++i) {
            // The short casts sign-extend deltas of 0x8000 and above, but the 0xFFFF mask below
            // gives the same sum as the unsigned form. A running 5 plus 0xFFFF read as -1 gives 4
            // either way.
            short v3;
            short v2;
            short v1;
            short v0;
            if (littleEndian) {
                v0 = (short) ((source.getAt(srcOffset + 1) & 255) << 8 | source.getAt(srcOffset) & 255);
                v1 = (short) ((source.getAt(srcOffset + 3) & 255) << 8 | source.getAt(srcOffset + 2) & 255);
                v2 = (short) ((source.getAt(srcOffset + 5) & 255) << 8 | source.getAt(srcOffset + 4) & 255);
                v3 = (short) ((source.getAt(srcOffset + 7) & 255) << 8 | source.getAt(srcOffset + 6) & 255);
            } else {
                v0 = (short) ((source.getAt(srcOffset) & 255) << 8 | source.getAt(srcOffset + 1) & 255);
                v1 = (short) ((source.getAt(srcOffset + 2) & 255) << 8 | source.getAt(srcOffset + 3) & 255);
                v2 = (short) ((source.getAt(srcOffset + 4) & 255) << 8 | source.getAt(srcOffset + 5) & 255);
                v3 = (short) ((source.getAt(srcOffset + 6) & 255) << 8 | source.getAt(srcOffset + 7) & 255);
            }

            c0 = c0 + v0 & '\uffff';
            c1 = c1 + v1 & '\uffff';
            c2 = c2 + v2 & '\uffff';
            c3 = c3 + v3 & '\uffff';
            srcOffset += this.bytesPerPixel;
        }

        this.runningChannel0 = c0;
        this.runningChannel1 = c1;
        this.runningChannel2 = c2;
        this.runningAlpha = c3;
    }

    @Override
    protected void onRowStart() {
        this.runningAlpha = 0;
        this.runningChannel0 = 0;
        this.runningChannel1 = 0;
        this.runningChannel2 = 0;
    }
}
