package com.aspose.drawing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.drawing2d.Matrix;

import org.junit.jupiter.api.Test;

/** Job 3: paths, matrices, regions and the clip. */
class PathsRegionsJobTest {

    @Test
    void pathsRegionsAndClipAnswerAsTheShapesImply() {
        GraphicsPath path = new GraphicsPath();
        path.addRectangle(new RectangleF(10, 10, 20, 10));
        path.addEllipse(40, 10, 20, 20);
        RectangleF bounds = path.getBounds();
        assertEquals(10f, bounds.getX(), 0.01f);
        assertEquals(50f, bounds.getWidth(), 0.01f);
        assertEquals(20f, bounds.getHeight(), 0.01f);
        assertTrue(path.isVisible(15, 15));
        assertTrue(path.isVisible(50, 20));
        assertFalse(path.isVisible(35, 15));
        int points = path.getPointCount();
        path.flatten();
        assertTrue(path.getPointCount() > points, "flatten turns the ellipse's curves into lines");

        Region region = new Region(new Rectangle(0, 0, 20, 20));
        region.union(new Rectangle(10, 10, 20, 20));
        assertTrue(region.isVisible(25, 25));
        region.intersect(new Rectangle(15, 0, 20, 40));
        assertFalse(region.isVisible(5, 5));
        assertTrue(region.isVisible(16, 16));
        region.exclude(new Rectangle(15, 15, 5, 5));
        assertFalse(region.isVisible(16, 16));
        assertTrue(region.getRegionScans(new Matrix()).length > 1, "a region of several rectangles gives its bands");

        Bitmap bitmap = new Bitmap(20, 20);
        Graphics graphics = Graphics.fromImage(bitmap);
        graphics.clear(Color.getWhite());
        graphics.setClip(new Rectangle(5, 5, 5, 5));
        graphics.fillRectangle(new SolidBrush(Color.getRed()), 0f, 0f, 20f, 20f);
        graphics.dispose();
        assertEquals(0xFFFF0000, bitmap.getPixel(7, 7).toArgb());
        assertEquals(0xFFFFFFFF, bitmap.getPixel(2, 2).toArgb());
        assertEquals(0xFFFFFFFF, bitmap.getPixel(12, 12).toArgb());

        Matrix singular = new Matrix(1, 2, 2, 4, 0, 0);
        assertFalse(singular.isInvertible());
    }
}
