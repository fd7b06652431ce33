/*
 * Defines three palette style bits, 1, 2 and 4, as long values and registers them in a
 * FlaggedEnum, so a style of 3 combines hasAlpha with grayScale.
 */
package com.aspose.drawing.internal.gdiplus;

import com.aspose.drawing.internal.uri.FlagsAttribute;

@FlagsAttribute
public final class PaletteStyle extends com.aspose.drawing.system.Enum {
    public static final long hasAlpha = 0x00000001;

    public static final long grayScale = 0x00000002;

    public static final long halftone = 0x00000004;

    static {
        register(new PaletteStyleValues());
    }

    private PaletteStyle() {
    }

    private static final class PaletteStyleValues extends FlaggedEnum {
        PaletteStyleValues() {
            // Long.class matches the long fields, and the literals below must stay equal to them.
            super(PaletteStyle.class, Long.class);
            addConstant("PaletteStyleHasAlpha", 0x00000001);
            addConstant("PaletteStyleGrayScale", 0x00000002);
            addConstant("PaletteStyleHalftone", 0x00000004);
        }
    }
}
