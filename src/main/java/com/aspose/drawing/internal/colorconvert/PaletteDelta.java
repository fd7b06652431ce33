/*
 * Decodes 2-byte-per-pixel deltas into a 16-bit running index and looks each index up in palette
 * to get the output int. The sum is kept in reg across calls; fillRows advances it without
 * writing, and onRowStart sets it back to 0.
 */
package com.aspose.drawing.internal.colorconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class PaletteDelta extends PixelRowConverter {
    /**
     * Compared as an unsigned 32-bit value against 1 to pick the delta layout.
     */
    private final long tokenBytes;
    private final int[] palette;
    private int reg;

    public PaletteDelta(int bitsPerPixel, long tokenBytes, int width, int padBits, int[] palette, RectangleInt clipRegion) {
        super(bitsPerPixel, width, padBits, clipRegion);
        this.tokenBytes = tokenBytes;
        this.palette = palette;
    }

    @Override
    protected void convertRow(Object dest, int[] destPos, ByteStreamCollection src, int pos,
                              int rowBit, int count) {
        int[] out = TypeHelper.cast(dest, int[].class);
        int[] palette = this.palette;
        int reg = this.reg;
        for (int i = 0; i < count; i++) {
            // With one token byte only the first byte counts, and it counts as the high byte:
            // deltas 0x03 then 0x02 give indices 0x0300, 0x0500.
            if ((tokenBytes & 0xffffffffL) == 1) {
                reg = ((reg & 0xffff) + ((src.getAt(pos) & 0xff) << 8)) & 0xffff;
            } else {
                // Otherwise the two bytes form a little-endian 16-bit delta, e.g. 0x34, 0x12 adds
                // 0x1234; the sum wraps, so 0xFFFF plus 2 gives 1.
                reg = ((reg & 0xffff) + (src.getAt(pos) & 0xff | (src.getAt(pos + 1) & 0xff) << 8)) & 0xffff;
            }
            out[destPos[0]++] = palette[reg & 0xffff];
            // Two bytes per pixel in either layout, even when only one is read.
            pos += 2;
        }
        this.reg = reg;
    }

    @Override
    protected void onRowStart() {
        reg = 0;
    }

    @Override
    protected void fillRows(ByteStreamCollection src, int pos, int rowBit, int count) {
        int reg = this.reg;
        for (int i = 0; i < count; i++) {
            if ((tokenBytes & 0xffffffffL) == 1) {
                reg = ((reg & 0xffff) + ((src.getAt(pos) & 0xff) << 8)) & 0xffff;
            } else {
                reg = ((reg & 0xffff) + (src.getAt(pos) & 0xff | (src.getAt(pos + 1) & 0xff) << 8)) & 0xffff;
            }
            pos += 2;
        }
        this.reg = reg;
    }
}
