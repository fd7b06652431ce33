/*
 * Represents a TrueType or OpenType font as a set of table objects held in a TrueTypeFont, and
 * exposes it through Font2 for glyph lookup, text measuring, shaping and subsetting. A font is
 * either built empty, with default tables and one box glyph, or wrapped around loaded tables that
 * a reader registers one at a time through addTable. Edits to the name table come back through a
 * change event that refreshes the cached full, family and subfamily names, and the family name
 * drives the style flags. When a CFF table carries data, glyph lookups go through a lazily parsed
 * inner font instead of the glyf table. Shaping runs GSUB, then GPOS, then position adjustments on
 * a GlyphRun.
 */
package com.aspose.drawing.internal.truetype2;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.exceptions.IndexRangeException;
import com.aspose.drawing.internal.exceptions.OperationException;
import com.aspose.drawing.internal.fonts4.AffineMatrix;
import com.aspose.drawing.internal.fonts4.BooleanFlag;
import com.aspose.drawing.internal.fonts4.Font2;
import com.aspose.drawing.internal.fonts4.FontSpec;
import com.aspose.drawing.internal.fonts4.GlyphIndex;
import com.aspose.drawing.internal.fonts4.GlyphKey;
import com.aspose.drawing.internal.fonts4.GlyphKeyCollection;
import com.aspose.drawing.internal.fonts4.GlyphName;
import com.aspose.drawing.internal.fonts4.GlyphOutline;
import com.aspose.drawing.internal.fonts4.LocaleNames;
import com.aspose.drawing.internal.fonts4.MergedGlyphData;
import com.aspose.drawing.internal.fonts4.FontMetrics;
import com.aspose.drawing.internal.fonts4.TransformedFont;
import com.aspose.drawing.internal.fontdata.FontRecord;
import com.aspose.drawing.internal.fonttable.CffTable;
import com.aspose.drawing.internal.fonttable.CmapTable;
import com.aspose.drawing.internal.fonttable.CvtTable;
import com.aspose.drawing.internal.fonttable.FpgmTable;
import com.aspose.drawing.internal.fonttable.GlyfTable;
import com.aspose.drawing.internal.fonttable.HeadTable;
import com.aspose.drawing.internal.fonttable.HmtxTable;
import com.aspose.drawing.internal.fonttable.HorizontalHeaderTable;
import com.aspose.drawing.internal.fonttable.KernTable;
import com.aspose.drawing.internal.fonttable.LocaTable;
import com.aspose.drawing.internal.fonttable.MaxpTable;
import com.aspose.drawing.internal.fonttable.NameTable;
import com.aspose.drawing.internal.fonttable.OS2Table;
import com.aspose.drawing.internal.fonttable.PostTable;
import com.aspose.drawing.internal.fonttable.PrepTable;
import com.aspose.drawing.internal.fonttable.TrueTypeFont;
import com.aspose.drawing.internal.geometry4.Point2D;
import com.aspose.drawing.internal.geometry4.Size2D;
import com.aspose.drawing.internal.geometry4.Vector2D;
import com.aspose.drawing.internal.glyphsources.GlyphSource;
import com.aspose.drawing.internal.lookups.PositionApplier;
import com.aspose.drawing.internal.layout.ScriptGlyphResolver;
import com.aspose.drawing.internal.opentype.FeatureRecord;
import com.aspose.drawing.internal.opentype.GlyphDefinitionTable;
import com.aspose.drawing.internal.opentype.GlyphInfo;
import com.aspose.drawing.internal.opentype.GlyphRun;
import com.aspose.drawing.internal.opentype.GposTable;
import com.aspose.drawing.internal.opentype.GsubTable;
import com.aspose.drawing.internal.opentype.LookupResolver;
import com.aspose.drawing.internal.opentype.LookupVisitor;
import com.aspose.drawing.internal.opentype.ScriptLanguageUtils;
import com.aspose.drawing.internal.opentype.ScriptTable;
import com.aspose.drawing.internal.arrays4.StringIndexMap;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.fontio.Metrics;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.EventArgs;
import com.aspose.drawing.internal.uri.EventHandler;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringExtensions;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

public class TtfFont extends Font2 {
    /**
     * Built with this font as its owner in both main constructors and returned by getCharacterMap;
     * measureText uses it to turn each character into a glyph key.
     */
    private CharacterMap charMap;

    public TtfFont(TtfFont ttfFont) {
    }

    /**
     * Maps lowercased, trimmed table tags to the case numbers in addTable's switch, so the order
     * of the tags in the static initializer must match those cases.
     */
    private static final StringIndexMap TABLE_TAGS;

    /**
     * Guards the one-time load in ensureInnerFont so that concurrent first callers parse the CFF
     * data only once.
     */
    private final Object innerFontLock = new Object();

    private final Object namesLock = new Object();

    private final Object localizedNamesLock = new Object();

    /**
     * Holds every tag passed to addTable in call order, including tags that no table class
     * handles.
     */
    private final List<String> tableNames = new List<String>();

    /**
     * Created on the first getMetrics call from the current table set and then reused.
     */
    private TypefaceMetrics metrics;

    private TrueTypeFont ttfFont;

    private FontRecord fontRecord;

    /**
     * Stays null when the font has no CFF table with data; that null is what sends glyph lookups
     * to the glyf table.
     */
    private Font2 innerFont;

    /**
     * Set once ensureInnerFont has run, whether or not it found CFF data, so a font without CFF is
     * never checked twice.
     */
    private boolean innerFontLoaded;

    private String fullName;

    private String familyName;

    private String subfamilyName;

