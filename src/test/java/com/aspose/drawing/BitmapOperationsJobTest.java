/*
 * Exercises the bitmap's pixel access: lockBits and unlockBits in several pixel formats, deepClone
 * into other formats, makeTransparent, thumbnails, resolution, palettes and bitmaps built from an
 * int array. The byteAt and setByte helpers read and write single bytes inside the int-packed
 * scan0 array, so a test can address 24-bit, 8-bit and 1-bit rows by byte offset and stride.
 * marked() gives two tests the same 4x3 bitmap with two known pixels. Each test edits the locked
 * data, calls unlockBits, and only then checks through getPixel, because unlockBits is the step
 * whose effect the checks observe.
 */
package com.aspose.drawing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.aspose.drawing.imaging.BitmapData;
import com.aspose.drawing.imaging.ColorPalette;
import com.aspose.drawing.imaging.ImageLockMode;
import com.aspose.drawing.imaging.PixelFormat;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;

import org.junit.jupiter.api.Test;

/** Bitmap operations: lockBits, clone to other formats, makeTransparent, thumbnails, palettes, raw data. */
class BitmapOperationsJobTest {

    /** scan0 holds the locked bytes four to an int, the first byte lowest. */
    private static int byteAt(BitmapData data, int offset) {
        // offset / 4 picks the int and offset % 4 * 8 the shift, and the shift binds tighter than
        // & 0xFF; offset 6, for example, reads bits 16 to 23 of scan0[1].
        return data.getScan0()[offset / 4] >>> offset % 4 * 8 & 0xFF;
    }

    /**
     * value must lie in 0..255, since any higher bits are ORed into the next byte of the same int.
     */
    private static void setByte(BitmapData data, int offset, int value) {
        int shift = offset % 4 * 8;
        // The mask clears only the target byte, so the other three bytes of the int keep their
        // values; offset 5 gives shift 8 and clears bits 8 to 15 of scan0[1].
        data.getScan0()[offset / 4] = data.getScan0()[offset / 4] & ~(0xFF << shift) | value << shift;
    }

    /**
     * Pixels not set here keep the new bitmap's initial value, which the read-only lock test
     * expects to be 0.
     */
    private static Bitmap marked() {
        Bitmap bitmap = new Bitmap(4, 3);
        bitmap.setPixel(1, 1, Color.fromArgb(255, 200, 100, 50));
        bitmap.setPixel(2, 1, Color.getRed());
        return bitmap;
    }

