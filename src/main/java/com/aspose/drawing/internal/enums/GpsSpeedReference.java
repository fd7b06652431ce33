/*
 * Defines four speed-reference codes and registers them with Enum under the single-letter names K,
 * M and N, plus Unknown for 0. SpeedUnit in this package uses the same three non-zero numbers
 * under longer names.
 */
package com.aspose.drawing.internal.enums;

import com.aspose.drawing.system.Enum;

public final class GpsSpeedReference extends Enum {
    public static final int KILOMETERS_PER_HOUR = 75;
    public static final int MILES_PER_HOUR = 77;
    public static final int KNOTS = 78;
    public static final int UNKNOWN = 0;

    private GpsSpeedReference() {
    }

    private static final class ConstantTable extends SimpleEnum {
        ConstantTable() {
            super(GpsSpeedReference.class, Integer.class);

            addConstant("K", (long) KILOMETERS_PER_HOUR);
            addConstant("M", (long) MILES_PER_HOUR);
            addConstant("N", (long) KNOTS);
            addConstant("Unknown", (long) UNKNOWN);
        }
    }

    static {
        Enum.register(new ConstantTable());
    }
}
