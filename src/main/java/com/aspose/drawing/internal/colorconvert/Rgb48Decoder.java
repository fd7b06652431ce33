/*
 * Reads three 16-bit channels per pixel, in the byte order chosen at construction, and packs them
 * into a long with 16 bits each for alpha, red, green and blue. Alpha is set to 0xFFFF for every
 * pixel, and pixelStep from bitsPerPixel lets wider pixels skip trailing bytes.
 */
package com.aspose.drawing.internal.colorconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class Rgb48Decoder extends PixelRowConverter {
    private final boolean littleEndian;
    private final int pixelStep;

    public Rgb48Decoder(int bitsPerPixel, int width, int padBits, RectangleInt clipRegion, int byteOrder) {
        super(bitsPerPixel, width, padBits, clipRegion);
        this.pixelStep = bitsPerPixel / 8;
        // 18761 is 0x4949, the "II" (little-endian) byte order mark
        this.littleEndian = byteOrder == 18761;
    }

    @Override
    protected void convertRow(Object dest, int[] destPos, ByteStreamCollection src, int pos,
                              int rowBit, int count) {
        long[] out = TypeHelper.cast(dest, long[].class);
        boolean littleEndian = this.littleEndian;
        for (int i = 0; i < count; i++) {
            int r16, g16, b16;
            if (littleEndian) {
                // Little-endian takes the second byte of each pair as high: bytes 12 34 56 78 9A
                // BC give red 0x3412, green 0x7856, blue 0xBC9A.
                r16 = (src.getAt(pos + 1) & 0xff) << 8 | (src.getAt(pos) & 0xff);
                g16 = (src.getAt(pos + 3) & 0xff) << 8 | (src.getAt(pos + 2) & 0xff);
                b16 = (src.getAt(pos + 5) & 0xff) << 8 | (src.getAt(pos + 4) & 0xff);
            } else {
                r16 = (src.getAt(pos) & 0xff) << 8 | (src.getAt(pos + 1) & 0xff);
                g16 = (src.getAt(pos + 2) & 0xff) << 8 | (src.getAt(pos + 3) & 0xff);
                b16 = (src.getAt(pos + 4) & 0xff) << 8 | (src.getAt(pos + 5) & 0xff);
            }
            // Big-endian, the same bytes give 0xFFFF123456789ABC; the long cast before shifting
            // keeps red from being lost past bit 31.
            out[destPos[0]++] = 0xffff000000000000L
                    | ((long) r16 << 32)
                    | ((long) g16 << 16)
                    | b16;
            pos += pixelStep;
        }
    }
}
