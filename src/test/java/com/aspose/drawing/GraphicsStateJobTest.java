/*
 * Checks how a Graphics saves and restores its transform, clip and page unit, how a container
 * isolates changes made inside it, and how images are drawn through transforms, nearest-neighbour
 * scaling, a colour matrix, a colour key and a remap table. The drawn helper renders an image over
 * a cleared 10 x 10 target and returns its middle pixel, and the rules test in the same package
 * reuses it.
 */
package com.aspose.drawing;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.drawing.drawing2d.GraphicsContainer;
import com.aspose.drawing.drawing2d.GraphicsState;
import com.aspose.drawing.imaging.ColorMap;
import com.aspose.drawing.imaging.ColorMatrix;
import com.aspose.drawing.imaging.ImageAttributes;

import org.junit.jupiter.api.Test;

/** Graphics state and image drawing. */
class GraphicsStateJobTest {

    /**
     * The translate-by-(5, 5) matrix in getElements order: m11, m12, m21, m22, dx, dy.
     */
    private static final float[] MOVED = {1, 0, 0, 1, 5, 5};

    @Test
    void stateComesBackAndImagesAreDrawnThroughTheirAttributes() {
        Bitmap target = new Bitmap(50, 50);
        Graphics graphics = Graphics.fromImage(target);
        graphics.translateTransform(5, 5);
        graphics.setClip(new Rectangle(0, 0, 10, 10));
        // The state captures the translation and the clip, so the rotation, the clip reset and the
        // page unit change made after it are all undone by restore.
        GraphicsState state = graphics.save();
        graphics.rotateTransform(30);
        graphics.resetClip();
        graphics.setPageUnit(GraphicsUnit.Point);
        graphics.restore(state);
        assertArrayEquals(MOVED, graphics.getTransform().getElements());
        assertEquals(new RectangleF(0, 0, 10, 10), graphics.getClipBounds());
        // Display is the unit the graphics had before the save, so restore put back the earlier
        // unit rather than keeping Point.
        assertEquals(GraphicsUnit.Display, graphics.getPageUnit());

        // 5 is NearestNeighbor, as the scaling below relies on; the container check shows that
        // this mode is not carried into the container.
        graphics.setInterpolationMode(5);
        GraphicsContainer container = graphics.beginContainer();
        // A container starts from a new graphics' state, whose interpolation is Bilinear (3).
        assertEquals(3, graphics.getInterpolationMode());
        graphics.scaleTransform(2, 2);
        graphics.endContainer(container);
        // Ending the container drops the scale applied inside it and brings back the outer
        // translation.
        assertArrayEquals(MOVED, graphics.getTransform().getElements());
        // A state that was never saved matches no saved entry, so nothing changes.
        graphics.restore(new GraphicsState());
        assertArrayEquals(MOVED, graphics.getTransform().getElements());

        // The translation moves the rectangle to (15, 15); a quarter turn takes (0..4, 0..2) to
        // x 23..25, y 10..14 around the origin at (25, 10).
        graphics.resetClip();
        graphics.translateTransform(10, 10);
        graphics.fillRectangle(new SolidBrush(Color.getBlue()), 0, 0, 4, 4);
        graphics.resetTransform();
        graphics.translateTransform(25, 10);
        graphics.rotateTransform(90);
        graphics.fillRectangle(new SolidBrush(Color.getLime()), 0, 0, 4, 2);
        // (14, 14) is just outside the blue square at 15..18, and (25, 5) is above the rotated
        // lime strip.
        assertEquals(0, target.getPixel(14, 14).toArgb());
        assertEquals(0xFF0000FF, target.getPixel(15, 15).toArgb());
        assertEquals(0xFF00FF00, target.getPixel(24, 13).toArgb());
        assertEquals(0, target.getPixel(25, 5).toArgb());

        // A red 10 x 10 source used by both the scaling check and the attribute checks.
        Bitmap red = new Bitmap(10, 10);
        Graphics.fromImage(red).clear(Color.getRed());
        Bitmap scaled = new Bitmap(42, 42);
        Graphics scaling = Graphics.fromImage(scaled);
        // NearestNeighbor keeps the edges sharp; filtering blends them with the transparent around.
        scaling.setInterpolationMode(5);
        // Mapping 10 x 10 onto 40 x 40 at (1, 1) fills exactly x and y 1..40 and leaves the
        // one-pixel border transparent, which the loop checks pixel by pixel.
        scaling.drawImage(red, new Rectangle(1, 1, 40, 40));
        for (int y = 0; y < 42; y++) {
            for (int x = 0; x < 42; x++) {
                boolean inside = x > 0 && y > 0 && x < 41 && y < 41;
                assertEquals(inside ? 0xFFFF0000 : 0, scaled.getPixel(x, y).toArgb(), x + "," + y);
            }
        }

        ImageAttributes swap = new ImageAttributes();
        // The first and third rows are swapped, so red goes to blue; opaque red therefore comes
        // out as opaque blue.
        swap.setColorMatrix(new ColorMatrix(new float[][] {
            {0, 0, 1, 0, 0}, {0, 1, 0, 0, 0}, {1, 0, 0, 0, 0}, {0, 0, 0, 1, 0}, {0, 0, 0, 0, 1}}));
        assertEquals(0xFF0000FF, drawn(red, swap, Color.getWhite()));

        ImageAttributes key = new ImageAttributes();
        // A key range holding only red makes every source pixel transparent, so the white
        // background shows.
        key.setColorKey(Color.getRed(), Color.getRed());
        assertEquals(0xFFFFFFFF, drawn(red, key, Color.getWhite()));

        ColorMap map = new ColorMap();
        map.setOldColor(Color.getRed());
        map.setNewColor(Color.getYellow());
        ImageAttributes remap = new ImageAttributes();
        // The one-entry table turns red into yellow.
        remap.setRemapTable(new ColorMap[] {map});
        assertEquals(0xFFFFFF00, drawn(red, remap, Color.getWhite()));
    }

    /** Draws the image over a background through the attributes and reads its middle pixel. */
    static int drawn(Bitmap image, ImageAttributes attributes, Color background) {
        // A new target on each call, so no earlier draw can show through.
        Bitmap target = new Bitmap(10, 10);
        Graphics graphics = Graphics.fromImage(target);
        graphics.clear(background);
        // The whole source, in pixel units, is stretched onto the whole 10 x 10 target through the
        // attributes.
        graphics.drawImage(image, new Rectangle(0, 0, 10, 10), 0, 0, image.getWidth(), image.getHeight(),
                GraphicsUnit.Pixel, attributes);
        return target.getPixel(5, 5).toArgb();
    }
}
