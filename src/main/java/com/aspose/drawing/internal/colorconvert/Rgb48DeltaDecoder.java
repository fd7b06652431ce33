/*
 * Decodes 16-bit-per-channel deltas into 8-bit opaque ARGB ints. Each channel keeps a running
 * 16-bit sum; every pixel's delta is added to it, and the sum is then scaled down to 8 bits. The
 * three sums persist in fields between calls, so convertRow and fillRows continue where the last
 * call stopped. fillRows advances them without writing output, and onRowStart zeroes them.
 */
package com.aspose.drawing.internal.colorconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class Rgb48DeltaDecoder extends PixelRowConverter {
    private final int pixelStep;
    private final boolean littleEndian;
    /**
     * Running 16-bit sums, one per channel, kept in 0..0xFFFF.
     */
    private int redAcc;
    private int greenAcc;
    private int blueAcc;

    public Rgb48DeltaDecoder(int bitsPerPixel, int width, int padBits, RectangleInt clipRegion, int byteOrder) {
        super(bitsPerPixel, width, padBits, clipRegion);
        this.pixelStep = bitsPerPixel / 8;
        // 18761 is 0x4949, the "II" (little-endian) byte order mark
        this.littleEndian = byteOrder == 18761;
    }

    @Override
    protected void convertRow(Object dest, int[] destPos, ByteStreamCollection src, int pos,
                              int rowBit, int count) {
        int[] out = TypeHelper.cast(dest, int[].class);
        int r = redAcc;
        int g = greenAcc;
        int b = blueAcc;
        int step = pixelStep;
        boolean littleEndian = this.littleEndian;
        // about 1/257: scales a 16-bit channel down to 8 bits
        float scale = 0.0038910506F;
        for (int i = 0; i < count; i++) {
            int r16, g16, b16;
            if (littleEndian) {
                // Little-endian takes the second byte of each pair as high; the else branch takes
                // the first byte as high.
                r16 = (src.getAt(pos + 1) & 0xff) << 8 | (src.getAt(pos) & 0xff);
                g16 = (src.getAt(pos + 3) & 0xff) << 8 | (src.getAt(pos + 2) & 0xff);
                b16 = (src.getAt(pos + 5) & 0xff) << 8 | (src.getAt(pos + 4) & 0xff);
            } else {
                r16 = (src.getAt(pos) & 0xff) << 8 | (src.getAt(pos + 1) & 0xff);
                g16 = (src.getAt(pos + 2) & 0xff) << 8 | (src.getAt(pos + 3) & 0xff);
                b16 = (src.getAt(pos + 4) & 0xff) << 8 | (src.getAt(pos + 5) & 0xff);
            }
            // Sums wrap modulo 65536: 0xFFF0 plus 0x0020 gives 0x0010.
            r = (r + r16) & 0xffff;
            g = (g + g16) & 0xffff;
            b = (b + b16) & 0xffff;
            // The sum is scaled and 0.5 is added before toInt: a sum of 0x8000 gives 32768 * scale
            // + 0.5, about 128.002, so 128.
            int r8 = TypeHelper.toInt(r * scale + 0.5f);
            int g8 = TypeHelper.toInt(g * scale + 0.5f);
            int b8 = TypeHelper.toInt(b * scale + 0.5f);
            // Clamped so a float result just over 255 cannot spill into the neighboring channel's
            // bits.
            if (r8 > 255) r8 = 255;
            if (g8 > 255) g8 = 255;
            if (b8 > 255) b8 = 255;
            out[destPos[0]++] = 0xff000000 | (r8 << 16) | (g8 << 8) | b8;
            pos += step;
        }
        // Written back so the next call resumes from these sums.
        redAcc = r;
        greenAcc = g;
        blueAcc = b;
    }

    @Override
    protected void onRowStart() {
        redAcc = 0;
        greenAcc = 0;
        blueAcc = 0;
    }

    @Override
    protected void fillRows(ByteStreamCollection src, int pos, int rowBit, int count) {
        boolean littleEndian = this.littleEndian;
        int r = redAcc;
        int g = greenAcc;
        int b = blueAcc;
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
            // Same accumulation as convertRow, keeping the sums in step for pixels that produce no
            // output.
            r = (r + r16) & 0xffff;
            g = (g + g16) & 0xffff;
            b = (b + b16) & 0xffff;
            pos += pixelStep;
        }
        redAcc = r;
        greenAcc = g;
        blueAcc = b;
    }
}
