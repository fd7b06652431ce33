/*
 * Turns rows of 4-byte pixels into packed ARGB ints, reading each pixel's bytes as red, green,
 * blue, alpha. Each result is written at destPos[0], which is advanced in place so the caller sees
 * how far the output got.
 */
package com.aspose.drawing.internal.colorconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class Abgr32Decoder extends PixelRowConverter {
    /**
     * Bytes from one pixel start to the next, from bitsPerPixel / 8; 32 bits gives 4.
     */
    protected final int pixelStep;

    public Abgr32Decoder(int bitsPerPixel, int width, int padBits, RectangleInt clipRegion) {
        super(bitsPerPixel, width, padBits, clipRegion);
        this.pixelStep = bitsPerPixel / 8;
    }

    @Override
    protected void convertRow(Object dest, int[] destPos, ByteStreamCollection src, int pos,
                              int rowBit, int count) {
        int[] out = TypeHelper.cast(dest, int[].class);
        for (int i = 0; i < count; i++) {
            // Byte 3 becomes alpha and bytes 0..2 become red, green, blue: bytes 0x0A, 0x14, 0x1E,
            // 0x28 give 0x280A141E.
            int color = ((src.getAt(pos + 3) & 0xff) << 24)
                    | ((src.getAt(pos) & 0xff) << 16)
                    | ((src.getAt(pos + 1) & 0xff) << 8)
                    | (src.getAt(pos + 2) & 0xff);
            out[destPos[0]++] = color;
            pos += pixelStep;
        }
    }
}
