/*
 * Inverts 16-bit samples in place, replacing each value v with 65535 - v and writing it back in
 * the byte order it was read. Every pixel is handled as bytesPerPixel/2 samples, and dstIndex[0]
 * advances by the pixel count.
 */
package com.aspose.drawing.internal.predictor;

import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class InvertPredictor16 extends PredictorBase {
    private final int bytesPerPixel;
    private final int samplesPerPixel;
    private final boolean littleEndian;

    public InvertPredictor16(int bpp, int width, int height, RectangleInt bounds, int byteOrder) {
        super(bpp, width, height, bounds);
        bytesPerPixel = bpp / 8;
        // 18761 (0x4949, "II") marks little-endian byte order
        littleEndian = byteOrder == 18761;
        // With an odd byte count per pixel, the last byte belongs to no sample and stays
        // unchanged.
        samplesPerPixel = bytesPerPixel / 2;
    }

    @Override
    protected void predict(int[] dstIndex, ByteStreamCollection buffer, int startPos, int sourceStride, int pixelCount) {
        if (littleEndian) {
            for (int p = 0; p < pixelCount; p++) {
                for (int s = 0; s < samplesPerPixel; s++) {
                    // Little-endian: byte 2s+1 is the high half of sample s.
                    int value = (buffer.getAt(startPos + 2 * s + 1) & 0xFF) << 8 | (buffer.getAt(startPos + 2 * s) & 0xFF);
                    // Example: 0x1234 (4660) becomes 60875, which is 0xEDCB.
                    value = ((65535 - (value & 65535)) & 65535);
                    buffer.setAt(startPos + 2 * s + 1, (byte) ((value & 65535) >> 8));
                    buffer.setAt(startPos + 2 * s, (byte) ((value & 65535) & 0xFF));
                }
                // Pixels stay a full bytesPerPixel apart even when the samples don't fill them.
                startPos += bytesPerPixel;
            }
        } else {
            for (int p = 0; p < pixelCount; p++) {
                for (int s = 0; s < samplesPerPixel; s++) {
                    int value = (buffer.getAt(startPos + 2 * s) & 0xFF) << 8 | (buffer.getAt(startPos + 2 * s + 1) & 0xFF);
                    value = ((65535 - (value & 65535)) & 65535);
                    buffer.setAt(startPos + 2 * s, (byte) ((value & 65535) >> 8));
                    buffer.setAt(startPos + 2 * s + 1, (byte) ((value & 65535) & 0xFF));
                }
                startPos += bytesPerPixel;
            }
        }
        dstIndex[0] += pixelCount;
    }
}
