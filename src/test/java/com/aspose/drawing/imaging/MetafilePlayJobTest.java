/*
 * Builds EMF, EMF+ and WMF files byte by byte in little-endian ByteBuffers, loads them through
 * Metafile, and checks header fields, the record types that Graphics.enumerateMetafile reports,
 * and single pixels after drawing onto a bitmap that starts transparent. Every builder follows the
 * same steps: write a fixed header, append the records, end with an end-of-file record, then fill
 * in or patch the length and count fields the header carries. playEmf and playWmf also draw the
 * result at (0,0) on a 40 x 30 bitmap. Several tests put one unusual record before a red
 * rectangle, so a record read with the wrong size shows up as a missing red pixel.
 */
package com.aspose.drawing.imaging;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Point;
import com.aspose.drawing.internal.Exceptions.IO.EndOfStreamException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Load EMF, EMF+ and WMF files, draw them, enumerate their records, save one as PNG. */
class MetafilePlayJobTest {

    /** A WMF with a red rectangle (2,2)-(20,14) and a blue ellipse (22,2)-(38,28); the brush is then deleted. */
    static byte[] wmf(boolean placeable) {
        // 200 bytes leave room for the optional 22-byte placeable header; the result is cut to the
        // written length at the end.
        ByteBuffer b = ByteBuffer.allocate(200).order(ByteOrder.LITTLE_ENDIAN);
        if (placeable) {
            // The long holds four 16-bit bounds that read as 0, 0, 40, 30, which the test expects
            // back as a 40 x 30 frame.
            b.putInt(0x9AC6CDD7).putShort((short) 0).putLong(0x001E002800000000L).putShort((short) 96).putInt(0);
            short sum = 0;
            // The checksum is the XOR of the ten 16-bit words written so far, read back by
            // absolute index, and it follows them as the eleventh word.
            for (int i = 0; i < 10; i++) {
                sum ^= b.getShort(i * 2);
            }
            b.putShort(sum);
        }
        int start = b.position();
        // The size field at start + 6 is written as zero here and patched once all records are in;
        // it counts 16-bit words.
        b.putShort((short) 1).putShort((short) 9).putShort((short) 0x300).putInt(0).putShort((short) 2).putInt(7).putShort((short) 0);
        // Each record opens with its size in 16-bit words and a function number. Colours keep red
        // in the low byte, so 0x0000FF is red and 0xFF0000 is blue, as the pixel checks confirm.
        b.putInt(7).putShort((short) 0x02FC).putShort((short) 0).putInt(0x0000FF).putShort((short) 0);
        b.putInt(4).putShort((short) 0x012D).putShort((short) 0);
        // Rectangle and ellipse parameters are written bottom, right, top, left, so 14, 20, 2, 2
        // is (2,2)-(20,14).
        b.putInt(7).putShort((short) 0x041B).putShort((short) 14).putShort((short) 20).putShort((short) 2).putShort((short) 2);
        b.putInt(7).putShort((short) 0x02FC).putShort((short) 0).putInt(0xFF0000).putShort((short) 0);
        b.putInt(4).putShort((short) 0x012D).putShort((short) 1);
        b.putInt(7).putShort((short) 0x0418).putShort((short) 28).putShort((short) 38).putShort((short) 2).putShort((short) 22);
        b.putInt(4).putShort((short) 0x01F0).putShort((short) 1);
        // The three-word record with function 0 ends the file.
        b.putInt(3).putShort((short) 0);
        // Here (position − start) / 2 is 52: the 9-word header plus 43 words of records.
        b.putInt(start + 6, (b.position() - start) / 2);
        return Arrays.copyOf(b.array(), b.position());
    }

    /** An EMF: header, a blue rectangle (2,2)-(20,20), a red line (2,25)-(38,25), EOF. */
    static byte[] emf() {
        ByteBuffer b = ByteBuffer.allocate(240).order(ByteOrder.LITTLE_ENDIAN);
        // The bounds run 0..39 by 0..29 inclusive and are reported back as a width of 40. The
        // header also states the length 240 and the count 9, which match the records written below
        // and the nine types the enumeration lists.
        b.putInt(1).putInt(88).putLong(0).putInt(39).putInt(29).putLong(0).putInt(1057).putInt(793)
                .putInt(0x464D4520).putInt(0x10000).putInt(240).putInt(9).putInt(3).putLong(0).putInt(0)
                .putInt(1024).putInt(768).putInt(270).putInt(203);
        // Each EMF record is a type, its size in bytes, then its parameters; here 24 bytes hold
        // six ints.
        b.putInt(39).putInt(24).putInt(1).putInt(0).putInt(0xFF0000).putInt(0);
        b.putInt(37).putInt(12).putInt(1);
        b.putInt(43).putInt(24).putInt(2).putInt(2).putInt(20).putInt(20);
        b.putInt(38).putInt(28).putInt(2).putInt(0).putLong(3).putInt(0x0000FF);
        b.putInt(37).putInt(12).putInt(2);
        b.putInt(27).putInt(16).putInt(2).putInt(25);
        b.putInt(54).putInt(16).putInt(38).putInt(25);
        // Type 14 with size 20 closes every EMF built in this file.
        b.putInt(14).putInt(20).putInt(0).putInt(16).putInt(20);
        return b.array();
    }

