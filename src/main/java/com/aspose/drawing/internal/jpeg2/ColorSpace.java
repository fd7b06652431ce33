/*
 * Enumerates image color spaces as int constants 0 to 4 and registers a SimpleEnum that pairs each
 * value with its name for the shared Enum machinery.
 */
package com.aspose.drawing.internal.jpeg2;

/**
 * The image color space.
 */
public final class ColorSpace extends com.aspose.drawing.system.Enum {
public static final int Grayscale = 0;
public static final int YCbCr = 1;
public static final int Cmyk = 2;
public static final int Ycck = 3;
public static final int Rgb = 4;

static {
    com.aspose.drawing.system.Enum.register(new ColorSpaceValues());
}

private ColorSpace() {}

private static final class ColorSpaceValues extends com.aspose.drawing.system.Enum.SimpleEnum {
    ColorSpaceValues() {
        // The names and long values below must stay equal to the int constants declared above.
        super(ColorSpace.class, Integer.class);
        addConstant("Grayscale", 0L);
        addConstant("YCbCr", 1L);
        addConstant("Cmyk", 2L);
        addConstant("Ycck", 3L);
        addConstant("Rgb", 4L);
    }
}
}
