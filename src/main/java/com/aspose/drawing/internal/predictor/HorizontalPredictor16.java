/*
 * Undoes horizontal differencing on 16-bit values in place: each value becomes the sum, modulo
 * 65536, of itself and all earlier values since the last reset. The running sum is a field, so
 * predict and accumulate continue from one another across calls. predict rewrites the values,
 * while accumulate only advances the sum.
 */
package com.aspose.drawing.internal.predictor;

import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class HorizontalPredictor16 extends PredictorBase {
    private final boolean littleEndian;
    private int runningSum;

    public HorizontalPredictor16(int bpp, int width, int height, RectangleInt destBounds, int byteOrder) {
        super(bpp, width, height, destBounds);
        // 18761 (0x4949, "II") marks little-endian byte order
        littleEndian = byteOrder == 18761;
    }

    @Override
    protected void predict(int[] dstIndex, ByteStreamCollection buffer, int startPos, int sourceStride, int pixelCount) {
        int sum = runningSum;

        if (littleEndian) {
            for (int i = 0; i < pixelCount; i++) {
                // Little-endian: the first byte is the low half.
                int lo = (buffer.getAt(startPos) & 0xFF) | ((buffer.getAt(startPos + 1) & 0xFF) << 8);
                // Operator precedence makes this ((sum & 0xFFFF) + lo) & 0xFFFF, so a sum of 65530
                // plus a delta of 10 gives 4.
                sum = (sum & 0xFFFF) + lo & 0xFFFF;
                buffer.setAt(startPos, (byte) ((sum & 0xFFFF) & 0xFF));
                buffer.setAt(startPos + 1, (byte) ((sum & 0xFFFF) >> 8));
                // Each iteration handles exactly one 2-byte value.
                startPos += 2;
            }
        } else {
            for (int i = 0; i < pixelCount; i++) {
                int hi = ((buffer.getAt(startPos) & 0xFF) << 8) | (buffer.getAt(startPos + 1) & 0xFF);
                sum = (sum & 0xFFFF) + hi & 0xFFFF;
                // The result is written back in the same big-endian order it was read.
                buffer.setAt(startPos + 1, (byte) ((sum & 0xFFFF) & 0xFF));
                buffer.setAt(startPos, (byte) ((sum & 0xFFFF) >> 8));
                startPos += 2;
            }
        }
        dstIndex[0] += pixelCount;
        runningSum = sum;
    }

    @Override
    protected void reset() {
        runningSum = 0;
    }

    @Override
    protected void accumulate(ByteStreamCollection buffer, int startPos, int sourceStride, int pixelCount) {
        int sum = runningSum;

        if (littleEndian) {
            for (int i = 0; i < pixelCount; i++) {
                int lo = (buffer.getAt(startPos) & 0xFF) | ((buffer.getAt(startPos + 1) & 0xFF) << 8);
                sum = (sum & 0xFFFF) + lo & 0xFFFF;
                startPos += 2;
            }
        } else {
            for (int i = 0; i < pixelCount; i++) {
                int hi = ((buffer.getAt(startPos) & 0xFF) << 8) | (buffer.getAt(startPos + 1) & 0xFF);
                sum = (sum & 0xFFFF) + hi & 0xFFFF;
                startPos += 2;
            }
        }
        runningSum = sum;
    }
}