    @Test
    void bitmapOperationsReadAndChangePixels() {
        Bitmap bitmap = marked();
        BitmapData data = bitmap.lockBits(new Rectangle(0, 0, 4, 3), ImageLockMode.ReadWrite, PixelFormat.Format24bppRgb);
        // A 24-bit row is stride bytes long and a pixel is 3 bytes, so row 1 plus 3 bytes lands on
        // pixel (1, 1).
        int at = data.getStride() + 3;
        // The bytes come blue first: 50, 100, 200 for the colour set as red 200, green 100, blue
        // 50.
        assertEquals(50 + (100 << 8) + (200 << 16), byteAt(data, at) | byteAt(data, at + 1) << 8 | byteAt(data, at + 2) << 16);
        // Only the blue byte of pixel (0, 0) is set, yet the pixel reads back opaque because the
        // 24-bit lock carries no alpha.
        setByte(data, 0, 255);
        bitmap.unlockBits(data);
        assertEquals(0xFF0000FF, bitmap.getPixel(0, 0).toArgb());
        // A 1x1 lock at (2, 1) in 32-bit ARGB puts that single pixel in scan0[0] as one whole int.
        data = bitmap.lockBits(new Rectangle(2, 1, 1, 1), ImageLockMode.ReadWrite, PixelFormat.Format32bppArgb);
        assertEquals(0xFFFF0000, data.getScan0()[0]);
        data.getScan0()[0] = 0xFF00FF00;
        bitmap.unlockBits(data);
        assertEquals(0xFF00FF00, bitmap.getPixel(2, 1).toArgb());

        Bitmap indexed = new Bitmap(2, 2, PixelFormat.Format8bppIndexed);
        ColorPalette palette = indexed.getPalette();
        palette.setEntries(5, Color.getYellow());
        // The changed palette is passed back through setPalette before the bitmap is locked.
        indexed.setPalette(palette);
        data = indexed.lockBits(new Rectangle(0, 0, 2, 2), ImageLockMode.ReadWrite, PixelFormat.Format8bppIndexed);
        // With one byte per pixel, stride + 1 is pixel (1, 1), and the stored index 5 names the
        // yellow palette entry.
        setByte(data, data.getStride() + 1, 5);
        indexed.unlockBits(data);
        assertEquals(0xFFFFFF00, indexed.getPixel(1, 1).toArgb());
        assertEquals(0xFFFFFF00, indexed.deepClone(new Rectangle(1, 1, 1, 1), PixelFormat.Format8bppIndexed).getPixel(0, 0).toArgb());
        // Relocking just (1, 1) shows the raw index 5 at byte 0, not a colour.
        assertEquals(5, byteAt(indexed.lockBits(new Rectangle(1, 1, 1, 1), ImageLockMode.ReadOnly, PixelFormat.Format8bppIndexed), 0));

        Rectangle part = new Rectangle(1, 1, 2, 1);
        // Each clone starts at the part's left edge, pixel (1, 1), which holds 200, 100, 50. The
        // 8-bit result is 0xCC6633, the nearest value its palette gives.
        assertEquals(0xFFCC6633, bitmap.deepClone(part, PixelFormat.Format8bppIndexed).getPixel(0, 0).toArgb());
        // 565 keeps 5, 6 and 5 bits, and the expected value repeats the top bits when widening:
        // 200 gives 25, then 200 | 6 = 206 (0xCE); 100 gives 101 (0x65); 50 gives 49 (0x31).
        assertEquals(0xFFCE6531, bitmap.deepClone(part, PixelFormat.Format16bppRgb565).getPixel(0, 0).toArgb());
        // Sixteen bits per channel keep 200, 100, 50 exactly.
        assertEquals(0xFFC86432, bitmap.deepClone(part, PixelFormat.Format48bppRgb).getPixel(0, 0).toArgb());

        // Only the pixel that matches becomes 0; pixel (2, 1), made green through the 32-bit lock
        // earlier, keeps its colour.
        bitmap.makeTransparent(Color.fromArgb(255, 200, 100, 50));
        assertEquals(0, bitmap.getPixel(1, 1).toArgb());
        assertEquals(0xFF00FF00, bitmap.getPixel(2, 1).toArgb());
        assertEquals(new Size(2, 1), bitmap.getThumbnailImage(2, 1, null, null).getSize());
        bitmap.setResolution(150, 75);
        assertEquals(150, bitmap.getHorizontalResolution());

        // Width 2, height 1, stride 8. The assertion reads each int of the array as one pixel's
        // ARGB value, so pixel 1 is the second int.
        Bitmap raw = new Bitmap(2, 1, 8, PixelFormat.Format24bppRgb, new int[] { 0xFF00FF00, 0xFF0000FF });
        assertEquals(0xFF0000FF, raw.getPixel(1, 0).toArgb());
    }

    /** 8207 is the 32-bit CMYK format that CMYK JPEG and TIFF files load in; its pixels lock as ARGB too. */
    @Test
    void cmykPixelsLockAsArgb() {
        // Value 0 comes back as opaque white, and 0xFF, set in the lowest byte only, removes all
        // red.
        Bitmap cmyk = new Bitmap(2, 1, 8, 8207, new int[] { 0, 0xFF });
        BitmapData data = cmyk.lockBits(new Rectangle(0, 0, 2, 1), ImageLockMode.ReadOnly, PixelFormat.Format32bppArgb);
        assertEquals(0xFFFFFFFF, data.getScan0()[0]);
        assertEquals(0xFF00FFFF, data.getScan0()[1], "full cyan ink");
        cmyk.unlockBits(data);
    }

    @Test
    void locksAreExclusiveAndReadOnlyLocksWriteNothingBack() {
        // One lock is held at a time, so the second lockBits throws while the first is open. A
        // ReadOnly lock drops the edit to scan0[0], and pixel (0, 0) stays 0. Unlocking the same
        // data twice throws, as does setPixel on a 1-bit indexed bitmap.
        Bitmap bitmap = marked();
        Rectangle all = new Rectangle(0, 0, 4, 3);
        BitmapData data = bitmap.lockBits(all, ImageLockMode.ReadOnly, PixelFormat.Format32bppArgb);
        assertThrows(InvalidOperationException.class, () -> bitmap.lockBits(all, ImageLockMode.ReadOnly, PixelFormat.Format32bppArgb));
        data.getScan0()[0] = 0xFF00FF00;
        bitmap.unlockBits(data);
        assertEquals(0, bitmap.getPixel(0, 0).toArgb());
        assertThrows(InvalidOperationException.class, () -> bitmap.unlockBits(data));
        assertThrows(InvalidOperationException.class, () -> new Bitmap(1, 1, PixelFormat.Format1bppIndexed).setPixel(0, 0, Color.getRed()));
    }

