package com.aspose.drawing.internal.predictors;

import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.predictor.PredictorBase;

/**
 * Undoes TIFF horizontal differencing in place on pixels of several 16-bit channels: each sample
 * is the stored difference plus the same channel's sample of the previous pixel, modulo 65536.
 */
public class ShortChannelPredictor extends PredictorBase {
    private final boolean littleEndian;
    private final int[] previous;

    /**
     * Initializes a new instance of the {@link ShortChannelPredictor} class.
     *
     * @param bitsPerPixel The bits of one pixel (48 or 64).
     * @param width The row width in pixels.
     * @param height The row count.
     * @param destBounds The area whose pixels are decoded.
     * @param byteOrder The TIFF byte order mark; 18761 (0x4949, "II") is little-endian.
     */
    public ShortChannelPredictor(int bitsPerPixel, int width, int height, RectangleInt destBounds, int byteOrder) {
        super(bitsPerPixel, width, height, destBounds);
        littleEndian = byteOrder == 18761;
        previous = new int[bitsPerPixel / 16];
    }

    @Override
    protected void predict(int[] dstIndex, ByteStreamCollection buffer, int startPos, int bitOffset, int pixelCount) {
        accumulate(buffer, startPos, bitOffset, pixelCount);
        dstIndex[0] += pixelCount;
    }

    @Override
    protected void accumulate(ByteStreamCollection buffer, int startPos, int bitOffset, int pixelCount) {
        int[] prev = previous;
        int lo = littleEndian ? 0 : 1;
        int hi = 1 - lo;
        int pos = startPos;
        for (int i = 0; i < pixelCount; i++) {
            for (int c = 0; c < prev.length; c++, pos += 2) {
                int delta = (buffer.getAt(pos + lo) & 0xFF) | ((buffer.getAt(pos + hi) & 0xFF) << 8);
                int value = (delta + prev[c]) & 0xFFFF;
                buffer.setAt(pos + lo, (byte) value);
                buffer.setAt(pos + hi, (byte) (value >> 8));
                prev[c] = value;
            }
        }
    }

    @Override
    protected void reset() {
        java.util.Arrays.fill(previous, 0);
    }
}
