/*
 * Rebuilds 16-bit four-channel pixels from per-sample differences and reduces them to packed 8-bit
 * ARGB ints. Each pixel's three colour sums are first divided by the alpha sum at 16-bit scale,
 * then every channel, alpha included, is multiplied down to 0..255. The sums live in fields shared
 * by convertRow and fillRows, and fillRows advances them without producing output. onRowStart must
 * zero them before each row.
 */
package com.aspose.drawing.internal.colorconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class DeltaRgba64ToArgbDecoder extends PixelRowConverter {
    private final int bytesPerPixel;
    private final boolean isLittleEndian;
    private int runningChannel0;
    private int runningChannel1;
    private int runningChannel2;
    private int runningAlpha;

    public DeltaRgba64ToArgbDecoder(int bitsPerPixel, int width, int height, RectangleInt frameRect, int endianness) {
        super(bitsPerPixel, width, height, frameRect);
        // Byte stride from one pixel to the next; the loop reads only the first 8 bytes of it.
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
        int c5 = this.runningAlpha;
        boolean littleEndian = this.isLittleEndian;
        // 0.0038910506 is 255 divided by 65535, so a 16-bit value of 65535 maps to about 255.5
        // before conversion and 0 maps to 0.5.
        float factor = 0.0038910506F;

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

            // Each sum wraps modulo 65536 through the mask, and the fourth sample is alpha.
            c0 = c0 + v0 & '\uffff';
            c1 = c1 + v1 & '\uffff';
            c2 = c2 + v2 & '\uffff';
            c5 = c5 + v3 & '\uffff';
            int red;
            int green;
            int blue;
            // When alpha is zero the division is skipped and the colour sums are only scaled to 8
            // bits. There is no 16-bit clamp here: alpha 32768 and a colour of 40000 give about
            // 79999, which is left for the 8-bit clamp below.
            if (c5 != 0) {
                float ratio = 65535.0F / (float) c5;
                red = TypeHelper.toInt(ratio * (float) c0 + 0.5D);
                green = TypeHelper.toInt(ratio * (float) c1 + 0.5D);
                blue = TypeHelper.toInt(ratio * (float) c2 + 0.5D);
            } else {
                red = c0;
                green = c1;
                blue = c2;
            }

            // Example: a red of 79999 times the factor is about 311.3, plus 0.5, and the check
            // below clamps it to 255. Alpha is scaled the same way, without any division.
            int r8 = TypeHelper.toInt((float) red * factor + 0.5F);
            int g8 = TypeHelper.toInt((float) green * factor + 0.5F);
            int b8 = TypeHelper.toInt((float) blue * factor + 0.5F);
            int a8 = TypeHelper.toInt((float) c5 * factor + 0.5F);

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

            // Alpha fills bits 24 to 31, then red, green and blue take the lower bytes. After the
            // clamps each is at most 255, so the fields never overlap.
            dest[posRef[0]++] = a8 << 24 | r8 << 16 | g8 << 8 | b8;
            srcOffset += this.bytesPerPixel;
        }

        this.runningChannel0 = c0;
        this.runningChannel1 = c1;
        this.runningChannel2 = c2;
        this.runningAlpha = c5;
    }

    /**
     * Advances the four sums over length pixels with the same byte order and stride as convertRow
     * but writes nothing, so a later call in the row resumes from the right totals.
     */
    @Override
    protected void fillRows(ByteStreamCollection source, int srcOffset, int start, int length) {
        boolean littleEndian = this.isLittleEndian;
        int c0 = this.runningChannel0;
        int c1 = this.runningChannel1;
        int c2 = this.runningChannel2;
        int c5 = this.runningAlpha;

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
            c5 = c5 + v3 & '\uffff';
            srcOffset += this.bytesPerPixel;
        }

        this.runningChannel0 = c0;
        this.runningChannel1 = c1;
        this.runningChannel2 = c2;
        this.runningAlpha = c5;
    }

    @Override
    protected void onRowStart() {
        this.runningAlpha = 0;
        this.runningChannel0 = 0;
        this.runningChannel1 = 0;
        this.runningChannel2 = 0;
    }
}
