/*
 * Contract for drawing one glyph of a Typeface, chosen by a numeric glyph index or by a GlyphKey,
 * with a FontSpec and an optional AffineMatrix of offsets; the shorter overloads omit the matrix.
 */
package com.aspose.drawing.internal.renderers;

public interface GlyphRenderer
{
    void render(com.aspose.drawing.internal.typography.Typeface typeface, int index, com.aspose.drawing.internal.fonts4.FontSpec font);

    void render(com.aspose.drawing.internal.typography.Typeface typeface, int index, com.aspose.drawing.internal.fonts4.FontSpec font, com.aspose.drawing.internal.typography.AffineMatrix offsets);

    void render(com.aspose.drawing.internal.typography.Typeface typeface, com.aspose.drawing.internal.fonts4.GlyphKey key, com.aspose.drawing.internal.fonts4.FontSpec font);

    void render(com.aspose.drawing.internal.typography.Typeface typeface, com.aspose.drawing.internal.fonts4.GlyphKey key, com.aspose.drawing.internal.fonts4.FontSpec font, com.aspose.drawing.internal.typography.AffineMatrix offsets);
}
