package com.aspose.drawing.internal.predictors;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.drawing.internal.imaging2.RectangleInt;
import org.junit.jupiter.api.Test;

/**
 * TIFF predictor 2 (horizontal differencing) undone in place, as the strip readers call it.
 */
class HorizontalPredictorTest {

    /** Differences each sample from the same channel of the previous pixel of its row. */
    private static byte[] encode(byte[] pixels, int width, int bytesPerPixel) {
        byte[] out = pixels.clone();
        int rowBytes = width * bytesPerPixel;
        for (int row = 0; row < pixels.length / rowBytes; row++) {
            for (int i = rowBytes - 1; i >= bytesPerPixel; i--) {
                int p = row * rowBytes + i;
                out[p] = (byte) (pixels[p] - pixels[p - bytesPerPixel]);
            }
        }
        return out;
    }

    @Test
    void rgbRowsAreRestoredAndEachRowStartsAfresh() {
        byte[] pixels = {10, 20, 30, 15, 5, (byte) 250, 0, 0, 0,
                         (byte) 200, 1, 2, (byte) 199, 3, 4, 7, 7, 7};
        byte[] data = encode(pixels, 3, 3);
        ByteChannelPredictor predictor = new ByteChannelPredictor(24, 3, 2, new RectangleInt(0, 0, 3, 2));

        // The strip arrives one row a chunk; the second row must not add the first row's last pixel.
        byte[] row0 = java.util.Arrays.copyOfRange(data, 0, 9);
        byte[] row1 = java.util.Arrays.copyOfRange(data, 9, 18);
        int[] pos = {0};
        predictor.readBytePixels(row0, row0.length, 6, pos);
        predictor.readBytePixels(row1, row1.length, 6, pos);

        assertEquals(6, pos[0]);
        assertArrayEquals(java.util.Arrays.copyOfRange(pixels, 0, 9), row0);
        assertArrayEquals(java.util.Arrays.copyOfRange(pixels, 9, 18), row1);
        assertEquals(18, predictor.getPosition());
    }

    @Test
    void pixelsLeftOfTheAreaStillFeedTheSums() {
        byte[] pixels = {1, 2, 3, 4, 50, 60, 70, 80};
        byte[] data = encode(pixels, 4, 1);
        ByteChannelPredictor predictor = new ByteChannelPredictor(8, 4, 2, new RectangleInt(2, 0, 2, 2));

        int[] pos = {0};
        predictor.readBytePixels(data, data.length, 4, pos);

        // Only the four pixels inside the area are counted, but they decode against columns 0 and 1.
        assertEquals(4, pos[0]);
        assertEquals(3, data[2]);
        assertEquals(4, data[3]);
        assertEquals(70, data[6]);
        assertEquals(80, data[7]);
    }

    @Test
    void fourBitSamplesWrapWithinTheirBits() {
        // Samples 3, 15, 2, 9 stored as differences modulo 16: 3, 12, 3, 7, two to a byte.
        byte[] data = {(byte) 0x3C, (byte) 0x37};
        ByteChannelPredictor predictor = new ByteChannelPredictor(4, 4, 1, new RectangleInt(0, 0, 4, 1));

        int[] pos = {0};
        predictor.readBytePixels(data, data.length, 4, pos);

        assertEquals(4, pos[0]);
        assertArrayEquals(new byte[] {(byte) 0x3F, (byte) 0x29}, data);
    }

    @Test
    void sixteenBitChannelsFollowTheByteOrder() {
        // Two RGB48 pixels, little-endian ("II" = 18761); the second red wraps: 65535 + 2 = 1.
        byte[] data = {(byte) 0xFF, (byte) 0xFF, 0x10, 0x00, 0x00, 0x01,
                       0x02, 0x00, 0x01, 0x00, (byte) 0xFF, (byte) 0xFF};
        ShortChannelPredictor predictor = new ShortChannelPredictor(48, 2, 1, new RectangleInt(0, 0, 2, 1), 18761);

        int[] pos = {0};
        predictor.readBytePixels(data, data.length, 2, pos);

        assertEquals(2, pos[0]);
        assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xFF, 0x10, 0x00, 0x00, 0x01,
                                      0x01, 0x00, 0x11, 0x00, (byte) 0xFF, 0x00}, data);
    }
}
