/*
 * Builds metafiles in three ways and checks their rendering by counting pixels of one colour: by
 * recording through Graphics, and by writing raw WMF and raw EMF bytes with the wmf and emf
 * helpers. Both helpers write a red pen and a blue brush first, append the caller's records, close
 * with an end record, and then patch the size fields once the length is known. The arc test feeds
 * equal figures to both formats and expects the same pixels from each.
 */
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
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/** Records whose objects, points or angles take their own paths through the readers and players. */
class MetafileRecordsTest {

    /**
     * Counts pixels exactly equal to argb over the half-open box x0 ≤ x < x1, y0 ≤ y < y1; an
     * empty box gives 0.
     */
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
        // The image is filled blue before it is drawn, so each of its 100 pixels should come back
        // blue.
        Graphics.fromImage(image).clear(Color.getBlue());
        g.drawImage(image, 60, 10);
        StringFormat format = new StringFormat();
        format.setAlignment(StringAlignment.Far);
        // Far alignment pushes the W to the right side of the 40-pixel box that starts at x 50.
        // Lime must therefore appear in x 70..89 and not in x 50..69.
        g.drawString("W", new Font("Arial", 14), new SolidBrush(Color.getLime()), new RectangleF(50, 40, 40, 25), format);
        g.dispose();
        metafile.dispose();

