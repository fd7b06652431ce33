/*
 * Defines the int codes 50 and 51 and registers them with Enum as TwoDimensionalMeasurement and
 * ThreeDimensionalMeasurement, names longer than the fields TWO_DIMENSIONAL and THREE_DIMENSIONAL,
 * which matters to any lookup by name.
 */
package com.aspose.drawing.internal.enums;

import com.aspose.drawing.system.Enum;

public final class MeasureMode extends Enum {
    public static final int TWO_DIMENSIONAL = 50;
    public static final int THREE_DIMENSIONAL = 51;

    private MeasureMode() {
    }

    private static final class ConstantTable extends SimpleEnum {
        ConstantTable() {
            super(MeasureMode.class, Integer.class);

            addConstant("TwoDimensionalMeasurement", (long) TWO_DIMENSIONAL);
            addConstant("ThreeDimensionalMeasurement", (long) THREE_DIMENSIONAL);
        }
    }

    static {
        Enum.register(new ConstantTable());
    }
}
