/*
 * Integer constants 0, 1 and 2 with their names, registered with the library's Enum system so
 * values and names can be matched.
 */
package com.aspose.drawing.internal.imaging2;

public final class RectangularMode extends com.aspose.drawing.system.Enum {
    private RectangularMode() { }

    public static final int None = 0;
    public static final int BigRectangular = 1;
    public static final int SmallRectangular = 2;

    static {
        // Registration runs once, when the class is first initialized.
        com.aspose.drawing.system.Enum.register(new Constants());
    }

    private static final class Constants extends com.aspose.drawing.system.Enum.SimpleEnum {
        Constants() {
            super(RectangularMode.class, Integer.class);

            addConstant("None", 0L);
            addConstant("BigRectangular", 1L);
            addConstant("SmallRectangular", 2L);
        }
    }
}
