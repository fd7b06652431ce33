/*
 * Represents a font whose glyphs are decoded from charstrings in FontTables, using a default
 * FontContext and optional per-glyph styles picked through the run table in the glyph data. A name
 * lookup goes from the encoding value through the character map to a glyph index and then to
 * loadGlyph. loadGlyph slices that glyph's charstring out of the index data and passes it to a
 * Type1Decoder wired to a CharStringInterpreter. Callers fill the tables, styles and default style
 * before glyphs are loaded. Name metadata sits in plain fields, while the two LocaleNames objects
 * are created lazily under separate locks.
 */
package com.aspose.drawing.internal.font;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.fonts4.CharacterMap;
import com.aspose.drawing.internal.fonts4.Font2;
import com.aspose.drawing.internal.fonts4.FontProperties;
import com.aspose.drawing.internal.fonts4.FontMetrics;
import com.aspose.drawing.internal.fonts4.FontSpec;
import com.aspose.drawing.internal.fonts4.GlyphIndex;
import com.aspose.drawing.internal.fonts4.GlyphKey;
import com.aspose.drawing.internal.fonts4.GlyphName;
import com.aspose.drawing.internal.fonts4.GlyphOutline;
import com.aspose.drawing.internal.fonts4.LocaleNames;
import com.aspose.drawing.internal.fonts4.NamedIntTable;
import com.aspose.drawing.internal.errors2.EncodeException;
import com.aspose.drawing.internal.fontdata.FontRecord;
import com.aspose.drawing.internal.glyphlist.GlyphNames;
import com.aspose.drawing.internal.cffdata.FontContext;
import com.aspose.drawing.internal.cffdata.FontTables;
import com.aspose.drawing.internal.parsing.TokenSource;
import com.aspose.drawing.internal.enums2.EnumCollection;
import com.aspose.drawing.internal.type1.Type1Decoder;
import com.aspose.drawing.internal.type1.CharStringInterpreter;
import com.aspose.drawing.internal.uri.StringFormatter;

import java.util.List;

/**
 * Glyph outlines are decoded from the temp line of the font tables by a Type1 decoder, with
 * per-glyph style chosen through the run table. Subclasses may override the name accessors,
 * getCharacterMap and getGlyph, and the methods here call those overrides.
 */
public class TrueTypeFont extends Font2
{
    /**
     * Bit set derived from the family name by getStyleFlags: 4 for italic, 2 for bold, 1 when
     * neither matches.
     */
    private int styleFlags;

    private String familyName;

    private String fontName;

    private String styleName;

    /**
     * Must be set before metrics, glyph loading or isCidFont are used, as each dereferences it.
     */
    private FontContext defaultStyle;

    /**
     * May be null or empty, in which case every glyph uses the default style.
     */
    private FontContext[] styles;

    private FontMetricsProvider metrics;

    private FontTables tables;

    private CffCharacterMap cmap;

    private FontRecord source;

    /**
     * Created lazily in getNames; volatile so the double-checked creation publishes a fully built
     * object.
     */
    private volatile LocaleNames regularFont;
    private Object regularFontLock = new Object();

    /**
     * Created lazily in getLocalizedNames under its own lock, independently of regularFont.
     */
    private volatile LocaleNames boldFont;
    private Object boldFontLock = new Object();

    private EnumCollection glyphTable;

    public TrueTypeFont(FontRecord source)
    {
        // The metrics provider and character map get this instance and read its styles and tables
        // back on demand.
        this.metrics = new FontMetricsProvider(this);
        this.tables = new FontTables();
        this.cmap = new CffCharacterMap(this);
        this.source = source;
        // Zero until setFamilyName runs; after that it is never zero, because getStyleFlags
        // returns at least 1.
        this.styleFlags = 0;
        this.glyphTable = new EnumCollection();
    }

    public final FontTables getTables()
    {
        return this.tables;
    }

    public final FontContext[] getStyles()
    {
        return this.styles;
    }

    public final void setStyles(FontContext[] value)
    {
        this.styles = value;
    }

    public final FontContext getDefaultStyle()
    {
        return this.defaultStyle;
    }

    public final void setDefaultStyle(FontContext value)
    {
        this.defaultStyle = value;
    }

    protected final List getGlyphList()
    {
        return EnumCollection.toList(this.getGlyphTable());
    }

    public final EnumCollection getGlyphTable()
    {
        return this.glyphTable;
    }

    @Override
    public int getFontType()
    {
        return 2;
    }

    @Override
    public String getSubfamilyName()
    {
        return this.familyName;
    }

