/*
 * Checks finer Graphics rules: how page unit, page scale and transform carry points between world,
 * page and device space; where an image part or a three-point parallelogram target lands; how
 * interpolation modes sample an image; which ImageAttributes categories apply to a bitmap; how
 * SourceCopy differs from SourceOver; and what fromHwnd does with strict mode off and on. The
 * quarters helper gives a 2 x 2 image of four distinct colours, so position and mirroring can be
 * read from single pixels, and scaled stretches an image onto a square target with a chosen
 * interpolation mode.
 */
package com.aspose.drawing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.drawing.drawing2d.CompositingMode;
import com.aspose.drawing.drawing2d.CoordinateSpace;
import com.aspose.drawing.drawing2d.SmoothingMode;
import com.aspose.drawing.imaging.ColorAdjustType;
import com.aspose.drawing.imaging.ColorMatrix;
import com.aspose.drawing.imaging.ImageAttributes;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;

import org.junit.jupiter.api.Test;

/** The rules of graphics state and image drawing: coordinate spaces, image parts, adjust categories, compositing, hwnd. */
class GraphicsStateRulesTest {

    /**
     * Top row red and lime, bottom row blue and white.
     */
    private static Bitmap quarters() {
        Bitmap image = new Bitmap(2, 2);
        image.setPixel(0, 0, Color.getRed());
        image.setPixel(1, 0, Color.getLime());
        image.setPixel(0, 1, Color.getBlue());
        image.setPixel(1, 1, Color.getWhite());
        return image;
    }

    @Test
    void pageUnitAndScaleMapWorldPointsToPixels() {
        Graphics graphics = Graphics.fromImage(new Bitmap(10, 10));
        graphics.setPageUnit(GraphicsUnit.Inch);
        graphics.setPageScale(0.5f);
        graphics.translateTransform(1, 0);
        PointF[] points = {new PointF(1, 2)};
        // Device from World applies the translation first, then the page scale and the
        // inch-to-pixel conversion.
        graphics.transformPoints(CoordinateSpace.Device, CoordinateSpace.World, points);
        // 96 dpi: (1 + 1) inch * 0.5 = 96 px, 2 inch * 0.5 = 96 px.
        assertEquals(new PointF(96, 96), points[0]);
        // Page from Device undoes only the unit and scale, not the translation: 96 px / 96 dpi /
        // 0.5 = 2 on each axis.
        graphics.transformPoints(CoordinateSpace.Page, CoordinateSpace.Device, points);
        assertEquals(new PointF(2, 2), points[0]);
        // 7 is not an accepted page unit and is refused.
        assertThrows(ArgumentException.class, () -> graphics.setPageUnit(7));
    }

    /**
     * Stretches the whole image onto a size x size target with the given interpolation mode and
     * returns the target.
     */
    private static Bitmap scaled(Bitmap image, int interpolationMode, int size) {
        Bitmap target = new Bitmap(size, size);
        Graphics graphics = Graphics.fromImage(target);
        graphics.setInterpolationMode(interpolationMode);
        graphics.drawImage(image, new Rectangle(0, 0, size, size));
        return target;
    }

