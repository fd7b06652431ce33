package com.aspose.drawing.internal.bitmapcodec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;

import org.junit.jupiter.api.Test;

/**
 * The hatch masks that HatchPatterns loads: 8 bytes per HatchStyle value, byte y holding image
 * row 7 - y, the most significant bit the leftmost pixel and a set bit the foreground.
 */
class HatchMasksTest {
    private static final int STYLES = 53;

    private static byte[] masks() throws IOException {
        try (InputStream in = HatchMasksTest.class.getResourceAsStream("/com/aspose/drawing/internal/Aspose.Resources.HatchMasks.dat")) {
            return in.readAllBytes();
        }
    }

    /** Whether the pixel (x, y), y counted from the top, is foreground in the style's mask. */
    private static boolean fore(byte[] masks, int style, int x, int y) {
        return (masks[style * 8 + 7 - y] & (0x80 >> x)) != 0;
    }

    private static int count(byte[] masks, int style) {
        int n = 0;
        for (int i = 0; i < 8; i++) {
            n += Integer.bitCount(masks[style * 8 + i] & 0xFF);
        }
        return n;
    }

    @Test
    void linesLieWhereTheStyleNamesThem() throws IOException {
        byte[] m = masks();
        assertEquals(STYLES * 8, m.length);
        for (int i = 0; i < 8; i++) {
            // Horizontal (0): the top row only; Vertical (1): the left column only.
            assertEquals(i == 0, fore(m, 0, 3, i));
            assertEquals(i == 0, fore(m, 1, i, 5));
            // ForwardDiagonal (2) runs from the top left down to the right, BackwardDiagonal (3)
            // from the top right down to the left.
            assertTrue(fore(m, 2, i, i));
            assertTrue(fore(m, 3, 7 - i, i));
        }
        // Cross (4) is both lines, DiagonalCross (5) both diagonals.
        assertEquals(15, count(m, 4));
        assertEquals(16, count(m, 5));
    }

    @Test
    void percentStylesGrowDenserInOrder() throws IOException {
        byte[] m = masks();
        int[] percent = {5, 10, 20, 25, 30, 40, 50, 60, 70, 75, 80, 90};
        int previous = 0;
        for (int i = 0; i < percent.length; i++) {
            int n = count(m, 6 + i);
            assertTrue(n > previous, "Percent" + percent[i]);
            assertTrue(Math.abs(n * 100 / 64 - percent[i]) <= 7, "Percent" + percent[i] + " covers " + n);
            previous = n;
        }
        // Percent50 (12) is the one-pixel checkerboard.
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 8; x++) {
                assertEquals((x + y) % 2 == 0, fore(m, 12, x, y));
            }
        }
    }
}
