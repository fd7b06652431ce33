/*
 * Records drawings into a metafile through Graphics, checks the layout of the recorded bytes, then
 * reads them back and renders them onto a white bitmap to test single pixels. record builds the
 * bytes on a MemoryStream for a given EmfType, and draw paints any Metafile at the origin of a 100
 * x 80 canvas. The tests combine the two. One test also records over an existing file, and checks
 * that a metafile opened without the extra byte array refuses a Graphics while one opened with it
 * gives out a single Graphics.
 */
package com.aspose.drawing.imaging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Color;
import com.aspose.drawing.Font;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Pen;
import com.aspose.drawing.Point;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.SolidBrush;
import com.aspose.drawing.internal.Exceptions.OutOfMemoryException;
import com.aspose.drawing.system.io.MemoryStream;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/** Record a metafile on a stream and on a file, then read it back. */
class MetafileRecordJobTest {

    /** Records a line, a filled rectangle, an ellipse and a string into the stream's bytes. */
    static byte[] record() {
        // The parameterless form records the dual type, which holds both EMF+ and plain EMF
        // records, as the layout checks in the first test expect.
        return record(EmfType.EmfPlusDual);
    }

    static byte[] record(int type) {
        MemoryStream stream = new MemoryStream();
        // The stream's input view and the one-byte array give the metafile somewhere to record.
        // The 100 x 80 pixel frame matches the canvas that draw paints onto, so each recorded
        // coordinate lands on the same bitmap pixel.
        Metafile metafile = new Metafile(stream.toInputStream(), new byte[1], new RectangleF(0, 0, 100, 80),
                MetafileFrameUnit.Pixel, type);
        Graphics g = Graphics.fromImage(metafile);
        // Each shape lies where a later pixel check looks for it: the 2-pixel red line along y 5,
        // the blue rectangle over x 10..39 and y 20..39, the lime disc centred on (70, 40), the
        // string from (5, 50), and the 3-pixel green ring whose left edge is x 50.
        g.drawLine(new Pen(Color.getRed(), 2), 5, 5, 50, 5);
        g.fillRectangle(new SolidBrush(Color.getBlue()), 10, 20, 30, 20);
        g.fillEllipse(new SolidBrush(Color.getLime()), new RectangleF(60, 30, 20, 20));
        g.drawString("Hi", new Font("Arial", 10), new SolidBrush(Color.getBlack()), 5, 50);
        g.drawEllipse(new Pen(Color.getGreen(), 3), 50, 30, 30, 20);
        // Both are disposed before the stream is read, and the first test expects these bytes to
        // end with the end-of-file record.
        g.dispose();
        metafile.dispose();
        return stream.toArray();
    }

    /**
     * The white background lets the checks tell undrawn pixels by 0xFFFFFFFF. The metafile is
     * drawn at the origin with no target size, so any scaling would move the checked pixels.
     */
    static Bitmap draw(Metafile metafile) {
        Bitmap bitmap = new Bitmap(100, 80);
        Graphics g = Graphics.fromImage(bitmap);
        g.clear(Color.getWhite());
        g.drawImage(metafile, 0, 0);
        return bitmap;
    }

