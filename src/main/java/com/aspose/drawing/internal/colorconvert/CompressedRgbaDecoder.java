/*
 * Builds ARGB ints by the same codec-driven path as the RGB variant, except that each pixel's
 * fourth codec byte supplies alpha instead of a fixed 0xFF. pos advances by whatever the codec
 * reports through posRef. The codec's own state is reset in onRowStart and fed by fillRows.
 */
package com.aspose.drawing.internal.colorconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.layout.TileCodec;

public class CompressedRgbaDecoder extends PixelRowConverter {
    private final TileCodec colorReader;

    public CompressedRgbaDecoder(int bitsPerPixel, int width, int padBits, RectangleInt clipRegion, TileCodec colorReader) {
        super(bitsPerPixel, width, padBits, clipRegion);
        this.colorReader = colorReader;
    }

    @Override
    protected void convertRow(Object dest, int[] destPos, ByteStreamCollection src, int pos,
                              int rowBit, int count) {
        int[] out = TypeHelper.cast(dest, int[].class);
        for (int i = 0; i < count; i++) {
            // The codec writes the next position back into posRef[0].
            int[] posRef = new int[]{pos};
            byte[] px = colorReader.encodeTile(src, posRef);
            pos = posRef[0];
            // px[3] goes to the top byte, then px[0..2] as red, green, blue: 0x11, 0x22, 0x33,
            // 0x80 give 0x80112233.
            int color = ((px[3] & 0xff) << 24)
                    | ((px[0] & 0xff) << 16)
                    | ((px[1] & 0xff) << 8)
                    | (px[2] & 0xff);
            out[destPos[0]++] = color;
        }
    }

    @Override
    protected void onRowStart() {
        colorReader.reset();
    }

    @Override
    protected void fillRows(ByteStreamCollection src, int pos, int rowBit, int count) {
        colorReader.writeTile(src, pos, rowBit, count);
    }
}
