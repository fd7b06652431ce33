package com.aspose.drawing.internal.cubicfilter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import org.junit.jupiter.api.Test;

class CubicFilterTest {
    /** Sum of the weights of the integer taps around x, which a resampling kernel keeps at 1. */
    private static double tapSum(CubicFilter filter, double x) {
        double sum = 0;
        int reach = (int) Math.ceil(filter.getSupport());
        for (int k = -reach - 1; k <= reach + 1; k++) {
            sum += filter.weight(x - k);
        }
        return sum;
    }

    @Test
    void resizeTypesPickTheirKernelAndKeepFlatAreasFlat() {
        // Catmull-Rom interpolates: 1 at its own pixel, 0 at the neighbours.
        CubicFilter catmullRom = CubicFilter.create(11);
        assertEquals(1.0, catmullRom.weight(0), 1e-9);
        assertEquals(0.0, catmullRom.weight(1), 1e-9);
        // The Bell filter (type 16) is the quadratic B-spline of radius 1.5.
        CubicFilter bell = CubicFilter.create(16);
        assertEquals(1.5, bell.getSupport());
        assertEquals(0.75, bell.weight(0), 1e-12);
        assertEquals(0.125, bell.weight(-1), 1e-12);
        assertEquals(0.0, bell.weight(1.5), 1e-12);
        for (double x : new double[] {0, 0.25, 0.5, 0.8}) {
            assertEquals(1.0, tapSum(bell, x), 1e-9, "bell taps at " + x);
            assertEquals(1.0, tapSum(catmullRom, x), 1e-9, "catmull-rom taps at " + x);
            assertEquals(1.0, tapSum(CubicFilter.create(13), x), 1e-6, "b-spline taps at " + x);
        }
    }

    @Test
    void typesOutsideTheCubicRangeAreRefused() {
        assertThrows(ArgumentOutOfRangeException.class, () -> CubicFilter.create(6));
        assertThrows(ArgumentOutOfRangeException.class, () -> CubicFilter.create(17));
    }
}