    /**
     * Written only by computeStyleFlags, through setFamilyName or a name-table change to name ID
     * 2. It stays 0 on a font built from loaded tables until a family name arrives.
     */
    private int styleFlags;

    /**
     * Both name fields start non-null, so the lazy fallbacks in their getters run only after a
     * null has been stored through a setter or the name-change handler.
     */
    private volatile LocaleNames names = new LocaleNames();

    private volatile LocaleNames localizedNames = new LocaleNames();

    public TtfFont() {
        // Creates a minimal font. It makes fresh head, hhea, hmtx, maxp, OS/2, post, cmap, loca
        // and glyf tables and adds one box-shaped glyph. These tables are created before addGlyph,
        // because addGlyph writes into glyf, loca, hhea, hmtx and maxp.
        this.charMap = new CharacterMap(this);

        this.ttfFont = TrueTypeFont.create();
        this.ttfFont.setHeadTable(HeadTable.create(this.ttfFont, this));
        // Format 1 selects 32-bit loca offsets, which fits the unsigned long offsets that addGlyph
        // appends.
        this.ttfFont.getHeadTable().setIndexToLocFormat((short) 1);
        this.ttfFont.setHheaTable(HorizontalHeaderTable.create(this.ttfFont, this));
        this.ttfFont.setHmtxTable(HmtxTable.create(this.ttfFont, this));
        this.ttfFont.setMaxpTable(MaxpTable.create(this.ttfFont, this));
        this.ttfFont.setOs2Table(OS2Table.create(this.ttfFont, this));

        // Hooks the name table so that each setName call on it refreshes the cached names through
        // onNameChanged. addTable registers a new handler when a loaded name table replaces this
        // one.
        EventHandler eventHandler = new EventHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Fonts.TTF.TTFFont.NameTableOnNameChanged(System.Object,System.EventArgs)";
            }

