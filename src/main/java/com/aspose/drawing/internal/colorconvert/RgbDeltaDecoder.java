/*
 * Decodes 8-bit per-channel deltas into opaque ARGB ints: each pixel's first three bytes are added
 * to running red, green and blue sums modulo 256. The sums are kept as bytes between calls, so a
 * row can span several convertRow or fillRows calls. fillRows advances them without output, and
 * onRowStart clears them.
 */
package com.aspose.drawing.internal.colorconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class RgbDeltaDecoder extends PixelRowConverter {
    private final int pixelStep;
    /**
     * Stored as signed bytes; reads mask them with 0xff to get 0..255.
     */
    private byte redAcc;
    private byte greenAcc;
    private byte blueAcc;

    public RgbDeltaDecoder(int bitsPerPixel, int width, int padBits, RectangleInt clipRegion) {
        super(bitsPerPixel, width, padBits, clipRegion);
        this.pixelStep = bitsPerPixel / 8;
    }

    @Override
    protected void convertRow(Object dest, int[] destPos, ByteStreamCollection src, int pos,
                              int rowBit, int count) {
        int[] out = TypeHelper.cast(dest, int[].class);
        int r = redAcc & 0xff;
        int g = greenAcc & 0xff;
        int b = blueAcc & 0xff;
        int step = pixelStep;
        for (int i = 0; i < count; i++) {
            // Wraps at 256: red 250 plus delta 10 gives 4.
            r = ((r + (src.getAt(pos) & 0xff)) & 0xff);
            g = ((g + (src.getAt(pos + 1) & 0xff)) & 0xff);
            b = ((b + (src.getAt(pos + 2) & 0xff)) & 0xff);
            out[destPos[0]++] = 0xff000000 | (r << 16) | (g << 8) | b;
            pos += step;
        }
        // The byte casts keep only the low 8 bits, which the masking above has already ensured.
        redAcc = (byte) r;
        greenAcc = (byte) g;
        blueAcc = (byte) b;
    }

    @Override
    protected void onRowStart() {
        redAcc = 0;
        greenAcc = 0;
        blueAcc = 0;
    }

    @Override
    protected void fillRows(ByteStreamCollection src, int pos, int rowBit, int count) {
        int r = redAcc & 0xff;
        int g = greenAcc & 0xff;
        int b = blueAcc & 0xff;
        for (int i = 0; i < count; i++) {
            r = ((r + (src.getAt(pos) & 0xff)) & 0xff);
            g = ((g + (src.getAt(pos + 1) & 0xff)) & 0xff);
            b = ((b + (src.getAt(pos + 2) & 0xff)) & 0xff);
            // pixelStep is bitsPerPixel / 8, so 32-bit pixels skip their fourth byte.
            pos += pixelStep;
        }
        redAcc = (byte) r;
        greenAcc = (byte) g;
        blueAcc = (byte) b;
    }
}
