/*
 * Parses a table of coverage sets. The layout is a 16-bit format that must be 1, a 16-bit count,
 * and then that many 32-bit offsets, each giving a CoverageTable relative to this table's start.
 * All offsets are read before any coverage is loaded, and getCoverages returns the coverages in
 * file order as a new array.
 */
package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.convert.Conversions;
import com.aspose.drawing.internal.exceptions.OperationException;
import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.collections.Generic.List;

public class MarkGlyphSetsTable extends OpenTypeTable
{

    MarkGlyphSetsTable(long offset, long relativeOffset)
    {
        super(offset, relativeOffset);
    }

    private final List<CoverageTable> coverages = new List<CoverageTable>();
    private int count;

    public final int getCount()
    {
        return count;
    }

    public final CoverageTable[] getCoverages()
    {
        return coverages.toArray(new CoverageTable[0]);
    }

    @Override
    public void parse(FontReader reader)
    {
        reader.seek(offset & 0xFFFFFFFFL);

        int format = reader.readUInt16() & 0xFFFF;
        // Any other format stops parsing with OperationException after count has been left unset
        // and before any coverage is added.
        if (format != 1)
        {
            throw new OperationException(StringFormatter.format("Incorrect format idenrifier = {0} for MarkGlyphSets table", new Object[]{Integer.valueOf(format)}));
        }

        count = reader.readUInt16() & 0xFFFF;

        List<Long> sublookupListOffsets = new List<Long>();

        for (int i = 0; i < count; i++)
        {
            sublookupListOffsets.addItem(Conversions.cast(Long.valueOf(reader.readUInt32()), 10));
        }

        for (int i = 0; i < count; i++)
        {
            // Offsets here are 32-bit: with the table at 0x200 and an entry of 0x10, the coverage
            // is loaded from 0x210. A count of 0 leaves the list empty.
            coverages.addItem(loadTable(new CoverageTable((offset & 0xFFFFFFFFL) + sublookupListOffsets.get_Item(i)), reader));
        }
    }
}
