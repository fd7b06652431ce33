/*
 * Builds small paths with moveTo, lineTo, cubicTo, closeFigure and the add helpers, then inspects
 * them through contains, isConvex, getVerbs, getPoints and getBounds. Cases cover containment
 * under both fill modes, convexity, arc start and end points, closing of figures, rectangle
 * detection and transformation. They also cover enumeration, reversal and flattening. Verb arrays
 * are compared with the MOVE, LINE, CUBIC and CLOSE constants or with their raw codes 0, 1 and 5.
 */
package com.aspose.drawing.internal.raster2;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PathDataTest {
    @Test
    void fillModeDecidesWhetherAnOverlapIsInside() {
        PathData path = new PathData();
        path.addRectangle(0, 0, 10, 10);
        path.addRectangle(5, 5, 15, 15);
        // (2,2) lies only in the first square, so it is inside under either mode.
        assertTrue(path.contains(2, 2));
        assertTrue(path.contains(7, 7), "winding: both figures turn the same way");
        path.setFillMode(1);
        assertFalse(path.contains(7, 7), "alternate: the overlap is crossed twice");
        // (12,2) lies right of the first square and above the second, so it is in neither.
        assertFalse(path.contains(12, 2));

        PathData ellipse = new PathData();
        // A 20 by 10 ellipse centred at (10,5), so (19,5) sits just inside its right end at x =
        // 20.
        ellipse.addEllipse(new FloatRectangle(0, 0, 20, 10));
        assertTrue(ellipse.contains(10, 5));
        assertTrue(ellipse.contains(19, 5));
        // For (1,1): ((1-10)/10)^2 + ((1-5)/5)^2 = 0.81 + 0.64 = 1.45, which is above 1.
        assertFalse(ellipse.contains(1, 1), "the corner lies outside the inscribed ellipse");
    }

    @Test
    void onlySingleFiguresThatTurnOneWayOnceAreConvex() {
        PathData ellipse = new PathData();
        ellipse.addEllipse(new FloatRectangle(0, 0, 20, 10));
        assertTrue(ellipse.isConvex());

        PathData two = new PathData();
        two.addRectangle(0, 0, 10, 10);
        two.addRectangle(20, 0, 30, 10);
        assertFalse(two.isConvex(), "two figures");

        PathData notch = new PathData();
        notch.moveTo(0, 0);
        notch.lineTo(10, 0);
        notch.lineTo(10, 10);
        // Going from (10,10) in to (5,3) and back out to (0,10) makes the dent.
        notch.lineTo(5, 3);
        notch.lineTo(0, 10);
        notch.closeFigure();
        assertFalse(notch.isConvex(), "one corner turns the other way");

        PathData star = new PathData();
        // The five vertices are 144 degrees apart on a radius-40 circle, so each edge skips a
        // vertex and the outline circles the centre twice.
        for (int i = 0; i < 5; i++) {
            double t = Math.toRadians(90 + i * 144);
            float x = (float) (50 + 40 * Math.cos(t));
            float y = (float) (50 + 40 * Math.sin(t));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.closeFigure();
        assertFalse(star.isConvex(), "turns one way but goes round twice");
    }

    @Test
    void arcsRunClockwiseFromTheStartAngleToPointsOnTheEllipse() {
        PathData arc = new PathData();
        // Start 0 is the rightmost point (20,5). A 90 degree sweep ends at the bottom point
        // (10,10), which is clockwise with y growing downward.
        arc.addArc(new FloatRectangle(0, 0, 20, 10), 0, 90, true, false);
        FloatPoint[] pts = arc.getPoints();
        assertEquals(20f, pts[0].x, 1e-4f);
        assertEquals(5f, pts[0].y, 1e-4f);
        assertEquals(10f, pts[pts.length - 1].x, 1e-4f);
        assertEquals(10f, pts[pts.length - 1].y, 1e-4f);

        // 45 degrees points along the diagonal: the point on the ellipse in that direction, not
        // the ellipse parameter 45 degrees.
        PathData diagonal = new PathData();
        diagonal.addArc(new FloatRectangle(-20, -10, 20, 10), 45, 0, true, false);
        // A zero sweep still yields a start point to read.
        FloatPoint p = diagonal.getPoints()[0];
        assertEquals(p.x, p.y, 1e-3f);

        PathData joined = new PathData();
        joined.moveTo(0, 0);
        // With the fourth argument false after moveTo, the arc joins the open figure with a line
        // from (0,0) to its start. The quarter sweep comes out as a single cubic.
        joined.addArc(new FloatRectangle(0, 0, 20, 10), 180, -90, false, false);
        assertArrayEquals(new int[] { PathData.MOVE, PathData.LINE, PathData.CUBIC }, joined.getVerbs());
    }

    @Test
    void figuresCloseTransformAndReportTheirShape() {
        PathData path = new PathData();
        path.moveTo(0, 0);
        path.lineTo(4, 0);
        path.moveTo(10, 10);
        path.lineTo(12, 10);
        path.lineTo(12, 12);
        // Both figures get a close verb (5), including the open two-point line, each after its own
        // move (0) and lines (1).
        path.closeAllFigures();
        assertArrayEquals(new int[] { 0, 1, 5, 0, 1, 1, 5 }, path.getVerbs());

        PathData rect = new PathData();
        rect.addRectangle(1, 2, 5, 8);
        FloatRectangle[] found = { null };
        // The one-element array is the out parameter that receives the rectangle found.
        assertTrue(rect.tryGetRectangle(found));
        assertEquals(1f, found[0].left);
        assertEquals(8f, found[0].bottom);
        // The path has two figures, so it is not a single rectangle.
        assertFalse(path.tryGetRectangle(found));

        Matrix2 m = new Matrix2();
        // Scaling by (2,3) maps left 1 to 2 and bottom 8 to 24.
        m.scale(2, 3);
        PathData moved = new PathData();
        rect.transform(m, moved);
        FloatRectangle bounds = moved.getBounds();
        assertEquals(2f, bounds.left);
        assertEquals(24f, bounds.bottom);
        assertEquals(8f, rect.getBounds().bottom, "the source is left as it was");

        // next returns one verb per call until DONE. A rectangle gives a move and three lines, so
        // its fourth side is not a LINE verb.
        PathData.PathEnumerator e = new PathData.PathEnumerator(rect);
        int lines = 0;
        for (int v = e.next(); v != PathData.DONE; v = e.next()) {
            if (v == PathData.LINE) {
                lines++;
            }
        }
        assertEquals(3, lines);
    }

    @Test
    void reversingWalksFiguresBackwardsAndFlatteningKeepsLinesNearTheCurve() {
        PathData path = new PathData();
        path.moveTo(0, 0);
        path.lineTo(10, 0);
        path.cubicTo(12, 2, 12, 8, 10, 10);
        path.closeFigure();
        path.moveTo(20, 20);
        path.lineTo(30, 20);
        PathData reversed = new PathData();
        // Figures come out in reverse order, each walked backwards. The open line runs from
        // (30,20) to (20,20), then the closed figure starts at (10,10), goes through controls
        // (12,8) and (12,2) to (10,0), and lines back to (0,0).
        reversed.reverseFrom(path);
        assertArrayEquals(new int[] { PathData.MOVE, PathData.LINE, PathData.MOVE, PathData.CUBIC, PathData.LINE,
                PathData.CLOSE }, reversed.getVerbs());
        FloatPoint[] r = reversed.getPoints();
        assertEquals(30f, r[0].x);
        assertEquals(20f, r[1].x);
        assertEquals(10f, r[2].y, "the closed figure now starts at its old end");
        assertEquals(8f, r[3].y, "the control points swap places");
        assertEquals(0f, r[6].x);

        PathData circle = new PathData();
        circle.addEllipse(new FloatRectangle(-50, -50, 50, 50));
        // After flattening only straight verbs remain, and every point must stay within 0.2 of the
        // radius-50 circle.
        circle.flatten(0.1);
        for (int v : circle.getVerbs()) {
            assertTrue(v == PathData.MOVE || v == PathData.LINE || v == PathData.CLOSE);
        }
        for (FloatPoint p : circle.getPoints()) {
            assertEquals(50.0, Math.hypot(p.x, p.y), 0.2);
        }
        // More than 16 points shows the curves were split into many short lines.
        assertTrue(circle.getPointCount() > 16);
    }
}
