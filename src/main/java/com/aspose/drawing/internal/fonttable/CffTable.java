/*
 * Holds a CFF font table without parsing its contents. Reading the body takes a copy of the owning
 * reader's root glyph source and sets that copy's offset to where this table starts. getData
 * returns that source after making sure the body has been read.
 */
package com.aspose.drawing.internal.fonttable;

import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.internal.glyphsources.GlyphSource;
import com.aspose.drawing.internal.fontdata.FontStreamSource;

public class CffTable extends FontTable {
    public final FontStreamSource getData() {
        ensureLoaded();
        return font2;
    }

    private FontStreamSource font2;

    public static final String TAG = "CFF ";

    public static final String TAG_ALT = "cff";

    /**
     Creates new CFF table
     */
    CffTable(GlyphSource reader, long storedChecksum, long offset, long length) {
        super(reader, storedChecksum, offset, length);
    }

    @Override
    public void readTableData(FontReader reader) {
        super.readTableData(reader);
    }

    @Override
    public void readBody(FontReader reader) {
        super.readBody(reader);
        reader.seek(getOffset() & 0xFFFFFFFFL);
        // The offset is masked to its unsigned 32-bit value, as in the seek above, before being
        // set on the copy.
        font2 = (FontStreamSource) getReader().getRootGlyph().copy();
        font2.setOffset(getOffset() & 0xFFFFFFFFL);
    }

    public static CffTable create(GlyphSource reader, long storedChecksum, long offset, long length) {
        return new CffTable(reader, storedChecksum, offset, length);
    }
}
