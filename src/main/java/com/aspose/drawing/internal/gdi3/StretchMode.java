package com.aspose.drawing.internal.gdi3;

/**
 * The StretchMode enumerator defines how rows or columns of pixels are removed from a bitmap during stretching.
 */
public final class StretchMode extends com.aspose.drawing.system.Enum {
    /**
     * BlackOnWhite: Performs a Boolean AND operation using the color values for the eliminated and existing pixels.
     * If the bitmap is a monochrome bitmap, this mode preserves black pixels at the expense of white pixels.
     */
    public static final int blackOnWhite = 1;
    /**
     * WhiteOnBlack: Performs a Boolean OR operation using the color values for the eliminated and existing pixels.
     * If the bitmap is a monochrome bitmap, this mode preserves white pixels at the expense of black pixels.
     */
    public static final int whiteOnBlack = 2;
    /**
     * ColorOnColor: Deletes the pixels. This mode deletes all eliminated lines of pixels without trying to preserve
     * their information.
     */
    public static final int colorOnColor = 3;
    /**
     * Halftone: StretchBlt puts the resulting lines through a halftone filter, using the neighboring pixels to
     * calculate the destination color.
     */
    public static final int halftone = 4;

    static {
        // Registration lets the Enum utilities map the values below to their names.
        com.aspose.drawing.system.Enum.register(new StretchModeValues());
    }

    private StretchMode() {
    }

    private static final class StretchModeValues extends com.aspose.drawing.system.Enum.SimpleEnum {
        StretchModeValues() {
            super(StretchMode.class, Integer.class);
            // Values start at 1, and no constant has the value 0.
            addConstant("BlackOnWhite", 1L);
            addConstant("WhiteOnBlack", 2L);
            addConstant("ColorOnColor", 3L);
            addConstant("Halftone", 4L);
        }
    }
}
