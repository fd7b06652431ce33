package com.aspose.drawing.internal.fontsystem;

import com.aspose.drawing.internal.encoding5.GlyphMapping;
import com.aspose.drawing.internal.encoding5.StandardSymbolEncoding;
import com.aspose.drawing.internal.fontservices.CharMap;

/**
 * The glyph name encodings that symbol fonts carry instead of the standard glyph list.
 */
public final class BuiltInEncodings
{
    private BuiltInEncodings()
    {
    }

    /**
     * Gets the encoding of the ZapfDingbats font: its glyph names (a1, a2, ...) and the Unicode
     * dingbats they stand for.
     *
     * @return the encoding
     */
    public static CharMap zapfDingbats()
    {
        final GlyphMapping mapping = StandardSymbolEncoding.getInstance();
        return new CharMap()
        {
            @Override
            public char getChar(String glyphName)
            {
                return mapping.primaryCode(glyphName);
            }

            @Override
            public int getNameCount(char c)
            {
                return mapping.countNames(c);
            }

            @Override
            public String getName(char c, int index)
            {
                return mapping.nameAt(c, index);
            }
        };
    }
}
