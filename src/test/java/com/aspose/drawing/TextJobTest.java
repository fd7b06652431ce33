/*
 * Renders text into white bitmaps and finds the box of dark pixels with ink. It compares that box
 * with measureString, alignment, measured character ranges, text outlines, the strikeout position,
 * generic families, clipped fallback glyphs and the line limit. draw gives every layout test the
 * same 120 x 50 canvas, so ink boxes from separate draws can be compared directly. Fonts are
 * looked up among those installed, and one is loaded from a fixed file path.
 */
package com.aspose.drawing;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.text.PrivateFontCollection;

import org.junit.jupiter.api.Test;

/** Text drawn, measured and outlined with the installed fonts. */
class TextJobTest {

    /** The box of the dark pixels: {left, top, right, bottom}, or left 999 if none. */
    static int[] ink(Bitmap bitmap) {
        int[] box = {999, 999, -1, -1};
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // Only the low byte, blue, is tested, so dark means blue below 128; black text on
                // white qualifies.
                if ((bitmap.getPixel(x, y).toArgb() & 0xFF) < 128) {
                    box = new int[] {Math.min(box[0], x), Math.min(box[1], y), Math.max(box[2], x), Math.max(box[3], y)};
                }
            }
        }
        return box;
    }

    static Bitmap draw(String text, Font font, RectangleF layout, StringFormat format) {
        Bitmap bitmap = new Bitmap(120, 50);
        Graphics graphics = Graphics.fromImage(bitmap);
        graphics.clear(Color.getWhite());
        graphics.drawString(text, font, Brushes.getBlack(), layout, format);
        return bitmap;
    }

    @Test
    void textIsDrawnMeasuredAndOutlinedWithInstalledFonts() {
        Font font = new Font("DejaVu Sans", 12);
        Bitmap bitmap = new Bitmap(80, 40);
        Graphics graphics = Graphics.fromImage(bitmap);
        graphics.clear(Color.getWhite());
        graphics.drawString("Hi", font, Brushes.getBlack(), 5, 5);
        SizeF size = graphics.measureString("Hi", font);
        int[] box = ink(bitmap);
        // The ink must sit inside the box measured from the drawing origin (5, 5); the message
        // prints both if it fails.
        assertTrue(box[0] >= 5 && box[1] >= 5 && box[2] < 5 + size.getWidth() && box[3] < 5 + size.getHeight(),
                java.util.Arrays.toString(box) + " " + size.getWidth() + "x" + size.getHeight());
        // Adding " there" must widen the measured text by more than 20 units.
        assertTrue(graphics.measureString("Hi there", font).getWidth() > size.getWidth() + 20);

        RectangleF layout = new RectangleF(0, 0, 120, 50);
        StringFormat centre = new StringFormat();
        centre.setAlignment(StringAlignment.Center);
        int[] left = ink(draw("Hi", font, layout, new StringFormat()));
        int[] middle = ink(draw("Hi", font, layout, centre));
        // Centring in a 120-wide layout puts the ink midpoint near 60, within 3 pixels. The ink
        // width equals that of the left-aligned draw, so the text only moved.
        assertEquals(60, (middle[0] + middle[2]) / 2.0, 3);
        assertEquals(left[2] - left[0], middle[2] - middle[0]);

        // In "Hi there", range (0, 1) is "H" and (3, 5) is "there", so the second region lies
        // wholly right of the first.
        centre.setMeasurableCharacterRanges(new CharacterRange[] {new CharacterRange(0, 1), new CharacterRange(3, 5)});
        Region[] regions = graphics.measureCharacterRanges("Hi there", font, layout, centre);
        assertEquals(2, regions.length);
        assertTrue(regions[1].getBounds(graphics).getX() > regions[0].getBounds(graphics).getRight());

        // 16 px is the size of the 12 pt font: the outline covers the ink drawn at (5, 5).
        GraphicsPath path = new GraphicsPath();
        path.addString("Hi", font.getFontFamily(), FontStyle.Regular, 16, new PointF(5, 5), new StringFormat());
        RectangleF bounds = path.getBounds();
        assertTrue(path.getPointCount() > 8);
        // The ink box holds inclusive pixel indices while path bounds end at the far edge, hence
        // the + 1 on the right and bottom.
        assertEquals(box[0], bounds.getLeft(), 1.5);
        assertEquals(box[1], bounds.getTop(), 1.5);
        assertEquals(box[2] + 1, bounds.getRight(), 1.5);
        assertEquals(box[3] + 1, bounds.getBottom(), 1.5);

        PrivateFontCollection fonts = new PrivateFontCollection();
        // The family name comes from the font file itself and is read back as the collection's
        // first family.
        fonts.addFontFile("/usr/share/fonts/truetype/dejavu/DejaVuSansMono.ttf");
        assertEquals("DejaVu Sans Mono", fonts.getFamilies()[0].getName());
        assertThrows(ArgumentException.class, () -> new FontFamily("No Such Family"));
    }

    @Test
    void aStrikeoutCrossesCapitalsAtHalfTheirHeight() {
        // The line sits half the cap height above the baseline: across the middle of an "I".
        RectangleF layout = new RectangleF(0, 0, 120, 50);
        // Both draws use a 40 px generic sans-serif font at the same origin, so only the strike
        // line differs between them.
        Bitmap plain = draw("II", new Font(FontFamily.getGenericSansSerif(), 40, FontStyle.Regular, GraphicsUnit.Pixel), layout, new StringFormat());
        Bitmap struck = draw("II", new Font(FontFamily.getGenericSansSerif(), 40, FontStyle.Strikeout, GraphicsUnit.Pixel), layout, new StringFormat());
        int[] letters = ink(plain);
        int top = 999;
        int bottom = -1;
        for (int y = 0; y < 50; y++) {
            for (int x = 0; x < 120; x++) {
                // Pixels dark only in the struck bitmap belong to the strike line; the top and
                // bottom rows among them are kept.
                if ((struck.getPixel(x, y).toArgb() & 0xFF) < 128 && (plain.getPixel(x, y).toArgb() & 0xFF) >= 128) {
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        // The middle of the strike line must lie within 1 pixel of the middle of the plain
        // capitals' ink.
        assertEquals((letters[1] + letters[3]) / 2.0, (top + bottom) / 2.0, 1.0, top + ".." + bottom + " in " + java.util.Arrays.toString(letters));
    }

    @Test
    void genericFamiliesFindTheirFontsAndMonospaceIsFixedWidth() {
        // Each generic family must resolve to a specific installed family name.
        assertEquals("FreeSerif", FontFamily.getGenericSerif().getName());
        assertEquals("FreeSans", FontFamily.getGenericSansSerif().getName());
        assertEquals("FreeMono", FontFamily.getGenericMonospace().getName());
        Font mono = new Font(FontFamily.getGenericMonospace(), 12);
        Graphics graphics = Graphics.fromImage(new Bitmap(10, 10));
        // Four narrow and four wide letters must measure the same width in a fixed-width font.
        assertEquals(graphics.measureString("iiii", mono).getWidth(), graphics.measureString("MMMM", mono).getWidth(), 0.01);
    }

    @Test
    void fallbackGlyphsAreDrawnInsideAShapedClip() {
        // Open Sans has no arrow, so the arrow comes from a fallback font.
        Font font = new Font("Open Sans", 24);
        RectangleF layout = new RectangleF(0, 0, 120, 50);
        Bitmap clipped = new Bitmap(120, 50);
        Graphics graphics = Graphics.fromImage(clipped);
        graphics.clear(Color.getWhite());
        GraphicsPath ellipse = new GraphicsPath();
        // The ellipse is centred at (60, 25) with radii 120 and 85 and holds the whole canvas: a
        // corner gives (60/120)² + (25/85)² ≈ 0.34 < 1. So the clip removes nothing, and both ink
        // boxes must match.
        ellipse.addEllipse(-60, -60, 240, 170);
        graphics.setClip(ellipse);
        graphics.drawString("\u2192", font, Brushes.getBlack(), layout, new StringFormat());
        assertArrayEquals(ink(draw("\u2192", font, layout, new StringFormat())), ink(clipped));
    }

    @Test
    void theLineLimitLaysNoParagraphOutBelowTheBox() {
        // The 24 px box snaps to two 16 px lines; the third paragraph stays out even unclipped.
        StringFormat format = new StringFormat(StringFormatFlags.LineLimit | StringFormatFlags.NoClip);
        int[] box = ink(draw("A\nB\nC", new Font("DejaVu Sans", 10), new RectangleF(0, 0, 120, 24), format));
        // A bottom under 32 keeps all ink within the two 16 px lines, so no C is drawn.
        assertTrue(box[3] < 32, java.util.Arrays.toString(box));
    }
}
