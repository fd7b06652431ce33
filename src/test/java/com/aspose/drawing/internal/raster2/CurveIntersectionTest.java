/*
 * Checks Classifier's intersection of curves and of a line with an axis segment, and ArcOutliner's
 * split of a quadratic. Results are read back as the asserts use them: getParams(c)[i] is the
 * parameter on curve c of intersection i, and getPoint(i) is its position.
 */
package com.aspose.drawing.internal.raster2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CurveIntersectionTest {
    private static FloatPoint[] points(float... xy) {
        FloatPoint[] result = new FloatPoint[xy.length / 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = new FloatPoint(xy[2 * i], xy[2 * i + 1]);
        }
        return result;
    }

    @Test
    void crossingCurvesMeetWhereBothPassThroughOnePoint() {
        // The arch reaches y = 8 where 40 t (1 - t) = 8; the flat curve runs along y = 8.
        BezierBasis arch = new BezierBasis().setPoints(points(0, 0, 10, 20, 20, 0));
        BezierBasis flat = new BezierBasis().setPoints(points(0, 8, 10, 8, 20, 8));
        Classifier classifier = new Classifier();
        assertEquals(2, classifier.intersectCurves(arch, flat));
        // 40t(1 - t) = 8 gives t² - t + 0.2 = 0, so t = (1 ± √0.2) / 2, and the smaller root is
        // about 0.276.
        double t = (1 - Math.sqrt(0.2)) / 2;
        // The arch is symmetric, so its second hit lies at 1 - t.
        assertEquals(t, classifier.getParams(0)[0], 1e-6);
        assertEquals(1 - t, classifier.getParams(0)[1], 1e-6);
        // Both curves have x = 20t, so the flat curve's parameter at the hit equals the arch's.
        assertEquals(t, classifier.getParams(1)[0], 1e-6);
        // The arch's middle control point has x = 10, halfway between its ends, which gives x =
        // 20t, about 5.53.
        assertEquals(20 * t, classifier.getPoint(0).getX(), 1e-5);
        assertEquals(8, classifier.getPoint(0).getY(), 1e-5);
    }

    @Test
    void curvesRunningAlongEachOtherGiveTheEndsOfTheOverlap() {
        BezierBasis arch = new BezierBasis().setPoints(points(0, 0, 10, 20, 20, 0));
        CharMap half = new CharMap();
        BezierBasis piece = arch.subCurve(0.5, 1);
        // the second half of the arch, raised to a cubic
        Point2[] q = piece.getPoints();
        // The cubic control points are q0, (q0 + 2q1) / 3, (2q1 + q2) / 3 and q2, which keep the
        // quadratic's shape.
        half.setPoints(points((float) q[0].getX(), (float) q[0].getY(),
                (float) ((q[0].getX() + 2 * q[1].getX()) / 3), (float) ((q[0].getY() + 2 * q[1].getY()) / 3),
                (float) ((2 * q[1].getX() + q[2].getX()) / 3), (float) ((2 * q[1].getY() + q[2].getY()) / 3),
                (float) q[2].getX(), (float) q[2].getY()));
        Classifier classifier = new Classifier();
        assertEquals(2, classifier.intersectCurves(half, arch));
        // The overlap runs from 0 to 1 on the cubic half and from 0.5 to 1 on the arch.
        assertEquals(0, classifier.getParams(0)[0], 1e-6);
        assertEquals(0.5, classifier.getParams(1)[0], 1e-4);
        assertEquals(1, classifier.getParams(0)[1], 1e-6);
        assertEquals(1, classifier.getParams(1)[1], 1e-6);
        assertTrue(classifier.canRemove(0) && classifier.canRemove(1));
    }

    @Test
    void aFlippedAxisSegmentCountsItsParameterFromTheOtherEnd() {
        FloatPoint[] line = points(2, 0, 2, 10);
        Classifier straight = new Classifier();
        // The vertical line x = 2 from y = 0 to 10 meets y = 4 at a line parameter of 4 / 10. On
        // the horizontal span from 0 to 10 it lies at 2 / 10.
        assertEquals(1, straight.intersectLineHorizontal(line, 4, 0, 10, false));
        assertEquals(0.4, straight.getParams(0)[0], 1e-9);
        assertEquals(0.2, straight.getParams(1)[0], 1e-9);
        Classifier flipped = new Classifier();
        assertEquals(1, flipped.intersectLineHorizontal(line, 4, 0, 10, true));
        // Flipping counts the span's parameter from its other end: 1 - 0.2 = 0.8.
        assertEquals(0.8, flipped.getParams(1)[0], 1e-9);
    }

    @Test
    void aQuadraticSplitsWhereItBendsMost() {
        FloatPoint[] dst = new FloatPoint[5];
        assertEquals(2, ArcOutliner.split(points(0, 0, 10, 10, 20, 0), dst));
        // The shared point dst[2] is the curve at t = 0.5: x = 0.5 * 10 + 0.25 * 20 = 10 and y =
        // 0.5 * 10 = 5.
        assertEquals(10, dst[2].x, 1e-5);
        assertEquals(5, dst[2].y, 1e-5);
        // bending most at its start: left whole
        assertEquals(1, ArcOutliner.split(points(0, 0, 10, 0, 20, 10), dst));
        // With one piece, dst[2] is simply the end point (20, 10).
        assertEquals(20, dst[2].x, 1e-5);
    }
}
