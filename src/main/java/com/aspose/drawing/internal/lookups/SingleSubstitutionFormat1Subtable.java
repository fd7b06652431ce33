/*
 * Reads a single-substitution format 1 subtable: a coverage offset and a delta from the two 16-bit
 * fields after the format word, followed by the coverage table itself.
 */
package com.aspose.drawing.internal.lookups;

import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.internal.opentype.CoverageTable;
import com.aspose.drawing.internal.opentype.LookupSubtable;

public class SingleSubstitutionFormat1Subtable extends LookupSubtable
{
    private CoverageTable coverage;
    /**
     * Stored as readShort returns it, without the unsigned mask used for the coverage offset.
     */
    private int deltaValue;

    public SingleSubstitutionFormat1Subtable(long offset, int format)
    {
        super(offset, format);
    }

    public final CoverageTable getCoverage()
    {
        return coverage;
    }

    public final int getDeltaValue()
    {
        return deltaValue;
    }

    @Override
    public String getFormatName()
    {
        return "Single substitution Format1";
    }

    @Override
    public void parse(FontReader dataReader)
    {
        // Seeks to the subtable start plus 2 only when the reader is not already there.
        if (dataReader.getPosition() != ((offset & 0xFFFFFFFFL) + 2 & 0xFFFFFFFFL))
        {
            dataReader.seek((offset & 0xFFFFFFFFL) + 2 & 0xFFFFFFFFL);
        }
        int coverageOffset = dataReader.readShort() & 0xFFFF;
        deltaValue = dataReader.readShort();
        // The coverage offset is relative, so create receives both the subtable start and that
        // offset.
        coverage = loadTable(CoverageTable.create(offset & 0xFFFFFFFFL, coverageOffset), dataReader);
    }
}
