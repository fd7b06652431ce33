/*
 * Defines integer codes for five missing drawing sections. When the class loads, it registers each
 * code's name with the base Enum.
 */
package com.aspose.drawing.internal.tiff6;

public final class SectionError extends com.aspose.drawing.system.Enum {
    public static final int MISSING_BLOCKS = 2;
    public static final int MISSING_DIMENSION_STYLES = 3;
    public static final int MISSING_HEADER = 0;
    public static final int MISSING_LAYOUTS = 1;
    public static final int MISSING_STYLES = 4;

    static {
        com.aspose.drawing.system.Enum.register(new SectionErrorRegistration());
    }

    private SectionError() {
    }

    private static final class SectionErrorRegistration extends com.aspose.drawing.system.Enum.SimpleEnum {
        SectionErrorRegistration() {
            // Each name is registered with the same value as its constant above, so changing a
            // code means updating both places.
            super(SectionError.class, Integer.class);
            addConstant("MissingHeader", 0L);
            addConstant("MissingLayouts", 1L);
            addConstant("MissingBlocks", 2L);
            addConstant("MissingDimensionStyles", 3L);
            addConstant("MissingStyles", 4L);
        }
    }
}
