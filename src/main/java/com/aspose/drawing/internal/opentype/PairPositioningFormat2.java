/*
 * Parses a class-based pair-positioning subtable. parse reads the header, then a class1Count by
 * class2Count grid of optional value-record pairs. Finally it loads the coverage table and both
 * class definition tables from offsets relative to the subtable start. The getters expose these
 * parts.
 */
package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.system.collections.Generic.List;

public class PairPositioningFormat2 extends LookupSubtable
{
    private CoverageTable coverage;

    /**
     * Each value format is a bit mask of the fields a record holds; zero means that side has no
     * record.
     */
    private int valueFormat1;
    private int valueFormat2;

    private ClassDefTable2 classDef1;
    private ClassDefTable2 classDef2;

    private int class1Count;
    private int class2Count;

    /**
     * One entry per first-glyph class; each PairSet holds class2Count GlyphPairs in class order.
     */
    private final List<PairSet> pairSets = new List<PairSet>();

    PairPositioningFormat2(long offset, int format) {
        super(offset, format);
    }

    public final CoverageTable getCoverage()
    {
        return this.coverage;
    }

    public final int getValueFormat1()
    {
        return this.valueFormat1;
    }

    public final int getValueFormat2()
    {
        return this.valueFormat2;
    }

    public final ClassDefTable2 getClassDef1()
    {
        return this.classDef1;
    }

    public final ClassDefTable2 getClassDef2()
    {
        return this.classDef2;
    }

    public final int getClass1Count()
    {
        return this.class1Count;
    }

    public final int getClass2Count()
    {
        return this.class2Count;
    }

    public final PairSet[] getPairSets()
    {
        return this.pairSets.toArray(new PairSet[0]);
    }

    @Override
    public String getFormatName()
    {
        return "Lookup Pair Positioning Adjustment Format2";
    }


    @Override
    public void parse(FontReader reader)
    {
        if(reader.getPosition() != ((this.offset & 0xFFFFFFFFL) + 2 & 0xFFFFFFFFL))
        {
            // position right after the format field
            reader.seek((this.offset & 0xFFFFFFFFL) + 2 & 0xFFFFFFFFL);
        }
        // These offsets are kept and used only after the grid, because the grid is read from the
        // position right after these header fields.
        int coverageOffset = reader.readUInt16();
        this.valueFormat1 = reader.readUInt16();
        this.valueFormat2 = reader.readUInt16();
        int classDef1Offset = reader.readUInt16();
        int classDef2Offset = reader.readUInt16();
        this.class1Count = reader.readUInt16() & 0xFFFF;
        this.class2Count = reader.readUInt16() & 0xFFFF;

        // With class1Count 2 and class2Count 3, this builds two PairSets of three GlyphPairs each.
        // If both value formats are zero, every pair holds two nulls and nothing is read.
        for(int class1Index = 0; class1Index < this.class1Count; class1Index++) {
            List<GlyphPair> pairs = new List<GlyphPair>();
            for(int class2Index = 0; class2Index < this.class2Count;  class2Index++)
            {
                ValueRecord value1 = null;
                if((this.valueFormat1 & 0xFFFF) != 0)
                {
                    // Records are read at the current position, one after another, so value1
                    // precedes value2 in each pair.
                    value1 = OpenTypeTable.loadTable(new ValueRecord(this.valueFormat1, reader.getPosition(), this.offset & 0xFFFFFFFFL, true), reader);
                }
                ValueRecord value2 = null;
                if((this.valueFormat2 & 0xFFFF) != 0)
                {
                    value2 = OpenTypeTable.loadTable(new ValueRecord(this.valueFormat2, reader.getPosition(), this.offset & 0xFFFFFFFFL, true), reader);
                }
                pairs.addItem(new GlyphPair(value1, value2));
            }
            this.pairSets.addItem(new PairSet(pairs));
        }
        // Loaded last, after the grid has been read from the end of the header.
        this.coverage = OpenTypeTable.loadTable(new CoverageTable(offset & 0xFFFFFFFFL, coverageOffset & 0xFFFF), reader);
        this.classDef1 = OpenTypeTable.loadTable(new ClassDefTable2(offset & 0xFFFFFFFFL, classDef1Offset & 0xFFFF), reader);
        this.classDef2 = OpenTypeTable.loadTable(new ClassDefTable2(offset & 0xFFFFFFFFL, classDef2Offset & 0xFFFF), reader);
    }


}