    @Override
    public void setSubfamilyName(String value)
    {
        this.familyName = value;
    }

    @Override
    public String getFullName()
    {
        return this.fontName;
    }

    @Override
    public void setFullName(String value)
    {
        this.fontName = value;
    }

    @Override
    public LocaleNames getNames()
    {
        if (this.regularFont == null)
        {
            synchronized (regularFontLock)
            {
                if (this.regularFont == null)
                {
                    // With no full name set, the shared default name is used. The result is
                    // cached, so a later setFullName does not change it.
                    this.regularFont = new LocaleNames(this.getFullName() != null ? this.getFullName() : StringFormatter.DEFAULT_NAME);
                }
            }
        }

        return this.regularFont;
    }

    @Override
    public void setNames(LocaleNames value)
    {
        // Replaces the cached value; setting null makes the next getNames rebuild it from the full
        // name.
        this.regularFont = value;
    }

    @Override
    public LocaleNames getLocalizedNames()
    {
        if (this.boldFont == null)
        {
            synchronized (boldFontLock)
            {
                if (this.boldFont == null)
                {
                    this.boldFont = new LocaleNames(this.getFullName() != null ? this.getFullName() : StringFormatter.DEFAULT_NAME);
                }
            }
        }

        return this.boldFont;
    }

    @Override
    public void setLocalizedNames(LocaleNames value)
    {
        this.boldFont = value;
    }

    @Override
    public String getFamilyName()
    {
        return this.styleName;
    }

    @Override
    public void setFamilyName(String value)
    {
        this.styleName = value;
        // The style bits are recomputed from the new value. For example, "Bold Italic" lowercases
        // to "bold italic", which matches both words and gives 4 | 2 = 6.
        this.styleFlags = getStyleFlags(this.styleName);
    }

    @Override
    public int getStyle()
    {
        return this.styleFlags;
    }

    public final boolean isCidFont()
    {
        return this.getDefaultStyle().getTopDict().isCidFont;
    }

    @Override
    public int getGlyphCount()
    {
        // The glyph count is the number of entries in the charstrings index.
        return this.getTables().getCharStringsIndex().getCount();
    }

    @Override
    public FontMetrics getMetrics()
    {
        return this.metrics;
    }

    @Override
    public CharacterMap getCharacterMap()
    {
        return this.cmap;
    }

    @Override
    public int getWeight()
    {
        return 1;
    }

    @Override
    public FontRecord getDefinition()
    {
        return this.source;
    }

    @Override
    public FontProperties getProperties()
    {
        // A new wrapper is built on each call, so its key collection and change buffer are not
        // shared between calls.
        return new TrueTypeFontInstance(this);
    }

    @Override
    public GlyphOutline getGlyph(GlyphKey glyphKey, FontSpec spec)
    {
        GlyphIndex glyphIndex;
        // Index keys load directly, and name keys go through getGlyphByName, which returns null
        // for unknown names; any other key type throws.
        if ((glyphIndex = TypeHelper.asType(glyphKey, GlyphIndex.class)) != null)
        {
            return this.loadGlyph(glyphIndex.getIndex());
        }

        GlyphName glyphName;
        if ((glyphName = TypeHelper.asType(glyphKey, GlyphName.class)) != null)
        {
            return this.getGlyphByName(glyphName.getName());
        }

        throw new EncodeException("string name Glyph ID is not supported for this font type.");
    }

    public final GlyphOutline getGlyphByName(String name)
    {
        // -1 means the name is not in the encoding.
        int id = this.getGlyphId(name);
        if (id != -1)
        {
            return this.loadGlyph(id);
        }

        return null;
    }

    public final int getGlyphId(String name)
    {
        CffCharacterMap cmap;
        // Names resolve only when the character map is a CffCharacterMap, so an override returning
        // another map makes every name unknown. The encoding value is narrowed to a char, mapped
        // through the character map, and cast to GlyphIndex.
        if ((cmap = TypeHelper.asType(this.getCharacterMap(), CffCharacterMap.class)) != null)
        {
            NamedIntTable glyphNames = cmap.getEncoding();
            if (glyphNames.containsName(name))
            {
                return ((GlyphIndex)this.getCharacterMap().getGlyph((char)glyphNames.getValue(name))).getIndex();
            }
        }

        return -1;
    }

