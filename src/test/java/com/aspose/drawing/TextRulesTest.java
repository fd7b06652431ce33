package com.aspose.drawing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.drawing.internal.raster2.SystemFontCache;
import com.aspose.drawing.text.TextRenderingHint;

import org.junit.jupiter.api.Test;

/** The rules that drawing text rests on: tabs, the rendering hint and the system font cache. */
class TextRulesTest {

    static Bitmap draw(String text, int hint, StringFormat format) {
        Bitmap bitmap = new Bitmap(100, 30);
        Graphics graphics = Graphics.fromImage(bitmap);
        graphics.clear(Color.getWhite());
        graphics.setTextRenderingHint(hint);
        graphics.drawString(text, new Font("DejaVu Sans", 10), Brushes.getBlack(), new RectangleF(0, 0, 100, 30), format);
        return bitmap;
    }

    @Test
    void aTabMovesToTheNextStopAndDrawsNothing() {
        StringFormat format = new StringFormat();
        format.setTabStops(0, new float[] {50});
        int[] columns = new int[100];
        Bitmap bitmap = draw("a\tb", TextRenderingHint.AntiAlias, format);
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 30; y++) {
                columns[x] += (bitmap.getPixel(x, y).toArgb() & 0xFF) < 200 ? 1 : 0;
            }
        }
        int inkBetween = 0;
        for (int x = 12; x < 50; x++) {
            inkBetween += columns[x];
        }
        assertEquals(0, inkBetween);
        assertTrue(columns[51] + columns[52] + columns[53] > 0);
    }

    @Test
    void singleBitPerPixelPaintsNoGreyPixels() {
        int grey = 0;
        Bitmap bitmap = draw("Hi", TextRenderingHint.SingleBitPerPixel, null);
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
    void theSystemFontCacheReadsBackFontsThatLoad() {
        new SystemFontCache().getFontFamilies("/usr/share/fonts");
        // The second scan reads the cache file the first one wrote.
        FontFamilyDefinition family = new SystemFontCache().getFontFamilies("/usr/share/fonts").get_Item("DejaVu Sans");
        assertNotNull(family.getFontDefinition(1).getFont().getCharacterMap());
    }
}
