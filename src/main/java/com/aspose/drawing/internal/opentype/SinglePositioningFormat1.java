/*
 * Parses a format 1 single-positioning subtable: one coverage table and one value record shared by
 * every covered glyph.
 */
package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.fontio.FontReader;

public class SinglePositioningFormat1 extends LookupSubtable
{
    private CoverageTable coverage;
    private int valueFormat;
    private ValueRecord valueRecord;

    SinglePositioningFormat1(long offset, int format) {
        super(offset, format);
    }

    public final CoverageTable getCoverage()
    {
        return this.coverage;
    }

    public final ValueRecord getValueRecord()
    {
        return this.valueRecord;
    }

    public final int getValueFormat()
    {
        return this.valueFormat;
    }

    @Override
    public String getFormatName()
    {
        return "Lookup single adjustment positioning format1";
    }


    @Override
    public void parse(FontReader reader)
    {
        if(reader.getPosition() != ((this.offset & 0xFFFFFFFFL) + 2 & 0xFFFFFFFFL))
        {
            // position right after the format field
            reader.seek((this.offset & 0xFFFFFFFFL) + 2 & 0xFFFFFFFFL);
        }
        // Fields are read in header order; the value record starts where the value format field
        // ends.
        int coverageOffset = reader.readUInt16() & 0xFFFF;
        this.valueFormat = reader.readUInt16();
        // A zero value format means the record has no fields, so none is read and getValueRecord
        // returns null.
        this.valueRecord = (this.valueFormat & 0xFFFF) == 0 ? null : OpenTypeTable.loadTable(new ValueRecord(this.valueFormat, reader.getPosition(), this.offset & 0xFFFFFFFFL, false), reader);
        // The coverage offset is relative to the subtable start. It is loaded after the value
        // record, so the record is read from the header position.
        this.coverage = loadTable(new CoverageTable(offset & 0xFFFFFFFFL, coverageOffset), reader);
    }


}
