/*
 * Draws short strings onto a white 100 x 30 bitmap and checks the result in three ways: dark
 * pixels counted per column, single pixels read back, or ink boxes compared through
 * TextJobTest.ink. Other tests measure strings with Graphics.measureString and compare the sizes
 * against font family metrics. The last two tests leave Graphics: one resolves a LogFont through
 * FontFactory, the other scans a font folder twice with SystemFontCache. The tests name DejaVu
 * fonts and scan /usr/share/fonts, so they expect those fonts to be there.
 */
package com.aspose.drawing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.internal.bmp2.LogFont;
import com.aspose.drawing.internal.fontlookup.FontFactory;
import com.aspose.drawing.internal.raster2.SystemFontCache;
import com.aspose.drawing.text.TextRenderingHint;

import org.junit.jupiter.api.Test;

/** The rules that drawing text rests on: tabs, the rendering hint and the system font cache. */
class TextRulesTest {

    /**
     * Uses a 10-point DejaVu Sans, the font the pixel column choices in these tests are made for.
     */
    static Bitmap draw(String text, int hint, StringFormat format) {
        return draw(text, new Font("DejaVu Sans", 10), hint, format);
    }

    /**
     * Each call makes a new bitmap and Graphics, so a test can draw twice and compare. The text
     * box starts at (2,2) and runs 98 x 28 to the bitmap's right and bottom edges, so every layout
     * position, such as a tab stop, is shifted 2 pixels right.
     */
    static Bitmap draw(String text, Font font, int hint, StringFormat format) {
        Bitmap bitmap = new Bitmap(100, 30);
        Graphics graphics = Graphics.fromImage(bitmap);
        graphics.clear(Color.getWhite());
        graphics.setTextRenderingHint(hint);
        graphics.drawString(text, font, Brushes.getBlack(), new RectangleF(2, 2, 98, 28), format);
        return bitmap;
    }

