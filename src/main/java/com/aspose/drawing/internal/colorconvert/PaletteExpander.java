/*
 * Maps 16-bit palette indices, two bytes per pixel, to colors. Each index selects palette[idx][0],
 * an ARGB int, which is either copied out as is or widened to 16 bits per channel in a long. The
 * byte order mark given at construction decides how the two index bytes combine.
 */
package com.aspose.drawing.internal.colorconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class PaletteExpander extends PixelRowConverter {
    /**
     * Only element 0 of each entry is read; any index up to 0xFFFF can occur, and one past the
     * array length throws ArrayIndexOutOfBoundsException.
     */
    private final int[][] palette;
    private final boolean littleEndian;
    /**
     * Selects long output with 16-bit channels instead of int ARGB.
     */
    private final boolean wideOutput;

    public PaletteExpander(int bitsPerPixel, int width, int padBits, int[][] palette, RectangleInt clipRegion,
                    int byteOrder, boolean wideOutput) {
        super(bitsPerPixel, width, padBits, clipRegion);
        this.palette = palette;
        // 18761 is 0x4949, the "II" (little-endian) byte order mark
        this.littleEndian = byteOrder == 18761;
        this.wideOutput = wideOutput;
    }

    @Override
    protected void convertRow(Object dest, int[] destPos, ByteStreamCollection src, int pos,
                              int rowBit, int count) {
        int[][] palette = this.palette;
        boolean littleEndian = this.littleEndian;
        int idx;

        if (wideOutput) {
            long[] out = TypeHelper.cast(dest, long[].class);
            for (int i = 0; i < count; i++) {
                if (littleEndian) {
                    // Little-endian: bytes 0x34, 0x12 give index 0x1234; the else branch reads the
                    // same bytes as 0x3412.
                    idx = src.getAt(pos) & 0xff | (src.getAt(pos + 1) & 0xff) << 8;
                    idx &= 0xffff;
                } else {
                    idx = (src.getAt(pos) & 0xff) << 8 | src.getAt(pos + 1) & 0xff;
                    idx &= 0xffff;
                }
                int[] color = palette[idx & 0xffff];
                int r = (color[0] >> 16 & 0xff);
                int g = (color[0] >> 8 & 0xff);
                int b = (color[0] & 0xff);
                int a = (color[0] >> 24 & 0xff);
                // Each 8-bit channel is repeated into both bytes of its 16-bit field, so 0 stays 0
                // and 0xFF becomes 0xFFFF; color 0x80FF0010 becomes 0x8080FFFF00001010, with alpha
                // in the top 16 bits.
                out[destPos[0]++] = ((long) ((a << 8) | a) << 48) | ((long) ((r << 8) | r) << 32) | ((long) ((g << 8) | g) << 16) | ((b << 8) | b);
                pos += 2;
            }
        } else {
            int[] out = TypeHelper.cast(dest, int[].class);
            for (int i = 0; i < count; i++) {
                if (littleEndian) {
                    idx = src.getAt(pos) & 0xff | (src.getAt(pos + 1) & 0xff) << 8;
                    idx &= 0xffff;
                } else {
                    idx = (src.getAt(pos) & 0xff) << 8 | src.getAt(pos + 1) & 0xff;
                    idx &= 0xffff;
                }
                int[] color = palette[idx & 0xffff];
                // Narrow output keeps the palette value unchanged.
                out[destPos[0]++] = color[0];
                pos += 2;
            }
        }
    }
}
