/*
 * Defines byte constants 0, 1 and 2 for JFIF density units and registers them with the Enum helper
 * under display names, so that each value can be mapped to its name.
 */
package com.aspose.drawing.internal.jpeg2;

import com.aspose.drawing.system.Enum;

public final class DensityUnits extends Enum {
    private DensityUnits() {
    }

    public static final byte NO_UNITS = 0;
    public static final byte PIXELS_PER_INCH = 1;
    public static final byte PIXELS_PER_CM = 2;

    static {
        Enum.register(new Constants());
    }

    private static final class Constants extends Enum.SimpleEnum {
        Constants() {
            super(DensityUnits.class, Byte.class);
            addConstant("NoUnits", NO_UNITS);
            addConstant("PixelsPerInch", PIXELS_PER_INCH);
            addConstant("PixelsPerCm", PIXELS_PER_CM);
        }
    }

}
