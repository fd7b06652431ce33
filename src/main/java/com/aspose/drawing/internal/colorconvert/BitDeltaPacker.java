/*
 * Decodes bit-packed pixels whose fields are deltas. A running sum modulo 2^bitsPerPixel selects
 * the table entry that is written as the output int. convertRow emits pixels, fillRows advances
 * the same sum without output, and onRowStart clears it. The sum lives in reg between calls, so a
 * row can be split across calls.
 */
package com.aspose.drawing.internal.colorconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.uri.MathUtil;

public class BitDeltaPacker extends PixelRowConverter {
    private final byte mask;
    private final int[] table;
    private byte reg;

    public BitDeltaPacker(int bitsPerPixel, int width, int padBits, int[] table, RectangleInt clipRegion) {
        super(bitsPerPixel, width, padBits, clipRegion);
        // Low bitsPerPixel bits set, e.g. 4 bits gives 0x0F; used both to extract a field and to
        // wrap the sum.
        this.mask = (byte) ((1 << bitsPerPixel) - 1);
        this.table = table;
    }

    @Override
    protected void convertRow(Object dest, int[] destPos, ByteStreamCollection src, int pos, int rowBit,
                              int count) {
        int[] out = TypeHelper.cast(dest, int[].class);
        int bpp = getBitsPerPixel();
        byte mask = this.mask;
        int[] table = this.table;
        byte reg = this.reg;

        while (count > 0) {
            // n is how many whole fields still fit in the current byte after rowBit, capped by
            // count; with 2 bits and rowBit 0 that is 4.
            int n = MathUtil.min(count, (8 - rowBit) / bpp);
            byte b = src.getAt(pos);
            for (int k = 1; k <= n; k++) {
                // Fields are taken from the high bits down: with 2 bits, byte 0x63 yields 1, 2, 0,
                // 3, and starting from reg 0 the sums are 1, 3, 3, 2.
                int bits = ((int) b >> (8 - rowBit - k * bpp)) & mask;
                reg = (byte) ((((reg + bits) & 0xff) & mask) & 0xff);
                out[destPos[0]++] = table[reg & 0xff];
            }
            rowBit += n * bpp;
            // Only a fully used byte moves pos on; if count runs out mid-byte, rowBit stays where
            // it stopped.
            if (rowBit == 8) {
                rowBit = 0;
                pos++;
            }
            count -= n;
        }
        // Stored back so the next call continues the same sum.
        this.reg = reg;
    }

    @Override
    protected void onRowStart() {
        reg = 0;
    }

    @Override
    protected void fillRows(ByteStreamCollection src, int pos, int rowBit, int count) {
        int bpp = getBitsPerPixel();
        byte mask = this.mask;
        byte reg = this.reg;

        while (count > 0) {
            int n = MathUtil.min(count, (8 - rowBit) / bpp);
            byte b = src.getAt(pos);
            for (int k = 1; k <= n; k++) {
                int bits = ((int) b >> (8 - rowBit - k * bpp)) & mask;
                reg = (byte) ((((reg + bits) & 0xff) & mask) & 0xff);
            }
            rowBit += n * bpp;
            if (rowBit == 8) {
                rowBit = 0;
                pos++;
            }
            count -= n;
        }
        this.reg = reg;
    }
}