    @Test
    void recordedMetafileReadsBackWithItsShapes() throws Exception {
        byte[] data = record();
        // EMF fields are little-endian. The header's type is at byte 0, its signature at 40 and
        // its total byte count at 48.
        ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(1, b.getInt(0), "EMF header first");
        assertEquals(0x464D4520, b.getInt(40), "EMF signature");
        assertEquals(data.length, b.getInt(48), "header byte count");
        // The EMF end-of-file record is 20 bytes long, so its type starts at length minus 20 and
        // its last field, the repeated size, at length minus 4.
        assertEquals(14, b.getInt(data.length - 20), "EOF record last");
        assertEquals(20, b.getInt(data.length - 4), "EOF repeats its size");
        assertEquals(0x2B464D45, b.getInt(120), "EMF+ comment after the header");
        // The 12-byte EMF+ end-of-file record ends where the 20-byte EMF one begins, so its 16-bit
        // type sits at length minus 32.
        assertEquals(0x4002, b.getShort(data.length - 32), "EMF+ end-of-file before the EMF one");

        Metafile metafile = new Metafile(new ByteArrayInputStream(data));
        MetafileHeader header = metafile.getMetafileHeader();
        assertEquals(MetafileType.EmfPlusDual, header.getType());
        assertTrue(header.isEmfPlus());
        // A plus-only recording must still report its own type and render; pixel (20, 30) lies
        // inside the blue rectangle.
        Metafile plusOnly = new Metafile(new ByteArrayInputStream(record(EmfType.EmfPlusOnly)));
        assertEquals(MetafileType.EmfPlusOnly, plusOnly.getMetafileHeader().getType());
        assertEquals(0xFF0000FF, draw(plusOnly).getPixel(20, 30).toArgb());
        // The recorded frame is kept: the pen-drawn shapes plus 16 stay within it.
        assertEquals(100, header.getBounds().getWidth());
        assertEquals(80, header.getBounds().getHeight());
        Bitmap bitmap = draw(metafile);
        // (20, 5) is on the red line. (10, 30) and (39, 30) are the first and last columns of the
        // 30-pixel-wide rectangle starting at x 10, so column 40 must stay white.
        assertEquals(0xFFFF0000, bitmap.getPixel(20, 5).toArgb());
        assertEquals(0xFF0000FF, bitmap.getPixel(10, 30).toArgb());
        assertEquals(0xFF0000FF, bitmap.getPixel(39, 30).toArgb());
        assertEquals(0xFFFFFFFF, bitmap.getPixel(40, 30).toArgb(), "drawn at its recorded size");
        // (70, 40) is the centre of the lime disc. (49, 40) is covered by the 3-pixel green pen
        // centred on the ring's left edge at x 50.
        assertEquals(0xFF00FF00, bitmap.getPixel(70, 40).toArgb());
        assertEquals(0xFF008000, bitmap.getPixel(49, 40).toArgb());
        int ink = 0;
        // No other shape reaches x 5..29, y 50..65, and the white background has red 255, so any
        // pixel there with red below 100 is ink from the black string.
        for (int y = 50; y < 66; y++) {
            for (int x = 5; x < 30; x++) {
                ink += bitmap.getPixel(x, y).getR() < 100 ? 1 : 0;
            }
        }
        assertTrue(ink > 5, "the string is drawn");

        // Recording on a file: its metafile is replaced by what is drawn, in the file's frame.
        File file = File.createTempFile("job8", ".emf");
        file.deleteOnExit();
        // The recorded bytes are written out first, so the file opens as an existing 100 x 80
        // metafile to record over.
        Files.write(file.toPath(), data);
        // It is opened with the extra byte array, like the stream recordings, so a Graphics can be
        // taken from it.
        Metafile onFile = new Metafile(file.getPath(), new byte[1]);
        Graphics g = Graphics.fromImage(onFile);
        g.drawRectangle(new Pen(Color.getBlue(), 3), 10, 10, 40, 30);
        g.dispose();
        onFile.dispose();
        Metafile back = new Metafile(file.getPath());
        // Only a 40 x 30 rectangle was drawn, yet the width still matches the earlier recording's
        // frame.
        assertEquals(100, back.getMetafileHeader().getBounds().getWidth());
        bitmap = draw(back);
        // (30, 10) is on the new rectangle's top edge. (20, 5), on the old red line, is white, so
        // the earlier content is gone.
        assertEquals(0xFF0000FF, bitmap.getPixel(30, 10).toArgb());
        assertEquals(0xFFFFFFFF, bitmap.getPixel(20, 5).toArgb());

        // Recording needs a reference device context and takes one Graphics only.
        assertThrows(OutOfMemoryException.class, () -> Graphics.fromImage(back));
        Metafile again = new Metafile(new ByteArrayInputStream(data), new byte[1]);
        // The first Graphics of this recording is taken and left open, so the second request on
        // the same metafile fails.
        Graphics.fromImage(again);
        assertThrows(OutOfMemoryException.class, () -> Graphics.fromImage(again));
    }

    /** Fills alone add no bounds, so the recorded frame must be kept as it is. */
    @Test
    void fillsOnlyRecordingKeepsItsFrame() {
        // Both recording types must pass the same checks.
        for (int type : new int[] {EmfType.EmfPlusOnly, EmfType.EmfPlusDual}) {
            MemoryStream stream = new MemoryStream();
            // A 120 x 90 frame holding fills only; the bitmap below is the same size, so pixels
            // map directly.
            Metafile recording = new Metafile(stream.toInputStream(), new byte[1], new RectangleF(0, 0, 120, 90),
                    MetafileFrameUnit.Pixel, type);
            Graphics g = Graphics.fromImage(recording);
            g.fillRectangle(new SolidBrush(Color.getBlue()), 10, 10, 30, 20);
            g.fillEllipse(new SolidBrush(Color.getLime()), new RectangleF(60, 10, 30, 30));
            g.fillPolygon(new SolidBrush(Color.getRed()), new Point[] {new Point(20, 80), new Point(40, 50), new Point(60, 80)});
            g.dispose();
            recording.dispose();

            Metafile metafile = new Metafile(new ByteArrayInputStream(stream.toArray()));
            Rectangle bounds = metafile.getMetafileHeader().getBounds();
            // The bounds may exceed the frame but must not shrink to the filled shapes, which span
            // only x 10..90 and y 10..80.
            assertTrue(bounds.getWidth() >= 120 && bounds.getHeight() >= 90, bounds.toString());
            Bitmap bitmap = new Bitmap(120, 90);
            Graphics bg = Graphics.fromImage(bitmap);
            bg.clear(Color.getWhite());
            bg.drawImage(metafile, 0, 0);
            // (12, 12) and (38, 28) are near opposite corners of the blue rectangle covering x
            // 10..39 and y 10..29; (75, 25) is the centre of the lime disc.
            assertEquals(0xFF0000FF, bitmap.getPixel(12, 12).toArgb());
            assertEquals(0xFF0000FF, bitmap.getPixel(38, 28).toArgb());
            assertEquals(0xFF00FF00, bitmap.getPixel(75, 25).toArgb());
            // (40, 75) is inside the red triangle and (45, 20) lies between the rectangle and the
            // disc. At y 60 the triangle's left edge is at x 40 − 20 × 10 / 30 ≈ 33.3, so (25, 60)
            // is outside and stays white.
            assertEquals(0xFFFF0000, bitmap.getPixel(40, 75).toArgb());
            assertEquals(0xFFFFFFFF, bitmap.getPixel(45, 20).toArgb());
            assertEquals(0xFFFFFFFF, bitmap.getPixel(25, 60).toArgb());
        }
    }
}
