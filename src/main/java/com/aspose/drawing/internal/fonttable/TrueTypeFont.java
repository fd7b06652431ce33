/*
 * Holds one reference per font table, from the TrueType outline and metric tables to the OpenType
 * layout tables, with a getter and setter for each. Setters also record the table's tag in
 * loggedTags. create gives an empty font with every table null. copyOf builds a view that shares
 * nearly all tables with its source and filters only the glyf and loca tables.
 */
package com.aspose.drawing.internal.fonttable;

import com.aspose.drawing.internal.collections.StringCollection;
import com.aspose.drawing.internal.opentype.GlyphDefinitionTable;
import com.aspose.drawing.internal.opentype.GposTable;
import com.aspose.drawing.internal.opentype.GsubTable;

/**
 * Collects a font's tables. Most setters also append the table's tag to loggedTags, but
 * setOffsetTable and setFontName do not.
 */
public class TrueTypeFont {
    /**
     * Public and mutable. copyOf makes the copy share this collection with its source, so setters
     * on either font add tags to the same collection.
     */
    public StringCollection loggedTags = new StringCollection();
    private GposTable gposTable;
    private GsubTable gsubTable;
    private GlyphDefinitionTable gdefTable;
    /**
     * Holds an HdmxTable under this name; its setter logs no tag.
     */
    private HdmxTable offsetTable;
    private HeadTable headTable;
    private NameTable nameTable;
    private MaxpTable maxpTable;
    private GlyfTable glyfTable;
    private LocaTable locaTable;
    private CmapTable cmapTable;
    private HorizontalHeaderTable hheaTable;
    private HmtxTable hmtxTable;
    private PostTable postTable;
    private KernTable kernTable;
    private CffTable cffTable;
    private CvtTable cvtTable;
    private FpgmTable fpgmTable;
    private PrepTable prepTable;
    private OS2Table os2Table;
    /**
     * Set only through setFontName, which also logs no tag.
     */
    private String fontName;

    /**
     * Private, so instances come only from create or copyOf.
     */
    private TrueTypeFont() {
    }

    /**
     * Each call returns a new font with no tables and an empty loggedTags.
     */
    public static TrueTypeFont create() {
        return new TrueTypeFont();
    }

    /**
     * Shallow copy that shares every table object with font except glyf and loca. Those two are
     * wrapped in FilteredGlyfTable and LazyLocaTable, and neither wrapper works until setFilter is
     * called on it. offsetTable and fontName are not carried over and stay null.
     */
    public static TrueTypeFont copyOf(TrueTypeFont font) {
        TrueTypeFont newFont = new TrueTypeFont();
        // The other tables are assigned to fields directly, which skips the setters and their tag
        // logging.
        newFont.headTable = font.headTable;
        newFont.nameTable = font.nameTable;
        newFont.maxpTable = font.maxpTable;
        // setGlyfTable and setLocaTable run while newFont still has its own fresh loggedTags.
        // Their glyf and loca tags therefore go into a collection that the final assignment below
        // replaces.
        newFont.setGlyfTable(new FilteredGlyfTable(font.getGlyfTable()));
        // LazyLocaTable sizes its offset list from the source loca's offsets, so the source font
        // must already have a loca table.
        newFont.setLocaTable(new LazyLocaTable(font.getLocaTable()));
        newFont.cmapTable = font.cmapTable;
        newFont.hheaTable = font.hheaTable;
        newFont.hmtxTable = font.hmtxTable;
        newFont.postTable = font.postTable;
        newFont.kernTable = font.kernTable;
        newFont.cffTable = font.cffTable;
        newFont.cvtTable = font.cvtTable;
        newFont.fpgmTable = font.fpgmTable;
        newFont.prepTable = font.prepTable;
        newFont.os2Table = font.os2Table;
        // GDEF, GSUB and GPOS are shared as well, so glyph-set filtering reaches only glyf and
        // loca.
        newFont.gdefTable = font.gdefTable;
        newFont.gsubTable = font.gsubTable;
        newFont.gposTable = font.gposTable;
        newFont.loggedTags = font.loggedTags;
        return newFont;
    }

    /**
     * Returns whatever was last stored, possibly null; no table is created on demand.
     */
    public final GposTable getGposTable() {
        return this.gposTable;
    }

