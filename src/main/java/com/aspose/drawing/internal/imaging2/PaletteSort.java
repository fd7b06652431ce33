/*
 * An integer-backed enumeration of palette sort modes, None 0 and Popularity 1, registered with
 * the shared Enum registry when the class loads.
 */
package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.system.Enum;

public final class PaletteSort extends Enum
{
    static
    {
        Enum.register(new com.aspose.drawing.internal.imaging2.PaletteSort.PaletteSortEnum());
    }

    private static class PaletteSortEnum extends Enum.SimpleEnum
    {
        public PaletteSortEnum()
        {
            super(com.aspose.drawing.internal.imaging2.PaletteSort.class, Integer.class);

            addConstant("None", 0L);
            addConstant("Popularity", 1L);
        }
    }

    private PaletteSort()
    {
    }


    /**
     * These constants must keep the values passed to addConstant, or parsing by name and the
     * numeric values disagree.
     */
    public static final int NONE = 0;
    public static final int POPULARITY = 1;
}
