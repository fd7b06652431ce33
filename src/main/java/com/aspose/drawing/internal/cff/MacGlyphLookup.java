package com.aspose.drawing.internal.cff;

import com.aspose.drawing.internal.glyphlist.GlyphNames;

import java.util.HashMap;
import java.util.Map;

/**
 * Finds the standard Macintosh glyph (the 258 glyph names that a version 2 post table refers to
 * by index) of a character, through the character's standard glyph names.
 */
public final class MacGlyphLookup
{
    private static final int STANDARD_GLYPH_COUNT = 258;
    private static final MacGlyphLookup INSTANCE = new MacGlyphLookup();

    private final Map<String, Integer> indexByName = new HashMap<String, Integer>();

    private MacGlyphLookup()
    {
        for (int i = 0; i < STANDARD_GLYPH_COUNT; i++)
        {
            indexByName.put(com.aspose.drawing.internal.cff.GlyphNames.getInstance().getName(i), i);
        }
    }

    public static MacGlyphLookup getInstance()
    {
        return INSTANCE;
    }

    /**
     * Gets the index of a character's standard Macintosh glyph name.
     *
     * @param charCode the character
     * @return the index (0 to 257), or -1 when none of the character's names is a standard one
     */
    public int getGlyphIndex(int charCode)
    {
        if (charCode < 0 || charCode > 0xFFFF)
        {
            return -1;
        }
        char c = (char) charCode;
        int count = GlyphNames.instance().getNameCount(c);
        for (int i = 0; i < count; i++)
        {
            Integer index = indexByName.get(GlyphNames.instance().getName(c, i));
            if (index != null)
            {
                return index;
            }
        }
        return -1;
    }
}