    @Test
    void aTabMovesToTheNextStopAndDrawsNothing() {
        StringFormat format = new StringFormat();
        // One stop 50 pixels from the start of the text; with the box's left edge at x = 2, "b"
        // should begin near x = 52.
        format.setTabStops(0, new float[] {50});
        int[] columns = new int[100];
        Bitmap bitmap = draw("a\tb", TextRenderingHint.AntiAlias, format);
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 30; y++) {
                // The low byte of the ARGB value is blue; black text on white lowers it, so a
                // value under 200 counts that pixel as ink in its column.
                columns[x] += (bitmap.getPixel(x, y).toArgb() & 0xFF) < 200 ? 1 : 0;
            }
        }
        int inkBetween = 0;
        // Columns 14 to 51 lie after the "a" and before the stop at 52, where the tab must leave a
        // gap; any ink there means the tab drew something or stopped short.
        for (int x = 14; x < 52; x++) {
            inkBetween += columns[x];
        }
        assertEquals(0, inkBetween);
        // Columns 53 to 55 sit just past the stop, where "b" must start.
        assertTrue(columns[53] + columns[54] + columns[55] > 0);
    }

    @Test
    void singleBitPerPixelPaintsNoGreyPixels() {
        int grey = 0;
        Bitmap bitmap = draw("Hi", TextRenderingHint.SingleBitPerPixel, null);
        // The anti-aliased copy shows the check is not empty: the same text does give grey pixels
        // when smoothing is on, so only the hint explains their absence in the first bitmap.
        Bitmap smooth = draw("Hi", TextRenderingHint.AntiAlias, null);
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 30; y++) {
                int v = bitmap.getPixel(x, y).toArgb() & 0xFF;
                assertTrue(v == 0 || v == 255, "grey " + v + " at " + x + "," + y);
                int s = smooth.getPixel(x, y).toArgb() & 0xFF;
                grey += s != 0 && s != 255 ? 1 : 0;
            }
        }
        assertTrue(grey > 0);
    }

    @Test
    void anUnderlineRunsUnderTheWholeText() {
        // The same text is drawn plain and underlined; below, ink indices 0 and 2 bound the loop
        // over columns and index 3 picks the row, as the message "under" reads them.
        int[] text = TextJobTest.ink(draw("Hil", TextRenderingHint.AntiAlias, null));
        Bitmap bitmap = draw("Hil", new Font("DejaVu Sans", 10, FontStyle.Underline), TextRenderingHint.AntiAlias, null);
        int[] underlined = TextJobTest.ink(bitmap);
        int row = 0;
        // Every pixel from the plain text's first to last inked column, on the underlined
        // drawing's bottom row, must be darker than 128, so the underline spans the whole text
        // with no gap.
        for (int x = text[0]; x <= text[2]; x++) {
            row += (bitmap.getPixel(x, underlined[3]).toArgb() & 0xFF) < 128 ? 1 : 0;
        }
        // The underline row must fall 1 to 3 rows below the plain text's bottom: close under the
        // glyphs, not inside them and not far below.
        assertTrue(underlined[3] > text[3] && underlined[3] < text[3] + 4, underlined[3] + " under " + text[3]);
        assertEquals(text[2] - text[0] + 1, row);
    }

    @Test
    void rotatedTextLandsWhereItsOutlineDoes() {
        GraphicsPath path = new GraphicsPath();
        // 40/3 equals 10 × 96 / 72, the pixel size of a 10-point font at 96 dots per inch, so the
        // outline matches the Font that drawString uses.
        path.addString("Hil", new FontFamily("DejaVu Sans"), FontStyle.Regular, 40 / 3f, new PointF(0, 0), null);
        int[][] boxes = new int[2][];
        for (int i = 0; i < 2; i++) {
            Bitmap bitmap = new Bitmap(60, 60);
            Graphics graphics = Graphics.fromImage(bitmap);
            graphics.clear(Color.getWhite());
            // Both passes use the same translation and 90-degree turn, so any difference comes
            // from how drawString places rotated glyphs.
            graphics.translateTransform(30, 30);
            graphics.rotateTransform(90);
            if (i == 0) {
                graphics.fillPath(Brushes.getBlack(), path);
            } else {
                graphics.drawString("Hil", new Font("DejaVu Sans", 10), Brushes.getBlack(), new RectangleF(0, 0, 40, 20));
            }
            boxes[i] = TextJobTest.ink(bitmap);
        }
        for (int side = 0; side < 4; side++) {
            // Each of the four box sides may differ by at most 2 pixels between the filled outline
            // and the drawn string.
            assertEquals(boxes[0][side], boxes[1][side], 2, "side " + side);
        }
    }

    @Test
    void linesAreTheFamilysLineSpacingApart() {
        Font font = new Font("DejaVu Sans", 12);
        Graphics graphics = Graphics.fromImage(new Bitmap(4, 4));
        FontFamily family = font.getFontFamily();
        // A 12-point font is 16 pixels (12 × 96 / 72), so the family's line spacing in design
        // units is scaled by 16 over the em height to give pixels.
        float spacing = family.getLineSpacing(FontStyle.Regular) * 16f / family.getEmHeight(FontStyle.Regular);
        // Subtracting the heights of two lines from three cancels any padding around the block and
        // leaves one line step.
        float step = graphics.measureString("a\nb\nc", font).getHeight() - graphics.measureString("a\nb", font).getHeight();
        assertEquals(spacing, step, 0.01);
    }

    @Test
    void measuringFollowsTheFormatFlags() {
        Font font = new Font("DejaVu Sans", 10);
        Graphics graphics = Graphics.fromImage(new Bitmap(4, 4));
        float line = graphics.measureString("Hello", font).getHeight();
        // A 40-pixel width forces "Hello world again" to wrap to more than two lines' height.
        assertTrue(graphics.measureString("Hello world again", font, 40).getHeight() > 2 * line);
        StringFormat noWrap = new StringFormat(StringFormatFlags.NoWrap);
        // NoWrap keeps the same text to exactly one line, however narrow the width.
        assertEquals(line, graphics.measureString("Hello world again", font, 40, noWrap).getHeight());
        StringFormat trailing = new StringFormat(StringFormatFlags.MeasureTrailingSpaces);
        // Without MeasureTrailingSpaces the two trailing spaces are left out of the width, so the
        // flagged measure must be more than 5 pixels wider.
        assertTrue(graphics.measureString("Hi  ", font, new PointF(0, 0), trailing).getWidth()
                > graphics.measureString("Hi  ", font).getWidth() + 5);
    }

    @Test
    void aMonospacedFontGivesEveryCharacterTheSameAdvance() {
        // DejaVu Sans Mono lists full metrics for its first glyphs only; the rest take the last.
        Font font = new Font("DejaVu Sans Mono", 10);
        Graphics graphics = Graphics.fromImage(new Bitmap(4, 4));
        // Each difference drops the first two characters and keeps the advance of two more, so
        // side bearings cancel out.
        float narrow = graphics.measureString("iiii", font).getWidth() - graphics.measureString("ii", font).getWidth();
        float wide = graphics.measureString("WWWW", font).getWidth() - graphics.measureString("WW", font).getWidth();
        assertEquals(narrow, wide, 0.01);
        // Two advances between 14 and 18 put one advance between 7 and 9 pixels for this 10-point
        // font.
        assertTrue(narrow > 14 && narrow < 18, "two advances: " + narrow);
    }

    @Test
    void aMetafileLogFontFindsAnInstalledFamily() {
        LogFont logFont = new LogFont();
        logFont.faceName = "DejaVu Sans";
        logFont.height = -16;
        // buildFont must map the face name to the installed family and keep that name.
        assertEquals("DejaVu Sans", FontFactory.buildFont(logFont).getName());
    }

    @Test
    void theSystemFontCacheReadsBackFontsThatLoad() {
        new SystemFontCache().getFontFamilies("/usr/share/fonts");
        // The second scan reads the cache file the first one wrote.
        FontFamilyDefinition family = new SystemFontCache().getFontFamilies("/usr/share/fonts").get_Item("DejaVu Sans");
        // Asserting on the character map makes the test fail if the second scan returns a family
        // whose font no longer loads.
        assertNotNull(family.getFontDefinition(1).getFont().getCharacterMap());
    }
}
