package com.aspose.drawing.internal.fonts4;

import com.aspose.drawing.internal.diagnostics.ErrorSink;
import com.aspose.drawing.internal.diagnostics.FontInfoFormatter;
import com.aspose.drawing.internal.enums2.Hashtable2;
import com.aspose.drawing.internal.filesystem.FileHelper;
import com.aspose.drawing.internal.filesystem.FileInfo;
import com.aspose.drawing.internal.fontconfig.DiagnosticsConfig;
import com.aspose.drawing.internal.fontconfig.FontReaderFactory;
import com.aspose.drawing.internal.fontengine.FontSaver;
import com.aspose.drawing.internal.errors2.LimitException;
import com.aspose.drawing.internal.fontdata.BytesFontSource;
import com.aspose.drawing.internal.fonts.FontFace;
import com.aspose.drawing.internal.fontdata.FontFileRef;
import com.aspose.drawing.internal.fontdata.FontLookup;
import com.aspose.drawing.internal.fontdata.FontRecord;
import com.aspose.drawing.internal.fontdata.FontStreamSource;
import com.aspose.drawing.internal.psrender.SegmentListHolder;
import com.aspose.drawing.internal.regex.Match;
import com.aspose.drawing.internal.regex.Regex;
import com.aspose.drawing.internal.truetype2.TtfFont;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.io.FileStream;
import com.aspose.drawing.system.io.Stream;

import java.io.OutputStream;

public abstract class Font2 implements FontFace {
    private static final ErrorSink logger;
    /**
     * Matches a six-capital-letter subset prefix and a plus sign. For example, "ABCDEF+Arial"
     * gives tag "ABCDEF" and name "Arial".
     */
    private static final Regex subsetTagPattern = new Regex("(?<subsetTag>[A-Z]{6})\\+(?<fontName>.*)");

    static {
        // The logger is created once, when the class loads.
        logger = DiagnosticsConfig.getInstance().getLoggerFactory().getReporter();
    }

    private SegmentListHolder cache = new SegmentListHolder();

    /**
     * Constructs the font from its definition.
     */
    public static Font2 fromDefinition(FontRecord definition) {
        {
            try {
                // Failures are logged with the font description and then rethrown to the caller.
                return FontReaderFactory.getReader(definition.getFaceIndex()).parse(definition);
            } catch (RuntimeException ex) {
                logger.logErrorWithException(StringFormatter.format("Could not create font. \r\nFont definition: \r\n{0}", new Object[]{FontInfoFormatter.describeFont(definition)}), ex);
                throw ex;
            }
        }
    }

    /**
     * Finds a font with the specified searcher and lookup.
     */
    public static Font2 findFont(ObjectListProvider searcher, FontLookup fontLookup) {
        {
            // Every runtime exception here, including one from fromDefinition, is logged and
            // turned into a null result. Null also means no matching definition.
            try {
                FontRecord definition = fontLookup.find(searcher);
                if (definition == null)
                    return null;

                return fromDefinition(definition);
            } catch (RuntimeException ex) {
                logger.logError(StringFormatter.format("Could not find font. The IFontSearcher throwed exception {0}", new Object[]{ex.toString()}));
                return null;
            }
        }
    }

    /**
     * Creates a new font object from a stream source.
     *
     * @return A newly created font.
     */
    public static Font2 fromSource(int faceIndex, FontStreamSource stream) {
        // Wraps the stream in a file reference with the given face index and builds through
        // fromDefinition, so failures are logged there.
        FontFileRef fref = new FontFileRef(stream);
        FontRecord nfo = new FontRecord(faceIndex, fref);
        return fromDefinition(nfo);
    }

    /**
     * Creates a new font object from a font file.
     *
     * @param fontPath  The path of a font to construct a font from.
     * @return A newly created font.
     */
    public static Font2 fromFile(int faceIndex, String fontPath) {
        FontFileRef fref = new FontFileRef(new FileInfo(fontPath));
        FontRecord nfo = new FontRecord(faceIndex, fref);
        return fromDefinition(nfo);
    }

    /**
     * Creates a new font object from a bytes array.
     *
     * @param rawData   The raw data for font.
     * @return A newly created font.
     */
    public static Font2 fromBytes(int faceIndex, byte[] rawData) {
        return fromDefinition(new FontRecord(faceIndex, new BytesFontSource(rawData)));
    }

    /**
     * Creates a new font object for the default font.
     *
     * @return A newly created font.
     */

    public static Font2 createDefault(int faceIndex) {
        // Only face index 0 is supported; any other value throws LimitException.
        if (faceIndex == 0) {
            return TtfFont.createEmptyFont();
        }

        throw new LimitException();
    }

