package com.aspose.drawing.imaging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Color;
import com.aspose.drawing.Font;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Pen;
import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.SolidBrush;
import com.aspose.drawing.StringAlignment;
import com.aspose.drawing.StringFormat;
import com.aspose.drawing.system.io.MemoryStream;

import java.io.ByteArrayInputStream;

import org.junit.jupiter.api.Test;

/** EMF+ records whose objects or points take their own paths through the writer and the reader. */
class MetafileRecordsTest {

    static int count(Bitmap bitmap, int x0, int x1, int y0, int y1, int argb) {
        int n = 0;
        for (int y = y0; y < y1; y++) {
            for (int x = x0; x < x1; x++) {
                n += bitmap.getPixel(x, y).toArgb() == argb ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    void curvesImagesAndFormattedTextPlayBack() {
        MemoryStream stream = new MemoryStream();
        Metafile metafile = new Metafile(stream.toInputStream(), new byte[1], new RectangleF(0, 0, 100, 80),
                MetafileFrameUnit.Pixel, EmfType.EmfPlusDual);
        Graphics g = Graphics.fromImage(metafile);
        g.drawRectangle(new Pen(Color.getBlack()), 0, 0, 90, 70);
        g.drawCurve(new Pen(Color.getRed(), 3), new PointF[] {new PointF(5, 40), new PointF(25, 60), new PointF(45, 40)});
        Bitmap image = new Bitmap(10, 10);
        Graphics.fromImage(image).clear(Color.getBlue());
        g.drawImage(image, 60, 10);
        StringFormat format = new StringFormat();
        format.setAlignment(StringAlignment.Far);
        g.drawString("W", new Font("Arial", 14), new SolidBrush(Color.getLime()), new RectangleF(50, 40, 40, 25), format);
        g.dispose();
        metafile.dispose();

        Bitmap bitmap = MetafileRecordJobTest.draw(new Metafile(new ByteArrayInputStream(stream.toArray())));
        assertTrue(count(bitmap, 0, 50, 35, 65, 0xFFFF0000) > 60, "the curve");
        assertEquals(100, count(bitmap, 60, 70, 10, 20, 0xFF0000FF), "the image");
        assertTrue(count(bitmap, 70, 90, 40, 65, 0xFF00FF00) > 10, "the string, aligned far");
        assertEquals(0, count(bitmap, 50, 70, 40, 65, 0xFF00FF00));
    }
}
