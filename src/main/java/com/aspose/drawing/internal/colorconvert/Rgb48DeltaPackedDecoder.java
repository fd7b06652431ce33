/*
 * Decodes 16-bit-per-channel deltas into 64-bit pixels with no scaling. Running 16-bit sums per
 * channel receive each pixel's delta and are packed into 16-bit fields of a long as alpha 0xFFFF,
 * red, green and blue. The sums live in fields across calls; fillRows advances them without
 * output, and onRowStart resets them to 0.
 */
package com.aspose.drawing.internal.colorconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class Rgb48DeltaPackedDecoder extends PixelRowConverter {
    private final int pixelStep;
    private final boolean littleEndian;
    /**
     * Per-channel running sums in 0..0xFFFF.
     */
    private int redAcc;
    private int greenAcc;
    private int blueAcc;

    public Rgb48DeltaPackedDecoder(int bitsPerPixel, int width, int padBits, RectangleInt clipRegion, int byteOrder) {
        super(bitsPerPixel, width, padBits, clipRegion);
        this.pixelStep = bitsPerPixel / 8;
        // 18761 is 0x4949, the "II" (little-endian) byte order mark
        this.littleEndian = byteOrder == 18761;
    }

    @Override
    protected void convertRow(Object dest, int[] destPos, ByteStreamCollection src, int pos,
                              int rowBit, int count) {
        long[] out = TypeHelper.cast(dest, long[].class);
        int r = redAcc;
        int g = greenAcc;
        int b = blueAcc;
        int step = pixelStep;
        boolean littleEndian = this.littleEndian;
        for (int i = 0; i < count; i++) {
            int r16, g16, b16;
            if (littleEndian) {
                // Little-endian: the byte after each channel's start is its high byte.
                r16 = (src.getAt(pos + 1) & 0xff) << 8 | (src.getAt(pos) & 0xff);
                g16 = (src.getAt(pos + 3) & 0xff) << 8 | (src.getAt(pos + 2) & 0xff);
                b16 = (src.getAt(pos + 5) & 0xff) << 8 | (src.getAt(pos + 4) & 0xff);
            } else {
                r16 = (src.getAt(pos) & 0xff) << 8 | (src.getAt(pos + 1) & 0xff);
                g16 = (src.getAt(pos + 2) & 0xff) << 8 | (src.getAt(pos + 3) & 0xff);
                b16 = (src.getAt(pos + 4) & 0xff) << 8 | (src.getAt(pos + 5) & 0xff);
            }
            // Wraparound example: starting at 0, deltas (0x1000, 0, 0xFFFF) then (0x1000, 1, 2)
            // give sums (0x1000, 0, 0xFFFF) and then (0x2000, 1, 1).
            r = (r + r16) & 0xffff;
            g = (g + g16) & 0xffff;
            b = (b + b16) & 0xffff;
            // Those two pixels come out as 0xFFFF10000000FFFF and 0xFFFF200000010001.
            out[destPos[0]++] = 0xffff000000000000L
                    | ((long) r << 32)
                    | ((long) g << 16)
                    | b;
            pos += step;
        }
        // Persisted so a row split across calls keeps its sums.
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
        int step = pixelStep;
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
            // Same sums as convertRow, skipping only the output write.
            r = (r + r16) & 0xffff;
            g = (g + g16) & 0xffff;
            b = (b + b16) & 0xffff;
            pos += step;
        }
        redAcc = r;
        greenAcc = g;
        blueAcc = b;
    }
}
