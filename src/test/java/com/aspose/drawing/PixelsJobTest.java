/*
 * Sets one red pixel on a 6 x 4 bitmap, rotates it a quarter turn, and checks the new size, where
 * the pixel lands, and that reading past the new width throws.
 */
package com.aspose.drawing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;

import org.junit.jupiter.api.Test;

/** Pixels and bitmap operations. */
class PixelsJobTest {

    @Test
    void pixelsMoveAndChangeAsTheOperationsSay() {
        Bitmap bitmap = new Bitmap(6, 4);
        bitmap.setPixel(1, 0, Color.getRed());
        assertEquals(0xFFFF0000, bitmap.getPixel(1, 0).toArgb());

        bitmap.rotateFlip(RotateFlipType.Rotate90FlipNone);
        assertEquals(4, bitmap.getWidth());
        assertEquals(6, bitmap.getHeight());
        // A clockwise quarter turn moves (x, y) to (height - 1 - y, x).
        assertEquals(0xFFFF0000, bitmap.getPixel(3, 1).toArgb());

        // The width is now 4, so x 4 is one past the last column.
        assertThrows(ArgumentOutOfRangeException.class, () -> bitmap.getPixel(4, 0));
    }
}
