/*
 * Registers two int status codes with the Enum registry when the class loads,
 * MeasurementInProgress as 65 and MeasurementInteroperability as 86; no other value has a
 * registered name here, and the private constructor blocks instances.
 */
package com.aspose.drawing.internal.enums;

import com.aspose.drawing.system.Enum;

public final class GpsMeasurementStatus extends Enum {
    public static final int MEASUREMENT_IN_PROGRESS = 65;
    public static final int MEASUREMENT_INTEROPERABILITY = 86;

    private GpsMeasurementStatus() {
    }

    private static final class ConstantTable extends SimpleEnum {
        ConstantTable() {
            super(GpsMeasurementStatus.class, Integer.class);

            addConstant("MeasurementInProgress", (long) MEASUREMENT_IN_PROGRESS);
            addConstant("MeasurementInteroperability", (long) MEASUREMENT_INTEROPERABILITY);
        }
    }

    static {
        Enum.register(new ConstantTable());
    }
}
