/*
 * Defines three speed-unit codes, 75, 77 and 78, and registers them with Enum as Kmh, Mph and
 * Knots; GpsSpeedReference uses the same numbers, but this class has no Unknown member for 0.
 */
package com.aspose.drawing.internal.enums;

import com.aspose.drawing.system.Enum;

public final class SpeedUnit extends Enum {
    public static final int KMH = 75;
    public static final int MPH = 77;
    public static final int KNOTS = 78;

    private SpeedUnit() {
    }

    private static final class ConstantTable extends SimpleEnum {
        ConstantTable() {
            super(SpeedUnit.class, Integer.class);

            addConstant("Kmh", (long) KMH);
            addConstant("Mph", (long) MPH);
            addConstant("Knots", (long) KNOTS);
        }
    }

    static {
        Enum.register(new ConstantTable());
    }
}
