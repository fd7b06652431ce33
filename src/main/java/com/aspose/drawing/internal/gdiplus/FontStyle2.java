/*
 * Defines four int style bits, 1, 2, 4 and 8, that are joined with bitwise OR. For example, bold
 * and italic give 3, and all four give 15. The type is annotated as flags, registered through
 * FlaggedEnum with Integer values when the class is initialized, and cannot be instantiated.
 */
package com.aspose.drawing.internal.gdiplus;

import com.aspose.drawing.internal.uri.FlagsAttribute;

/**
 * @skip
 */
@FlagsAttribute
public final class FontStyle2 extends com.aspose.drawing.system.Enum {
    /**
     * @skip
     */
    public static final int FontStyleBold = 1;

    /**
     * @skip
     */
    public static final int FontStyleItalic = 2;

    /**
     * @skip
     */
    public static final int FontStyleUnderline = 4;

    /**
     * @skip
     */
    public static final int FontStyleStrikeout = 8;

    static {
        com.aspose.drawing.system.Enum.register(new FontStyle2Constants());
    }

    /**
     * Only the four single bits are registered, so any combined value is built from them by the
     * caller.
     */
    private static final class FontStyle2Constants extends com.aspose.drawing.system.Enum.FlaggedEnum {
        FontStyle2Constants() {
            super(FontStyle2.class, Integer.class);
            addConstant("FontStyleBold", FontStyleBold);
            addConstant("FontStyleItalic", FontStyleItalic);
            addConstant("FontStyleUnderline", FontStyleUnderline);
            addConstant("FontStyleStrikeout", FontStyleStrikeout);
        }
    }

    /**
     * Can not create object.
     */
    private FontStyle2() {
    }
}
