package com.aspose.drawing.internal.fontconfig;

import com.aspose.drawing.internal.cff2.CffFontParser;
import com.aspose.drawing.internal.errors2.LimitException;
import com.aspose.drawing.internal.fontparser.Type1FontLoader;
import com.aspose.drawing.internal.fontparsing.FontParser;
import com.aspose.drawing.internal.truetype.FontRecordBuilder;

/**
 * Gives the parser for a font type: 0 for TrueType, 1 for Type 1 and 2 for CFF.
 */
public final class FontReaderFactory {
    private FontReaderFactory() {
    }

    /**
     * Gets a new parser for a font type.
     *
     * @param fontType The type of the font, as font definitions and records hold it.
     * @return The parser.
     */
    public static FontParser getReader(int fontType) {
        switch (fontType) {
            case 0:
                return new FontRecordBuilder();
            case 1:
                return new Type1FontLoader();
            case 2:
                return new CffFontParser();
            default:
                throw new LimitException();
        }
    }
}
