package com.aspose.drawing.internal.emf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * The count of a pen follows its type: a cosmetic pen counts 1, a geometric pen its width.
 */
class StrokeSourceTest {
    @Test
    void aGeometricPenCountsItsWidthAndACosmeticPenOne() {
        ExtLogPen pen = new ExtLogPen();
        pen.setWidth(5);

        pen.setHandle(0x10000); // PS_GEOMETRIC | PS_SOLID
        assertEquals(5, pen.getCount());

        pen.setHandle(0); // PS_COSMETIC | PS_SOLID
        assertEquals(1, pen.getCount());
    }
}
