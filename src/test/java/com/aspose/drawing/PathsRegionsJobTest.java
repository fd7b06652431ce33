/*
 * Checks geometry through GraphicsPath, Matrix, Region and the Graphics clip. It covers path
 * bounds, hit tests, point counts and point-type flags, matrix order and inversion, and region set
 * operations, scans and data. Clip checks fill a white bitmap red through the clip and read pixels
 * back, with filledThrough building three clip shapes. The clip test runs once with vector regions
 * on and once off, and its finally block turns the global flag back on.
 */
package com.aspose.drawing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.drawing.drawing2d.CombineMode;
import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.drawing2d.Matrix;

import org.junit.jupiter.api.Test;

/** Paths, matrices, regions and the clip. */
class PathsRegionsJobTest {

    @Test
    void pathsRegionsAndClipAnswerAsTheShapesImply() {
        GraphicsPath path = new GraphicsPath();
        path.addRectangle(new RectangleF(10, 10, 20, 10));
        path.addEllipse(40, 10, 20, 20);
        // The rectangle spans x 10 to 30 and y 10 to 20, and the ellipse x 40 to 60 and y 10 to
        // 30. So the bounds start at x 10 and are 50 wide and 20 high.
        RectangleF bounds = path.getBounds();
        assertEquals(10f, bounds.getX(), 0.01f);
        assertEquals(50f, bounds.getWidth(), 0.01f);
        assertEquals(20f, bounds.getHeight(), 0.01f);
        assertTrue(path.isVisible(15, 15));
        assertTrue(path.isVisible(50, 20));
        // (35, 15) lies in the gap between the two figures.
        assertFalse(path.isVisible(35, 15));
        // 4 rectangle points plus 13 ellipse points: a start point and three for each of four
        // Bezier segments.
        assertEquals(17, path.getPointCount());
        // As a signed byte, -125 is 0x83: Bezier type 3 plus the 0x80 close flag.
        assertEquals(-125, path.getPathTypes()[16], "the ellipse closes with a Bezier point and the close flag");
        // Widened on a deep copy, so the original's 17 points are still there for flatten.
        GraphicsPath widened = (GraphicsPath) path.deepClone();
        widened.widen(new Pen(Color.getBlack(), 4));
        assertTrue(widened.getPointCount() > 17);
        path.flatten();
        assertTrue(path.getPointCount() > 17, "flatten turns the ellipse's curves into lines");

        Matrix matrix = new Matrix();
        matrix.translate(5, 7);
        matrix.rotate(90);
        matrix.scale(2, 3);
        PointF[] point = { new PointF(1, 1) };
        matrix.transformPoints(point);
        // The later calls act on the point first: scale, then rotate, then translate.
        assertEquals(2f, point[0].getX(), 1e-4f, "scaled to (2, 3), turned to (-3, 2), moved to (2, 9)");
        assertEquals(9f, point[0].getY(), 1e-4f);
        // The inverse maps (2, 9) back to (1, 1); only y is asserted.
        matrix.invert();
        matrix.transformPoints(point);
        assertEquals(1f, point[0].getY(), 1e-4f);

        Region region = new Region(new Rectangle(0, 0, 20, 20));
        // Union of squares 0..20 and 10..30: (25, 25) lies only in the second.
        region.union(new Rectangle(10, 10, 20, 20));
        assertTrue(region.isVisible(25, 25));
        // Keeping x 15 to 35 drops (5, 5) and keeps (16, 16), which the next step then removes
        // with the excluded 15..20 square.
        region.intersect(new Rectangle(15, 0, 20, 40));
        assertFalse(region.isVisible(5, 5));
        assertTrue(region.isVisible(16, 16));
        region.exclude(new Rectangle(15, 15, 5, 5));
        assertFalse(region.isVisible(16, 16));
        assertTrue(region.getRegionScans(new Matrix()).length > 1, "a region of several rectangles gives its bands");
        // A 1 x 1 bitmap only supplies the Graphics that getBounds needs below.
        Bitmap unit = new Bitmap(1, 1);
        Region xor = new Region(new Rectangle(0, 0, 20, 20));
        xor.xor(new Rectangle(10, 10, 20, 20));
        // (15, 15) lies in both squares, so xor removes it; (25, 25) lies in one only.
        assertFalse(xor.isVisible(15, 15));
        assertTrue(xor.isVisible(25, 25));
        Region outside = new Region(new Rectangle(0, 0, 10, 10));
        // complement leaves the outer square minus the region, so (5, 5), inside the inner square,
        // is out.
        outside.complement(new Rectangle(0, 0, 30, 30));
        assertFalse(outside.isVisible(5, 5));
        assertEquals(new RectangleF(0, 0, 30, 30), outside.getBounds(Graphics.fromImage(unit)), "the complement's bounds are the outer rectangle's");

        Bitmap bitmap = new Bitmap(20, 20);
        Graphics graphics = Graphics.fromImage(bitmap);
        graphics.clear(Color.getWhite());
        // The clip covers pixels 5 to 9 on each axis, so filling the whole bitmap reddens only
        // those. (7, 7) turns red, while (2, 2) and (12, 12) stay white.
        graphics.setClip(new Rectangle(5, 5, 5, 5));
        graphics.fillRectangle(new SolidBrush(Color.getRed()), 0f, 0f, 20f, 20f);
        graphics.dispose();
        assertEquals(0xFFFF0000, bitmap.getPixel(7, 7).toArgb());
        assertEquals(0xFFFFFFFF, bitmap.getPixel(2, 2).toArgb());
        assertEquals(0xFFFFFFFF, bitmap.getPixel(12, 12).toArgb());

        // Determinant 1 × 4 − 2 × 2 = 0, so no inverse exists.
        Matrix singular = new Matrix(1, 2, 2, 4, 0, 0);
        assertFalse(singular.isInvertible());
    }

