package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.internal.fonts4.GlyphIndex;
import com.aspose.drawing.internal.fonts4.GlyphKey;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;

/**
 * Class Definition table.
 */
public class ClassDefTable2 extends SubtableTable {
    ClassDefTable2(long x, long y) {
        super(x, y);
        setFormat1Handler(new Format1Parser() {
            @Override
            public String getDelegateId() {
                return "Aspose.Fonts.TTF.AdvancedTypographicTables.TTFClassDefTable.LoadFormat1(Aspose.Fonts.TTF.Internals.Parsing.TTFFileReader)";
            }

            @Override
            public void invoke(FontReader reader) {
                ClassDefTable2.this.readFormat1(reader);
            }
        });
        setFormat2Handler(new Format2Parser() {
            @Override
            public String getDelegateId() {
                return "Aspose.Fonts.TTF.AdvancedTypographicTables.TTFClassDefTable.LoadFormat2(Aspose.Fonts.TTF.Internals.Parsing.TTFFileReader)";
            }

            @Override
            public void invoke(FontReader reader) {
                ClassDefTable2.this.readFormat2(reader);
            }
        });
    }

    public final int init() {
        return format;
    }

    @Override
    protected String getTableName() {
        return "ClassDef";
    }

    /**
     * Checks whether this table contains a class definition for the given glyph index.
     *
     * @param glyph a glyph index.
     * @return true if this table provides a class definition for the specified glyph.
     */
    public final boolean containsGlyph(GlyphKey glyph) {
        return glyphOrder.containsKey(glyph);
    }

    /**
     * Checks whether this table defines a specific class.
     *
     * @param classValue a class value.
     * @return true if this table contains at least one glyph index that belongs to the specified class.
     */
    public final boolean containsClass(int classValue) {
        return glyphOrder.containsValue(classValue & 0xffff);
    }

    /**
     * Gets a class value for the given glyph.
     *
     * @param glyph a glyph index.
     * @return class value or zero if the given glyph is not defined in this table.
     */
    public final int getClassOf(GlyphKey glyph) {
        int ci = getGlyphIndex(glyph); // returns -1 if no value is mapped to the glyph
        return ci == -1 ? 0 : ci;
    }

    /// <summary>
    /// Gets a collection of glyph indices used in this <see cref="ClassDefTable2"/>.
    /// </summary>
    public final IGenericEnumerable<GlyphKey> getGlyphs() {
        return glyphOrder.getKeys();
    }

    public final IGenericEnumerable<Integer> getClasses() {
        return glyphOrder.getValues();
    }

    /**
     * Class Definitions - Format 1
     */
    private void readFormat1(FontReader reader) {
        final int startGlyph = reader.readUInt16();
        final int glyphCount = reader.readUInt16() & 0x0000FFFF;

        for (int i = 0; i < glyphCount; i++) {
            int glyphId = ((startGlyph & 0x0000FFFF) + i) & 0x0000FFFF;

            final int classId = reader.readUInt16() & 0x0000FFFF;
            addGlyphIndex(new GlyphIndex(glyphId & 0x0000FFFF), classId);
        }
    }

    /**
     * Class Definitions - Format 2
     */
    private void readFormat2(FontReader reader) {
        final int classRangeCount = reader.readUInt16() & 0x0000FFFF;
        for (int i = 0; i < classRangeCount; i++) {
            final int startGlyphId = reader.readUInt16() & 0x0000FFFF;
            final int endGlyphId = reader.readUInt16() & 0x0000FFFF;
            final int _class = reader.readUInt16() & 0x0000FFFF;

            for (int j = startGlyphId; j < endGlyphId + 1; j++)
                addGlyphIndex(new GlyphIndex(j), _class);
        }
    }

}
