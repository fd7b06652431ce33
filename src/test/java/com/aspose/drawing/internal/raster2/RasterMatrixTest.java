/*
 * Checks Matrix2's type flags, the order in which successive operations take effect, perspective
 * division, inversion and the mapping of rectangles. transformPoints works in place, so each case
 * reads the mapped point back from the array it passed in.
 */
package com.aspose.drawing.internal.raster2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RasterMatrixTest {
    @Test
    void typeBitsTellTranslateScaleAffineAndPerspective() {
        Matrix2 m = new Matrix2();
        // A new matrix is the identity, whose type has no bits set.
        assertEquals(0, m.getType());
        m.translate(3, 4);
        assertEquals(Matrix2.TYPE_TRANSLATE, m.getType());
        m.scale(2, 2);
        assertEquals(Matrix2.TYPE_TRANSLATE | Matrix2.TYPE_SCALE, m.getType());
        // Translate and scale together still count as simple.
        assertTrue(m.isSimple());
        m.rotate(30);
        assertTrue((m.getType() & Matrix2.TYPE_AFFINE) != 0);
        assertFalse(m.isAxisAligned());
        Matrix2 p = new Matrix2();
        // The seventh element feeds x into the divisor w, which sets the perspective bit.
        p.setElements(1, 0, 0, 0, 1, 0, 0.5f, 0, 1);
        assertTrue((p.getType() & Matrix2.TYPE_PERSPECTIVE) != 0);
    }

    @Test
    void operationsApplyAfterTheTransformAndPerspectiveDividesByW() {
        Matrix2 m = new Matrix2();
        m.translate(-10, -10);
        m.scale(0.5f, 0.5f);
        m.translateAppend(10, 10);
        FloatPoint[] pts = { new FloatPoint(30, 10) };
        // The point moves by (-10,-10) first, then scales, then moves back: (30,10) to (20,0) to
        // (10,0) to (20,10). That is a halving about (10,10).
        m.transformPoints(pts, 1);
        assertEquals(20f, pts[0].x, 1e-5f);
        assertEquals(10f, pts[0].y, 1e-5f);

        Matrix2 p = new Matrix2();
        p.setElements(1, 0, 0, 0, 1, 0, 1, 0, 1);
        FloatPoint[] q = { new FloatPoint(1, 4) };
        // Here w = x + 1, so (1,4) has w = 2 and divides to (0.5, 2).
        p.transformPoints(q, 1);
        assertEquals(0.5f, q[0].x, 1e-5f);
        assertEquals(2f, q[0].y, 1e-5f);
    }

    @Test
    void inverseOfAPerspectiveTransformMapsBackAndSingularReportsFalse() {
        Matrix2 p = new Matrix2();
        p.setElements(2, 1, 3, 0, 1, 5, 0.25f, 0, 1);
        Matrix2 inverse = new Matrix2();
        assertTrue(p.tryInvert(inverse));
        FloatPoint[] pts = { new FloatPoint(2, 3) };
        p.transformPoints(pts, 1);
        // Mapping forward and then through the inverse must return (2,3).
        inverse.transformPoints(pts, 1);
        assertEquals(2f, pts[0].x, 1e-4f);
        assertEquals(3f, pts[0].y, 1e-4f);

        Matrix2 singular = new Matrix2();
        // A zero x scale makes the determinant zero, so no inverse exists.
        singular.setScale(0, 1);
        assertFalse(singular.tryInvert(null));
    }

    @Test
    void mappedRectangleIsTheBoundsOfItsMappedCorners() {
        Matrix2 m = new Matrix2();
        m.initRotateAt(90, 0, 0);
        FloatRectangle r = new FloatRectangle();
        // A 90 degree turn about the origin maps (x,y) to (-y,x). The corners go to (0,0), (0,4),
        // (-2,4) and (-2,0), whose bounds are -2..0 by 0..4.
        m.transform(r, new FloatRectangle(0, 0, 4, 2));
        assertEquals(-2f, r.left, 1e-5f);
        assertEquals(0f, r.top, 1e-5f);
        assertEquals(0f, r.right, 1e-5f);
        assertEquals(4f, r.bottom, 1e-5f);
    }
}
