/*
 * Checks how colours are built, compared and translated: Color from ARGB, names and known colours,
 * with hue. ColorTranslator's HTML, Win32 and OLE forms are covered, and ColorConverter's parsing
 * of names, component lists, quoted names, hex text and empty text. Also checked are which
 * exception each kind of bad text raises, and that PointF and RectangleF values differing only in
 * a negative zero hash alike.
 */
package com.aspose.drawing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.FormatException;

import java.util.Locale;

import org.junit.jupiter.api.Test;

/** Colours and value types. */
class ColorsAndValueTypesJobTest {

    @Test
    void colorsTranslateAndCompare() {
        Color orange = Color.fromArgb(255, 255, 128, 0);
        assertEquals(0xFFFF8000, orange.toArgb());
        // For 255, 128, 0 the hue is 60 * 128/255, about 30.1 degrees.
        assertEquals(30f, orange.getHue(), 0.5f);
        assertEquals(Color.fromArgb(orange.toArgb()), orange);
        assertEquals(Color.fromName("Red").toArgb(), Color.fromKnownColor(KnownColor.Red).toArgb());

        assertEquals(orange.toArgb(), ColorTranslator.fromHtml("#FF8000").toArgb());
        assertEquals(0xFFFF0000, ColorTranslator.fromHtml("Red").toArgb());
        assertEquals("#FF8000", ColorTranslator.toHtml(orange));
        // The Win32 form stores red in the low byte, 0x00BBGGRR, so orange becomes 0x0080FF.
        assertEquals(0x0080FF, ColorTranslator.toWin32(orange));
        assertEquals(orange.toArgb(), ColorTranslator.fromWin32(0x0080FF).toArgb());
        assertEquals(orange.toArgb(), ColorTranslator.fromOle(ColorTranslator.toOle(orange)).toArgb());
        // The whole colours are compared here, not their ARGB ints, so a system colour must come
        // back from its OLE form as that same system colour.
        assertEquals(SystemColors.getControl(), ColorTranslator.fromOle(ColorTranslator.toOle(SystemColors.getControl())));

        assertEquals(0xFFFF0000, ((Color) ColorConverter.convertFrom(Locale.ROOT, "Red")).toArgb());
        // Three components get alpha 255: 10, 20, 30 become 0x0A, 0x14, 0x1E.
        assertEquals(0xFF0A141E, ((Color) ColorConverter.convertFrom(Locale.ROOT, "10, 20, 30")).toArgb());
        assertEquals(0xFFFFD700, ((Color) ColorConverter.convertFrom(Locale.ROOT, "'Gold'")).toArgb());
        // Empty text gives the empty colour instead of an exception.
        assertTrue(((Color) ColorConverter.convertFrom(Locale.ROOT, "")).isEmpty());
        // Hex text of six digits is made opaque; text that is no colour is refused, not white.
        assertEquals(0xFF00FF00, ((Color) ColorConverter.convertFrom(Locale.ROOT, "#00FF00")).toArgb());
        assertEquals(0xFF0000FF, ((Color) ColorConverter.convertFrom(Locale.ROOT, "0x0000FF")).toArgb());
        assertEquals(0xFF00FF00, ColorTranslator.fromHtml("#00FF00").toArgb());
        assertEquals(0xFF0000FF, ColorTranslator.fromHtml("0x0000FF").toArgb());
        assertEquals("InvalidColor", assertThrows(ArgumentException.class, () -> ColorTranslator.fromHtml("notacolour")).getMessage());
        assertThrows(ArgumentException.class, () -> ColorConverter.convertFrom(Locale.ROOT, "0xGG00zz"));

        assertEquals(0xFFFF0000, ((SolidBrush) Brushes.getRed()).getColor().toArgb());
        // Bad hex digits raise FormatException through fromHtml but ArgumentException through
        // ColorConverter, as the check above shows.
        assertThrows(FormatException.class, () -> ColorTranslator.fromHtml("#GG00zz"));
        // Two components are neither a colour name nor an RGB triple.
        assertThrows(ArgumentException.class, () -> ColorConverter.convertFrom(Locale.ROOT, "1, 2"));
    }

    @Test
    void packedHexAndKeywordsConvertAndEqualValuesHashAlike() {
        // Eight hex digits keep the alpha they give rather than being made opaque.
        assertEquals(0xFF102030, ((Color) ColorConverter.convertFrom(Locale.ROOT, "#FF102030")).toArgb());
        assertEquals(SystemColors.getWindow().toArgb(), ColorTranslator.fromHtml("window").toArgb());
        assertTrue(Color.EMPTY.isEmpty(), "a keyword lookup leaves the empty colour empty");
        // 0f and -0f compare equal as floats but differ in their bits, so the hash must treat them
        // alike.
        assertEquals(new PointF(0, 1).hashCode(), new PointF(-0f, 1).hashCode());
        assertEquals(new RectangleF(0, 0, 1, 1).hashCode(), new RectangleF(-0f, 0, 1, 1).hashCode());
    }
}
