/*
 * Converts pixels whose first three bytes are red, green and blue into opaque ARGB ints. pixelStep
 * = bitsPerPixel / 8 sets the stride, so 32-bit pixels skip their fourth byte.
 */
package com.aspose.drawing.internal.colorconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class Rgb24Decoder extends PixelRowConverter {
    private final int pixelStep;

    public Rgb24Decoder(int bitsPerPixel, int width, int padBits, RectangleInt clipRegion) {
        super(bitsPerPixel, width, padBits, clipRegion);
        this.pixelStep = bitsPerPixel / 8;
    }

    @Override
    protected void convertRow(Object dest, int[] destPos, ByteStreamCollection src, int pos,
                              int rowBit, int count) {
        int[] out = TypeHelper.cast(dest, int[].class);
        for (int i = 0; i < count; i++) {
            // Bytes 0x12, 0x34, 0x56 give 0xFF123456.
            int color = 0xff000000
                    | ((src.getAt(pos) & 0xff) << 16)
                    | ((src.getAt(pos + 1) & 0xff) << 8)
                    | (src.getAt(pos + 2) & 0xff);
            out[destPos[0]++] = color;
            pos += pixelStep;
        }
    }
}
