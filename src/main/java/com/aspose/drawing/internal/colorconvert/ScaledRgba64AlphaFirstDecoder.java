/*
 * Reads four 16-bit samples per pixel and scales each one from 0..65535 down to 0..255, writing
 * packed ARGB ints. Byte order within each sample follows the endianness code given to the
 * constructor. This class keeps no running state, so each pixel converts on its own.
 */
package com.aspose.drawing.internal.colorconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class ScaledRgba64AlphaFirstDecoder extends PixelRowConverter {
    /**
     * Stride in bytes between pixels; only the first 8 bytes of each pixel are read.
     */
    private final int bytesPerPixel;
    private final boolean isLittleEndian;

    public ScaledRgba64AlphaFirstDecoder(int bitsPerPixel, int width, int height, RectangleInt frameRect, int endianness) {
        super(bitsPerPixel, width, height, frameRect);
        // 18761 (0x4949) marks low-byte-first samples
        this.isLittleEndian = endianness == 18761;
        this.bytesPerPixel = bitsPerPixel / 8;
    }

    @Override
    protected void convertRow(Object buffer, int[] posRef, ByteStreamCollection source, int srcOffset, int start, int length) {
        int[] dest = TypeHelper.castTo(buffer, int[].class);
        boolean littleEndian = this.isLittleEndian;
        float factor = 0.0038910506F;

        for (int i = 0; i < length; ++i) {
            int r;
            int g;
            int b;
            int a;
            // The first sample becomes red and the fourth becomes alpha. Little-endian pairs hold
            // the low byte first.
            if (littleEndian) {
                r = (source.getAt(srcOffset + 1) & 255) << 8 | source.getAt(srcOffset) & 255;
                g = (source.getAt(srcOffset + 3) & 255) << 8 | source.getAt(srcOffset + 2) & 255;
                b = (source.getAt(srcOffset + 5) & 255) << 8 | source.getAt(srcOffset + 4) & 255;
                a = (source.getAt(srcOffset + 7) & 255) << 8 | source.getAt(srcOffset + 6) & 255;
            } else {
                r = (source.getAt(srcOffset) & 255) << 8 | source.getAt(srcOffset + 1) & 255;
                g = (source.getAt(srcOffset + 2) & 255) << 8 | source.getAt(srcOffset + 3) & 255;
                b = (source.getAt(srcOffset + 4) & 255) << 8 | source.getAt(srcOffset + 5) & 255;
                a = (source.getAt(srcOffset + 6) & 255) << 8 | source.getAt(srcOffset + 7) & 255;
            }

            // The factor is 255/65535, so 65535 maps to about 255.5 and 257 to about 1.5 before
            // toInt. Colour is not divided by alpha.
            int r8 = TypeHelper.toInt((float) r * factor + 0.5F);
            int g8 = TypeHelper.toInt((float) g * factor + 0.5F);
            int b8 = TypeHelper.toInt((float) b * factor + 0.5F);
            int a8 = TypeHelper.toInt((float) a * factor + 0.5F);
            if (a8 > 255) {
                a8 = 255;
            }

            if (r8 > 255) {
                r8 = 255;
            }

            if (g8 > 255) {
                g8 = 255;
            }

            if (b8 > 255) {
                b8 = 255;
            }

            // Alpha goes to bits 24 to 31, with red, green and blue in the bytes below it.
            dest[posRef[0]++] = a8 << 24 | r8 << 16 | g8 << 8 | b8;
            srcOffset += this.bytesPerPixel;
        }
    }
}
