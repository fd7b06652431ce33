/*
 * Reduces pixels of three 16-bit channels, read in the configured byte order, to opaque 8-bit ARGB
 * ints by scaling each channel on its own. Unlike the delta decoders, it keeps no state between
 * pixels or calls.
 */
package com.aspose.drawing.internal.colorconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class Rgb48ScaledDecoder extends PixelRowConverter {
    private final int pixelStep;
    private final boolean littleEndian;

    public Rgb48ScaledDecoder(int bitsPerPixel, int width, int padBits, RectangleInt clipRegion, int byteOrder) {
        super(bitsPerPixel, width, padBits, clipRegion);
        // 18761 is 0x4949, the "II" (little-endian) byte order mark
        this.littleEndian = byteOrder == 18761;
        this.pixelStep = bitsPerPixel / 8;
    }

    @Override
    protected void convertRow(Object dest, int[] destPos, ByteStreamCollection src, int pos,
                              int rowBit, int count) {
        int[] out = TypeHelper.cast(dest, int[].class);
        boolean littleEndian = this.littleEndian;
        // about 1/257: scales a 16-bit channel down to 8 bits
        float scale = 0.0038910506F;
        for (int i = 0; i < count; i++) {
            int r16, g16, b16;
            if (littleEndian) {
                r16 = (src.getAt(pos + 1) & 0xff) << 8 | (src.getAt(pos) & 0xff);
                g16 = (src.getAt(pos + 3) & 0xff) << 8 | (src.getAt(pos + 2) & 0xff);
                b16 = (src.getAt(pos + 5) & 0xff) << 8 | (src.getAt(pos + 4) & 0xff);
            } else {
                r16 = (src.getAt(pos) & 0xff) << 8 | (src.getAt(pos + 1) & 0xff);
                g16 = (src.getAt(pos + 2) & 0xff) << 8 | (src.getAt(pos + 3) & 0xff);
                b16 = (src.getAt(pos + 4) & 0xff) << 8 | (src.getAt(pos + 5) & 0xff);
            }
            // 0.5 is added before toInt: big-endian channels 0x8000, 0x4000, 0x0300 give about
            // 128.002, 64.25 and 3.49, so 128, 64, 3 and the output 0xFF804003.
            int r8 = TypeHelper.toInt(r16 * scale + 0.5f);
            int g8 = TypeHelper.toInt(g16 * scale + 0.5f);
            int b8 = TypeHelper.toInt(b16 * scale + 0.5f);
            // The clamp keeps a result slightly over 255 from reaching the next channel's bits.
            if (r8 > 255) r8 = 255;
            if (g8 > 255) g8 = 255;
            if (b8 > 255) b8 = 255;
            out[destPos[0]++] = 0xff000000 | (r8 << 16) | (g8 << 8) | b8;
            // pixelStep comes from bitsPerPixel: 48 gives 6, and 64 gives 8, which skips the last
            // two bytes.
            pos += pixelStep;
        }
    }
}
