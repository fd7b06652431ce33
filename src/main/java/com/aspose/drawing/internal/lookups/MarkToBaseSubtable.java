/*
 * Reads a mark-to-base subtable: two coverage tables, a class count, a mark array and a base
 * array. Five 16-bit fields are read just after the format word, and each referenced table is
 * loaded relative to the subtable start. The mark array must have one entry per covered mark. The
 * base array is sized from the base coverage and the class count, so it is loaded last.
 * MarkToBaseAction reads the results through the getters.
 */
package com.aspose.drawing.internal.lookups;

import com.aspose.drawing.internal.exceptions.OperationException;
import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.internal.opentype.BaseArray;
import com.aspose.drawing.internal.opentype.ClassDefTable;
import com.aspose.drawing.internal.opentype.CoverageTable;
import com.aspose.drawing.internal.opentype.LookupSubtable;
import com.aspose.drawing.internal.opentype.OpenTypeTable;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Position a combining mark with respect to a base glyph.
 */
public class MarkToBaseSubtable extends LookupSubtable
{
    /**
     * All four tables are null, and classCount is 0, until parse runs.
     */
    private CoverageTable markCoverage;
    private CoverageTable baseCoverage;
    private ClassDefTable markArray;
    private BaseArray baseArray;
    private int classCount;

    public MarkToBaseSubtable(long offset, int format)
    {
        super(offset, format);
    }

    public final CoverageTable getMarkCoverage()
    {
        return markCoverage;
    }

    public final CoverageTable getBaseCoverage()
    {
        return baseCoverage;
    }

    public final ClassDefTable getMarkArray()
    {
        return markArray;
    }

    public final BaseArray getBaseArray()
    {
        return baseArray;
    }

    @Override
    public String getFormatName()
    {
        return "Lookup mark to base";
    }

    public final int getClassCount()
    {
        return classCount;
    }

    @Override
    public void parse(FontReader dataReader)
    {
        // The fields start 2 bytes past the subtable start, so an offset of 0x100 means reading
        // from 0x102. The reader seeks only when it is somewhere else. The offset is masked so it
        // is treated as unsigned 32-bit.
        if (dataReader.getPosition() != ((offset & 0xFFFFFFFFL) + 2 & 0xFFFFFFFFL))
        {
            dataReader.seek((offset & 0xFFFFFFFFL) + 2 & 0xFFFFFFFFL);
        }

        // The two coverage offsets are read signed and masked only when they are used. The other
        // three fields are masked at once, so 0xFFFF becomes 65535.
        int markCoverageOffset = dataReader.readShort();
        int baseCoverageOffset = dataReader.readShort();
        classCount = dataReader.readShort() & 0xFFFF;
        int markArrayOffset = dataReader.readShort() & 0xFFFF;
        int baseArrayOffset = dataReader.readShort() & 0xFFFF;

        // Coverage tables receive the subtable start and the relative offset separately. The two
        // arrays instead receive an absolute position computed here.
        markCoverage = OpenTypeTable.loadTable(CoverageTable.create(offset & 0xFFFFFFFFL, markCoverageOffset & 0xFFFF), dataReader);
        baseCoverage = OpenTypeTable.loadTable(CoverageTable.create(offset & 0xFFFFFFFFL, baseCoverageOffset & 0xFFFF), dataReader);
        markArray = OpenTypeTable.loadTable(ClassDefTable.create((offset & 0xFFFFFFFFL) + markArrayOffset & 0xFFFFFFFFL), dataReader);

        // Requires the mark array's range count to equal the mark coverage's glyph count, because
        // MarkToBaseAction indexes the mark array with the mark's coverage index.
        if (markArray.getRangeCount() != markCoverage.getGlyphCount())
        {
            throw new OperationException(
                    StringFormatter.format("Length in glyphs for MarkCoverage={0}"
                                    + "and MarkArray={1} differs but must be the same for {2}",
                            markCoverage.getGlyphCount(), markArray.getRangeCount(), getFormatName()));
        }

        // Sizes the base array from both the base coverage's glyph count and classCount, so both
        // must already be known.
        baseArray = OpenTypeTable.loadTable(BaseArray.create((offset & 0xFFFFFFFFL) + baseArrayOffset & 0xFFFFFFFFL, baseCoverage.getGlyphCount(), classCount), dataReader);
    }
}
