/*
 * Checks the rules that drawing and saving rest on. Bitmaps are saved as PNG and read back both by
 * javax.imageio, an independent decoder, and by Image.fromStream, to confirm that alpha,
 * resolution and pixel format survive. Strokes are drawn with round caps, a miter join and a
 * closed cardinal curve, and single pixels are probed to find where each stroke starts or ends.
 */
package com.aspose.drawing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.drawing.drawing2d.LineCap;
import com.aspose.drawing.imaging.ImageFormat;
import com.aspose.drawing.imaging.PixelFormat;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

/** Rules that drawing and saving rest on: alpha, pixel format and resolution through PNG, caps and joins, closed curves. */
class DrawAndSaveRulesTest {

    @Test
    void translucentPixelsAndResolutionSurvivePng() throws Exception {
        Bitmap bitmap = new Bitmap(16, 16);
        bitmap.setPixel(3, 3, Color.fromArgb(100, 200, 40, 60));
        // Distinct horizontal and vertical values make any swap of the two axes fail the checks
        // below.
        bitmap.setResolution(150f, 75f);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.save(out, ImageFormat.getPng().getTypeCode());

        BufferedImage read = ImageIO.read(new ByteArrayInputStream(out.toByteArray()));
        // A new default bitmap is transparent, and the PNG must keep alpha 0 there.
        assertEquals(0, read.getRGB(0, 0) >>> 24, "an untouched pixel stays transparent");
        Bitmap loaded = (Bitmap) Image.fromStream(new ByteArrayInputStream(out.toByteArray()));
        assertEquals(150f, loaded.getHorizontalResolution());
        assertEquals(75f, loaded.getVerticalResolution());
        Color back = loaded.getPixel(3, 3);
        // Both decoders must see alpha exactly 100 and each colour channel within 2 of the value
        // set, to allow for rounding.
        for (int argb : new int[] {read.getRGB(3, 3), back.toArgb()}) {
            assertEquals(100, argb >>> 24);
            assertTrue(Math.abs((argb >> 16 & 0xFF) - 200) <= 2 && Math.abs((argb >> 8 & 0xFF) - 40) <= 2
                    && Math.abs((argb & 0xFF) - 60) <= 2, Integer.toHexString(argb));
        }
    }

    @Test
    void aPngShowsWhatThePixelFormatShows() throws Exception {
        // 32bppRgb ignores the stored alpha; 24 bits come back as 24 bits.
        Bitmap rgb = new Bitmap(8, 8, PixelFormat.Format32bppRgb);
        rgb.setPixel(3, 3, Color.fromArgb(100, 200, 40, 60));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        rgb.save(out, ImageFormat.getPng().getTypeCode());
        BufferedImage read = ImageIO.read(new ByteArrayInputStream(out.toByteArray()));
        // Comparing with getPixel checks that the PNG shows the same alpha getPixel reports for
        // 32bppRgb, not the 100 that was set.
        assertEquals(rgb.getPixel(0, 0).toArgb(), read.getRGB(0, 0));
        assertEquals(rgb.getPixel(3, 3).toArgb(), read.getRGB(3, 3));

        out.reset();
        new Bitmap(8, 8, PixelFormat.Format24bppRgb).save(out, ImageFormat.getPng().getTypeCode());
        // Reloading must report 24bppRgb, not a widened format.
        assertEquals(PixelFormat.Format24bppRgb, Image.fromStream(new ByteArrayInputStream(out.toByteArray())).getPixelFormat());
    }

    @Test
    void capsAndJoinsKeepToTheStrokedLine() {
        // A one-curve figure is no two-point line that a cap inset may shorten.
        Bitmap bitmap = new Bitmap(100, 50);
        Graphics graphics = Graphics.fromImage(bitmap);
        Pen pen = new Pen(Color.getBlack(), 2);
        pen.setStartCap(LineCap.Round);
        pen.setEndCap(LineCap.Round);
        // The arc starts at the top of the ellipse (50, 5) and sweeps 90 degrees to its right end
        // (95, 25), the pixel checked below.
        graphics.drawArc(pen, new RectangleF(5, 5, 90, 40), -90, 90);
        // The miter tip of a 60 degree corner lies radius / sin 30 (4 px) above it, at y 3.
        graphics.drawLines(new Pen(Color.getBlack(), 4), new Point[] {new Point(3, 19), new Point(10, 7), new Point(17, 19)});
        graphics.dispose();
        assertEquals(255, bitmap.getPixel(95, 25).getA(), "the quarter arc reaches its end");
        // (10, 4) lies inside the miter between the corner at y 7 and the tip at y 3, and (10, 2)
        // lies beyond the tip.
        assertEquals(255, bitmap.getPixel(10, 4).getA());
        assertEquals(0, bitmap.getPixel(10, 2).getA(), "the miter ends at its length");
    }

    @Test
    void aClosedCurveReturnsToItsFirstPoint() {
        Bitmap bitmap = new Bitmap(20, 20);
        Graphics graphics = Graphics.fromImage(bitmap);
        Point[] diamond = {new Point(2, 10), new Point(10, 2), new Point(18, 10), new Point(10, 18)};
        graphics.drawClosedCurve(new Pen(Color.getBlack()), diamond);
        graphics.dispose();
        // The probe walks from the centre (10, 10) to (2, 18), across the closing segment between
        // (10, 18) and (2, 10), so any drawn pixel of that segment sets closing.
        boolean closing = false;
        for (int i = 0; i < 9; i++) {
            closing |= bitmap.getPixel(10 - i, 10 + i).getA() > 0;
        }
        assertTrue(closing, "the segment from the last point back to the first is drawn");
        // The centre stays empty, which shows the probe hit the outline rather than a filled
        // shape.
        assertEquals(0, bitmap.getPixel(10, 10).getA());
    }
}
