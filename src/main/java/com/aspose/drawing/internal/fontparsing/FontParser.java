package com.aspose.drawing.internal.fontparsing;

import com.aspose.drawing.internal.fontdata.FontRecord;
import com.aspose.drawing.internal.fonts4.Font2;

/**
 * Builds a font, with its glyphs and metrics, from the record of a font file.
 */
public abstract class FontParser {
    /**
     * Parses the font of a record.
     *
     * @param record The record of the font file.
     * @return The font.
     */
    public abstract Font2 parse(FontRecord record);
}
