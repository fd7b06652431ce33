/*
 * Bit flags describing a bitmap, each a distinct power of two so several can be OR-ed into one
 * int; the flagged definition registered at class load names each bit.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.uri.FlagsAttribute;

@FlagsAttribute
public final class BitmapFlags extends com.aspose.drawing.system.Enum {
    public static final int HAS_ALPHA = 1;
    public static final int GRAY_SCALE = 2;
    public static final int HALFTONE = 4;

    private BitmapFlags() {
    }

    /**
     * A new flag takes the next free bit, 8, here and as a constant above.
     */
    private static final class BitmapFlagsDefinition extends FlaggedEnum {
        BitmapFlagsDefinition() {
            super(BitmapFlags.class, Integer.class);
            addConstant("HasAlpha", 1L);
            addConstant("GrayScale", 2L);
            addConstant("Halftone", 4L);
        }
    }

    static {
        register(new BitmapFlagsDefinition());
    }
}
