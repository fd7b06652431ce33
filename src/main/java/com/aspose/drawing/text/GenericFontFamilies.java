package com.aspose.drawing.text;

import com.aspose.drawing.system.Enum;

/**
 * Specifies a generic font family.
 */
public final class GenericFontFamilies extends Enum
{
    /**
     * The serif typeface is a typeface that has small lines at the ends of
     * character strokes. An example of a serif typeface is Times New Roman.
     */
    public static final int Serif = 0;

    /**
     * The sans serif typeface is a typeface that does not have small lines at
     * the ends of character strokes. An example of a sans serif typeface is Arial.
     */
    public static final int SansSerif = 1;

    /**
     * The monospace typeface is a typeface in which each character is the same width.
     */
    public static final int Monospace = 2;

    /**
     * Registers the names at class load, so Enum can map names to values; the names and values
     * must match the public constants.
     */
    static
    {
        Enum.register(new GenericFontFamiliesConstants());
    }

    private GenericFontFamilies()
    {
    }

    private static final class GenericFontFamiliesConstants extends Enum.SimpleEnum
    {
        GenericFontFamiliesConstants()
        {
            // The constants are passed as long but registered with Integer as the underlying type.
            super(GenericFontFamilies.class, Integer.class);
            addConstant("Serif", 0L);
            addConstant("SansSerif", 1L);
            addConstant("Monospace", 2L);
        }
    }
}
