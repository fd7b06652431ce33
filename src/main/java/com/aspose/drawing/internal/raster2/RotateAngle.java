/*
 * Integer codes for rotating by 90, 180 or 270 degrees; the codes 0 to 2 are not the angles
 * themselves.
 */
package com.aspose.drawing.internal.raster2;

public final class RotateAngle extends com.aspose.drawing.system.Enum {
    public static final int Rotate90Degrees = 0;
    public static final int Rotate180Degrees = 1;
    public static final int Rotate270Degrees = 2;

    static {
        // The static block registers every name with its code when the class is first initialized.
        register(new Values());
    }

    private RotateAngle() {
    }

    private static final class Values extends SimpleEnum {
        Values() {
            super(RotateAngle.class, Integer.class);

            addConstant("Rotate90Degrees", (long) Rotate90Degrees);
            addConstant("Rotate180Degrees", (long) Rotate180Degrees);
            addConstant("Rotate270Degrees", (long) Rotate270Degrees);
        }
    }
}
