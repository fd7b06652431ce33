/*
 * Represents a font's glyph substitution table, with both tag spellings kept as constants. The
 * header fields are handled by LayoutTableHeader. This class adds only the lookup list, which
 * parseLookupList loads as a LookupListTable of SubtableListReader entries for LookupResolver to
 * read through getLookups.
 */
package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.truetype2.TtfFont;
import com.aspose.drawing.internal.glyphsources.GlyphSource;
import com.aspose.drawing.internal.fonttable.TrueTypeFont;
import com.aspose.drawing.internal.fontio.FontReader;

public class GsubTable extends LayoutTableHeader
{
    public static final String TAG_UPPER = "GSUB";
    public static final String TAG_LOWER = "gsub";

    public static GsubTable create(GlyphSource source, long offset, long length, long oldDirectoryOffset)
    {
        return new GsubTable(source, offset, length, oldDirectoryOffset);
    }

    public static GsubTable create(TrueTypeFont font, TtfFont origin)
    {
        return new GsubTable(font, origin);
    }

    /**
     * Null until parseLookupList has run.
     */
    private LookupListTable<SubtableListReader> lookups;

    GsubTable(TrueTypeFont font, TtfFont origin)
    {
        super(font, origin);
    }

    GsubTable(GlyphSource source, long offset, long length, long oldDirectoryOffset)
    {
        super(source, offset, length, oldDirectoryOffset);
    }

    public final LookupListTable<SubtableListReader> getLookups()
    {
        return lookups;
    }

    @Override
    public void parseLookupList(int lookupListOffset, FontReader reader)
    {
        // The lookup list offset is relative to this table's start: a table offset of 0x1000 and a
        // list offset of 0x0A place the list at 0x100A. Both terms are masked to unsigned values
        // before the sum, and the sum is masked again to 32 bits.
        lookups = OpenTypeTable.loadTable(new LookupListTable<SubtableListReader>((getOffset() & 0xFFFFFFFFL) + (lookupListOffset & 0xFFFFL) & 0xFFFFFFFFL), reader);
    }
}
