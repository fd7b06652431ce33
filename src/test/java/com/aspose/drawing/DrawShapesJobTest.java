/*
 * Draws a line, a filled ellipse, a dashed rectangle and a filled triangle on a 200 x 100 bitmap,
 * saves it as PNG both to a temporary file and to an in-memory stream, and checks the same table
 * of pixels on the bitmap and on both copies read back. A second test shows that a refused dash
 * pattern leaves the earlier one in force, and a third that cloning an arrow cap keeps its type.
 * The tests share only the constant pixel table.
 */
package com.aspose.drawing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.aspose.drawing.drawing2d.DashStyle;
import com.aspose.drawing.imaging.ImageFormat;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.graphics.ArrowCapWrapper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

/** Shapes drawn on a new bitmap, saved as PNG to a file and a stream, and read back. */
class DrawShapesJobTest {

    // {x, y, argb}: away from the evaluation watermark's strokes.
    private static final int[][] EXPECTED = {
        {160, 89, 0xFFFF0000}, {160, 91, 0xFFFF0000}, {160, 86, -1}, {160, 94, -1},
        {50, 30, 0xFF0000FF}, {35, 25, 0xFF0000FF}, {78, 48, -1},
        {125, 18, 0xFF008000}, {129, 18, -1}, {137, 28, -1},
        {155, 70, 0xFFFFA500}, {182, 52, -1}, {5, 5, -1}, {195, 95, -1}};

    @Test
    void shapesDrawnOnABitmapSurviveAPngRoundTrip() throws Exception {
        Bitmap bitmap = new Bitmap(200, 100);
        Graphics graphics = Graphics.fromImage(bitmap);
        graphics.clear(Color.getWhite());
        // A 3-pixel pen centred on y = 90 covers about rows 89 to 91, which is why the table
        // expects red at y 89 and 91 and white at 86 and 94.
        graphics.drawLine(new Pen(Color.getRed(), 3f), 10, 90, 190, 90);
        // The bounding box spans x 20..80 and y 10..50, so (50, 30) is the centre, (35, 25) is
        // inside the curve and (78, 48) lies in the box's corner outside it.
        graphics.fillEllipse(new SolidBrush(Color.getBlue()), 20, 10, 60, 40);
        Pen dashed = new Pen(Color.getGreen(), 2f);
        dashed.setDashStyle(DashStyle.Dash);
        // The 2-pixel width scales the Dash pattern, so on the top edge (125, 18) falls in a dash
        // and (129, 18) in a gap; (137, 28) is inside the outline and stays white because nothing
        // fills it.
        graphics.drawRectangle(dashed, 122, 18, 30, 20);
        // The apex is at (155, 50) and the base at y 80, so (155, 70) is inside and (182, 52) is
        // beside the slope.
        graphics.fillPolygon(new SolidBrush(Color.getOrange()),
                new Point[] {new Point(125, 80), new Point(185, 80), new Point(155, 50)});
        assertThrows(ArgumentNullException.class, () -> graphics.drawEllipse(null, 0, 0, 5, 5));
        assertThrows(ArgumentNullException.class, () -> graphics.fillRectangle(null, 0, 0, 5, 5));
        graphics.dispose();

        // The file save takes no format argument, while the stream save gets the PNG type code
        // explicitly.
        Path file = Files.createTempFile("shapes", ".png");
        bitmap.save(file.toString());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.save(out, ImageFormat.getPng().getTypeCode());

        Bitmap fromFile = (Bitmap) Image.fromFile(file.toString());
        BufferedImage fromStream = ImageIO.read(new ByteArrayInputStream(out.toByteArray()));
        Files.delete(file);
        assertEquals(200, fromFile.getWidth());
        assertEquals(100, fromStream.getHeight());
        // Each expected colour is checked on the bitmap in memory, on the file copy and on the
        // stream copy; ImageIO's getRGB packs ARGB the same way as toArgb, and -1 is opaque white.
        for (int[] p : EXPECTED) {
            String at = p[0] + "," + p[1];
            assertEquals(p[2], bitmap.getPixel(p[0], p[1]).toArgb(), at);
            assertEquals(p[2], fromFile.getPixel(p[0], p[1]).toArgb(), at);
            assertEquals(p[2], fromStream.getRGB(p[0], p[1]), at);
        }
    }

    @Test
    void aPenKeepsItsDashesWhenANewPatternIsRefused() {
        Pen pen = new Pen(Color.getBlack(), 2);
        // With width 2 the 2, 1 pattern draws 4-pixel dashes and 2-pixel gaps, so x 1 is inked and
        // x 5 falls in a gap.
        pen.setDashPattern(new float[] { 2, 1 });
        // A zero-length entry is refused, and the pixel checks below show the pattern set earlier
        // still applies.
        assertThrows(ArgumentException.class, () -> pen.setDashPattern(new float[] { 2, 0 }));
        Bitmap bitmap = new Bitmap(40, 10);
        Graphics graphics = Graphics.fromImage(bitmap);
        // The bitmap was never cleared, so a gap keeps the transparent ARGB 0.
        graphics.drawLine(pen, 0, 5, 40, 5);
        assertEquals(0xFF000000, bitmap.getPixel(1, 5).toArgb());
        assertEquals(0, bitmap.getPixel(5, 5).toArgb(), "the gap of the kept 2, 1 pattern");
        // Switching back to Solid leaves a dash pattern with one entry.
        pen.setDashStyle(DashStyle.Solid);
        assertEquals(1, pen.getDashPattern().length);
    }

    @Test
    void anArrowCapClonesToAnArrowCap() {
        assertInstanceOf(ArrowCapWrapper.class, new ArrowCapWrapper(2f, 3f).deepClone());
    }
}