    @Test
    void clonesPackPixelsFromTheLeftEdgeOfThePart() {
        Bitmap bitmap = new Bitmap(5, 1);
        for (int x = 0; x < 5; x++) {
            bitmap.setPixel(x, 0, x % 2 == 0 ? Color.getRed() : Color.getBlue());
        }
        // Source x 1 to 3 hold blue, red, blue; a 4-bit clone packs two pixels in a byte, and its
        // pixel 0 must be source x 1, not the pixel at a byte boundary.
        Bitmap clone = bitmap.deepClone(new Rectangle(1, 0, 3, 1), PixelFormat.Format4bppIndexed);
        assertEquals(0xFF0000FF, clone.getPixel(0, 0).toArgb());
        assertEquals(0xFFFF0000, clone.getPixel(1, 0).toArgb());
        assertEquals(0xFF0000FF, clone.getPixel(2, 0).toArgb());
    }

    @Test
    void formatsWithLittleOrNoAlphaKeepWhatTheyCan() {
        Bitmap bitmap = new Bitmap(2, 1);
        bitmap.setPixel(0, 0, Color.fromArgb(100, 255, 0, 0));
        bitmap.setPixel(1, 0, Color.fromArgb(200, 255, 0, 0));
        // The 1555 format has one alpha bit: alpha 100 comes out fully transparent, so the whole
        // value is 0, and alpha 200 comes out fully opaque.
        Bitmap clone = bitmap.deepClone(new Rectangle(0, 0, 2, 1), PixelFormat.Format16bppArgb1555);
        assertEquals(0, clone.getPixel(0, 0).toArgb());
        assertEquals(0xFFFF0000, clone.getPixel(1, 0).toArgb());
        // Sixteen bits of alpha keep alpha 100 unchanged.
        assertEquals(bitmap.getPixel(0, 0).toArgb(), bitmap.deepClone(new Rectangle(0, 0, 1, 1), PixelFormat.Format64bppArgb).getPixel(0, 0).toArgb());

        Bitmap opaque = new Bitmap(2, 1, PixelFormat.Format24bppRgb);
        opaque.setPixel(1, 0, Color.getRed());
        // With no colour given, (0, 0) keeps the initial colour and becomes transparent, while the
        // red pixel differs and stays opaque; the format is widened to 32-bit ARGB to hold the
        // alpha.
        opaque.makeTransparent();
        assertEquals(PixelFormat.Format32bppArgb, opaque.getPixelFormat());
        assertEquals(0, opaque.getPixel(0, 0).getA());
        assertEquals(0xFFFF0000, opaque.getPixel(1, 0).toArgb());

        // A 565 format given with an int array is reported as 32bppPArgb, and the second int again
        // is pixel 1.
        Bitmap raw = new Bitmap(2, 1, 8, PixelFormat.Format16bppRgb565, new int[] { 0, 0xFF00FF00 });
        assertEquals(PixelFormat.Format32bppPArgb, raw.getPixelFormat());
        assertEquals(0xFF00FF00, raw.getPixel(1, 0).toArgb());
    }

    @Test
    void unlockingPartOfAOneBitRowKeepsThePixelsAfterIt() {
        Bitmap bitmap = new Bitmap(16, 1, PixelFormat.Format1bppIndexed);
        BitmapData data = bitmap.lockBits(new Rectangle(0, 0, 16, 1), ImageLockMode.WriteOnly, PixelFormat.Format1bppIndexed);
        // Two bytes cover all 16 one-bit pixels; with every bit set, the final loop expects them
        // to read as white.
        setByte(data, 0, 0xFF);
        setByte(data, 1, 0xFF);
        bitmap.unlockBits(data);
        // Seven black pixels from x = 3 end inside the second byte, whose other pixels stay white.
        data = bitmap.lockBits(new Rectangle(3, 0, 7, 1), ImageLockMode.WriteOnly, PixelFormat.Format1bppIndexed);
        // Zeroing byte 0 of the locked data clears 8 bits, one more than the 7 locked pixels.
        // Unlocking must write back only those 7, so x = 10 stays white.
        setByte(data, 0, 0);
        bitmap.unlockBits(data);
        for (int x = 0; x < 16; x++)
            assertEquals(x < 3 || x > 9 ? 0xFFFFFFFF : 0xFF000000, bitmap.getPixel(x, 0).toArgb(), "x = " + x);
    }
}