    @Test
    void aPartOrAMirrorOfTheImageLandsWhereItIsSent() {
        Bitmap target = new Bitmap(20, 10);
        Graphics graphics = Graphics.fromImage(target);
        graphics.setInterpolationMode(5);
        // Source rectangle (1, 0, 1, 1) picks only the lime pixel, and nearest-neighbour spreads
        // it over the whole 10 x 10, so even the far corner (9, 9) is lime.
        graphics.drawImage(quarters(), new Rectangle(0, 0, 10, 10), new Rectangle(1, 0, 1, 1), GraphicsUnit.Pixel);
        assertEquals(0xFF00FF00, target.getPixel(9, 9).toArgb());
        // Upper-left corner at (20, 0), upper-right at (10, 0): mirrored left to right.
        graphics.drawImage(quarters(), new Point[] {new Point(20, 0), new Point(10, 0), new Point(20, 10)});
        // The image's right column lands nearest x 10, so (12, 2) shows the lime quarter and (12,
        // 7) the white one.
        assertEquals(0xFF00FF00, target.getPixel(12, 2).toArgb());
        assertEquals(0xFFFFFFFF, target.getPixel(12, 7).toArgb());
        // A destination of only two points is refused with ArgumentException.
        assertThrows(ArgumentException.class, () -> graphics.drawImage(quarters(), new Point[] {new Point(0, 0), new Point(1, 1)}));

        // A source rectangle reaching past the image draws only the part inside it, where the
        // rectangles map that part: 20 x 20 of 40 x 20 onto 80 x 40 fills 40 x 40.
        Bitmap blue = new Bitmap(20, 20);
        Graphics.fromImage(blue).clear(Color.getBlue());
        Bitmap wide = new Bitmap(80, 40);
        Graphics onWide = Graphics.fromImage(wide);
        // Both overloads, without and with attributes, must clip the source rectangle in the same
        // way.
        for (ImageAttributes attributes : new ImageAttributes[] {null, new ImageAttributes()}) {
            onWide.clear(Color.getWhite());
            if (attributes == null) {
                onWide.drawImage(blue, new Rectangle(0, 0, 80, 40), new Rectangle(0, 0, 40, 20), GraphicsUnit.Pixel);
            } else {
                onWide.drawImage(blue, new Rectangle(0, 0, 80, 40), 0, 0, 40, 20, GraphicsUnit.Pixel, attributes);
            }
            // (38, 38) lies inside the 40 x 40 blue area, and (40, 20) just beyond its corner
            // stays white.
            assertEquals(0xFF0000FF, wide.getPixel(38, 38).toArgb());
            assertEquals(0xFFFFFFFF, wide.getPixel(40, 20).toArgb());
        }
    }

    @Test
    void theInterpolationModeChoosesHowAnImageIsSampled() {
        // 2 x 2 onto 40 x 40: NearestNeighbor keeps hard 20-pixel blocks; HighQualityBilinear and
        // HighQualityBicubic (through a resized copy) blend red into lime across x = 20.
        Bitmap blocks = scaled(quarters(), 5, 40);
        // Nearest-neighbour turns each source pixel into a 20 x 20 block, so red ends at x 19 and
        // lime starts at x 20.
        assertEquals(0xFFFF0000, blocks.getPixel(19, 10).toArgb());
        assertEquals(0xFF00FF00, blocks.getPixel(20, 10).toArgb());
        // At the seam, red and green both above 64 means a blend that neither pure colour could
        // give.
        for (int mode : new int[] {6, 7}) {
            Color seam = scaled(quarters(), mode, 40).getPixel(20, 10);
            assertTrue(seam.getR() > 64 && seam.getG() > 64, mode + ": " + seam);
        }
        // HighQualityBilinear shrinks through a smaller copy.
        assertEquals(0xFF0000FF, scaled(blocks, 6, 4).getPixel(1, 3).toArgb());
        // A mirrored image is not resized first: HighQualityBicubic weighs the pixels within two
        // of each point.
        Bitmap target = new Bitmap(20, 10);
        Graphics graphics = Graphics.fromImage(target);
        graphics.setInterpolationMode(7);
        graphics.drawImage(blocks, new Point[] {new Point(20, 0), new Point(10, 0), new Point(20, 10)});
        // (12, 2) samples about source (32, 8), deep in the lime block, so every pixel the filter
        // weighs is lime.
        assertEquals(0xFF00FF00, target.getPixel(12, 2).toArgb());
    }

