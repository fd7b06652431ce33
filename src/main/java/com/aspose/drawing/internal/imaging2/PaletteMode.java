/*
 * Integer palette modes 0, 1 and 2, registered with the Enum system under the names PaletteIgnore,
 * PaletteConversion and CustomConverter. The private constructor means the class serves only as a
 * holder of constants.
 */
package com.aspose.drawing.internal.imaging2;

/**
 * Defines the palette mode.
 * 
 * 
 */
public final class PaletteMode extends com.aspose.drawing.system.Enum
{
    static {
        com.aspose.drawing.system.Enum.register(new Values());
    }
    /**
     * Palette is ignored.
     * 
     */
    public static final int PALETTE_IGNORE = 0;
    /**
     * Palette is converted.
     * 
     */
    public static final int PALETTE_CONVERSION = 1;
    /**
     * Use custom palette converter.
     * 
     */
    public static final int CUSTOM_CONVERTER = 2;
    private static final class Values extends com.aspose.drawing.system.Enum.SimpleEnum
    {
        Values()
        {
            super(PaletteMode.class, Integer.class);
            addConstant("PaletteIgnore", 0L);
            addConstant("PaletteConversion", 1L);
            addConstant("CustomConverter", 2L);
        }
    }
    private PaletteMode()
    {
    }
}
