package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.internal.fonts4.GlyphIndex;
import com.aspose.drawing.internal.fonts4.GlyphKey;

/**
 * Coverage table.
 */
public class CoverageTable extends SubtableTable {
    CoverageTable(long offset, long startAt) {
        super(offset, startAt);

        initDelegates();
    }

    CoverageTable(long startAt) {
        super(startAt);

        initDelegates();
    }

    public static CoverageTable create(long offset, long startAt) {
        return new CoverageTable(offset, startAt);
    }

    public final int init() {
        return format;
    }

    @Override
    protected String getTableName() {
        return "Coverage";
    }

    /**
     * Checks whether the coverage includes the specified glyph index.
     *
     * @param g a glyph index to be checked.
     * @return true if the given glyph index is presented in this instance; otherwise, false.
     */
    public final boolean containsGlyph(GlyphKey g) {
        return glyphOrder.containsKey(g);
    } // ContainsGlyph

    /**
     * Gets the coverage index value corresponding to the glyph with the specified index.
     *
     * @param index a glyph index.
     * @return the coverage index if the glyph index is covered by this table, -1 otherwise.
     */
    public final int getCoverageIndex(GlyphKey index) {
        return getGlyphIndex(index);
    }

    /**
     * Gets the total number of glyphs covered.
     */
    public final int getGlyphCount() {
        return glyphOrder.getKeys().size();
    }

    private void initDelegates() {
        setFormat1Handler(new Format1Parser() {
            @Override
            public String getDelegateId() {
                return "Aspose.Fonts.TTF.AdvancedTypographicTables.TTFCoverageTable.LoadFormat1(Aspose.Fonts.TTF.Internals.Parsing.TTFFileReader)";
            }

            @Override
            public void invoke(FontReader reader) {
                CoverageTable.this.readFormat1(reader);
            }
        });
        setFormat2Handler(new Format2Parser() {
            @Override
            public String getDelegateId() {
                return "Aspose.Fonts.TTF.AdvancedTypographicTables.TTFCoverageTable.LoadFormat2(Aspose.Fonts.TTF.Internals.Parsing.TTFFileReader)";
            }

            @Override
            public void invoke(FontReader reader) {
                CoverageTable.this.readFormat2(reader);
            }
        });
    }

    private void readFormat1(FontReader reader) {
        final int glyphCount = reader.readUInt16() & 0x0000FFFF;
        for (int i = 0; i < glyphCount; i++) {
            final int glyphId = reader.readUInt16();

            addGlyphIndex(new GlyphIndex(glyphId & 0x0000FFFF), i);
        }
    }

    private void readFormat2(FontReader reader) {
        final int rangeCount = reader.readUInt16() & 0x0000FFFF;

        for (int i = 0; i < rangeCount; i++) {
            final int startGlyphId = reader.readUInt16() & 0x0000FFFF;
            final int endGlyphId = reader.readUInt16() & 0x0000FFFF;
            final int startCoverageIndex = reader.readUInt16() & 0x0000FFFF;
            for (int j = startGlyphId; j < endGlyphId + 1; j++)
                addGlyphIndex(new GlyphIndex(j), startCoverageIndex + j - startGlyphId);
        }
    }
}
