/*
 * Checks CurveIntersection's segment test: how many hits it counts, and the parameters and points
 * it records for each hit, read back by index. In the shown cases the first segment is bounded at
 * both ends, and the second is bounded only at its start, like a ray.
 */
package com.aspose.drawing.internal.geometry3;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.drawing.internal.raster2.FloatPoint;
import org.junit.jupiter.api.Test;

class CurveIntersectionTest {
    /**
     * Builds a two-point segment from its end coordinates.
     */
    private static FloatPoint[] segment(float x0, float y0, float x1, float y1) {
        return new FloatPoint[] {new FloatPoint(x0, y0), new FloatPoint(x1, y1)};
    }

    @Test
    void crossingSegmentsMeetOnceAtTheirParameters() {
        CurveIntersection intersection = new CurveIntersection();
        // The horizontal segment 0,0 to 2,0 and the vertical one at x = 1 from y = -1 to 1 meet at
        // (1, 0), halfway along each, so both parameters are 0.5.
        assertEquals(1, intersection.intersectSegments(segment(0, 0, 2, 0), segment(1, -1, 1, 1)));
        assertEquals(0.5, intersection.getParamA(0), 1e-9);
        assertEquals(0.5, intersection.getParamB(0), 1e-9);
        assertEquals(1f, intersection.getPointAt(0).x, 1e-6f);
        assertEquals(0f, intersection.getPointAt(0).y, 1e-6f);
    }

    @Test
    void hitsOutsideTheFirstSegmentOrBehindTheSecondAreDropped() {
        CurveIntersection intersection = new CurveIntersection();
        // The lines meet at x = 3, past the end of the first segment.
        assertEquals(0, intersection.intersectSegments(segment(0, 0, 2, 0), segment(3, -1, 3, 1)));
        // The second segment is open past its end but not before its start.
        assertEquals(1, intersection.intersectSegments(segment(0, 0, 2, 0), segment(1, -2, 1, -1)));
        // The hit at (1, 0) lies at parameter 2 along (1,-2) to (1,-1), past its end, and is kept.
        // Along (1,1) to (1,2) it lies at parameter -1, before the start, and is dropped.
        assertEquals(0, intersection.intersectSegments(segment(0, 0, 2, 0), segment(1, 1, 1, 2)));
    }

    @Test
    void parallelLinesMeetNeverAndCollinearOnesAtBothEnds() {
        CurveIntersection intersection = new CurveIntersection();
        // The lines y = 0 and y = 1 are parallel and never meet.
        assertEquals(0, intersection.intersectSegments(segment(0, 0, 2, 0), segment(0, 1, 2, 1)));
        // For collinear segments two hits are counted, at parameters 0 and 1 of the first segment,
        // its two ends.
        assertEquals(2, intersection.intersectSegments(segment(0, 0, 2, 0), segment(1, 0, 3, 0)));
        assertEquals(0.0, intersection.getParamA(0), 1e-9);
        assertEquals(1.0, intersection.getParamA(1), 1e-9);
        // A second segment without length has no direction and meets nothing.
        assertEquals(0, intersection.intersectSegments(segment(0, 0, 2, 0), segment(1, 0, 1, 0)));
    }
}
