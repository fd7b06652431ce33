/*
 * Defines integer codes for compression modes as plain constants and registers the same names and
 * values with the shared Enum registry, so a value can be resolved by name.
 */
package com.aspose.drawing.internal.codec;

public final class CompressionMode extends com.aspose.drawing.system.Enum
{
    public static final int Gif = 0;

    public static final int GifLinear = 1;

    public static final int Tiff = 2;

    public static final int GifLossy = 3;

    /**
     * Runs once on class load, so the names are registered before any lookup through Enum.
     */
    static
    {
        com.aspose.drawing.system.Enum.register(new ConstantsRegistry());
    }

    private CompressionMode()
    {
    }

    private static final class ConstantsRegistry extends com.aspose.drawing.system.Enum.SimpleEnum
    {
        ConstantsRegistry()
        {
            super(CompressionMode.class, Integer.class);
            addConstant("Gif", 0L);
            addConstant("GifLinear", 1L);
            addConstant("Tiff", 2L);
            addConstant("GifLossy", 3L);
        }
    }
}