            @Override
            public void invoke(Object sender, EventArgs callInfo) {
                TtfFont.this.onNameChanged(sender, callInfo);
            }
        };

        this.ttfFont.getNameTable().nameChanged.add(eventHandler);
        this.ttfFont.setPostTable(PostTable.create(this.ttfFont, this));
        this.ttfFont.setCmapTable(CmapTable.create(this.ttfFont, this));
        this.ttfFont.setLocaTable(LocaTable.create(this.ttfFont, this));
        this.ttfFont.setGlyfTable(GlyfTable.create(this.ttfFont, this));

        // Builds the default glyph, which has a 600-unit advance. The first path traces the
        // corners (0,0), (0,upem), (600,upem) and (600,0) and comes back to the origin. The second
        // path traces the same box inset by i units on each side. With a units-per-em of 1000, for
        // example, the inner box spans 5..595 by 5..995.
        GlyphOutline outline = new GlyphOutline();
        outline.setOffsetX(600.0);

        outline.getShapes().getParts().add(new Size2D(0.0, 0.0));
        outline.getShapes().getParts()
                .add(new Vector2D(0.0, this.ttfFont.getHeadTable().getUnitsPerEm() & 0xffffffffL));
        outline.getShapes().getParts().add(
                new Vector2D(outline.getOffsetX(), this.ttfFont.getHeadTable().getUnitsPerEm() & 0xffffffffL));
        outline.getShapes().getParts().add(new Vector2D(outline.getOffsetX(), 0.0));
        outline.getShapes().getParts().add(new Point2D(0.0, 0.0));

        // The inset, in font units, between the outer and inner outlines of the box glyph.
        int i = 5;

        outline.getShapes().getParts().add(new Size2D(i, i));
        outline.getShapes().getParts()
                .add(new Vector2D(outline.getOffsetX() - i, i));
        outline.getShapes().getParts().add(
                new Vector2D(outline.getOffsetX() - i,
                        (this.ttfFont.getHeadTable().getUnitsPerEm() & 0xffffffffL) - i));
        outline.getShapes().getParts().add(new Vector2D(i,
                (this.ttfFont.getHeadTable().getUnitsPerEm() & 0xffffffffL) - i));
        outline.getShapes().getParts().add(new Point2D(i, i));

        // The returned index is not kept here; the cmap call that follows passes glyph index 0.
        addGlyph(outline);

        // Passes 65535 and glyph index 0 to the cmap table after the box glyph has been added, so
        // the mapping refers to a glyph that exists.
        this.ttfFont.getCmapTable().applyMapping(65535, 0);
    }

    public TtfFont(FontRecord fontRecord, TrueTypeFont ttfFont) {
        // Wraps tables that were already parsed. Unlike the no-argument constructor, it creates no
        // default tables and registers no name handler, so the names stay unset until addTable
        // loads a name table and its names change.
        this.charMap = new CharacterMap(this);

        this.ttfFont = ttfFont;
        this.fontRecord = fontRecord;
        styleFlags = 0;
    }

    /**
     * Creates an empty font.
     *
     * @return Returns an empty font.
     */
    public static TtfFont createEmpty() {
        return new TtfFont();
    }

    public static TtfFont create(FontRecord fontRecord, TrueTypeFont ttfFont) {
        return new TtfFont(fontRecord, ttfFont);
    }

    public static Font2 createEmptyFont() {
        return new TtfFont();
    }

    /**
     * Starts from a new empty font and copies selected data from the source when it is a TtfFont.
     * Copied data includes hinting programs (only when the flag's value is true), maxp hinting
     * limits, head flags, style and bounds, the whole OS/2 table, and name IDs 1 to 6. Glyphs
     * other than the default box are not copied here. For any other Font2 type, the empty font is
     * returned as it is.
     */
    public static Font2 createSubset(Font2 font, BooleanFlag removeHintCommand) {
        TtfFont result = new TtfFont();

        // asType yields null for a font of another type, which skips every copy step below.
        TtfFont ttf = TypeHelper.asType(font, TtfFont.class);

        if (ttf != null) {
            if (removeHintCommand.getValue()) {
                byte[] cvtData = null;
                long offset = 0L;
                long length = 0L;

                // Each hinting table is copied only when the source has it. serialize fills the
                // one-element arrays with the table bytes, offset and length, and only the bytes
                // go into the new table.
                if (ttf.getTtfFont().getCvtTable() != null) {
                    result.getTtfFont().setCvtTable(CvtTable.create(result.getTtfFont(), result));
                    byte[][] dataOut = {cvtData};
                    long[] offsetOut = {offset};
                    long[] lengthOut = {length};
                    ttf.getTtfFont().getCvtTable().serialize(dataOut, offsetOut, lengthOut);
                    cvtData = dataOut[0];
                    offset = offsetOut[0];
                    length = lengthOut[0];
                    result.getTtfFont().getCvtTable().data = cvtData;
                }

                if (ttf.getTtfFont().getPrepTable() != null) {
                    result.getTtfFont().setPrepTable(PrepTable.create(result.getTtfFont(), result));
                    byte[][] dataOut = {cvtData};
                    long[] offsetOut = {offset};
                    long[] lengthOut = {length};
                    ttf.getTtfFont().getPrepTable().serialize(dataOut, offsetOut, lengthOut);
                    cvtData = dataOut[0];
                    offset = offsetOut[0];
                    length = lengthOut[0];
                    result.getTtfFont().getPrepTable().program = cvtData;
                }

                if (ttf.getTtfFont().getFpgmTable() != null) {
                    result.getTtfFont().setFpgmTable(FpgmTable.create(result.getTtfFont(), result));
                    byte[][] dataOut = {cvtData};
                    long[] offsetOut = {offset};
                    long[] lengthOut = {length};
                    ttf.getTtfFont().getFpgmTable().serialize(dataOut, offsetOut, lengthOut);
                    byte[] fpgmData = dataOut[0];
                    long fpgmOffset = offsetOut[0];
                    long fpgmLength = lengthOut[0];
                    result.getTtfFont().getFpgmTable().data = fpgmData;
                }
            }

            // Copies only the instruction-related maxp limits. numGlyphs is left alone, because
            // the result's glyph count belongs to its own glyf and loca tables.
            if (ttf.getTtfFont().getMaxpTable() != null) {
                result.getTtfFont().getMaxpTable().setMaxFunctionDefs(ttf.getTtfFont().getMaxpTable().getMaxFunctionDefs());
                result.getTtfFont().getMaxpTable().setMaxInstructionDefs(ttf.getTtfFont().getMaxpTable().getMaxInstructionDefs());
                result.getTtfFont().getMaxpTable().setMaxSizeOfInstructions(ttf.getTtfFont().getMaxpTable().getMaxSizeOfInstructions());
                result.getTtfFont().getMaxpTable().setMaxTwilightPoints(ttf.getTtfFont().getMaxpTable().getMaxTwilightPoints());
                result.getTtfFont().getMaxpTable().setMaxStackElements(ttf.getTtfFont().getMaxpTable().getMaxStackElements());
                result.getTtfFont().getMaxpTable().setMaxStorage(ttf.getTtfFont().getMaxpTable().getMaxStorage());
            }

            // The bounding box and direction hint are copied as they are, not recomputed for the
            // smaller glyph set.
            if (ttf.getTtfFont().getHeadTable() != null) {
                result.getTtfFont().getHeadTable().setFlags(ttf.getTtfFont().getHeadTable().getFlags());
                result.getTtfFont().getHeadTable().setMacStyle(ttf.getTtfFont().getHeadTable().getMacStyle());
                result.getTtfFont().getHeadTable().setXMin(ttf.getTtfFont().getHeadTable().getXMin());
                result.getTtfFont().getHeadTable().setYMin(ttf.getTtfFont().getHeadTable().getYMin());
                result.getTtfFont().getHeadTable().setXMax(ttf.getTtfFont().getHeadTable().getXMax());
                result.getTtfFont().getHeadTable().setYMax(ttf.getTtfFont().getHeadTable().getYMax());
                result.getTtfFont().getHeadTable()
                        .setFontDirectionHint(ttf.getTtfFont().getHeadTable().getFontDirectionHint());
            }

            if (ttf.getTtfFont().getOs2Table() != null) {
                result.getTtfFont().getOs2Table().copyFrom(ttf.getTtfFont().getOs2Table());
                // Overrides the copied fsType with 8, the editable-embedding value in the OS/2
                // specification.
                result.getTtfFont().getOs2Table().setFsType(8);
            }

            if (ttf.getTtfFont().getNameTable() != null) {
                // Copies name IDs 1 through 6 one at a time. Each setName on the result raises its
                // name-changed event, which updates the result's cached names.
                copyName(result, ttf, 1);
                copyName(result, ttf, 2);
                copyName(result, ttf, 3);
                copyName(result, ttf, 4);
                copyName(result, ttf, 5);
                copyName(result, ttf, 6);
            }
        }

        return result;
    }

    /**
     * A name the source lacks (a null value) is skipped, so the target keeps whatever value it had
     * for that ID.
     */
    private static void copyName(TtfFont result, TtfFont ttf, int i) {
        String v = ttf.getTtfFont().getNameTable().getName(i);

        if (v != null) {
            result.getTtfFont().getNameTable().setName(i, v);
        }
    }

    /**
     * Derives style bits from substrings of the family name, ignoring case: 4 for "italic" and 2
     * for "bold", combined with OR. If neither is found, the result is 1. For example, "Sans Bold
     * Italic" gives 4|2 = 6, "Sans Bold" gives 2, and "Sans" or null gives 1.
     */
    private static int computeStyleFlags(String familyName) {
        int result = 0;

        if (familyName != null) {
            String fnl = StringExtensions.toLower(familyName);

            if (StringExtensions.indexOf(fnl, "italic") != -1) {
                result = result | 4;
            }

            if (StringExtensions.indexOf(fnl, "bold") != -1) {
                result = result | 2;
            }
        }

        if (result == 0) {
            result = 1;
        }

        return result;
    }

    /**
     * Applies the lookups of one table to the glyph run in place. Type 1 selects GSUB and any
     * other value selects GPOS. Both the script list and the feature list come from the same
     * table, so callers must check that the chosen table exists first.
     */
    private static void applyLookups(TtfFont font, int type, GlyphRun glyphArray, String langSys,
                                     byte otherFeatures) {
        LookupResolver lookupResolver = new LookupResolver(font);

        ScriptTable scriptTable = type == 1
                ? font.getTtfFont().getGsubTable().getScriptList().getScript(langSys)
                : font.getTtfFont().getGposTable().getScriptList().getScript(langSys);

        // A language-system string that the table's script list doesn't hold is an error, not a
        // silent no-op.
        if (scriptTable == null) {
            throw new OperationException(
                    StringExtensions.format("Can't find \"{0}\" script", new Object[]{langSys}));
        }

        // An IndexRangeException raised while applying lookups is swallowed. The run keeps
        // whatever lookups had already been applied, and the caller continues as if shaping
        // succeeded.
        try {
            FeatureRecord feature = scriptTable.getDefaultLanguageSystem();

            // 65535 in the low 16 bits of the feature params works as a sentinel. Any other value
            // is used directly as a single lookup index. With the sentinel, ScriptGlyphResolver
            // gathers the lookup indices from the feature list, and they are applied in the order
            // it returns them.
            if ((feature.getFeatureParams() & 0xFFFF) != 65535) {
                lookupResolver.createVisitor(type).applyByIndex(feature.getFeatureParams() & 0xFFFF, glyphArray);
            } else {
                LookupVisitor visitor = lookupResolver.createVisitor(type);
                int[] indices = ScriptGlyphResolver.lookupGlyphIndices(type, otherFeatures, feature,
                        type == 1
                                ? font.getTtfFont().getGsubTable().getFeatureList()
                                : font.getTtfFont().getGposTable().getFeatureList());
                for (int index : indices) {
                    visitor.applyByIndex(index & 0xFFFF, glyphArray);
                }
            }
        } catch (IndexRangeException ex) {
            // Ignored.
        } catch (RuntimeException ex) {
            throw ex;
        }
    }

    /**
     * The name table can change, so its changes are watched to update the full name, family name and
     * subfamily name.
     */
    private void onNameChanged(Object sender, EventArgs callinfo) {
        // Re-reads only the changed entry from the name table. ID 2 refreshes the family name and
        // recomputes the style flags, ID 4 refreshes the full name and its locale names, ID 1
        // refreshes the subfamily name, and ID 6 refreshes the localized names. Other IDs are
        // ignored.
        switch (((NameTable.NameChangedArgs) callinfo).nameId) {
            case 2:
                this.familyName = this.getTtfFont().getNameTable().getName(2);
                styleFlags = computeStyleFlags(this.familyName);
                break;
            case 4:
                this.fullName = this.getTtfFont().getNameTable().getName(4);
                names = this.getTtfFont().getNameTable().getLocalizedNames(4);
                break;
            case 1:
                this.subfamilyName = this.getTtfFont().getNameTable().getName(1);
                break;
            case 6:
                localizedNames = this.getTtfFont().getNameTable().getLocalizedNames(6);
                break;
        }
    }

    /**
     * Returns whether the font is a CJK font.
     */
    public final boolean isCjkFont() {
        // The && operators bind tighter than ||, so there are two ways to return true. The first
        // is a font with no name table whose fpgm table has exactly the given instruction count
        // and byte length. The second is a font whose subfamily name contains either of the first
        // two substrings, or contains the third substring while the OS/2 vendor ID has the four
        // listed bytes.
        return this.getTtfFont().getNameTable() == null
                && this.getTtfFont().getFpgmTable() != null
                && this.getTtfFont().getFpgmTable().getInstructions().size() == 441
                && this.getTtfFont().getFpgmTable().getBytes().length == 36963
                || this.getSubfamilyName() != null
                && (StringExtensions.indexOf(this.getSubfamilyName(), "MingLi") > -1
                || StringExtensions.indexOf(this.getSubfamilyName(), "DFKai") > -1
                || StringExtensions.indexOf(this.getSubfamilyName(), "+___") > -1
                && (this.getTtfFont().getOs2Table().getVendorId()[0] & 0xFF) == 68 /* 'D' */
                && (this.getTtfFont().getOs2Table().getVendorId()[1] & 0xFF) == 89 /* 'Y' */
                && (this.getTtfFont().getOs2Table().getVendorId()[2] & 0xFF) == 78 /* 'N' */
                && (this.getTtfFont().getOs2Table().getVendorId()[3] & 0xFF) == 65 /* 'A' */);
    }

    public final GlyphSource getGlyphSource() {
        // The glyph source is the parent of the glyf table's reader, so getting or setting it
        // assumes a glyf table is present.
        return getTtfFont().getGlyfTable().getReader().getParent();
    }

    public final void setGlyphSource(GlyphSource value) {
        getTtfFont().getGlyfTable().getReader().setParent(value);
    }

    public TrueTypeFont getTtfFont() {
        return ttfFont;
    }

    /**
     * The same tables as getTtfFont, under the name the OpenType lookups use.
     */
    public final TrueTypeFont getTables() {
        return getTtfFont();
    }

    public void setTtfFont(TrueTypeFont value) {
        ttfFont = value;
    }

    /**
     * Triggers the one-time CFF load, so the first call can be expensive; after that it returns
     * the stored result, which may be null.
     */
    public Font2 getInnerFont() {
        ensureInnerFont();
        return innerFont;
    }

    @Override
    public int getFontType() {
        return 0;
    }

    @Override
    public String getSubfamilyName() {
        return subfamilyName;
    }

    @Override
    public void setSubfamilyName(String value) {
        // Writing to the name table fires onNameChanged for ID 1, which reads the same value back
        // into this field.
        subfamilyName = value;
        if (getTtfFont().getNameTable() != null) {
            getTtfFont().getNameTable().setName(1, subfamilyName);
        }
    }

    @Override
    public String getFamilyName() {
        return familyName;
    }

    @Override
    public void setFamilyName(String value) {
        // The style flags are recomputed right away, so getStyle reflects the new name even when
        // there is no name table to raise the change event.
        familyName = value;
        styleFlags = computeStyleFlags(familyName);
        if (getTtfFont().getNameTable() != null) {
            getTtfFont().getNameTable().setName(2, familyName);
        }
    }

    @Override
    public int getStyle() {
        return styleFlags;
    }

    @Override
    public String getFullName() {
        return fullName;
    }

    @Override
    public void setFullName(String value) {
        // A null full name updates the field but is never written to the name table, so the table
        // keeps its previous entry.
        fullName = value;
        if (getTtfFont().getNameTable() != null && fullName != null) {
            getTtfFont().getNameTable().setName(4, fullName);
        }
    }

    @Override
    public LocaleNames getNames() {
        // Double-checked lazy creation on the volatile field. When the fallback runs, it builds
        // the locale names from the current full name.
        if (names == null) {
            synchronized (namesLock) {
                if (names == null) {
                    names = new LocaleNames(getFullName());
                }
            }
        }

        return names;
    }

    @Override
    public void setNames(LocaleNames value) {
        names = value;
    }

    @Override
    public LocaleNames getLocalizedNames() {
        if (localizedNames == null) {
            synchronized (localizedNamesLock) {
                if (localizedNames == null) {
                    localizedNames = new LocaleNames(getFullName());
                }
            }
        }

        return localizedNames;
    }

    @Override
    public void setLocalizedNames(LocaleNames value) {
        localizedNames = value;
    }

    @Override
    public int getGlyphCount() {
        // A font without a maxp table reports no glyphs. The mask reads numGlyphs as unsigned, so
        // a stored short of -1 counts as 65535.
        if (getTtfFont().getMaxpTable() == null) {
            return 0;
        }

        return getTtfFont().getMaxpTable().getNumGlyphs() & 0xFFFF;
    }

    public final boolean getHasSubtables() {
        // Checks for cmap subtables with platform 3 and encoding 0. This throws if the cmap table
        // is absent.
        return getTtfFont().getCmapTable().getSubtables(3, 0).length > 0;
    }

    /**
     * Provides access to information about the font.
     */
    @Override
    public FontMetrics getMetrics() {
        // Created lazily without locking, and never rebuilt afterwards, even if the tables change
        // later.
        if (metrics == null) {
            metrics = new TypefaceMetrics(getTtfFont());
        }
        return metrics;
    }

    @Override
    public com.aspose.drawing.internal.fonts4.CharacterMap getCharacterMap() {
        return charMap;
    }

    @Override
    public int getWeight() {
        return 1;
    }

    @Override
    public FontRecord getDefinition() {
        return fontRecord;
    }

    @Override
    public com.aspose.drawing.internal.fonts4.FontProperties getProperties() {
        // Returns a new wrapper on every call, so callers should not rely on getting the same
        // instance twice.
        return new ManagedFont(this);
    }

    /**
     * Appends a glyph and returns its index, or returns the index of an equal glyph already in
     * glyf. When a new glyph is added, the return value is the glyph count read before the append,
     * which is the index the new glyph takes. When there is no glyf table, the result is 0.
     */
    public final int addGlyph(GlyphOutline glyph) {
        // Add the parts of a composite glyph first
        if (TypeHelper.isInstanceOf(glyph, MergedGlyphData.class)) {
            Iterator iterator = ((MergedGlyphData) glyph).getParts().iterator();
            while (iterator.hasNext()) {
                addGlyph(((TransformedFont) iterator.next()).getFont());
            }
        }

        if (getTtfFont().getGlyfTable() == null || !getTtfFont().getGlyfTable().containsGlyph(glyph)) {
            if (getTtfFont().getGlyfTable() != null) {
                // Read before anything is appended. This count is returned even when
                // serializeGlyph reports failure and nothing is added.
                int oldGlyphCount = getTtfFont().getMaxpTable().getNumGlyphs();
                byte[] glyphData = null;
                boolean result = false;

                byte[][] glyphDataOut = {glyphData};
                boolean[] resultOut = {result};
                getTtfFont().getGlyfTable().serializeGlyph(glyph, glyphDataOut, resultOut);
                glyphData = glyphDataOut[0];
                result = resultOut[0];

                // loca needs a leading zero offset, so that entry n and entry n+1 mark the start
                // and end of glyph n.
                if (getTtfFont().getLocaTable().getOffsets().size() == 0) {
                    // force 0 offset
                    getTtfFont().getLocaTable().getOffsets().addUnsigned(0);
                }

                if (result) {
                    // add loca offset + data length
                    long lastOffset = getTtfFont().getLocaTable().getOffsets()
                            .get(getTtfFont().getLocaTable().getOffsets().size() - 1);
                    getTtfFont().getLocaTable().getOffsets()
                            .add((lastOffset & 0xFFFFFFFFL) + glyphData.length & 0xFFFFFFFFL & 0xFFFFFFFFL);

                    // update hmetrics
                    getTtfFont().getHheaTable().setNumberOfHMetrics(
                            (getTtfFont().getHheaTable().getNumberOfHMetrics() & 0xFFFF) + 1 & 0xFFFF);

                    // add new hmetric
                    getTtfFont().getHmtxTable().getHMetrics()
                            .add(HmtxTable.HMetric.of(TypeHelper.convertToInt(glyph.getOffsetX()),
                                    TypeHelper.convertToShort(glyph.getMinX())));

                    // update total glyph count
                    getTtfFont().getMaxpTable().setNumGlyphs(getTtfFont().getMaxpTable().getNumGlyphs() + 1);
                }

                return oldGlyphCount;
            }

            return 0;
        } else {
            // An equal glyph already exists, so its index is reused and the tables are not
            // touched.
            return getTtfFont().getGlyfTable().getGlyphIndex(glyph);
        }
    }

    @Override
    public GlyphOutline getGlyph(GlyphKey key, FontSpec spec) {
        GlyphOutline glyph = null;
        GlyphIndex glyphIndex;
        if ((glyphIndex = TypeHelper.asType(key, GlyphIndex.class)) != null) {
            glyph = getGlyphByIndex(glyphIndex.getIndex(), spec);
        } else {
            GlyphName glyphName;
            if ((glyphName = TypeHelper.asType(key, GlyphName.class)) != null) {
                glyph = getGlyphByName(glyphName.getName(), spec);
            }
        }
        return glyph;
    }

    /**
     * With an inner CFF font, the name is looked up there and the glyph is rescaled to the
     * requested size. Otherwise the post table maps the name to an index for glyf. Without either,
     * the result is null.
     */
    public final GlyphOutline getGlyphByName(String name, FontSpec spec) {
        GlyphOutline glyph = null;
        if (getInnerFont() != null) {
            glyph = ((com.aspose.drawing.internal.font.TrueTypeFont) getInnerFont()).getGlyphByName(name);
            scaleGlyph(glyph, spec);
        } else if (getTtfFont().getPostTable() != null) {
            glyph = getGlyphByIndex(getTtfFont().getPostTable().getGlyphId(name), spec);
        }
        return glyph;
    }

    /**
     * The unused local has no effect. Glyphs from the inner CFF font are scaled by scaleGlyph,
     * while glyf glyphs receive the spec directly from the glyf table.
     */
    public final GlyphOutline getGlyphByIndex(int index, FontSpec spec) {
        Object placeholder = null;
        GlyphOutline glyph;
        if (getInnerFont() != null) {
            glyph = ((com.aspose.drawing.internal.font.TrueTypeFont) getInnerFont()).getGlyph(new GlyphIndex(index), spec);
            scaleGlyph(glyph, spec);
        } else {
            glyph = getTtfFont().getGlyfTable().getGlyph(index, spec);
        }
        return glyph;
    }

    @Override
    public GlyphKey[] getGlyphs() {
        // Produces one GlyphIndex key for each index from 0 to getGlyphCount()-1. An empty font
        // gives an empty array.
        GlyphKey[] keys = new GlyphKey[getGlyphCount()];
        int keysIndex = 0;
        for (int i = 0; i < this.getGlyphCount(); i++) {
            GlyphIndex glyphIndex = new GlyphIndex(i);
            keys[keysIndex] = glyphIndex;
            keysIndex++;
        }
        return keys;
    }

    /**
     * Adds the component glyph keys of a composite glyph to the collection. Keys that are neither
     * an index nor a name add nothing.
     */
    public void collectComponents(GlyphKey key, GlyphKeyCollection components) {
        GlyphIndex glyphIndex = TypeHelper.asType(key, GlyphIndex.class);
        if (glyphIndex != null) {
            collectComponentsByIndex(glyphIndex.getIndex(), components);
        } else {
            GlyphName glyphName = TypeHelper.asType(key, GlyphName.class);
            if (glyphName != null) {
                collectComponentsByName(glyphName.getName(), components);
            }
        }
    }

    /**
     * @param name The name of the glyph.
     */
    public final void collectComponentsByName(String name, GlyphKeyCollection components) {
        // Component collection works only through the glyf table, so a font backed by CFF data
        // throws instead.
        if (getInnerFont() != null) {
            throw new NotImplementedException("TTF fonts support with CFF inside is not implemented");
        }

        if (getTtfFont().getPostTable() != null) {
            collectComponentsByIndex(getTtfFont().getPostTable().getGlyphId(name), components);
        }
    }

    /**
     * @param index The index of the glyph.
     */
    public final void collectComponentsByIndex(int index, GlyphKeyCollection components) {
        if (getInnerFont() != null) {
            throw new NotImplementedException("TTF fonts support with CFF inside is not implemented");
        }

        // Visiting goes through the glyf table, which must be present.
        getTtfFont().getGlyfTable().visitComponents(index, components);
    }

    @Override
    public GlyphKey[] getGlyphKeys(String text) {
        // Without both GDEF and GSUB, or when no language system matches the text, the base
        // class's plain character-to-glyph mapping is used.
        if (ttfFont.getGdefTable() == null || ttfFont.getGsubTable() == null) {
            return super.getGlyphKeys(text);
        }

        // Zero is passed as the extra feature tag, so only the features that the lookups select
        // for the language system are applied.
        byte otherFeatureTag = 0;

        String langSys = ScriptLanguageUtils.findLanguageSystemForScript(this, 1, text, otherFeatureTag);

        if (langSys == null) {
            return super.getGlyphKeys(text);
        }

        ScriptGlyphResolver resolver = new ScriptGlyphResolver();
        // The resolver produces the initial glyphs for the text, and GSUB lookups then replace
        // them in place within the run.
        GlyphRun run = GlyphRun.create(resolver.resolve(text, this), this);

        applyLookups(this, 1, run, langSys, otherFeatureTag);

        List<GlyphKey> keys = new List<GlyphKey>();

        // The iterator is disposed in finally when it implements Disposable, even if reading a
        // glyph throws.
        Iterator enumerator = run.getGlyphs().iterator();

        try {
            while (enumerator.hasNext()) {
                keys.addItem(((GlyphInfo) enumerator.next()).getGlyph());
            }

        } finally {
            if (TypeHelper.implementsInterface(enumerator, Disposable.class)) {
                ((Disposable) enumerator).dispose();
            }

        }

        return keys.toArray(new GlyphKey[0]);
    }

    /**
     * Full shaping has three stages. GSUB substitutes glyphs, GPOS positions them when present,
     * and PositionApplier turns the result into values for the given spec. Substitution has to
     * come first so that positioning acts on the final glyphs. Without GDEF and GSUB, or without a
     * matching language system, each character is resolved by the default resolver with no lookups
     * applied.
     */
    public final GlyphRun shape(String text, FontSpec textSpec) {
        if (ttfFont.getGdefTable() != null && ttfFont.getGsubTable() != null) {
            byte otherFeatureTag = 0;

            String langSys = ScriptLanguageUtils.findLanguageSystemForScript(this, 1, text, otherFeatureTag);

            if (langSys == null) {
                return GlyphRun.create(ScriptGlyphResolver.DEFAULT.resolve(text), this);
            }

            ScriptGlyphResolver resolver = new ScriptGlyphResolver();

            GlyphRun run = GlyphRun.create(resolver.resolve(text, this), this);

            applyLookups(this, 1, run, langSys, otherFeatureTag);

            if (ttfFont.getGposTable() != null) {
                applyLookups(this, 0, run, langSys, otherFeatureTag);
            }

            PositionApplier applier = new PositionApplier(this);
            applier.applyValues(run, textSpec);

            // Anchor adjustment runs only for runs that report themselves as skippable, after the
            // position values have been applied.
            if (run.isSkippable()) {
                applier.adjustAnchors(run);
            }

            return run;
        }

        return GlyphRun.create(ScriptGlyphResolver.DEFAULT.resolve(text), this);
    }

    /**
     * Rescales a glyph from the inner font by the size ratio. For example, size 12 over 1000 units
     * per em gives 0.012, and an advance of 600 becomes 7.2. A zero ratio leaves the shapes and
     * offsets untouched, but the scale field is still set from the advance minus the bounds' m11
     * value.
     */
    private void scaleGlyph(GlyphOutline glyph, FontSpec spec) {
        double fontScale = getMetrics(spec.getSize()).getRatio();

        if (fontScale != 0.0) {
            // transform glyphs to the specified fontscale
            glyph.transformShapes(new AffineMatrix(new double[]{fontScale, 0.0, 0.0, fontScale, 0.0, 0.0}));

            // update glyph offset
            glyph.setOffsetX(glyph.getOffsetX() * fontScale);
            glyph.setOffsetY(0.0);
        }

        glyph.setScale(glyph.getOffsetX() - glyph.getBounds().m11);
    }

    @Override
    public double measureText(String text, double swfFontSize, FontSpec fontSpec) {
        double swfWidth = 0;

        if (getTtfFont().getCmapTable() != null) {
            for (int i = 0; i < text.length(); i++) {
                GlyphKey key = getCharacterMap().getGlyph(text.charAt(i));

                if (key != null) {
                    final double scale = 1000;
                    swfWidth += (((TypefaceMetrics) getMetrics()).getGlyphAdvance(key, fontSpec)
                            / (((TypefaceMetrics) getMetrics()).getUnitsPerEm() & 0xFFFFFFFFL)) * scale;
                }
            }
        }

        return swfWidth * swfFontSize / 1000.0;
    }

    /**
     * Example: size 12.4 with 1000 units per em gives level 12 (the rounded size) and ratio
     * 0.0124. The ratio is the factor that scaleGlyph multiplies outline coordinates by.
     */
    public final Metrics getMetrics(float fontSize) {
        Metrics metrics = new Metrics();
        metrics.setLevel(TypeHelper.toInteger(MathUtil.round(fontSize)));
        metrics.setRatio((double) fontSize / (((TypefaceMetrics) getMetrics()).getUnitsPerEm() & 0xFFFFFFFFL));
        return metrics;
    }

    /**
     * Gets whether the glyphs' hinting instructions run, as the render settings say.
     *
     * @return true if hinting is allowed.
     */
    public final boolean isHintingEnabled() {
        return com.aspose.drawing.internal.psrender.RenderSettings.getInstance().isHintingEnabled();
    }

    /**
     * Parses the CFF table data into a separate font only once. Setting the flag after the attempt
     * means a font without CFF data is not checked again, and innerFont stays null.
     */
    private void ensureInnerFont() {
        if (!innerFontLoaded) {
            synchronized (innerFontLock) {
                if (!innerFontLoaded) {
                    if (getTtfFont().getCffTable() != null && getTtfFont().getCffTable().getData() != null) {
                        innerFont = Font2.fromSource(2, getTtfFont().getCffTable().getData());
                    }

                    innerFontLoaded = true;
                }
            }
        }
    }

    /**
     * Index keys return their own index and name keys go through the post table. Any other key, or
     * a name key on a font without a post table, yields glyph 0.
     */
    public final int getGlyphIndex(GlyphKey key) {
        GlyphIndex glyphIndex;

        if ((glyphIndex = TypeHelper.asType(key, GlyphIndex.class)) != null) {
            return glyphIndex.getIndex();
        }

        GlyphName glypName;
        if (getTtfFont().getPostTable() != null
                && (glypName = TypeHelper.asType(key, GlyphName.class)) != null) {
            return getTtfFont().getPostTable().getGlyphId(glypName.getName());
        }

        return 0;
    }

    protected final java.util.List<String> getTableNamesList() {
        return List.toJava(this.getTableNames());
    }

    public final List<String> getTableNames() {
        return tableNames;
    }

    /**
     * Adds table in font
     */
    public final void addTable(String tableName, GlyphSource reader, long checksum, long offset,
                               long length) {
        // The raw tag is recorded before matching, so tags that no table class handles still
        // appear in getTableNames.
        tableNames.addItem(tableName);

        // Lowercasing and trimming let tags such as "OS/2" and the space-padded "CFF " match the
        // entries "os/2" and "cff".
        String tag = StringExtensions.trim(StringExtensions.toLower(tableName));
        int i = TABLE_TAGS.indexOf(tag);

        // Each matched tag replaces the corresponding table in ttfFont, with its reader, checksum,
        // offset and length. An index that has no case leaves the tables as they are.
        switch (i) {
            case 0: {
                // A loaded name table replaces any earlier one, so the change handler is
                // registered again on the new object; without this, later setName calls would not
                // update the cached names.
                ttfFont.setNameTable(NameTable.create(reader, checksum, offset, length));
                EventHandler eventHandler = new EventHandler() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Fonts.TTF.TTFFont.NameTableOnNameChanged(System.Object,System.EventArgs)";
                    }

                    @Override
                    public void invoke(Object sender, EventArgs callInfo) {
                        TtfFont.this.onNameChanged(sender, callInfo);
                    }
                };

                ttfFont.getNameTable().nameChanged.add(eventHandler);
            }
            break;
            case 1: {
                ttfFont.setMaxpTable(MaxpTable.create(reader, checksum, offset, length));
            }
            break;
            case 2: {
                ttfFont.setHeadTable(HeadTable.create(reader, checksum, offset, length));
            }
            break;
            case 3: {
                ttfFont.setGlyfTable(GlyfTable.create(reader, checksum, offset, length));
            }
            break;
            case 4: {
                ttfFont.setLocaTable(LocaTable.create(reader, checksum, offset, length));
            }
            break;
            case 5: {
                ttfFont.setCmapTable(CmapTable.create(reader, checksum, offset, length));
            }
            break;
            case 6: {
                ttfFont.setHheaTable(HorizontalHeaderTable.create(reader, checksum, offset, length));
            }
            break;
            case 7: {
                ttfFont.setHmtxTable(HmtxTable.create(reader, checksum, offset, length));
            }
            break;
            case 8: {
                ttfFont.setPostTable(PostTable.create(reader, checksum, offset, length));
            }
            break;
            case 9: {
                ttfFont.setKernTable(KernTable.create(reader, checksum, offset, length));
            }
            break;
            case 10: {
                ttfFont.setCffTable(CffTable.create(reader, checksum, offset, length));
            }
            break;
            case 11: {
                ttfFont.setCvtTable(CvtTable.create(reader, checksum, offset, length));
            }
            break;
            case 12: {
                ttfFont.setFpgmTable(FpgmTable.create(reader, checksum, offset, length));
            }
            break;
            case 13: {
                ttfFont.setPrepTable(PrepTable.createFromReader(reader, checksum, offset, length));
            }
            break;
            case 14: {
                ttfFont.setOs2Table(OS2Table.createFromReader(reader, checksum, offset, length));
            }
            break;
            case 15: {
                ttfFont.setGdefTable(GlyphDefinitionTable.create(reader, checksum, offset, length));
            }
            break;
            case 16: {
                ttfFont.setGposTable(GposTable.create(reader, checksum, offset, length));
            }
            break;
            case 17: {
                ttfFont.setGsubTable(GsubTable.create(reader, checksum, offset, length));
            }
            break;
        }
    }

    static {
        // The position of each tag is the case number in addTable's switch, so inserting or
        // reordering tags here requires renumbering those cases to match.
        TABLE_TAGS = new StringIndexMap(

                "name",
                "maxp",
                "head",
                "glyf",
                "loca",
                "cmap",
                "hhea",
                "hmtx",
                "post",
                "kern",
                "cff",
                "cvt",
                "fpgm",
                "prep",
                "os/2",
                "gdef",
                "gpos",
                "gsub"
        );
    }
}