    @Test
    void clipsThatAreNotOneRectangleKeepTheirHolesWithVectorRegionsOnAndOff() {
        try {
            for (boolean vector : new boolean[] { true, false }) {
                Features.setVectorRegions(vector);
                String mode = "vector regions " + vector;
                // The clip is 20..80 minus 40..50: (45, 45) is in the hole, (30, 30) is filled and
                // (10, 10) is outside.
                Bitmap bitmap = filledThrough(null, null);
                assertEquals(0xFFFFFFFF, bitmap.getPixel(45, 45).toArgb(), "the excluded hole, " + mode);
                assertEquals(0xFFFF0000, bitmap.getPixel(30, 30).toArgb(), mode);
                assertEquals(0xFFFFFFFF, bitmap.getPixel(10, 10).toArgb(), mode);
                GraphicsPath ellipse = new GraphicsPath();
                ellipse.addEllipse(10, 10, 80, 80);
                bitmap = filledThrough(ellipse, null);
                // The ellipse is centred at (50, 50) with radius 40. (13, 13) gives (37/40)² +
                // (37/40)² ≈ 1.71 > 1, so it is outside the ellipse though inside its bounds.
                assertEquals(0xFFFFFFFF, bitmap.getPixel(13, 13).toArgb(), "the ellipse's corner, " + mode);
                assertEquals(0xFFFF0000, bitmap.getPixel(50, 50).toArgb(), mode);
                bitmap = filledThrough(null, new Region(new Rectangle(40, 40, 50, 50)));
                // Xor of 20..80 with 40..90: (50, 50) lies in both and stays white. (30, 30), only
                // in the first, and (80, 80), only in the second, turn red.
                assertEquals(0xFFFFFFFF, bitmap.getPixel(50, 50).toArgb(), "the xor overlap, " + mode);
                assertEquals(0xFFFF0000, bitmap.getPixel(30, 30).toArgb(), mode);
                assertEquals(0xFFFF0000, bitmap.getPixel(80, 80).toArgb(), mode);

                Graphics graphics = Graphics.fromImage(bitmap);
                Region infinite = new Region();
                // A Region built with no arguments is infinite until makeEmpty.
                assertTrue(infinite.isInfinite(graphics), mode);
                infinite.makeEmpty();
                assertFalse(infinite.isInfinite(graphics), mode);
                RectangleF[] scans = new Region(new Rectangle(0, 0, 10, 10)).getRegionScans(new Matrix(2, 0, 0, 2, 5, 5));
                // Doubling then offsetting by 5 turns (0, 0, 10, 10) into (5, 5, 20, 20).
                assertEquals(new RectangleF(5, 5, 20, 20), scans[0], "scaled, then moved, " + mode);
                Region ring = new Region(new Rectangle(0, 0, 20, 20));
                ring.exclude(new Rectangle(5, 5, 5, 5));
                // Rebuilding from getRegionData must give a region equal to the ring, hole
                // included.
                assertTrue(new Region(ring.getRegionData()).equals(ring, graphics), "region data round trip, " + mode);
            }
        } finally {
            Features.setVectorRegions(true);
        }
    }