    /** An EMF with one comment: the EMF+ header, the given EMF+ records and the EMF+ end of file. */
    static byte[] emfPlus(ByteBuffer records) {
        // The fixed parts are 164 bytes (88 header, 16 comment head, 28 EMF+ header, 12 EMF+ end,
        // 20 EMF end), so 200 leaves room; the copy at the end drops the unused rest.
        ByteBuffer b = ByteBuffer.allocate(200 + records.position()).order(ByteOrder.LITTLE_ENDIAN);
        // The length slot at byte 48 starts at zero and is patched below; the count 3 covers the
        // header, the one comment and the end record.
        b.putInt(1).putInt(88).putLong(0).putInt(39).putInt(29).putLong(0).putInt(1057).putInt(793)
                .putInt(0x464D4520).putInt(0x10000).putInt(0).putInt(3).putInt(1).putLong(0).putInt(0)
                .putInt(1024).putInt(768).putInt(270).putInt(203);
        // With n record bytes, the data size 44 + n is 4 signature bytes, the 28-byte EMF+ header,
        // n, and the 12-byte EMF+ end; the record size 56 + n adds 12 bytes of type, size and data
        // size.
        b.putInt(70).putInt(56 + records.position()).putInt(44 + records.position()).putInt(0x2B464D45);
        b.putShort((short) 0x4001).putShort((short) 0).putInt(28).putInt(16).putInt(0xDBC01002).putInt(0).putInt(96).putInt(96);
        b.put(records.array(), 0, records.position());
        b.putShort((short) 0x4002).putShort((short) 0).putInt(12).putInt(0);
        b.putInt(14).putInt(20).putInt(0).putInt(16).putInt(20);
        // Writes the final byte length into the header slot left at zero.
        b.putInt(48, b.position());
        return Arrays.copyOf(b.array(), b.position());
    }

    /** Plays onto 40 x 30 pixels an EMF made of a header, the given records (in 32-bit words) and EOF. */
    static Bitmap playEmf(int... records) {
        // 108 bytes are the 88-byte header and the 20-byte end record.
        ByteBuffer b = ByteBuffer.allocate(108 + records.length * 4).order(ByteOrder.LITTLE_ENDIAN);
        // Starts at 2 for the header and the end record, then adds one for each record found by
        // walking the sizes.
        int count = 2;
        // records[i + 1] is a record's size in bytes, so adding size / 4 steps to the next
        // record's first word; for example, 39, 24, … moves 6 words ahead. Every size must match
        // its record exactly, or the count comes out wrong.
        for (int i = 0; i < records.length; i += records[i + 1] / 4) {
            count++;
        }
        // Byte 48 gets the total length and byte 52 the record count; the bounds 0..39 by 0..29
        // match the 40 x 30 bitmap.
        b.putInt(1).putInt(88).putLong(0).putInt(39).putInt(29).putLong(0).putInt(1057).putInt(793)
                .putInt(0x464D4520).putInt(0x10000).putInt(b.capacity()).putInt(count).putInt(2).putLong(0).putInt(0)
                .putInt(1024).putInt(768).putInt(270).putInt(203);
        for (int r : records) {
            b.putInt(r);
        }
        b.putInt(14).putInt(20).putInt(0).putInt(16).putInt(20);
        Bitmap bitmap = new Bitmap(40, 30);
        Graphics g = Graphics.fromImage(bitmap);
        g.drawImage(new Metafile(new ByteArrayInputStream(b.array())), 0, 0);
        g.dispose();
        return bitmap;
    }

