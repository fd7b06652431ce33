package com.aspose.drawing.internal.fontio;

import com.aspose.drawing.internal.fontdata.FontRecord;
import com.aspose.drawing.internal.fontdata.FontStreamSource;

/**
 * Reads the record of a font (its names and the file it comes from) from font data.
 */
public interface FontRecordParser {
    /**
     * Parses the record of the font that starts at the source's offset.
     *
     * @param source The font data.
     * @return The record.
     */
    FontRecord parse(FontStreamSource source);
}
