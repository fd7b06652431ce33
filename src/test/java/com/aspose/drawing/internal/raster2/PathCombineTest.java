/*
 * Checks PathData.combine by measuring the filled area of each result on a sample grid instead of
 * comparing outlines. Two overlapping squares, a circle against a rectangle, and a framed square
 * with a hole each go through the operation codes. The sampled area is then compared with the area
 * that the operation's rule keeps.
 */
package com.aspose.drawing.internal.raster2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PathCombineTest {
    private static PathData rect(float l, float t, float r, float b) {
        PathData path = new PathData();
        path.addRectangle(l, t, r, b);
        return path;
    }

    /** Combines as RegionEx does: the result lands in out[0]. */
    private static PathData combine(PathData a, PathData b, int op) {
        // The one-element array is the out parameter: combine reports success through its boolean
        // and leaves the result in slot 0.
        PathData[] out = { new PathData() };
        assertTrue(PathData.combine(a, b, op, out));
        return out[0];
    }

    /** The filled area, counted on a grid of quarter-unit cells over 0..40. */
    private static double area(PathData path) {
        int inside = 0;
        for (int y = 0; y < 160; y++) {
            for (int x = 0; x < 160; x++) {
                // Each cell is probed at its centre, so cell x = 0 is sampled at 0.125. The 160
                // cells of 0.25 units span 0..40 on each axis.
                if (path.contains(x * 0.25f + 0.125f, y * 0.25f + 0.125f)) {
                    inside++;
                }
            }
        }
        // Each cell is 1/16 of a square unit, so a 20x20 square fills 6400 cells and gives 400.
        return inside / 16.0;
    }

    @Test
    void eachOperationKeepsTheAreaItsRuleSelects() {
        PathData a = rect(0, 0, 20, 20);
        PathData b = rect(10, 10, 30, 30);
        // 0 replace, 1 union, 2 intersect, 3 xor, 4 exclude
        double[] expected = { 400, 700, 100, 600, 300 };
        // Each square is 400 and their 10x10 overlap is 100. So union is 700, intersect 100, xor
        // 700 - 100 = 600 and exclude 400 - 100 = 300; replace keeps b's 400.
        for (int op = 0; op <= 4; op++) {
            assertEquals(expected[op], area(combine(a, b, op)), 0.01, "op " + op);
        }
    }

    @Test
    void curvesAreCutWhereTheyCrossTheOtherPath() {
        PathData ellipse = new PathData();
        FloatRectangle box = new FloatRectangle();
        box.setBounds(0, 0, 20, 20);
        ellipse.addEllipse(box);
        PathData right = rect(10, 0, 30, 20);
        // The ellipse is a circle of radius 10 with area 100π. The rectangle starts at its centre
        // line x = 10, so half of it, about 157.08, lies inside the rectangle.
        double half = Math.PI * 100 / 2;
        // Replace keeps the 400 rectangle, union adds the left half, and intersect keeps the right
        // half. Xor gives left half plus rectangle minus right half, back to 400, and exclude
        // keeps the left half.
        double[] expected = { 400, 400 + half, half, 400, half };
        for (int op = 0; op <= 4; op++) {
            // The 2.5 tolerance absorbs the grid sampling error along the curved edge.
            assertEquals(expected[op], area(combine(ellipse, right, op)), 2.5, "op " + op);
        }
    }

    @Test
    void eachOperandIsFilledWithItsOwnFillMode() {
        PathData frame = rect(0, 0, 30, 30);
        frame.addRectangle(10, 10, 20, 20);
        // Mode 1 is alternate, as PathDataTest shows, so the inner square becomes a hole and the
        // frame covers 900 - 100 = 800.
        frame.setFillMode(1);
        PathData hole = rect(12, 12, 18, 18);
        // The 6x6 square lies wholly inside the frame's hole, so nothing is shared.
        assertEquals(0, area(combine(frame, hole, 2)), 0.01);
        // 800 of frame plus 36 of the square that sits in the hole gives 836.
        assertEquals(836, area(combine(frame, hole, 1)), 0.01);
        // Under winding the two same-turning rectangles fill the inner square, so the whole 6x6
        // square is now shared.
        frame.setFillMode(0);
        assertEquals(36, area(combine(frame, hole, 2)), 0.01);
    }
}
