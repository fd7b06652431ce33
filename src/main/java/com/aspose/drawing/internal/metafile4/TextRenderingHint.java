/*
 * Lists six text rendering hint values, 0 to 5, as int constants and registers the same names and
 * values through Enum.register when the class initialises.
 */
package com.aspose.drawing.internal.metafile4;

import com.aspose.drawing.system.Enum;

final class TextRenderingHint extends Enum {
    public static final int SystemDefault = 0;
    public static final int SingleBitPerPixelGridFit = 1;
    public static final int SingleBitPerPixel = 2;
    public static final int AntiAliasGridFit = 3;
    public static final int AntiAlias = 4;
    public static final int ClearTypeGridFit = 5;

    private TextRenderingHint() {
    }

    static {
        Enum.register(new Constants());
    }

    /**
     * Integer is the underlying type; the names and long values repeat the fields, so any change
     * must be made in both places.
     */
    private static final class Constants extends Enum.SimpleEnum {
        Constants() {
            super(TextRenderingHint.class, Integer.class);
            addConstant("SystemDefault", 0L);
            addConstant("SingleBitPerPixelGridFit", 1L);
            addConstant("SingleBitPerPixel", 2L);
            addConstant("AntiAliasGridFit", 3L);
            addConstant("AntiAlias", 4L);
            addConstant("ClearTypeGridFit", 5L);
        }
    }
}
