/*
 * Picks a fallback font for text that a primary font cannot fully draw. resolve gathers the
 * non-whitespace code points the primary font lacks, loads an XML table of Unicode ranges to
 * family names once on first need, collects candidate families for those code points and looks
 * each up in FontCache. The candidate leaving the fewest code points uncovered wins; null is
 * returned when nothing is missing or no candidate beats the primary font.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.fonts4.GlyphIndex;
import com.aspose.drawing.internal.fonts.FontFace;
import com.aspose.drawing.internal.fontcache.FontCache;
import com.aspose.drawing.internal.uri.Base64Encoder;
import com.aspose.drawing.internal.uri.CharacterUtils;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.Environment;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.xml.XmlDocument;
import com.aspose.drawing.internal.xml.XmlNode;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

public class FontFallbackMap implements Resolver {
    /**
     * Parsed mapping table, null until the first resolve call that finds missing code points; once
     * set, even to an empty list after a load failure, it is never reloaded.
     */
    private List<FamilyMapping> fallbackName;
    /**
     * Path of the mapping file; null makes the loader search for the composite font file instead.
     */
    private String mappings;

    public FontFallbackMap() {
    }

    public FontFallbackMap(String path) {
        this.mappings = path;
    }

    /**
     * Reads FontFamilyMap elements whose Unicode attribute holds comma-separated ranges such as
     * "0000-007F, 0100-017F", each bound parsed with radix 16 and both inclusive, and whose Target
     * attribute holds comma-separated family names.
     */
    private static List<FamilyMapping> loadFamilyMappings(String path) {
        List<FamilyMapping> result = new List<FamilyMapping>();
        XmlDocument doc = new XmlDocument();
        try {
            if (path == null) {
                path = findCompositeFontFile();
            }
            doc.load(path);
        } catch (RuntimeException e) {
            return result;
        }

        Iterator it = doc.getDocumentElement().getElementsByTagName("FontFamilyMap").iterator();
        try {
            while (it.hasNext()) {
                XmlNode entry = (XmlNode) it.next();
                FamilyMapping mapping = new FamilyMapping();
                String unicodeRanges = entry.getAttributes().getNamedItem("Unicode") != null ? entry.getAttributes().getNamedItem("Unicode").getValue() : null;
                String targetFamilies = entry.getAttributes().getNamedItem("Target") != null ? entry.getAttributes().getNamedItem("Target").getValue() : null;
                if (unicodeRanges == null || targetFamilies == null)
                    continue;
                String[] ranges = StringFormatter.split(unicodeRanges, ',');
                for (String range : ranges) {
                    String[] bounds = StringFormatter.split(range, '-');
                    // A piece without exactly one dash, such as a single code point "0041", is
                    // skipped.
                    if (bounds.length != 2)
                        continue;
                    // A bound that fails to parse skips only that range; the mapping is still
                    // added even if none of its ranges survive, though it then matches nothing.
                    try {
                        CodeRange codeRange = new CodeRange();
                        codeRange.setStart(Base64Encoder.toInt32(StringFormatter.trim(bounds[0]), 16));
                        codeRange.setEnd(Base64Encoder.toInt32(StringFormatter.trim(bounds[1]), 16));
                        mapping.getRanges().addItem(codeRange);
                    } catch (RuntimeException ignored) {
                    }
                }
                String[] names = StringFormatter.split(targetFamilies, ',');
                for (String name : names) {
                    mapping.getFamilies().addItem(StringFormatter.trim(name));
                }
                result.addItem(mapping);
            }
        } finally {
            if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstance(it, Disposable.class)) {
                ((Disposable) it).dispose();
            }
        }
        return result;
    }

    /**
     * Looks under the directory named by the windir environment variable: first Fonts, then a
     * search under Microsoft.NET Framework64 and then Framework, taking the first match; returns
     * null when all three fail, and the caller then loads that null path.
     */
    private static String findCompositeFontFile() {
        String windir = Environment.getEnvironmentVariable("windir");
        String fileName = "GlobalUserInterface.CompositeFont";
        String fontsPath = com.aspose.drawing.internal.filesystem.PathHelper.combine(windir, com.aspose.drawing.internal.filesystem.PathHelper.combine("Fonts", fileName));
        if (com.aspose.drawing.internal.filesystem.FileHelper.fileExists(fontsPath))
            return fontsPath;
        String[] matches = com.aspose.drawing.internal.filesystem.Directory.getFiles(com.aspose.drawing.internal.filesystem.PathHelper.combine(windir, com.aspose.drawing.internal.filesystem.PathHelper.combine("Microsoft.NET", "Framework64")), fileName, 1);
        if (matches.length > 0)
            return matches[0];
        matches = com.aspose.drawing.internal.filesystem.Directory.getFiles(com.aspose.drawing.internal.filesystem.PathHelper.combine(windir, com.aspose.drawing.internal.filesystem.PathHelper.combine("Microsoft.NET", "Framework")), fileName, 1);
        return matches.length > 0 ? matches[0] : null;
    }

    @Override
    public final FontFace resolve(String text, FontFace primaryFont, int setFlagsStyle) {
        // With a primary font, only the non-whitespace code points it lacks count. Without one,
        // every non-whitespace code point counts.
        List<Integer> missing = filterRenderableCodePoints(text, primaryFont);
        // Nothing to replace: the text is all whitespace, or the primary font has a glyph for
        // every code point.
        if (missing.size() == 0)
            return null;
        if (fallbackName == null) {
            fallbackName = loadFamilyMappings(mappings);
        }

        // Candidates keep first-appearance order: families for the first missing code point come
        // first, in table order, and repeats are dropped.
        List<String> candidates = new List<String>();
        // Iterators throughout this class are disposed in finally blocks when they implement
        // Disposable.
        Iterator it = missing.iterator();
        try {
            while (it.hasNext()) {
                appendUnique(candidates, familiesForCodePoint(TypeHelper.cast(it.next(), Integer.TYPE)));
            }
        } finally {
            if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstance(it, Disposable.class)) {
                ((Disposable) it).dispose();
            }
        }

        FontFace best = null;
        int bestRemaining = 0;
        Iterator jt = candidates.iterator();
        try {
            while (jt.hasNext()) {
                String family = (String) jt.next();
                // Style flags are mapped before the lookup, and families the cache cannot supply
                // are skipped.
                FontFace font = FontCache.INSTANCE.getFont(family, TextSource.mapOptions(setFlagsStyle));
                if (font == null)
                    continue;
                // Coverage is rechecked over the whole text with repeats counted, so the count is
                // directly comparable with missing.size().
                List<Integer> remaining = filterRenderableCodePoints(text, font);
                // A candidate must leave strictly fewer gaps than the primary font to be
                // considered.
                if (remaining.size() >= missing.size())
                    continue;
                // Ties keep the earlier candidate. Example: with 5 missing, A leaving 2 and then B
                // leaving 2 keeps A; a later C leaving 0 replaces it and ends the search.
                if (best == null || remaining.size() < bestRemaining) {
                    best = font;
                    bestRemaining = remaining.size();
                    if (bestRemaining == 0)
                        break;
                }
            }
        } finally {
            if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstance(jt, Disposable.class)) {
                ((Disposable) jt).dispose();
            }
        }
        return best;
    }

    /**
     * Returns the non-whitespace code points of text that font lacks, in text order and with
     * repeats, so "AA" with no glyph for A gives two entries.
     */
    private static List<Integer> filterRenderableCodePoints(String text, FontFace font) {
        List<Integer> missing = new List<Integer>();
        Iterator it = toCodePoints(text).iterator();
        try {
            while (it.hasNext()) {
                int codePoint = TypeHelper.cast(it.next(), Integer.TYPE);
                if (CharacterUtils.isWhiteSpace(CharacterUtils.fromCodePoint(codePoint).charAt(0))) {
                    continue;
                }
                // Glyph index 0 is taken as "no glyph for this code point"; without a font every
                // code point is missing.
                if (font == null || ((GlyphIndex) font.getCharacterMap().getGlyph(codePoint)).getIndex() == 0) {
                    missing.addItem(codePoint);
                }
            }
        } finally {
            if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstance(it, Disposable.class)) {
                ((Disposable) it).dispose();
            }
        }
        return missing;
    }

    /**
     * A high surrogate followed by another char is combined with it and both are consumed, so "a"
     * plus U+1F600 gives [0x61, 0x1F600]; a high surrogate in last position stays a single value.
     */
    private static List<Integer> toCodePoints(String text) {
        List<Integer> result = new List<Integer>();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (CharacterUtils.isHighSurrogate(c) && i + 1 < text.length()) {
                result.addItem(CharacterUtils.toCodePoint(c, text.charAt(i + 1)));
                i++;
            } else {
                result.addItem((int) c);
            }
        }
        return result;
    }

    /**
     * Collects, in table order, the families of each mapping with a range containing codePoint; a
     * range with start above end never matches. Needs fallbackName to be loaded first.
     */
    private List<String> familiesForCodePoint(int codePoint) {
        List<String> families = new List<String>();
        Iterator it = fallbackName.iterator();
        try {
            while (it.hasNext()) {
                FamilyMapping mapping = (FamilyMapping) it.next();
                Iterator rt = mapping.getRanges().iterator();
                try {
                    while (rt.hasNext()) {
                        CodeRange range = (CodeRange) rt.next();
                        if (codePoint >= range.getStart() && codePoint <= range.getEnd()) {
                            appendUnique(families, mapping.getFamilies());
                        }
                    }
                } finally {
                    if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstance(rt, Disposable.class)) {
                        ((Disposable) rt).dispose();
                    }
                }
            }
        } finally {
            if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstance(it, Disposable.class)) {
                ((Disposable) it).dispose();
            }
        }
        return families;
    }

    /**
     * Adds each item of source not already in target, keeping source order; the membership check
     * is linear in the size of target.
     */
    private static void appendUnique(List<String> target, List<String> source) {
        Iterator it = source.iterator();
        try {
            while (it.hasNext()) {
                String item = (String) it.next();
                if (!target.containsItem(item)) {
                    target.addItem(item);
                }
            }
        } finally {
            if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstance(it, Disposable.class)) {
                ((Disposable) it).dispose();
            }
        }
    }

    /**
     * One FontFamilyMap entry: the code ranges it covers and the families, in Target order, to try
     * for them.
     */
    private static class FamilyMapping {
        private List<CodeRange> ranges = new List<CodeRange>();
        private List<String> families = new List<String>();

        public final List<CodeRange> getRanges() {
            return ranges;
        }

        public final List<String> getFamilies() {
            return families;
        }
    }

    /**
     * An inclusive code point range; start and end are set separately and never checked against
     * each other.
     */
    private static class CodeRange {
        private int start;
        private int end;

        public final int getStart() {
            return start;
        }

        public final void setStart(int value) {
            start = value;
        }

        public final int getEnd() {
            return end;
        }

        public final void setEnd(int value) {
            end = value;
        }
    }
}
