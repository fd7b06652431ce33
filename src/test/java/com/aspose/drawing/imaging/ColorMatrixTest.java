/*
 * Checks that a new ColorMatrix is the identity, that get_Item and set_Item take the row first so
 * (3,4) is Matrix34 and not Matrix43, and that changing the array from toArray leaves the matrix
 * as it was.
 */
package com.aspose.drawing.imaging;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ColorMatrixTest {
    @Test
    void startsAsIdentityAndMapsRowAndColumnToItsElement() {
        ColorMatrix matrix = new ColorMatrix();
        assertEquals(1f, matrix.get_Item(2, 2));
        assertEquals(0f, matrix.get_Item(2, 3));
        matrix.set_Item(3, 4, 0.5f);
        assertEquals(0.5f, matrix.getMatrix34());
        assertEquals(0f, matrix.getMatrix43());
        float[][] array = matrix.toArray();
        array[0][0] = 7f;
        assertEquals(1f, matrix.getMatrix00(), "toArray hands out a copy");
    }
}