    /**
     * Creates font subset based on source font.
     *
     * @param fontForSubset       The source font for create font subset.
     * @return A newly font subset.
     */
    public static Font2 createSubset(int faceIndex, Font2 fontForSubset, BooleanFlag alwaysEmbedAllGlyphs) {
        // Same rule as createDefault: only 0 is accepted, else LimitException.
        // alwaysEmbedAllGlyphs is passed through so the subsetter can read or set it.
        if (faceIndex == 0) {
            return TtfFont.createSubset(fontForSubset, alwaysEmbedAllGlyphs);
        }

        throw new LimitException();
    }


    @Override
    public void save(OutputStream s) {
        // Wraps the Java stream and delegates, so both overloads write the same way.
        save(Stream.fromJava(s));
    }


    @Override
    public void save(Stream aspStream) {

        FontSaver.create(this, aspStream).write();

    }

    @Override
    public void save(String fileName) {

        // The stream is disposed even when writing throws.
        FileStream fileStream = FileHelper.create(fileName);
        try {
            FontSaver.create(this, fileStream).write();
        } finally {
            if (fileStream != null) fileStream.dispose();
        }
    }


    @Override
    public Font2 convert(int faceIndex) {
        if (faceIndex == 0) {
            TtfFont newFont = TtfFont.createEmpty();
            // Works only when this is a TtfFont; otherwise the cast throws
            // ClassCastException.
            TtfFont oldFont = (TtfFont) this;

            newFont.setFullName(oldFont.getFullName());
            newFont.setFamilyName(oldFont.getFamilyName());
            Hashtable2 oldToNewMap = new Hashtable2();
            // Starts at 1, so glyph 0 is not copied, and the glyph count is read as unsigned
            // 16-bit. Each glyph's character is remapped to the index that addGlyph returns.
            for (int i = 1; i < (oldFont.getTtfFont().getMaxpTable().getNumGlyphs() & 0xffff); ++i) {
                GlyphIndex index = new GlyphIndex(i);
                GlyphOutline gdata = oldFont.getGlyph(index, new FontSpec());
                char chr = oldFont.getCharacterMap().getCharCode(index);
                int n = newFont.addGlyph(gdata);
                newFont.getCharacterMap().setCharCode(n, chr);
                oldToNewMap.add(Integer.valueOf(n), Integer.valueOf(i));
            }

            return newFont;
        }

        throw new LimitException();
    }


    @Override
    public abstract FontMetrics getMetrics();

    public static void splitSubsetTag(String fontName, String[] actualName, String[] subsetTag) {
        // Defaults to the whole name and an empty tag when no prefix matches.
        actualName[0] = fontName;
        subsetTag[0] = StringFormatter.EMPTY;
        Match match = subsetTagPattern.match(actualName[0]);
        if (match.isSuccess()) {
            actualName[0] = match.getGroups().get("fontName").getValue();
            subsetTag[0] = match.getGroups().get("subsetTag").getValue();
        }
    }


    @Override
    public GlyphKey[] getGlyphKeys(String text) {
        // Produces one key per UTF-16 char, so a surrogate pair yields two lookups.
        GlyphKey[] arr = new GlyphKey[text.length()];

        for (int i = 0; i < text.length(); i++) {
            arr[i] = getCharacterMap().getGlyph(text.charAt(i));
        }

        return arr;
    }


    @Override
    public abstract int getFontType();


    /**
     * Gets the family name.
     */
    @Override
    public abstract String getFamilyName();

    /**
     * Sets the family name.
     */
    public abstract void setFamilyName(String value);


    @Override
    public abstract int getStyle();


    /**
     * Gets the subfamily name.
     */
    @Override
    public abstract String getSubfamilyName();

    /**
     * Sets the subfamily name.
     */
    public abstract void setSubfamilyName(String value);


    /**
     * Gets the name of the font, by platform and language.
     */
    @Override
    public abstract String getFullName();

    /**
     * Sets the name of the font, by platform and language.
     */
    public abstract void setFullName(String value);


    /**
     * Gets the names of the font by language identifiers.
     */
    @Override
    public abstract LocaleNames getNames();

    /**
     * Sets the names of the font by language identifiers.
     */
    public abstract void setNames(LocaleNames value);


    /**
     * Gets the name of the font, by localized platform and localized language.
     */
    @Override
    public abstract LocaleNames getLocalizedNames();

    /**
     * Sets the name of the font, by localized platform and localized language.
     */
    public abstract void setLocalizedNames(LocaleNames value);


    @Override
    public abstract int getWeight();


    @Override
    public abstract FontProperties getProperties();

    /**
     * Gets the table of characters.
     */
    @Override
    public abstract CharacterMap getCharacterMap();


    @Override
    public abstract GlyphOutline getGlyph(GlyphKey key, FontSpec spec);

    /**
     * Gets the table of glyphs.
     */
    @Override
    public abstract GlyphKey[] getGlyphs();


    @Override
    public abstract int getGlyphCount();


    @Override
    public abstract FontRecord getDefinition();


    @Override
    public abstract double measureText(String str, double emSize, FontSpec spec);

    public final SegmentListHolder getCache() {
        return cache;
    }
}
