package com.aspose.drawing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.drawing.imaging.ImageFormat;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

/** Rules that job 1 rests on: alpha and resolution through PNG, closed curves. */
class DrawAndSaveRulesTest {

    @Test
    void translucentPixelsAndResolutionSurvivePng() throws Exception {
        Bitmap bitmap = new Bitmap(16, 16);
        bitmap.setPixel(3, 3, Color.fromArgb(100, 200, 40, 60));
        bitmap.setResolution(150f, 75f);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.save(out, ImageFormat.getPng().getTypeCode());

        BufferedImage read = ImageIO.read(new ByteArrayInputStream(out.toByteArray()));
        assertEquals(0, read.getRGB(0, 0) >>> 24, "an untouched pixel stays transparent");
        Bitmap loaded = (Bitmap) Image.fromStream(new ByteArrayInputStream(out.toByteArray()));
        assertEquals(150f, loaded.getHorizontalResolution());
        assertEquals(75f, loaded.getVerticalResolution());
        Color back = loaded.getPixel(3, 3);
        for (int argb : new int[] {read.getRGB(3, 3), back.toArgb()}) {
            assertEquals(100, argb >>> 24);
            assertTrue(Math.abs((argb >> 16 & 0xFF) - 200) <= 2 && Math.abs((argb >> 8 & 0xFF) - 40) <= 2
                    && Math.abs((argb & 0xFF) - 60) <= 2, Integer.toHexString(argb));
        }
    }

    @Test
    void aClosedCurveReturnsToItsFirstPoint() {
        Bitmap bitmap = new Bitmap(20, 20);
        Graphics graphics = Graphics.fromImage(bitmap);
        Point[] diamond = {new Point(2, 10), new Point(10, 2), new Point(18, 10), new Point(10, 18)};
        graphics.drawClosedCurve(new Pen(Color.getBlack()), diamond);
        graphics.dispose();
        boolean closing = false;
        for (int i = 0; i < 9; i++) {
            closing |= bitmap.getPixel(10 - i, 10 + i).getA() > 0;
        }
        assertTrue(closing, "the segment from the last point back to the first is drawn");
        assertEquals(0, bitmap.getPixel(10, 10).getA());
    }
}
