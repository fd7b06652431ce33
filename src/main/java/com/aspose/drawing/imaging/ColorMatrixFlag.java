package com.aspose.drawing.imaging;

import com.aspose.drawing.system.Enum;

/**
 * Specifies the types of images and colors that will be affected by the color and grayscale adjustment settings.
 */
public final class ColorMatrixFlag extends Enum {
    /**
     * Enables all color values, including grays, to be adjusted.
     */
    public static final int Default = 0;

    /**
     * Specifies that gray scales are not adjusted.
     */
    public static final int SkipGrays = 1;

    /**
     * Specifies alternate gray adjustment.
     */
    public static final int AltGrays = 2;

    static {
        // Runs once, when the class is first initialized, and registers the names below with Enum.
        Enum.register(new ColorMatrixFlagEnumInfo());
    }

    /**
     * Private so the class only holds constants.
     */
    private ColorMatrixFlag() {
    }

    /**
     * Registers the names and values of the ColorMatrixFlag constants.
     */
    private static final class ColorMatrixFlagEnumInfo extends Enum.SimpleEnum {
        /**
         * Initializes a new instance of the ColorMatrixFlagEnumInfo class.
         */
        ColorMatrixFlagEnumInfo() {
            super(ColorMatrixFlag.class, Integer.class);
            // Names and values must stay the same as the public constants above.
            addConstant("Default", 0L);
            addConstant("SkipGrays", 1L);
            addConstant("AltGrays", 2L);
        }
    }
}