    /** Plays onto 40 x 30 pixels a WMF placed at (0,0)-(40,30), with the given records (in 16-bit words) and EOF. */
    static Bitmap playWmf(int... records) {
        // 46 bytes are the 22-byte placeable header, the 18-byte WMF header and the 6-byte end
        // record.
        ByteBuffer b = ByteBuffer.allocate(46 + records.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(0x9AC6CDD7).putShort((short) 0).putLong(0x001E002800000000L).putShort((short) 96).putInt(0);
        short sum = 0;
        for (int i = 0; i < 10; i++) {
            sum ^= b.getShort(i * 2);
        }
        b.putShort(sum);
        // The size 12 + n counts 16-bit words: 9 for the header and 3 for the end record, plus the
        // caller's n words.
        b.putShort((short) 1).putShort((short) 9).putShort((short) 0x300).putInt(12 + records.length).putShort((short) 2).putInt(44).putShort((short) 0);
        for (int r : records) {
            b.putShort((short) r);
        }
        b.putInt(3).putShort((short) 0);
        Bitmap bitmap = new Bitmap(40, 30);
        Graphics g = Graphics.fromImage(bitmap);
        g.drawImage(new Metafile(new ByteArrayInputStream(b.array())), 0, 0);
        g.dispose();
        return bitmap;
    }

    /**
     * Draws the metafile, then enumerates it again with a callback that only records each type and
     * returns true, so every record is listed.
     */
    static List<Integer> play(Metafile metafile, Bitmap onto) {
        Graphics g = Graphics.fromImage(onto);
        g.drawImage(metafile, 0, 0);
        List<Integer> types = new ArrayList<>();
        g.enumerateMetafile(metafile, new Point(0, 0), new Graphics.EnumerateMetafileProcByte() {
            @Override
            public boolean invoke(int type, int flags, int size, byte[] data, PlayRecordCallback callback) {
                types.add(type);
                return true;
            }
        });
        return types;
    }

    @Test
    void metafilesLoadDrawAndEnumerate() throws Exception {
        Metafile wmf = new Metafile(new ByteArrayInputStream(wmf(true)));
        MetafileHeader header = wmf.getMetafileHeader();
        assertEquals(MetafileType.WmfPlaceable, header.getType());
        assertEquals(40, header.getBounds().getWidth());
        assertEquals(30, header.getBounds().getHeight());
        Bitmap bitmap = new Bitmap(40, 30);
        List<Integer> types = play(wmf, bitmap);
        // The checks are inside the red rectangle, inside the blue ellipse, and at (10,20), which
        // is below the rectangle and left of the ellipse, where the bitmap keeps its transparent
        // zero.
        assertEquals(0xFFFF0000, bitmap.getPixel(10, 8).toArgb());
        assertEquals(0xFF0000FF, bitmap.getPixel(30, 15).toArgb());
        assertEquals(0, bitmap.getPixel(10, 20).toArgb());
        // (23,3) lies within the ellipse's bounding box but outside its curve, near the corner.
        assertEquals(0, bitmap.getPixel(23, 3).toArgb(), "outside the ellipse");
        // WMF types are reported as the function number plus 0x10000, and neither the header nor
        // the end record is listed.
        assertEquals(Arrays.asList(0x102FC, 0x1012D, 0x1041B, 0x102FC, 0x1012D, 0x10418, 0x101F0), types);

        // Saving as PNG renders the metafile; the reloaded bitmap must show the same colours at
        // the same points.
        File png = File.createTempFile("job9", ".png");
        png.deleteOnExit();
        wmf.save(png.getPath(), ImageFormat.getPngTypeCode());
        Bitmap saved = new Bitmap(png.getPath());
        assertEquals(0xFFFF0000, saved.getPixel(10, 8).toArgb());
        assertEquals(0xFF0000FF, saved.getPixel(30, 15).toArgb());

        // Without the placeable header, the same records load as a plain Wmf.
        assertEquals(MetafileType.Wmf, new Metafile(new ByteArrayInputStream(wmf(false))).getMetafileHeader().getType());

        Metafile emf = new Metafile(new ByteArrayInputStream(emf()));
        assertEquals(MetafileType.Emf, emf.getMetafileHeader().getType());
        assertEquals(40, emf.getMetafileHeader().getBounds().getWidth());
        bitmap = new Bitmap(40, 30);
        // Unlike the WMF list, the EMF list includes the header (1) and the end record (14).
        assertEquals(Arrays.asList(1, 39, 37, 43, 38, 37, 27, 54, 14), play(emf, bitmap));
        assertEquals(0xFF0000FF, bitmap.getPixel(10, 10).toArgb());
        assertEquals(0xFFFF0000, bitmap.getPixel(30, 25).toArgb());
        // (30,20) lies right of the rectangle and above the line at y = 25.
        assertEquals(0, bitmap.getPixel(30, 20).toArgb());

        Metafile plus = new Metafile(new ByteArrayInputStream(MetafileRecordJobTest.record()));
        assertEquals(MetafileType.EmfPlusDual, plus.getMetafileHeader().getType());
        bitmap = new Bitmap(100, 80);
        assertEquals(Arrays.asList(1, 70, 70, 70, 14), play(plus, bitmap));
        assertEquals(0xFF0000FF, bitmap.getPixel(20, 30).toArgb());

        // 120 bytes keep the 88-byte header and the 24-byte brush record but cut the 12-byte
        // select record after 8 bytes, so loading must fail with EndOfStreamException.
        byte[] truncated = Arrays.copyOf(emf(), 120);
        assertThrows(EndOfStreamException.class, () -> new Metafile(new ByteArrayInputStream(truncated)));
    }

    @Test
    void aWmfStretchDibOfOneBitPlaysInItsPaletteColours() {
        ByteBuffer b = ByteBuffer.allocate(140).order(ByteOrder.LITTLE_ENDIAN);
        // The bounds are 0, 0, 40, 20 this time, matching the 40 x 20 bitmap.
        b.putInt(0x9AC6CDD7).putShort((short) 0).putLong(0x0014002800000000L).putShort((short) 96).putInt(0);
        short sum = 0;
        for (int i = 0; i < 10; i++) {
            sum ^= b.getShort(i * 2);
        }
        b.putShort(sum);
        // 54 words: 9 for the header, 42 for the one record and 3 for the end.
        b.putShort((short) 1).putShort((short) 9).putShort((short) 0x300).putInt(54).putShort((short) 0).putInt(42).putShort((short) 0);
        // STRETCHDIB, SRCCOPY of an 8 x 2 DIB onto (0,0)-(40,20); palette red and blue, left half of the top row red.
        b.putInt(42).putShort((short) 0x0F43).putInt(0x00CC0020).putShort((short) 0).putShort((short) 2).putShort((short) 8).putInt(0)
                .putShort((short) 20).putShort((short) 40).putInt(0);
        // The 40-byte info header gives 8 x 2 pixels at 1 bit and 8 image bytes. 28 record bytes,
        // plus 40, plus 8 of palette, plus 8 of pixels make the 84 bytes (42 words) the record
        // declares.
        b.putInt(40).putInt(8).putInt(2).putShort((short) 1).putShort((short) 1).putInt(0).putInt(8).putLong(0).putLong(0);
        // Palette entries are stored blue-green-red, so the first int is red and the second blue.
        // Rows run bottom-up, each padded to 4 bytes, with the high bit as the leftmost pixel. So
        // 0xF0 makes the bottom row blue on its left half and red on its right, and 0x0F makes the
        // top row the reverse.
        b.putInt(0xFF0000).putInt(0x0000FF).putInt(0xF0).putInt(0x0F);
        b.putInt(3).putShort((short) 0);
        Metafile wmf = new Metafile(new ByteArrayInputStream(Arrays.copyOf(b.array(), b.position())));
        Bitmap bitmap = new Bitmap(40, 20);
        Graphics g = Graphics.fromImage(bitmap);
        g.drawImage(wmf, 0, 0);
        g.dispose();
        // Each DIB pixel covers 5 x 10 target pixels, so x = 2 and 37 fall in the outermost DIB
        // columns, y = 1 in the top row and y = 18 in the bottom row.
        assertEquals(0xFFFF0000, bitmap.getPixel(2, 1).toArgb());
        assertEquals(0xFF0000FF, bitmap.getPixel(37, 1).toArgb());
        assertEquals(0xFF0000FF, bitmap.getPixel(2, 18).toArgb());
        assertEquals(0xFFFF0000, bitmap.getPixel(37, 18).toArgb());
    }

    /**
     * Public GDIC comments around square-capped lines 8 wide: a red pen line (10,20)-(30,20) and a
     * blue extended pen line (10,8)-(30,8).
     */
    @Test
    void publicCommentsAndSquareCapsPlay() throws Exception {
        ByteBuffer b = ByteBuffer.allocate(336).order(ByteOrder.LITTLE_ENDIAN);
        // The record sizes below add up to the 336 bytes and 12 records stated here, the same
        // twelve types the enumeration must list.
        b.putInt(1).putInt(88).putLong(0).putInt(39).putInt(29).putLong(0).putInt(1057).putInt(793)
                .putInt(0x464D4520).putInt(0x10000).putInt(336).putInt(12).putInt(3).putLong(0).putInt(0)
                .putInt(1024).putInt(768).putInt(270).putInt(203);
        // Each type-70 record carries a 4-byte identifier after its data size; the first holds 28
        // data bytes, the last 8.
        b.putInt(70).putInt(40).putInt(28).putInt(0x43494447).putInt(2).putLong(0).putInt(39).putInt(29).putInt(0);
        b.putInt(38).putInt(28).putInt(1).putInt(0x100).putLong(8).putInt(0x0000FF);
        b.putInt(37).putInt(12).putInt(1);
        b.putInt(27).putInt(16).putInt(10).putInt(20);
        b.putInt(54).putInt(16).putInt(30).putInt(20);
        // The extended pen record is 52 bytes, and its width of 8 matches the plain pen's.
        b.putInt(95).putInt(52).putInt(2).putLong(0).putLong(0).putInt(0x10100).putInt(8).putInt(0).putInt(0xFF0000)
                .putLong(0);
        b.putInt(37).putInt(12).putInt(2);
        b.putInt(27).putInt(16).putInt(10).putInt(8);
        b.putInt(54).putInt(16).putInt(30).putInt(8);
        b.putInt(70).putInt(20).putInt(8).putInt(0x43494447).putInt(3);
        b.putInt(14).putInt(20).putInt(0).putInt(16).putInt(20);
        Metafile emf = new Metafile(new ByteArrayInputStream(b.array()));
        Bitmap bitmap = new Bitmap(40, 30);
        assertEquals(Arrays.asList(1, 70, 38, 37, 27, 54, 95, 37, 27, 54, 70, 14), play(emf, bitmap));
        // A square cap extends each end by half the width, 4 pixels, so the line from x = 10 to 30
        // covers 6 to 34: x = 7 and 32 are painted, x = 4 is not.
        assertEquals(0xFFFF0000, bitmap.getPixel(7, 20).toArgb(), "square start cap");
        assertEquals(0xFFFF0000, bitmap.getPixel(32, 20).toArgb(), "square end cap");
        assertEquals(0, bitmap.getPixel(4, 20).toArgb());
        assertEquals(0xFF0000FF, bitmap.getPixel(7, 8).toArgb(), "extended pen, square start cap");
        assertEquals(0xFF0000FF, bitmap.getPixel(32, 8).toArgb(), "extended pen, square end cap");
    }

    /** EMF+ files written elsewhere: a bitmap kept as raw rows, and a page in Display units scaled by 2. */
    @Test
    void emfPlusRawBitmapsAndDisplayPagesPlay() {
        // A 3 x 2 bitmap of 24 bits a pixel, rows padded to 12 bytes: red, lime, blue over blue, blue, red.
        ByteBuffer r = ByteBuffer.allocate(128).order(ByteOrder.LITTLE_ENDIAN);
        // The object record's 64 bytes are 12 of head and 52 of data: 28 bytes of bitmap fields,
        // including the 12-byte stride, then 24 pixel bytes. Each row is 9 bytes of blue-green-red
        // colour plus 3 of padding.
        r.putShort((short) 0x4008).putShort((short) 0x500).putInt(64).putInt(52).putInt(0xDBC01002).putInt(1)
                .putInt(3).putInt(2).putInt(12).putInt(0x21808).putInt(0)
                .put(new byte[] {0, 0, -1, 0, -1, 0, -1, 0, 0, 0, 0, 0, -1, 0, 0, -1, 0, 0, 0, 0, -1, 0, 0, 0});
        // The draw record takes the source rectangle (0,0) 3 x 2 and three destination points,
        // (10,10), (13,10) and (10,12), for the top-left, top-right and bottom-left corners, so
        // each source pixel lands on exactly one target pixel.
        r.putShort((short) 0x401B).putShort((short) 0).putInt(64).putInt(52).putInt(-1).putInt(2)
                .putFloat(0).putFloat(0).putFloat(3).putFloat(2).putInt(3)
                .putFloat(10).putFloat(10).putFloat(13).putFloat(10).putFloat(10).putFloat(12);
        Bitmap bitmap = new Bitmap(40, 30);
        play(new Metafile(new ByteArrayInputStream(emfPlus(r))), bitmap);
        int[] expected = {0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFF0000FF, 0xFF0000FF, 0xFFFF0000};
        for (int i = 0; i < 6; i++) {
            // Pixel i is checked at column 10 + i % 3 and row 10 + i / 3, so the first stored row
            // must land on the top row.
            assertEquals(expected[i], bitmap.getPixel(10 + i % 3, 10 + i / 3).toArgb(), "pixel " + i);
        }

        // Page unit Display, page scale 2, then a blue rectangle (5,5) 5 x 5.
        r = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
        // 16 bytes: 12 of head and the float scale 2.
        r.putShort((short) 0x4030).putShort((short) 1).putInt(16).putInt(4).putFloat(2);
        r.putShort((short) 0x400A).putShort((short) 0x8000).putInt(36).putInt(24).putInt(0xFF0000FF).putInt(1)
                .putFloat(5).putFloat(5).putFloat(5).putFloat(5);
        bitmap = new Bitmap(40, 30);
        play(new Metafile(new ByteArrayInputStream(emfPlus(r))), bitmap);
        // Scaled by 2, the rectangle (5,5) 5 x 5 covers 10 to 20, so (18,18) is blue; (7,7), which
        // would be inside the unscaled rectangle, must stay clear.
        assertEquals(0xFF0000FF, bitmap.getPixel(18, 18).toArgb());
        assertEquals(0, bitmap.getPixel(7, 7).toArgb());
    }

    /**
     * A red brush selected twice, used for a rectangle and deleted, then a rectangle (22,2)-(38,20):
     * this plays as with the brush selected once.
     */
    @Test
    void aBrushSelectedTwiceIsReleasedOnDelete() {
        // The two plays differ only by a second select of brush 1. After the delete the test
        // compares (30,10) between them, so it holds whatever the second rectangle is filled with.
        Bitmap once = playEmf(39, 24, 1, 0, 0x0000FF, 0, 37, 12, 1, 43, 24, 2, 2, 20, 20, 40, 12, 1, 43, 24, 22, 2, 38, 20);
        Bitmap twice = playEmf(39, 24, 1, 0, 0x0000FF, 0, 37, 12, 1, 37, 12, 1, 43, 24, 2, 2, 20, 20, 40, 12, 1,
                43, 24, 22, 2, 38, 20);
        assertEquals(0xFFFF0000, twice.getPixel(10, 10).toArgb());
        assertEquals(once.getPixel(30, 10).toArgb(), twice.getPixel(30, 10).toArgb());
    }

    /** A clip (20,0)-(40,30), then a STRETCHDIBITS copy of a red 2 x 2 DIB onto (30,10): the clip is met in target pixels. */
    @Test
    void aStretchDibInsideTheClipIsDrawn() {
        // The 136-byte record is 80 bytes of fixed fields, the 40-byte info header at offset 80,
        // and 16 pixel bytes at offset 120: two rows of two 24-bit pixels, each row padded to 8
        // bytes. Source and target are both 2 x 2, and the target at (30,10) lies inside the clip.
        Bitmap bitmap = playEmf(30, 24, 20, 0, 40, 30,
                81, 136, 30, 10, 31, 11, 30, 10, 0, 0, 2, 2, 80, 40, 120, 16, 0, 0x00CC0020, 2, 2,
                40, 2, 2, 0x00180001, 0, 16, 0, 0, 0, 0, 0x00FF0000, 0xFF00, 0x00FF0000, 0xFF00);
        assertEquals(0xFFFF0000, bitmap.getPixel(30, 10).toArgb());
        assertEquals(0xFFFF0000, bitmap.getPixel(30, 11).toArgb());
    }

    /** A WMF whose font is selected for a TEXTOUT of no characters, then a rectangle (2,2)-(20,14). */
    @Test
    void aWmfTextOutOfNoCharactersLoads() {
        ByteBuffer b = ByteBuffer.allocate(100).order(ByteOrder.LITTLE_ENDIAN);
        b.putShort((short) 1).putShort((short) 9).putShort((short) 0x300).putInt(0).putShort((short) 1).putInt(15).putShort((short) 0);
        // The font record is 15 words: 24 fixed bytes and six face-name bytes including the
        // terminator.
        b.putInt(15).putShort((short) 0x02FB).putShort((short) -12).putInt(0).putShort((short) 0).putShort((short) 400).putLong(0).put("Arial\0".getBytes());
        b.putInt(4).putShort((short) 0x012D).putShort((short) 0);
        // A text record with a count of zero carries no string bytes, only its position (2,2).
        b.putInt(6).putShort((short) 0x0521).putShort((short) 0).putShort((short) 2).putShort((short) 2);
        b.putInt(7).putShort((short) 0x041B).putShort((short) 14).putShort((short) 20).putShort((short) 2).putShort((short) 2);
        b.putInt(3).putShort((short) 0);
        // With no placeable header the file starts at byte 0, so the size at byte 6 is the whole
        // length in words.
        b.putInt(6, b.position() / 2);
        MetafileHeader header = new Metafile(new ByteArrayInputStream(Arrays.copyOf(b.array(), b.position()))).getMetafileHeader();
        assertEquals(MetafileType.Wmf, header.getType());
        // x = 2 and width 18 match the rectangle (2,2)-(20,14).
        assertEquals(2, header.getBounds().getX());
        assertEquals(18, header.getBounds().getWidth());
    }

    /** A red pen draws (10,5) to (30,5) to (30,25) with POLYDRAW16, closing the figure at the last point. */
    @Test
    void aPolyDrawPointThatClosesTheFigureIsStillDrawn() {
        // The pen record sets width 3 and red. Each point packs x in its low 16 bits and y in its
        // high 16 bits, so 0x5000A is (10,5). The last word holds one type byte per point, low
        // byte first.
        Bitmap bitmap = playEmf(38, 28, 1, 0, 3, 0, 0x0000FF, 37, 12, 1,
                92, 44, 10, 5, 30, 25, 3, 0x5000A, 0x5001E, 0x19001E, 0x30206);
        assertEquals(0xFFFF0000, bitmap.getPixel(30, 15).toArgb());
        // (20,15) lies on the diagonal from (30,25) back to (10,5), so it is painted only if the
        // close on the last point is played.
        assertEquals(0xFFFF0000, bitmap.getPixel(20, 15).toArgb(), "closing line");
    }

    /** An EXTTEXTOUTA of "Hi" with no font selected plays, and a red rectangle after it is drawn. */
    @Test
    void anAnsiTextOutWithNoFontSelectedPlays() {
        // The text record comes before any font is created or selected; the red rectangle
        // (22,2)-(38,20) after it shows that playback went on.
        Bitmap bitmap = playEmf(83, 88, 0, 0, 40, 30, 1, 0, 0, 2, 20, 2, 76, 0, 0, 0, 40, 30, 80, 0x6948, 8, 8,
                39, 24, 1, 0, 0x0000FF, 0, 37, 12, 1, 43, 24, 22, 2, 38, 20);
        assertEquals(0xFFFF0000, bitmap.getPixel(30, 10).toArgb());
    }

    /** Window origin (100,100), window extent 40 x 30, then a red rectangle (102,102)-(120,114). */
    @Test
    void aWindowKeepsItsOriginWhenItsExtentIsSet() {
        // Window origin and extent are each written y before x. The rectangle's 102..120 by
        // 102..114, less the origin (100,100), is (2,2)-(20,14) in the 40 x 30 window, so (10,8)
        // is inside.
        Bitmap bitmap = playWmf(5, 0, 0x020B, 100, 100, 5, 0, 0x020C, 30, 40, 7, 0, 0x02FC, 0, 0xFF, 0, 0,
                4, 0, 0x012D, 0, 7, 0, 0x041B, 114, 120, 102, 102);
        assertEquals(0xFFFF0000, bitmap.getPixel(10, 8).toArgb());
    }

    /** A red SETPIXEL left of the page at (-1,5), then one at (3,5). */
    @Test
    void aWmfPixelLeftOfThePageIsSkipped() {
        // Each SETPIXEL record holds a colour in two words, then y before x. Only the pixel at
        // (3,5) is checked, so the first record must neither throw nor stop playback.
        Bitmap bitmap = playWmf(7, 0, 0x041F, 0xFF, 0, 5, -1, 7, 0, 0x041F, 0xFF, 0, 5, 3);
        assertEquals(0xFFFF0000, bitmap.getPixel(3, 5).toArgb());
    }

    /** SETDIBTODEV of a red 4 x 2 DIB of 24 bits at (-2,3). */
    @Test
    void aDibSetToTheDeviceLeftOfThePageShowsItsRightHalf() {
        // The DIB spans x = -2 to 1 and y = 3 to 4, so only its two right-hand columns reach the
        // page, and (1,4) lies in them.
        Bitmap bitmap = playWmf(44, 0, 0x0D33, 0, 2, 0, 0, 0, 2, 4, 3, -2,
                40, 0, 4, 0, 2, 0, 1, 24, 0, 0, 24, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0xFF, 0xFF00, 0, 0xFF, 0xFF00, 0, 0xFF, 0xFF00, 0, 0xFF, 0xFF00);
        assertEquals(0xFFFF0000, bitmap.getPixel(1, 4).toArgb());
    }

    /** A red page, then INVERTREGION of a region (0,0)-(40,30). */
    @Test
    void anInvertedRegionTurnsEveryRowOfARedPageCyan() {
        // The invert record refers to the region as object 1, after the brush in slot 0, and the
        // region covers the whole page. Inverting red FF,00,00 channel by channel gives 00,FF,FF,
        // which is cyan.
        Bitmap bitmap = playWmf(7, 0, 0x02FC, 0, 0xFF, 0, 0, 4, 0, 0x012D, 0, 7, 0, 0x041B, 30, 40, 0, 0,
                20, 0, 0x06FF, 0, 6, 0, 0, 34, 1, 6, 0, 0, 40, 30, 2, 0, 30, 0, 40, 2, 4, 0, 0x012A, 1);
        assertEquals(0xFF00FFFF, bitmap.getPixel(20, 20).toArgb());
    }

    /** A SETCOPYCOUNT escape of 2 bytes, then a red rectangle (0,0)-(40,30). */
    @Test
    void aCopyCountEscapeKeepsTheRecordsAfterIt() {
        // The escape's 6 words must be skipped whole for the brush and rectangle after it to play;
        // the page centre must then be red.
        Bitmap bitmap = playWmf(6, 0, 0x0626, 17, 2, 1, 7, 0, 0x02FC, 0, 0xFF, 0, 0,
                4, 0, 0x012D, 0, 7, 0, 0x041B, 30, 40, 0, 0);
        assertEquals(0xFFFF0000, bitmap.getPixel(20, 15).toArgb());
    }

    /** A QUERYESCSUPPORT escape asking for SETCOPYCOUNT, then a red rectangle (0,0)-(40,30). */
    @Test
    void anEscapeSupportQueryKeepsTheRecordsAfterIt() {
        Bitmap bitmap = playWmf(6, 0, 0x0626, 8, 2, 17, 7, 0, 0x02FC, 0, 0xFF, 0, 0,
                4, 0, 0x012D, 0, 7, 0, 0x041B, 30, 40, 0, 0);
        assertEquals(0xFFFF0000, bitmap.getPixel(20, 15).toArgb());
    }

    /** A BITBLT of BLACKNESS with no bitmap onto (0,0), 20 wide and 4 tall. */
    @Test
    void aBitBltKeepsItsHeightApartFromItsWidth() {
        // Height 4 comes before width 20. (10,2) must be black and (10,10), below the 4 rows,
        // untouched; using one dimension for both would break one of these checks.
        Bitmap bitmap = playWmf(12, 0, 0x0922, 0x42, 0, 0, 0, 0, 4, 20, 0, 0);
        assertEquals(0xFF000000, bitmap.getPixel(10, 2).toArgb());
        assertEquals(0, bitmap.getPixel(10, 10).toArgb());
    }

    /** CREATECOLORSPACE and CREATECOLORSPACEW with a 76-byte log colour space, then a red rectangle (22,2)-(38,20). */
    @Test
    void aColorSpaceReadsNoFurtherThanItsSize() {
        // The log colour space is 19 ints, 76 bytes, and states that size in its third int.
        int[] space = {0x50534F43, 0x400, 76, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0x41424344, 0x45464748};
        int[] rectangle = {39, 24, 1, 0, 0x0000FF, 0, 37, 12, 1, 43, 24, 22, 2, 38, 20};
        // The first head declares 88 bytes, 12 of head plus 76; the second declares 96, leaving 8
        // zero bytes after the space. In both, the rectangle starts at word head[1] / 4, right
        // after the declared size.
        for (int[] head : new int[][] {{99, 88, 1}, {122, 96, 1}}) {
            int[] records = Arrays.copyOf(head, head[1] / 4 + rectangle.length);
            System.arraycopy(space, 0, records, 3, space.length);
            System.arraycopy(rectangle, 0, records, head[1] / 4, rectangle.length);
            assertEquals(0xFFFF0000, playEmf(records).getPixel(30, 10).toArgb());
        }
    }

    /** A WMF whose SETPALENTRIES sets one black entry from index 0 loads and saves as it was. */
    @Test
    void aPaletteEntriesRecordLoadsAndSavesAsItWas() {
        ByteBuffer b = ByteBuffer.allocate(38).order(ByteOrder.LITTLE_ENDIAN);
        // 19 words (9 header, 7 record, 3 end) fill the 38-byte buffer exactly, so the whole array
        // can be compared with the saved bytes.
        b.putShort((short) 1).putShort((short) 9).putShort((short) 0x300).putInt(19).putShort((short) 0).putInt(7).putShort((short) 0);
        b.putInt(7).putShort((short) 0x0037).putShort((short) 0).putShort((short) 1).putInt(0);
        b.putInt(3).putShort((short) 0);
        java.io.ByteArrayOutputStream saved = new java.io.ByteArrayOutputStream();
        new Metafile(new ByteArrayInputStream(b.array())).save(saved, ImageFormat.getWmf().getTypeCode());
        // The saved WMF must match the input byte for byte.
        assertArrayEquals(b.array(), saved.toByteArray());
    }
}
