/*
 * Defines four integer stretch-mode values and registers their names through a SimpleEnum
 * descriptor when the class loads.
 */
package com.aspose.drawing.internal.metafile4;

import com.aspose.drawing.system.Enum;

final class StretchModeEnum extends Enum {

    private static final class StretchModeInfo extends SimpleEnum {

        StretchModeInfo() {
            super(StretchModeEnum.class, Integer.class);
            addConstant("BlackOnWhite", blackOnWhite);
            addConstant("WhiteOnBlack", whiteOnBlack);
            addConstant("ColorOnColor", colorOnColor);
            addConstant("Halftone", halftone);
        }
    }

    /**
     * The values run from 1 to 4, and no mode uses 0. They are distinct codes, not flags, so
     * compare them with equality.
     */
    public static final int blackOnWhite = 0x00000001;
    public static final int whiteOnBlack = 0x00000002;
    public static final int colorOnColor = 0x00000003;
    public static final int halftone = 0x00000004;

    static {
        register(new StretchModeInfo());
    }

    private StretchModeEnum() {
        // Private constructor to prevent direct instantiation
    }
}
