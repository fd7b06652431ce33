package com.aspose.drawing.internal.sampling;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import com.aspose.drawing.internal.colorconvert.CompressedRgbDecoder;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import org.junit.jupiter.api.Test;

/**
 * Packed TIFF samples decoded through the row converter that TiffColorDecoder builds for sample
 * depths other than 8 and 16.
 */
class SampleScalerTest
{
    private static final double[] FOUR_BIT = { 17, 17, 17 };

    private static int[] decode(SampleScaler scaler, byte[] rows, RectangleInt clip, int count)
    {
        CompressedRgbDecoder decoder = new CompressedRgbDecoder(12, 3, 2, clip, scaler);
        // as TiffColorDecoder sets it: the source moves one byte per byte consumed
        decoder.setPosition(1);
        int[] pixels = new int[count];
        decoder.writeBytePixels(rows, rows.length, pixels, pixels.length, new int[1]);
        return pixels;
    }

    @Test
    void readsPackedSamplesAcrossBytesAndRowPadding()
    {
        // 4-bit RGB, 3 pixels = 36 bits, padded to 5 bytes a row: (F,0,8) (1,2,3) (A,B,C)
        byte[] row = { (byte) 0xF0, (byte) 0x81, 0x23, (byte) 0xAB, (byte) 0xC0 };
        byte[] rows = new byte[10];
        System.arraycopy(row, 0, rows, 0, 5);
        System.arraycopy(row, 0, rows, 5, 5);
        int[] pixels = decode(new SampleScaler(new int[] { 4, 4, 4 }, FOUR_BIT), rows, new RectangleInt(0, 0, 3, 2), 6);
        int[] expected = { 0xFFFF0088, 0xFF112233, 0xFFAABBCC, 0xFFFF0088, 0xFF112233, 0xFFAABBCC };
        assertArrayEquals(expected, pixels);
    }

    @Test
    void differencingSumsFromRowStartAndThroughClippedPixels()
    {
        // predictor 2: (1,2,3), then deltas (2,0,-2) and (1,2,3) modulo 16
        byte[] row = { 0x12, 0x32, 0x0E, 0x12, 0x30 };
        byte[] rows = new byte[10];
        System.arraycopy(row, 0, rows, 0, 5);
        System.arraycopy(row, 0, rows, 5, 5);
        PlanarSampleScaler scaler = new PlanarSampleScaler(new int[] { 4, 4, 4 }, FOUR_BIT);
        // the first column is clipped away, yet its values still start each row's sums
        int[] pixels = decode(scaler, rows, new RectangleInt(1, 0, 2, 2), 4);
        int[] expected = { 0xFF332211, 0xFF444444, 0xFF332211, 0xFF444444 };
        assertArrayEquals(expected, pixels);
    }
}
