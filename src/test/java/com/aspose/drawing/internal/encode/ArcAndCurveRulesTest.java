package com.aspose.drawing.internal.encode;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;

import org.junit.jupiter.api.Test;

/**
 * The geometry rules the record encoders rest on: an arc's sweep takes its sign from the arc
 * direction, and a cardinal spline becomes Bezier segments that pass through every given point
 * with tangents of tension times (next - previous).
 */
class ArcAndCurveRulesTest {
    private static void assertPoint(float x, float y, PointF actual) {
        assertEquals(x, actual.getX(), 1e-5f, "x");
        assertEquals(y, actual.getY(), 1e-5f, "y");
    }

    @Test
    void sweepFollowsTheArcDirection() {
        RectangleF box = new RectangleF(0, 0, 100, 100);
        PointF start = new PointF(100, 50);
        PointF end = new PointF(50, 100);
        float[] startAngle = new float[1];
        float[] sweep = new float[1];

        ArcAngles.computeArcAngles(box, start, end, ArcDirection.CLOCKWISE, startAngle, sweep);
        assertEquals(0f, startAngle[0], 1e-4f);
        assertEquals(90f, sweep[0], 1e-4f);

        ArcAngles.computeArcAngles(box, start, end, ArcDirection.COUNTER_CLOCKWISE, startAngle, sweep);
        assertEquals(-270f, sweep[0], 1e-4f);

        // Going back from 90 to 0 degrees clockwise takes the long way round.
        ArcAngles.computeArcAngles(box, end, start, ArcDirection.CLOCKWISE, startAngle, sweep);
        assertEquals(270f, sweep[0], 1e-4f);
    }

    @Test
    void splinePassesThroughItsPointsWithTensionTangents() {
        PointF[] points = { new PointF(0, 0), new PointF(3, 0), new PointF(6, 3) };

        PointF[] open = BezierCurves.smoothToBezier(points, false, 0.5f);
        assertEquals(7, open.length);
        assertPoint(0, 0, open[0]);
        assertPoint(0.5f, 0, open[1]);
        assertPoint(2, -0.5f, open[2]);
        assertPoint(3, 0, open[3]);
        assertPoint(6, 3, open[6]);

        PointF[] closed = BezierCurves.smoothToBezier(points, true, 0.5f);
        assertEquals(10, closed.length);
        assertPoint(0, 0, closed[0]);
        assertPoint(6, 3, closed[6]);
        // The closing segment returns to the first point.
        assertPoint(0, 0, closed[9]);
    }
}
