package com.aspose.drawing.internal.layout;

import com.aspose.drawing.internal.fonts4.FontSpec;
import com.aspose.drawing.internal.fonts4.GlyphKey;
import com.aspose.drawing.internal.opentype.FeatureList;
import com.aspose.drawing.internal.opentype.FeatureRecord;
import com.aspose.drawing.internal.shaping.input.ShapedText;
import com.aspose.drawing.internal.truetype2.TtfFont;
import com.aspose.drawing.internal.truetype2.TypefaceMetrics;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.TreeSet;

/**
 * Prepares text for the OpenType lookups: gives each char its glyph's advance, and lists the
 * lookups that a language system's features run.
 */
public class ScriptGlyphResolver {
    /**
     * The resolver used without a font; its advances are all 0.
     */
    public static final ScriptGlyphResolver DEFAULT = new ScriptGlyphResolver();

    /**
     * Resolves a text without a font: every advance is 0.
     *
     * @param text The text.
     * @return The text with its advances.
     */
    public ShapedText resolve(String text) {
        List<Long> advances = new List<Long>();
        for (int i = 0; i < text.length(); i++) {
            advances.addItem(0L);
        }
        return new ShapedText(text, advances);
    }

    /**
     * Resolves a text with a font: each char gets the advance width of its glyph in font units, 0
     * when the font maps the char to no glyph.
     *
     * @param text The text.
     * @param font The font.
     * @return The text with its advances.
     */
    public ShapedText resolve(String text, TtfFont font) {
        List<Long> advances = new List<Long>();
        TypefaceMetrics metrics = (TypefaceMetrics) font.getMetrics();
        for (int i = 0; i < text.length(); i++) {
            GlyphKey key = font.getCharacterMap().getGlyph(text.charAt(i));
            advances.addItem(key != null ? (long) metrics.getGlyphAdvance(key, new FontSpec()) : 0L);
        }
        return new ShapedText(text, advances);
    }

    /**
     * Lists the lookups that the features of a language system run, in the order of the lookup
     * list and each once, as OpenType applies them.
     *
     * @param tableType      The table: 1 for GSUB, 0 for GPOS.
     * @param otherFeatures  The features asked for beyond the language system's own; 0 for none.
     * @param languageSystem The language system, whose lookup indices are feature indices.
     * @param features       The table's feature list.
     * @return The lookup indices.
     */
    public static int[] lookupGlyphIndices(int tableType, byte otherFeatures, FeatureRecord languageSystem,
                                           FeatureList features) {
        TreeSet<Integer> lookups = new TreeSet<Integer>();
        for (int featureIndex : languageSystem.getLookupIndices()) {
            if (featureIndex >= 0 && featureIndex < features.getFeatureCount()) {
                for (int lookup : features.getFeature(featureIndex).getLookupIndices()) {
                    lookups.add(lookup);
                }
            }
        }
        int[] result = new int[lookups.size()];
        int i = 0;
        for (int lookup : lookups) {
            result[i++] = lookup;
        }
        return result;
    }
}