    /**
     * Fills a white 100 x 100 bitmap red through a path clip, or through (20, 20, 60, 60) xor a
     * region or less (40, 40, 10, 10).
     */
    private static Bitmap filledThrough(GraphicsPath path, Region xor) {
        Bitmap bitmap = new Bitmap(100, 100);
        Graphics graphics = Graphics.fromImage(bitmap);
        graphics.clear(Color.getWhite());
        if (path != null) {
            graphics.setClip(path);
        } else {
            graphics.setClip(new Rectangle(20, 20, 60, 60));
            if (xor != null) {
                graphics.setClip(xor, CombineMode.Xor);
            } else {
                graphics.excludeClip(new Rectangle(40, 40, 10, 10));
                // Checks the hole against the clip itself, before any pixel is drawn.
                assertFalse(graphics.isVisible(45, 45));
            }
        }
        graphics.fillRectangle(new SolidBrush(Color.getRed()), 0, 0, 100, 100);
        graphics.dispose();
        return bitmap;
    }

    @Test
    void figuresStartWhereTheyShouldAndShearedScansCoverTheShape() {
        GraphicsPath path = new GraphicsPath();
        path.addLine(0, 0, 10, 0);
        path.addRectangle(new RectangleF(20, 0, 10, 10));
        path.addLine(40, 0, 50, 0);
        // 2 line points, 4 rectangle points and 2 more line points.
        assertEquals(8, path.getPointCount());
        // Index 6 is the first point after the closed rectangle; type 0 marks the start of a
        // figure.
        assertEquals(0, path.getPathTypes()[6], "the line after the closed rectangle starts a figure");
        path.reset();
        path.addLine(0, 0, 10, 10);
        assertEquals(2, path.getPointCount());
        assertEquals(0, path.getPathTypes()[0], "a reset path starts a figure");
        path.reset();
        path.addBeziers(new PointF[] { new PointF(0, 0), new PointF(1, 1), new PointF(2, 1), new PointF(3, 0),
                new PointF(4, 1), new PointF(5, 1), new PointF(6, 0) });
        // Seven points are one start point plus three per curve, the first curve's end serving as
        // the second's start.
        assertEquals(7, path.getPointCount(), "two joined curves add no point between them");

        Matrix shear = new Matrix();
        shear.shear(0.5f, 0);
        RectangleF[] scans = new Region(new RectangleF(0, 0, 10, 10)).getRegionScans(shear);
        // Shearing by 0.5 moves each point right by half its y, so the bottom edge runs 5 to 15
        // and the first scan spans x 0 to 15.
        assertEquals(new RectangleF(0, 0, 15, 10), scans[0]);
    }

    @Test
    void aPathAddedToItselfRepeatsItsFiguresOnce() {
        GraphicsPath path = new GraphicsPath();
        path.addRectangle(new RectangleF(0, 0, 10, 10));
        // Adding the path to itself with connect false appends its 4 points once, not over and
        // over.
        path.addPath(path, false);
        assertEquals(8, path.getPointCount());
        assertEquals(0, path.getPathTypes()[4], "the copy starts a figure of its own");
    }
}