    //gets the raw glyph, does not cache anything
    public final GlyphOutline loadGlyph(int glyphIndex)
    {
        double offset = 0.0;

        // Style choice matches FontMetricsProvider.getGlyphMetrics: the run table byte, read
        // unsigned, picks a style only when it is in range.
        FontContext glyphStyle = this.getDefaultStyle();
        if (this.styles != null && this.styles.length != 0)
        {
            byte runIndex = this.getTables().getGlyphData().pixelAt(glyphIndex);
            if ((runIndex & 0xFF) < this.styles.length)
            {
                glyphStyle = this.styles[runIndex & 0xFF];
            }
        }

        // The starting advance comes from the chosen style's private dictionary and is set on the
        // outline target before the data source is attached.
        double width = glyphStyle.getPrivateDict().offsetX;
        int[] start = { 0 };
        int[] end = { 0 };
        // getRunBounds fills the one-element arrays as out parameters.
        this.getTables().getCharStringsIndex().getRunBounds(glyphIndex, start, end);

        //get the outline from the temporary line fetched in set the offsets
        Type1Decoder symbol = new Type1Decoder(this.getDefaultStyle().getTopDict().charstringType);
        // The charstring type always comes from the default style, even when another style was
        // chosen for this glyph.
        GlyphOutline glyph = new GlyphOutline();
        CharStringInterpreter builder = new CharStringInterpreter(symbol, this, glyphStyle, glyph);
        symbol.setInterpreter(builder);
        builder.getPathBuilder().getTarget().setOffsetX(width);

        // start holds the charstring's offset in the index data and end its length.
        symbol.setDataSource(new TokenSource(java.util.Arrays.copyOfRange(this.getTables().getCharStringsIndex().getData(), start[0], start[0] + end[0])));
        return glyph;
    }

    @Override
    public GlyphKey[] getGlyphs()
    {
        // One GlyphIndex per charstring, in index order from 0 to count - 1.
        GlyphKey[] set = new GlyphKey[this.getTables().getCharStringsIndex().getCount()];

        int first = 0;
        for (int i = 0; i < this.getTables().getCharStringsIndex().getCount(); ++i)
        {
            set[first] = new GlyphIndex(i);
            ++first;
        }

        return set;
    }

    // this just sums up the glyph advance values
    @Override
    public double measureText(String text, double fontSize, FontSpec spec)
    {
        double x = 0.0;
        // This cast requires the character map to be a CffCharacterMap. For each character,
        // alternates are tried in order. The first one whose name is known and whose outline is
        // non-null adds its offsetX, and characters with no such alternate add nothing. The sum is
        // in 1/1000 em: 1500 units at size 12 give 18.
        NamedIntTable glyphNames = ((CffCharacterMap)this.getCharacterMap()).getEncoding();
        for (int i = 0; i < text.length(); ++i)
        {
            // Candidate glyph names for the character come from the shared GlyphNames list and are
            // tried in order.
            int count = GlyphNames.instance().getNameCount(text.charAt(i));
            for (int j = 0; j < count; ++j)
            {
                String sym = GlyphNames.instance().getName(text.charAt(i), j);
                if (glyphNames.containsName(sym))
                {
                    int nid = this.getGlyphId(sym);
                    // getGlyph is virtual, so in TrueTypeFontInstance a key missing from its
                    // collection gives null and the next candidate name is tried.
                    GlyphOutline glyph = this.getGlyph(new GlyphIndex(nid), spec);
                    if (glyph != null)
                    {
                        x += glyph.getOffsetX();
                        break;
                    }
                }
            }
        }

        return (x * fontSize) / 1000.0;
    }

    private static int getStyleFlags(String name)
    {
        // Matching is by substring on the lowercased name, so "SemiBold" also sets the bold bit.
        int flags = 0;
        if (name != null)
        {
            String lowerCase = StringFormatter.toLower(name);
            if (StringFormatter.indexOf(lowerCase, "italic") != -1)
            {
                flags |= 4;
            }

            if (StringFormatter.indexOf(lowerCase, "bold") != -1)
            {
                flags |= 2;
            }
        }

        // A null name, or one with neither word, gives 1.
        if (flags == 0)
        {
            flags = 1;
        }

        return flags;
    }

    public final int[] getCharCodes()
    {
        return this.tables.getCodeTables().getFirst();
    }

    //gets the glyph AdvanceWidth to the next glyph, does not cache anything
    public final double getGlyphWidth(int glyphIndex)
    {
        // The second code-table array maps the index to a glyph id read as unsigned 16 bits, so a
        // stored short of -1 becomes 65535. An index out of range returns -1 instead of throwing.
        if (glyphIndex >= 0 && this.tables.getCodeTables().getSecond().length > glyphIndex)
        {
            return this.loadGlyph(this.tables.getCodeTables().getSecond()[glyphIndex] & 0xFFFF).getOffsetX();
        }

        return -1;
    }
}