        Bitmap bitmap = MetafileRecordJobTest.draw(new Metafile(new ByteArrayInputStream(stream.toArray())));
        assertTrue(count(bitmap, 0, 50, 35, 65, 0xFFFF0000) > 60, "the curve");
        // The 10 x 10 image at (60, 10) covers exactly the counted box, so all 100 pixels match
        // only if it is drawn unscaled.
        assertEquals(100, count(bitmap, 60, 70, 10, 20, 0xFF0000FF), "the image");
        assertTrue(count(bitmap, 70, 90, 40, 65, 0xFF00FF00) > 10, "the string, aligned far");
        assertEquals(0, count(bitmap, 50, 70, 40, 65, 0xFF00FF00));
    }

    /** A placeable 100 x 50 WMF: a red pen, a blue brush, then the records (function, 16-bit words). */
    static byte[] wmf(int[]... records) {
        // The headers and all records must fit in 400 bytes; ByteBuffer throws
        // BufferOverflowException if more is written.
        ByteBuffer b = ByteBuffer.allocate(400).order(ByteOrder.LITTLE_ENDIAN);
        // This is the 22-byte placeable header: key, a zero handle, and the bounding box as four
        // 16-bit values (left 0, top 0, right 0x64 = 100, bottom 0x32 = 50). It ends with 96 units
        // per inch and a reserved zero.
        b.putInt(0x9AC6CDD7).putShort((short) 0).putLong(0x0032006400000000L).putShort((short) 96).putInt(0);
        short sum = 0;
        // The checksum is the XOR of the ten 16-bit words written so far, read back by absolute
        // index.
        for (int i = 0; i < 10; i++) {
            sum ^= b.getShort(i * 2);
        }
        // The standard header starts at byte 22 with a 9-word header size and version 0x300. Its
        // size field is left at 0 and patched below. It declares 2 objects and a largest record of
        // 11 words, the size of the nine-value figures passed in below.
        b.putShort(sum).putShort((short) 1).putShort((short) 9).putShort((short) 0x300).putInt(0).putShort((short) 2)
                .putInt(11).putShort((short) 0);
        // Four slots for the pen and brush records and one slot for the end record surround the
        // caller's records.
        int[][] all = new int[records.length + 5][];
        // The pen has width 2 and colour word 0xFF, which is red in a COLORREF. The brush's colour
        // words 0, 0xFF form 0x00FF0000, which is blue. The select records use object indexes 0
        // and 1.
        all[0] = new int[] {0x02FA, 0, 2, 0, 0xFF, 0};
        all[1] = new int[] {0x012D, 0};
        all[2] = new int[] {0x02FC, 0, 0, 0xFF, 0};
        all[3] = new int[] {0x012D, 1};
        System.arraycopy(records, 0, all, 4, records.length);
        // The end record has function 0 and no parameters, so it is written with size 3.
        all[all.length - 1] = new int[] {0};
        for (int[] r : all) {
            // A record's size in 16-bit words counts the two words of the size itself plus the
            // function and its parameters; an arc of 9 values gives 11.
            b.putInt(2 + r.length);
            for (int w : r) {
                b.putShort((short) w);
            }
        }
        // The standard header's size field sits at 22 + 6 = 28. It counts words from byte 22
        // onward, so the placeable header is excluded.
        b.putInt(28, (b.position() - 22) / 2);
        return Arrays.copyOf(b.array(), b.position());
    }

    /** A 100 x 50 EMF: a red pen, a blue brush, then the records (type, 32-bit values). */
    static byte[] emf(int[]... records) {
        ByteBuffer b = ByteBuffer.allocate(400).order(ByteOrder.LITTLE_ENDIAN);
        // This is the 88-byte EMF header: inclusive bounds 0..99 by 0..49, a frame in hundredths
        // of a millimetre, the signature and version, and nBytes and nRecords left 0 for patching.
        // It declares 3 handles, including reserved index 0, and a 1920 x 1440 pixel device of 508
        // x 381 mm. From that device, 100 px × 508 / 1920 = 26.46 mm gives 2646, and 50 px gives
        // 1323.
        b.putInt(1).putInt(88).putLong(0).putInt(99).putInt(49).putLong(0).putInt(2646).putInt(1323)
                .putInt(0x464D4520).putInt(0x10000).putLong(0).putInt(3).putLong(0).putInt(0)
                .putInt(1920).putInt(1440).putInt(508).putInt(381);
        int[][] all = new int[records.length + 5][];
        // The pen goes in handle 1 with width 2 and red 0xFF, and the brush in handle 2 with
        // 0xFF0000, which is blue. Each is selected right after it is created.
        all[0] = new int[] {38, 1, 0, 2, 0, 0xFF};
        all[1] = new int[] {37, 1};
        all[2] = new int[] {39, 2, 0, 0xFF0000, 0};
        all[3] = new int[] {37, 2};
        System.arraycopy(records, 0, all, 4, records.length);
        // The EOF record has no palette entries, a palette offset of 16, and its own size 20
        // repeated as the last value.
        all[all.length - 1] = new int[] {14, 0, 16, 20};
        for (int[] r : all) {
            // Type and size take 8 bytes and each later value takes 4, so the size is 4 + 4 ×
            // length; {37, 2} takes 12 bytes.
            b.putInt(r[0]).putInt(4 + 4 * r.length);
            for (int i = 1; i < r.length; i++) {
                b.putInt(r[i]);
            }
        }
        // nBytes is written at 48 and nRecords at 52; the header counts as a record, hence the
        // extra one.
        b.putInt(48, b.position()).putInt(52, all.length + 1);
        return Arrays.copyOf(b.array(), b.position());
    }

    @Test
    void arcsPiesAndChordsRunCounterclockwiseFromStartToEnd() {
        // Each figure runs from the right of its circle to the left, so only the upper half shows.
        byte[] wmf = wmf(new int[] {0x0817, 15, 0, 15, 30, 30, 30, 0, 0},
                new int[] {0x081A, 15, 35, 15, 65, 30, 65, 0, 35}, new int[] {0x0830, 15, 70, 15, 100, 30, 100, 0, 70});
        // EMF keeps box, start and end in reading order. These two are the same arc and chord as
        // the first and third WMF records; the pie has no EMF counterpart.
        byte[] emf = emf(new int[] {45, 0, 0, 30, 30, 30, 15, 0, 15}, new int[] {46, 70, 0, 100, 30, 100, 15, 70, 15});
        for (byte[] data : new byte[][] {wmf, emf}) {
            Bitmap bitmap = MetafileRecordJobTest.draw(new Metafile(new ByteArrayInputStream(data)));
            // The arc's top touches y 0 near x 15 and its bottom touches y 30; only the top may be
            // red.
            assertTrue(count(bitmap, 10, 20, 0, 3, 0xFFFF0000) > 0, "the arc's top");
            assertEquals(0, count(bitmap, 10, 20, 27, 31, 0xFFFF0000), "the arc's bottom");
            // (85, 8) lies in the upper half of the blue-filled chord, and (85, 22) lies below its
            // flat side.
            assertEquals(0xFF0000FF, bitmap.getPixel(85, 8).toArgb());
            assertEquals(0xFFFFFFFF, bitmap.getPixel(85, 22).toArgb());
        }
        // Only the WMF data has a pie. Its box is x 35..65, and its centre column x 50 is filled
        // above y 15 and white below it.
        Bitmap pie = MetafileRecordJobTest.draw(new Metafile(new ByteArrayInputStream(wmf)));
        assertEquals(0xFF0000FF, pie.getPixel(50, 8).toArgb());
        assertEquals(0xFFFFFFFF, pie.getPixel(50, 22).toArgb());
    }
}
