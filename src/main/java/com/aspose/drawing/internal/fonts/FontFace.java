package com.aspose.drawing.internal.fonts;

import com.aspose.drawing.internal.fontdata.FontRecord;
import com.aspose.drawing.internal.fonts4.CharacterMap;
import com.aspose.drawing.internal.fonts4.Font2;
import com.aspose.drawing.internal.fonts4.FontMetrics;
import com.aspose.drawing.internal.fonts4.FontSpec;
import com.aspose.drawing.internal.fonts4.GlyphKey;
import com.aspose.drawing.internal.fonts4.GlyphOutline;
import com.aspose.drawing.internal.fonts4.LocaleNames;
import com.aspose.drawing.internal.fonts4.FontProperties;
import com.aspose.drawing.system.io.Stream;

import java.io.OutputStream;

/**
 * A loaded font face: its names, metrics, character map and glyph outlines.
 */
public interface FontFace {
    /**
     * Writes the font to a stream.
     *
     * @param s The stream.
     */
    void save(OutputStream s);

    /**
     * Writes the font to a stream.
     *
     * @param stream The stream.
     */
    void save(Stream stream);

    /**
     * Writes the font to a file.
     *
     * @param fileName The file name.
     */
    void save(String fileName);

    /**
     * Converts the font to another font type.
     *
     * @param fontType The type, 0 for TrueType.
     * @return The converted font.
     */
    Font2 convert(int fontType);

    /**
     * Gets the metrics.
     *
     * @return The metrics.
     */
    FontMetrics getMetrics();

    /**
     * Gets the keys of the glyphs of a text, one for each char.
     *
     * @param text The text.
     * @return The keys.
     */
    GlyphKey[] getGlyphKeys(String text);

    /**
     * Gets the font type.
     *
     * @return The type.
     */
    int getFontType();

    /**
     * Gets the family name.
     *
     * @return The name.
     */
    String getFamilyName();

    /**
     * Gets the style.
     *
     * @return The style flags.
     */
    int getStyle();

    /**
     * Gets the subfamily name.
     *
     * @return The name.
     */
    String getSubfamilyName();

    /**
     * Gets the full name.
     *
     * @return The name.
     */
    String getFullName();

    /**
     * Gets the names by language.
     *
     * @return The names.
     */
    LocaleNames getNames();

    /**
     * Gets the localized names.
     *
     * @return The names.
     */
    LocaleNames getLocalizedNames();

    /**
     * Gets the weight.
     *
     * @return The weight.
     */
    int getWeight();

    /**
     * Gets a font made from this one for subsetting.
     *
     * @return The font for subsetting.
     */
    FontProperties getProperties();

    /**
     * Gets the character map.
     *
     * @return The map.
     */
    CharacterMap getCharacterMap();

    /**
     * Gets the outline of a glyph.
     *
     * @param key  The key of the glyph.
     * @param spec The font specification.
     * @return The outline.
     */
    GlyphOutline getGlyph(GlyphKey key, FontSpec spec);

    /**
     * Gets the keys of every glyph.
     *
     * @return The keys.
     */
    GlyphKey[] getGlyphs();

    /**
     * Gets the number of glyphs.
     *
     * @return The count.
     */
    int getGlyphCount();

    /**
     * Gets the record of the font.
     *
     * @return The record.
     */
    FontRecord getDefinition();

    /**
     * Measures the advance of a text.
     *
     * @param str    The text.
     * @param emSize The em size.
     * @param spec   The font specification.
     * @return The width.
     */
    double measureText(String str, double emSize, FontSpec spec);
}