    @Test
    void bitmapSettingsOverrideTheDefaultAndOtherCategoriesDoNotApply() {
        Bitmap red = new Bitmap(10, 10);
        Graphics.fromImage(red).clear(Color.getRed());
        ColorMatrix halfAlpha = new ColorMatrix();
        // Matrix33 scales alpha, so 0.5 halves it.
        halfAlpha.setMatrix33(0.5f);
        ImageAttributes attributes = new ImageAttributes();
        // Set only for the Brush category, so drawing a bitmap ignores it and red stays opaque.
        attributes.setColorMatrix(halfAlpha, 0, ColorAdjustType.Brush);
        assertEquals(0xFFFF0000, GraphicsStateJobTest.drawn(red, attributes, Color.getWhite()));
        // This default-category matrix zeroes red, green and blue but keeps alpha, so the result
        // is opaque black.
        attributes.setColorMatrix(new ColorMatrix(new float[][] {
            {0, 0, 0, 0, 0}, {0, 0, 0, 0, 0}, {0, 0, 0, 0, 0}, {0, 0, 0, 1, 0}, {0, 0, 0, 0, 1}}));
        assertEquals(0xFF000000, GraphicsStateJobTest.drawn(red, attributes, Color.getWhite()));
        // A Bitmap-category matrix overrides the default one: red at half alpha over white keeps
        // red at 0xFF and lets about half the white through in green and blue.
        attributes.setColorMatrix(halfAlpha, 0, ColorAdjustType.Bitmap);
        assertEquals(0xFFFF7F7F, GraphicsStateJobTest.drawn(red, attributes, Color.getWhite()));

        Bitmap gray = new Bitmap(10, 10);
        Graphics.fromImage(gray).clear(Color.fromArgb(128, 128, 128));
        ImageAttributes gamma = new ImageAttributes();
        gamma.setGamma(2.2f);
        // (128 / 255) ^ 2.2 * 255 = 56.
        assertEquals(0xFF383838, GraphicsStateJobTest.drawn(gray, gamma, Color.getWhite()));
        ImageAttributes threshold = new ImageAttributes();
        // Each result is set against the opposite background, so the check cannot pass on the
        // background alone: 128 / 255 is about 0.5, which is above 0.4 and gives white over black,
        // and below 0.6 which gives black over white.
        threshold.setThreshold(0.4f);
        assertEquals(0xFFFFFFFF, GraphicsStateJobTest.drawn(gray, threshold, Color.getBlack()));
        threshold.setThreshold(0.6f);
        assertEquals(0xFF000000, GraphicsStateJobTest.drawn(gray, threshold, Color.getWhite()));
    }

    @Test
    void sourceCopyReplacesWhatSourceOverBlends() {
        Bitmap half = new Bitmap(4, 4);
        Graphics.fromImage(half).clear(Color.fromArgb(128, 0, 0, 255));
        Bitmap target = new Bitmap(10, 10);
        Graphics graphics = Graphics.fromImage(target);
        graphics.clear(Color.getWhite());
        // SourceOver blends half-transparent blue with white to 0xFF7F7FFF.
        graphics.drawImage(half, 0, 0);
        graphics.setCompositingMode(CompositingMode.SourceCopy);
        graphics.drawImage(half, 5, 5);
        assertEquals(0xFF7F7FFF, target.getPixel(1, 1).toArgb());
        // SourceCopy writes the source pixels as they are, including alpha 0x80, in place of the
        // white.
        assertEquals(0x800000FF, target.getPixel(6, 6).toArgb());

        // Over an opaque canvas a fill, and an anti-aliased edge, stays opaque.
        graphics.setCompositingMode(CompositingMode.SourceOver);
        graphics.clear(Color.getWhite());
        // A fill of the same half blue over white gives the same blend as the image did.
        graphics.fillRectangle(new SolidBrush(Color.fromArgb(128, 0, 0, 255)), 0, 0, 4, 4);
        assertEquals(0xFF7F7FFF, target.getPixel(1, 1).toArgb());
        graphics.setSmoothingMode(SmoothingMode.AntiAlias);
        // A 1-pixel line at x 6.3 spans 5.8..6.8 and partly covers columns 5 and 6; over the
        // opaque white both edge pixels must keep alpha 0xFF.
        graphics.drawLine(new Pen(Color.getRed()), 6.3f, 0, 6.3f, 9);
        assertEquals(0xFF, target.getPixel(5, 4).getA());
        assertEquals(0xFF, target.getPixel(6, 4).getA());
    }

    @Test
    void fromHwndGivesAScratchSurfaceUnlessStrict() {
        // With strict mode off, even an empty handle gives a 16 x 16 surface, as its visible
        // bounds show.
        assertEquals(new RectangleF(0, 0, 16, 16), Graphics.fromHwnd(new byte[0]).getVisibleClipBounds());
        // Strict mode is a global setting, so the finally block turns it off again for the other
        // tests.
        DrawingSettings.setStrictMode(true);
        try {
            assertThrows(NotImplementedException.class, () -> Graphics.fromHwnd(new byte[0]));
        } finally {
            DrawingSettings.setStrictMode(false);
        }
    }
}
