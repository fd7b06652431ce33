/*
 * Checks integer Rectangle intersection, union, inflation and containment, and the three
 * RectangleF conversions, against worked values.
 */
package com.aspose.drawing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The arithmetic of the rectangle value types. */
class RectangleArithmeticTest {

    @Test
    void rectangleArithmetic() {
        Rectangle a = new Rectangle(0, 0, 10, 10);
        Rectangle b = new Rectangle(5, 5, 10, 10);
        // The overlap of 0..10 and 5..15 is 5..10, and the union spans 0..15. Inflating by (2, 3)
        // grows every side, giving x −2, width 14, y −3, height 16.
        assertEquals(new Rectangle(5, 5, 5, 5), Rectangle.intersect(a, b));
        assertEquals(new Rectangle(0, 0, 15, 15), Rectangle.union(a, b));
        assertEquals(new Rectangle(-2, -3, 14, 16), Rectangle.inflate(a, 2, 3));
        assertTrue(a.contains(9, 9));
        // Right and bottom edges are exclusive, so (10, 10) is outside a 10 x 10 rectangle at the
        // origin.
        assertFalse(a.contains(10, 10));
        assertTrue(Rectangle.intersect(a, new Rectangle(20, 20, 1, 1)).isEmpty());

        RectangleF f = new RectangleF(1.2f, 1.6f, 2.7f, 2.4f);
        // Each field converts on its own. Ceiling of 1.2, 1.6, 2.7 and 2.4 gives 2, 2, 3, 3;
        // truncation gives 1, 1, 2, 2; rounding gives 1, 2, 3, 2.
        assertEquals(new Rectangle(2, 2, 3, 3), Rectangle.ceiling(f));
        assertEquals(new Rectangle(1, 1, 2, 2), Rectangle.truncate(f));
        assertEquals(new Rectangle(1, 2, 3, 2), Rectangle.round(f));
    }
}
