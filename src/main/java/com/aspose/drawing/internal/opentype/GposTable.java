/*
 * Holds the GPOS table. The shared header parsing comes from LayoutTableHeader, and this class
 * supplies only the lookup-list step, loading it as a deferred LookupListTable of
 * LookupSubtableList. The create methods are factory wrappers for the two constructors.
 */
package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.fonts4.Font2;
import com.aspose.drawing.internal.glyphsources.GlyphSource;
import com.aspose.drawing.internal.fonttable.TrueTypeFont;
import com.aspose.drawing.internal.fontio.FontReader;

public class GposTable extends LayoutTableHeader
{
    public static final String TAG_LOWERCASE = "gpos";
    public static final String TAG = "GPOS";

    private LookupListTable<LookupSubtableList> lookupList;

    GposTable(TrueTypeFont font, Font2 stream) {
        super(font, stream);
    }

    GposTable(GlyphSource parent, long offset, long length, long checksum) {
        super(parent, offset, length, checksum);
    }


    public static GposTable create(GlyphSource parent, long offset, long length, long checksum)
    {
        return new GposTable(parent, offset, length, checksum);
    }

    public static GposTable create(TrueTypeFont font, Font2 stream) {
        return new GposTable(font, stream);
    }

    public final LookupListTable<LookupSubtableList> getLookupList() {
        return lookupList;
    }


    @Override
    public void parseLookupList(int lookupListOffset, FontReader reader) {
        this.lookupList = OpenTypeTable.loadDeferredTable(new LookupListTable<LookupSubtableList>((this.getOffset() & 0xFFFFFFFFL) + (lookupListOffset & 0xFFFF) & 0xFFFFFFFFL), reader);
    }
}
