/*
 * Defines the byte codes for the color modes and registers a name table for them, so each name
 * maps to one code through the shared Enum support. The codes are not contiguous: 5 and 6 are not
 * defined.
 */
package com.aspose.drawing.internal.photoshop;

public final class ColorMode extends com.aspose.drawing.system.Enum {
    public static final byte BITMAP = 0;
    public static final byte GRAY_SCALE = 1;
    public static final byte INDEXED_COLOR = 2;
    public static final byte RGB = 3;
    public static final byte CMYK = 4;
    public static final byte MULTI_CHANNEL = 7;
    public static final byte DUOTONE = 8;
    public static final byte LAB_COLOR = 9;

    private ColorMode() {
    }

    static {
        // Runs once, when the class is first initialized, so the table is registered before any
        // name lookup on ColorMode.
        com.aspose.drawing.system.Enum.register(new ColorModeTable());
    }

    private static final class ColorModeTable extends com.aspose.drawing.system.Enum.SimpleEnum {
        ColorModeTable() {
            // Byte.class matches the byte type of the constants below.
            super(ColorMode.class, Byte.class);

            addConstant("Bitmap", BITMAP);
            addConstant("GrayScale", GRAY_SCALE);
            addConstant("IndexedColor", INDEXED_COLOR);
            addConstant("Rgb", RGB);
            addConstant("Cmyk", CMYK);
            addConstant("MultiChannel", MULTI_CHANNEL);
            addConstant("Duotone", DUOTONE);
            addConstant("LabColor", LAB_COLOR);
        }
    }
}
