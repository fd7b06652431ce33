/*
 * Reads four 16-bit samples per pixel, divides the first three by the fourth to undo premultiplied
 * alpha, and scales all four down to 8 bits as packed ARGB ints. Byte order follows the endianness
 * code passed to the constructor. No state is kept between pixels or calls.
 */
package com.aspose.drawing.internal.colorconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class ScaledRgba64Decoder extends PixelRowConverter {
    /**
     * Byte distance between pixels; only the first 8 bytes of each pixel are read.
     */
    private final int bytesPerPixel;
    private final boolean isLittleEndian;

    public ScaledRgba64Decoder(int bitsPerPixel, int width, int height, RectangleInt frameRect, int endianness) {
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
            int c5;
            int c4;
            int c3;
            int c2;
            // c2, c3 and c4 take the first three samples, and c5 takes the fourth, which is used
            // as alpha.
            if (littleEndian) {
                c2 = (source.getAt(srcOffset + 1) & 255) << 8 | source.getAt(srcOffset) & 255;
                c3 = (source.getAt(srcOffset + 3) & 255) << 8 | source.getAt(srcOffset + 2) & 255;
                c4 = (source.getAt(srcOffset + 5) & 255) << 8 | source.getAt(srcOffset + 4) & 255;
                c5 = (source.getAt(srcOffset + 7) & 255) << 8 | source.getAt(srcOffset + 6) & 255;
            } else {
                c2 = (source.getAt(srcOffset) & 255) << 8 | source.getAt(srcOffset + 1) & 255;
                c3 = (source.getAt(srcOffset + 2) & 255) << 8 | source.getAt(srcOffset + 3) & 255;
                c4 = (source.getAt(srcOffset + 4) & 255) << 8 | source.getAt(srcOffset + 5) & 255;
                c5 = (source.getAt(srcOffset + 6) & 255) << 8 | source.getAt(srcOffset + 7) & 255;
            }

            int red;
            int green;
            int blue;
            // A zero alpha skips the division, so the colour samples are only rescaled. With alpha
            // 32768, a colour of 40000 becomes about 79999, which is reduced to about 311 below
            // and clamped to 255.
            if (c5 != 0) {
                float ratio = 65535.0F / (float) c5;
                red = TypeHelper.toInt(ratio * (float) c2 + 0.5D);
                green = TypeHelper.toInt(ratio * (float) c3 + 0.5D);
                blue = TypeHelper.toInt(ratio * (float) c4 + 0.5D);
            } else {
                red = c2;
                green = c3;
                blue = c4;
            }

            // The factor is 255/65535, so 65535 becomes about 255.5 before toInt. Alpha itself is
            // scaled without any division.
            int r8 = TypeHelper.toInt((float) red * factor + 0.5F);
            int g8 = TypeHelper.toInt((float) green * factor + 0.5F);
            int b8 = TypeHelper.toInt((float) blue * factor + 0.5F);
            int a8 = TypeHelper.toInt((float) c5 * factor + 0.5F);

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

            // Alpha fills bits 24 to 31, and red, green and blue fill the lower three bytes.
            dest[posRef[0]++] = a8 << 24 | r8 << 16 | g8 << 8 | b8;
            srcOffset += this.bytesPerPixel;
        }
    }
}
