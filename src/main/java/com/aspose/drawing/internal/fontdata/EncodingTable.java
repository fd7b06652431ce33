package com.aspose.drawing.internal.fontdata;

import java.util.Collection;
import java.util.Collections;
import java.util.TreeMap;

/**
 * A font's own encoding: the glyph name of each character code that the font names, as a Type 1
 * font program's Encoding array defines it.
 */
public class EncodingTable
{
    private final TreeMap<Integer, String> names = new TreeMap<Integer, String>();

    /**
     * Takes the named codes of an encoding vector; codes without a name or named .notdef are left
     * out.
     *
     * @param vector the encoding vector
     */
    public EncodingTable(NameTable vector)
    {
        for (int code = 0; code < 256; code++)
        {
            String name = vector.getName(code);
            if (name != null && !".notdef".equals(name))
            {
                names.put(code, name);
            }
        }
    }

    /**
     * Gets the codes that have a glyph name, in ascending order.
     *
     * @return the codes
     */
    public final Collection<Integer> getCodes()
    {
        return Collections.unmodifiableCollection(names.keySet());
    }

    /**
     * Gets the glyph name of a code.
     *
     * @param code the character code
     * @return the glyph name, or null when the encoding names none
     */
    public final String getGlyphName(int code)
    {
        return names.get(code);
    }
}
