/*
 * Holds the names and metrics of one font face and converts its design-unit values into sizes.
 * Names come from a name-table reader through readFrom, and metrics are filled in through the
 * setters. Text width is the sum of per-character advances taken from the glyph cache, scaled once
 * by toSize. getFileName returns the source's path for file-backed fonts and otherwise builds a
 * name from the family name and face index.
 */
package com.aspose.drawing.internal.font3;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.encoding2.ByteWriter;
import com.aspose.drawing.internal.enums2.Hashtable2;
import com.aspose.drawing.internal.uri.GuidFormatter;
import com.aspose.drawing.internal.uri.StringFormatter;

public class FontInfo {

    /**
     * isOwnerEmbedded dereferences this, so it must be set before that call.
     */
    private FontOwner owner;
    private float fontSize;

    private String familyName;
    private String styleName;
    private String fullName;
    private String postScriptName;
    private String[] aliases;
    /**
     * Must be set before any measure method runs, since getCharAdvance reads every advance from
     * it.
     */
    private GlyphCache glyphs;
    private FontSource metrics;
    private byte[] data;

    private boolean embedded;
    private boolean symbolic;
    private boolean openType;

    private int weight;
    private int glyphCount;
    private int faceIndex;
    private int unitsPerEm;
    private int ascent;
    private int descent;
    private int capHeight;
    private int xHeight;
    private int maxAdvance;
    private int styleFlags;

    private int minX;
    private int maxX;
    private int minY;
    private int maxY;
    private int bottomBound;

    private int underlinePosition;
    private int underlineThickness;

    /**
     * Both IDs start at 0 unless a setter changes them.
     */
    private short platformId = 0;
    private short languageId = 0;
    private short codePage;

    public String getFamilyName() {
        return this.familyName;
    }

    public String getStyleName() {
        return this.styleName;
    }

    public String getFullName() {
        return this.fullName;
    }

    public String getPostScriptName() {
        return this.postScriptName;
    }

    /**
     * Returns null with no metrics source, the real path for a FileFontSource, and a built name
     * for any other source.
     */
    public String getFileName() {
        if (this.metrics == null)
            return null;
        return TypeHelper.isInstance(this.metrics, FileFontSource.class)
                ? ((FileFontSource) this.metrics).getPath()
                : buildFileName();
    }

    public GlyphCache getGlyphs() {
        return this.glyphs;
    }

    public void setGlyphs(GlyphCache value) {
        this.glyphs = value;
    }

    public int getFaceIndex() {
        return this.faceIndex;
    }

    public void setFaceIndex(int value) {
        this.faceIndex = value;
    }

    public int getUnitsPerEm() {
        return this.unitsPerEm;
    }

    public void setUnitsPerEm(int value) {
        this.unitsPerEm = value;
    }

    public int getAscent() {
        return this.ascent;
    }

    public void setAscent(int value) {
        this.ascent = value;
    }

    public int getDescent() {
        return this.descent;
    }

    public void setDescent(int value) {
        this.descent = value;
    }

    /**
     * Example: ascent 1854 and descent 434 give 2288 design units.
     */
    public int getLineHeight() {
        return this.ascent + this.descent;
    }

    public int getWeight() {
        return this.weight;
    }

    public void setWeight(int value) {
        this.weight = value;
    }

    public int getCapHeight() {
        return this.capHeight;
    }

    public void setCapHeight(int value) {
        this.capHeight = value;
    }

    public int getXHeight() {
        return this.xHeight;
    }

    public void setXHeight(int value) {
        this.xHeight = value;
    }

    public int getMaxAdvance() {
        return this.maxAdvance;
    }

    public void setMaxAdvance(int value) {
        this.maxAdvance = value;
    }

    public int getStyleFlags() {
        return this.styleFlags;
    }

    public void setStyleFlags(int value) {
        this.styleFlags = value;
    }

    public int getMinX() {
        return this.minX;
    }

    public void setMinX(int value) {
        this.minX = value;
    }

    public int getMaxY() {
        return this.maxY;
    }

    public void setMaxY(int value) {
        this.maxY = value;
    }

    public int getMinY() {
        return this.minY;
    }

    public void setMinY(int value) {
        this.minY = value;
    }

    public int getMaxX() {
        return this.maxX;
    }

    public void setMaxX(int value) {
        this.maxX = value;
    }

    public int getBottomBound() {
        return this.bottomBound;
    }

    public void setBottomBound(int value) {
        this.bottomBound = value;
    }

    public int getUnderlinePosition() {
        return this.underlinePosition;
    }

    public void setUnderlinePosition(int value) {
        this.underlinePosition = value;
    }

    public int getUnderlineThickness() {
        return this.underlineThickness;
    }

    public void setUnderlineThickness(int value) {
        this.underlineThickness = value;
    }

    public int getGlyphCount() {
        return this.glyphCount;
    }

    public void setGlyphCount(int value) {
        this.glyphCount = value;
    }

    public float getFontSize() {
        return this.fontSize;
    }

