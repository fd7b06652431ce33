/*
 * Declares font style flags as int constants and registers their names with the Enum machinery as
 * a flagged enum.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.uri.FlagsAttribute;
import com.aspose.drawing.system.Enum;

@FlagsAttribute
public final class FontStyle2 extends Enum
{
    /**
     * Each style has its own bit, so styles combine by OR: Bold | Italic is 3, and Normal (0)
     * means no bit is set.
     */
    public static final int Normal = 0;
    public static final int Bold = 1;
    public static final int Italic = 2;
    public static final int Underline = 4;
    public static final int Strikeout = 8;

    static {
        register(new FontStyleRegistry());
    }

    /**
     * Private constructor: the type is only a holder for constants and is never instantiated.
     */
    private FontStyle2() {
    }

    private static final class FontStyleRegistry extends FlaggedEnum {

        FontStyleRegistry() {
            super(FontStyle2.class, Integer.class);

            addConstant("Normal", Normal);
            addConstant("Bold", Bold);
            addConstant("Italic", Italic);
            addConstant("Underline", Underline);
            addConstant("Strikeout", Strikeout);
        }
    }
}
