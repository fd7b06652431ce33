package com.aspose.drawing.imaging;

import com.aspose.drawing.system.Enum;

/**
 * Specifies the category of an image to which to apply color adjustment settings.
 */
public final class ColorAdjustType extends Enum {
    /**
     * Specifies colors in all categories.
     */
    public static final int Default = 0;

    /**
     * Specifies colors in bitmaps.
     */
    public static final int Bitmap = 1;

    /**
     * Specifies colors in brushes.
     */
    public static final int Brush = 2;

    /**
     * Specifies colors in pens.
     */
    public static final int Pen = 3;

    /**
     * Specifies colors in text.
     */
    public static final int Text = 4;

    /**
     * Specifies the number of different categories of colors.
     */
    public static final int Count = 5;

    /**
     * Specifies colors in all categories.
     */
    public static final int Any = 6;

    static {
        // Runs once, when the class is first initialized, and registers the names below with Enum.
        Enum.register(new ColorAdjustTypeEnumInfo());
    }

    /**
     * Private so the class is only a holder of int constants and never instantiated.
     */
    private ColorAdjustType() {
    }

    /**
     * Registers the names and values of the ColorAdjustType constants.
     */
    private static final class ColorAdjustTypeEnumInfo extends Enum.SimpleEnum {
        /**
         * Initializes a new instance of the ColorAdjustTypeEnumInfo class.
         */
        ColorAdjustTypeEnumInfo() {
            super(ColorAdjustType.class, Integer.class);
            // Names and values here must stay the same as the public constants above.
            addConstant("Default", 0L);
            addConstant("Bitmap", 1L);
            addConstant("Brush", 2L);
            addConstant("Pen", 3L);
            addConstant("Text", 4L);
            // Count is registered as an ordinary value, so Any (6) lies past the count of 5.
            addConstant("Count", 5L);
            addConstant("Any", 6L);
        }
    }
}
