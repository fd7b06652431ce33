/*
 * Defines three int codes for a direction reference and registers them with Enum as T, M and
 * Unknown, so the registered names differ from the field names; UNKNOWN is 0, and registration
 * happens once in the static initializer.
 */
package com.aspose.drawing.internal.enums;

import com.aspose.drawing.system.Enum;

public final class DirectionRef extends Enum {
    public static final int TRUE_DIRECTION_REF = 84;
    public static final int MAGNETIC_DIRECTION_REF = 77;
    public static final int UNKNOWN = 0;

    private DirectionRef() {
    }

    private static final class ConstantTable extends SimpleEnum {
        ConstantTable() {
            super(DirectionRef.class, Integer.class);

            addConstant("T", (long) TRUE_DIRECTION_REF);
            addConstant("M", (long) MAGNETIC_DIRECTION_REF);
            addConstant("Unknown", (long) UNKNOWN);
        }
    }

    static {
        Enum.register(new ConstantTable());
    }
}
