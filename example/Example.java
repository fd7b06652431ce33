/*
 * Paints shapes and text onto a 200 by 120 bitmap, saves it as PNG, then reloads it to print its
 * size and one pixel. It then records a dual EMF+ metafile into a memory stream, writes the bytes
 * to a file, and plays that file onto a 100 by 80 bitmap saved as a second PNG. Each later step
 * reads a file that an earlier step wrote.
 */
import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Color;
import com.aspose.drawing.Font;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Image;
import com.aspose.drawing.Pen;
import com.aspose.drawing.Point;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.SolidBrush;
import com.aspose.drawing.imaging.EmfType;
import com.aspose.drawing.imaging.ImageFormat;
import com.aspose.drawing.imaging.Metafile;
import com.aspose.drawing.imaging.MetafileFrameUnit;
import com.aspose.drawing.system.io.MemoryStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * Draws shapes and text on a bitmap and saves it as PNG, loads it back, records a small EMF and
 * plays it onto a second bitmap. Run: java -cp target/classes example/Example.java OUTDIR
 */
public class Example {
    public static void main(String[] args) throws Exception {
        // Output goes to the first argument, or to out under the working directory; mkdirs also
        // creates missing parents.
        File dir = new File(args.length > 0 ? args[0] : "out");
        dir.mkdirs();

        Bitmap bitmap = new Bitmap(200, 120);
        Graphics g = Graphics.fromImage(bitmap);
        g.clear(Color.getWhite());
        g.fillRectangle(new SolidBrush(Color.getCornflowerBlue()), 10, 10, 80, 50);
        g.drawEllipse(new Pen(Color.getRed(), 3), 100, 10, 90, 60);
        g.drawPolygon(new Pen(Color.getGreen(), 2), new Point[] {new Point(20, 110), new Point(60, 70), new Point(100, 110)});
        g.drawString("Hello, drawing", new Font("DejaVu Sans", 12), new SolidBrush(Color.getBlack()), 105, 85);
        g.dispose();
        File png = new File(dir, "shapes.png");
        bitmap.save(png.getPath(), ImageFormat.getPng().getTypeCode());
        System.out.println("wrote " + png);

        Bitmap loaded = new Bitmap(png.getPath());
        // (20, 20) lies inside the rectangle filled from (10, 10) with size 80 by 50, so this
        // prints that fill color as it reads back from the PNG.
        System.out.println("loaded " + loaded.getWidth() + " x " + loaded.getHeight()
                + ", pixel (20, 20) = " + Integer.toHexString(loaded.getPixel(20, 20).toArgb()));

        // A metafile records onto a stream (the reference DC is any byte array here).
        MemoryStream recording = new MemoryStream();
        // The 100 by 80 pixel frame matches the bitmap that the recording is played onto below.
        Metafile metafile = new Metafile(recording.toInputStream(), new byte[1], new RectangleF(0, 0, 100, 80),
                MetafileFrameUnit.Pixel, EmfType.EmfPlusDual);
        Graphics mg = Graphics.fromImage(metafile);
        mg.fillRectangle(new SolidBrush(Color.getOrange()), 10, 10, 60, 40);
        mg.drawRectangle(new Pen(Color.getBlue(), 2), 10, 10, 60, 40);
        mg.dispose();
        metafile.dispose();
        File emf = new File(dir, "shapes.emf");
        Files.write(emf.toPath(), recording.toArray());
        System.out.println("wrote " + emf + " (" + emf.length() + " bytes)");

        Bitmap played = new Bitmap(100, 80);
        Graphics pg = Graphics.fromImage(played);
        pg.clear(Color.getWhite());
        try (InputStream in = new FileInputStream(emf)) {
            // The try block closes the file stream once the metafile is drawn at (0, 0).
            pg.drawImage(new Metafile(in), 0, 0);
        }
        pg.dispose();
        File playedPng = new File(dir, "played.png");
        played.save(playedPng.getPath(), ImageFormat.getPng().getTypeCode());
        // (30, 30) falls inside the rectangle recorded from (10, 10) with size 60 by 40, so this
        // shows the playback.
        System.out.println("wrote " + playedPng + ", pixel (30, 30) = "
                + Integer.toHexString(played.getPixel(30, 30).toArgb()));
    }
}
