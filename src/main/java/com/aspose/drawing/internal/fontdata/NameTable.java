package com.aspose.drawing.internal.fontdata;

import com.aspose.drawing.internal.type1.StandardEncoding;

/**
 * The encoding vector of a Type 1 font: the glyph name of each of the 256 character codes, null
 * where the font names none.
 */
public class NameTable
{
    private final String[] names = new String[256];

    /**
     * Gets the glyph name of a code.
     *
     * @param code the character code
     * @return the glyph name, or null when the code is outside 0 to 255 or has none
     */
    public final String getName(int code)
    {
        return code >= 0 && code < names.length ? names[code] : null;
    }

    /**
     * Sets the glyph name of a code; codes outside 0 to 255 are ignored.
     *
     * @param code the character code
     * @param name the glyph name
     */
    public final void setGlyphName(int code, String name)
    {
        if (code >= 0 && code < names.length)
        {
            names[code] = name;
        }
    }

    /**
     * Removes every name.
     */
    public final void clear()
    {
        java.util.Arrays.fill(names, null);
    }

    /**
     * Sets the names of the Adobe standard encoding, the encoding a font file names as
     * StandardEncoding; codes it leaves out get no name.
     */
    public final void setStandard()
    {
        StandardEncoding standard = new StandardEncoding();
        standard.load();
        for (int code = 0; code < names.length; code++)
        {
            String name = standard.getName(code);
            names[code] = ".notdef".equals(name) ? null : name;
        }
    }
}