    public void setFontSize(float value) {
        this.fontSize = value;
    }

    public float measureString(String text, float size) {
        return measureRange(text, 0, text.length(), size);
    }

    /**
     * Advances are summed as design-unit ints and scaled only once at the end. Example: with
     * unitsPerEm 2048, a total of 3072 at size 12 gives 3072 / (2048 / 12) = 18.
     */
    public float measureRange(String text, int offset, int count, float size) {
        int sum = 0;

        // A count running past the text is clamped, so measuring stops at the end of the string.
        int end = offset + count;
        if (end > text.length())
            end = text.length();

        for (int i = offset; i < end; i++) {
            sum += this.getCharAdvance(text.charAt(i));
        }

        return toSize(sum, size);
    }

    public float measureChar(char c, float size) {
        return toSize(this.getCharAdvance(c), size);
    }

    /**
     * Uses the cache's glyph-or-default lookup, so every char yields some advance width.
     */
    private int getCharAdvance(char c) {
        return this.glyphs.getGlyphOrDefault(c).getAdvanceWidth();
    }

    /**
     * Returns the largest glyph-path maxY over the mapped characters, or -1 when the text is empty
     * or no character maps to a glyph.
     */
    public final short getMaxLevel(String text) {
        GlyphMapper mapper = new GlyphMapper(this, false);
        // The first pass only registers each character with the mapper, so that createTable can
        // build path builders for every glyph the text uses.
        for (int i = 0; i < text.length(); i++) {
            mapper.getGlyphIndex(text.charAt(i));
        }
        Hashtable2 table = mapper.createTable();

        short maxLevel = -1;
        for (int i = 0; i < text.length(); i++) {
            int glyph = mapper.getGlyphIndex(text.charAt(i));
            // Negative indices mark unmapped characters and are skipped. Every non-negative index
            // is expected to have a builder in the table.
            if (glyph >= 0) {
                GlyphPathBuilder builder = (GlyphPathBuilder) table.get(glyph);
                if (builder.getMaxY() > maxLevel)
                    maxLevel = builder.getMaxY();
            }
        }
        return maxLevel;
    }

    /**
     * Equals design * size / unitsPerEm. Example: 1024 units at size 10 with unitsPerEm 2048 gives
     * 1024 / 204.8 = 5.
     */
    public float toSize(float design, float size) {
        return design / (this.unitsPerEm / size);
    }

    /**
     * IDs 1, 2, 4 and 6 are the OpenType name-table records for family, subfamily, full name and
     * PostScript name.
     */
    public void readFrom(NameTableReader reader) {
        this.familyName = reader.readName(1);
        this.styleName = reader.readName(2);
        this.fullName = reader.readName(4);
        this.postScriptName = reader.readLongName(6);
        this.aliases = reader.readAliases(1);
    }

    /**
     * aliases is only set by readFrom, so that must run before this.
     */
    public boolean hasAlias(String familyName) {
        for (String alias : this.aliases) {
            if (ByteWriter.equalsString(alias, familyName))
                return true;
        }
        return false;
    }

    FontOwner getOwner() {
        return this.owner;
    }

    void setOwner(FontOwner value) {
        this.owner = value;
    }

    public boolean isEmbedded() {
        return this.embedded;
    }

    void setEmbedded(boolean value) {
        this.embedded = value;
    }

    public boolean isOpenType() {
        return this.openType;
    }

    void setOpenType(boolean value) {
        this.openType = value;
    }

    public boolean isSymbolic() {
        return this.symbolic;
    }

    void setSymbolic(boolean value) {
        this.symbolic = value;
    }

    public FontSource getMetrics() {
        return this.metrics;
    }

    public void setMetrics(FontSource value) {
        this.metrics = value;
    }

    public boolean isOwnerEmbedded() {
        return this.owner.isEmbedded();
    }

    public byte[] getData() {
        return this.data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public short getCodePage() {
        return this.codePage;
    }

    public void setCodePage(short value) {
        this.codePage = value;
    }

    public short getLanguageId() {
        return this.languageId;
    }

    public void setLanguageId(short value) {
        this.languageId = value;
    }

    public short getPlatformId() {
        return this.platformId;
    }

    public void setPlatformId(short value) {
        this.platformId = value;
    }

    /**
     * Packs the family-name hash into bytes 0 to 3 and the face index into bytes 4 to 7, both
     * little-endian, and leaves bytes 8 to 15 zero. The same family and face therefore always
     * produce the same name. The extension follows the openType flag. familyName must be non-null.
     */
    private String buildFileName() {
        byte[] bytes = new byte[16];
        ByteWriter.writeInt32LittleEndian(this.familyName.hashCode(), bytes, 0);
        ByteWriter.writeInt32LittleEndian(this.faceIndex, bytes, 4);

        String guid = new GuidFormatter(bytes).format("D");

        String str = this.openType ? "otf" : "ttf";
        return StringFormatter.format("{0}.{1}", new Object[]{guid, str});
    }
}