    public final void setGposTable(GposTable value) {
        this.gposTable = value;
        // The tag is added even when value is null.
        this.loggedTags.add("GPOS");
    }

    public final GsubTable getGsubTable() {
        return this.gsubTable;
    }

    public final void setGsubTable(GsubTable value) {
        this.gsubTable = value;
        this.loggedTags.add("GSUB");
    }

    public final GlyphDefinitionTable getGdefTable() {
        return this.gdefTable;
    }

    /**
     * The same table as getGdefTable, under the name the OpenType lookups use.
     */
    public final GlyphDefinitionTable getGlyphDefinitionTable() {
        return getGdefTable();
    }

    public final void setGdefTable(GlyphDefinitionTable value) {
        this.gdefTable = value;
        this.loggedTags.add("GDEF");
    }

    public final HdmxTable getOffsetTable() {
        return this.offsetTable;
    }

    public final void setOffsetTable(HdmxTable value) {
        this.offsetTable = value;
    }

    public final HeadTable getHeadTable() {
        return this.headTable;
    }

    public final void setHeadTable(HeadTable value) {
        this.headTable = value;
        this.loggedTags.add("head");
    }

    public final NameTable getNameTable() {
        return this.nameTable;
    }

    public final void setNameTable(NameTable value) {
        this.nameTable = value;
        this.loggedTags.add("name");
    }

    public final MaxpTable getMaxpTable() {
        return this.maxpTable;
    }

    public final void setMaxpTable(MaxpTable value) {
        this.maxpTable = value;
        this.loggedTags.add("maxp");
    }

    public final LocaTable getLocaTable() {
        return this.locaTable;
    }

    public final void setLocaTable(LocaTable value) {
        // On a copyOf result, this replaces the LazyLocaTable view with value as given.
        this.locaTable = value;
        this.loggedTags.add("loca");
    }

    public final GlyfTable getGlyfTable() {
        return this.glyfTable;
    }

    /**
     * On a copyOf result, this likewise replaces the FilteredGlyfTable view.
     */
    public final void setGlyfTable(GlyfTable value) {
        this.glyfTable = value;
        this.loggedTags.add("glyf");
    }

    public final CmapTable getCmapTable() {
        return this.cmapTable;
    }

    public final void setCmapTable(CmapTable value) {
        this.cmapTable = value;
        this.loggedTags.add("cmap");
    }

    public final HorizontalHeaderTable getHheaTable() {
        return this.hheaTable;
    }

    public final void setHheaTable(HorizontalHeaderTable value) {
        this.hheaTable = value;
        this.loggedTags.add("hhea");
    }

    public final HmtxTable getHmtxTable() {
        return this.hmtxTable;
    }

    public final void setHmtxTable(HmtxTable value) {
        this.hmtxTable = value;
        this.loggedTags.add("hmtx");
    }

    public final PostTable getPostTable() {
        return this.postTable;
    }

    public final void setPostTable(PostTable value) {
        this.postTable = value;
        this.loggedTags.add("post");
    }

    public final KernTable getKernTable() {
        return this.kernTable;
    }

    public final void setKernTable(KernTable value) {
        this.kernTable = value;
        this.loggedTags.add("kern");
    }

    public final CffTable getCffTable() {
        return this.cffTable;
    }

    public final void setCffTable(CffTable value) {
        this.cffTable = value;
        this.loggedTags.add("cff");
    }

    public final CvtTable getCvtTable() {
        return this.cvtTable;
    }

    public final void setCvtTable(CvtTable value) {
        this.cvtTable = value;
        this.loggedTags.add("cvt");
    }

    public final FpgmTable getFpgmTable() {
        return this.fpgmTable;
    }

    public final void setFpgmTable(FpgmTable value) {
        this.fpgmTable = value;
        this.loggedTags.add("fpgm");
    }

    public final PrepTable getPrepTable() {
        return this.prepTable;
    }

    public final void setPrepTable(PrepTable value) {
        this.prepTable = value;
        this.loggedTags.add("prep");
    }

    public final OS2Table getOs2Table() {
        return this.os2Table;
    }

    public final void setOs2Table(OS2Table value) {
        this.os2Table = value;
        // The logged tag includes the slash, matching OS2Table.TAG.
        this.loggedTags.add("OS/2");
    }

    public final String getFontName() {
        return this.fontName;
    }

    public final void setFontName(String value) {
        this.fontName = value;
    }
}
