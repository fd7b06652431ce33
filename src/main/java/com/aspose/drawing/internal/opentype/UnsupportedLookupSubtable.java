/*
 * Stands in the subtable list for lookup type and format pairs that are not parsed, keeping the
 * list aligned with its offsets.
 */
package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.fontio.FontReader;

public class UnsupportedLookupSubtable extends LookupSubtable
{
    UnsupportedLookupSubtable(long offset, int format) {
        super(offset, format);
    }

    @Override
    public String getFormatName()
    {
        return "TTFGPOSLookupSAPTable";
    }

    @Override
    public void parse(FontReader reader)
    {
        // Only moves the reader to just after the format field; nothing else is read.
        if(reader.getPosition() != ((this.offset & 0xFFFFFFFFL) + 2 & 0xFFFFFFFFL))
        {
            // position right after the format field
            reader.seek((this.offset & 0xFFFFFFFFL) + 2 & 0xFFFFFFFFL);
        }
    }
}
