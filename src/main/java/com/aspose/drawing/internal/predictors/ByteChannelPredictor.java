package com.aspose.drawing.internal.predictors;

import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.predictor.PredictorBase;

/**
 * Undoes TIFF horizontal differencing (predictor 2) in place for one sample per pixel of 1, 2, 4
 * or 8 bits: each sample is the stored difference plus the previous sample of the row, modulo
 * 2^bits. Pixels of whole bytes are handled byte by byte, each byte summed with the byte one pixel
 * before it.
 */
public class ByteChannelPredictor extends PredictorBase {
    private final int bytesPerPixel;
    private final byte[] previous;
    private int previousSample;

    /**
     * Initializes a new instance of the {@link ByteChannelPredictor} class.
     *
     * @param bitsPerPixel The bits of one pixel.
     * @param width The row width in pixels.
     * @param height The row count.
     * @param destBounds The area whose pixels are decoded.
     */
    public ByteChannelPredictor(int bitsPerPixel, int width, int height, RectangleInt destBounds) {
        super(bitsPerPixel, width, height, destBounds);
        bytesPerPixel = bitsPerPixel % 8 == 0 ? bitsPerPixel / 8 : 0;
        previous = new byte[Math.max(bytesPerPixel, 1)];
    }

    @Override
    protected void predict(int[] dstIndex, ByteStreamCollection buffer, int startPos, int bitOffset, int pixelCount) {
        accumulate(buffer, startPos, bitOffset, pixelCount);
        dstIndex[0] += pixelCount;
    }

    @Override
    protected void accumulate(ByteStreamCollection buffer, int startPos, int bitOffset, int pixelCount) {
        if (bytesPerPixel > 0) {
            byte[] prev = previous;
            int pos = startPos;
            for (int i = 0; i < pixelCount; i++) {
                for (int b = 0; b < bytesPerPixel; b++, pos++) {
                    byte value = (byte) (buffer.getAt(pos) + prev[b]);
                    buffer.setAt(pos, value);
                    prev[b] = value;
                }
            }

            return;
        }

        int bits = getBitsPerPixel();
        int mask = (1 << bits) - 1;
        long bit = (long) startPos * 8 + bitOffset;
        int sample = previousSample;
        for (int i = 0; i < pixelCount; i++, bit += bits) {
            int index = (int) (bit >> 3);
            int shift = 8 - bits - (int) (bit & 7);
            int current = buffer.getAt(index) & 0xFF;
            sample = (((current >> shift) & mask) + sample) & mask;
            buffer.setAt(index, (byte) ((current & ~(mask << shift)) | (sample << shift)));
        }

        previousSample = sample;
    }

    @Override
    protected void reset() {
        java.util.Arrays.fill(previous, (byte) 0);
        previousSample = 0;
    }
}
