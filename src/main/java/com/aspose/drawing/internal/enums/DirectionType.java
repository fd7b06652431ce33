/*
 * Uses the same two numbers as the true and magnetic codes of DirectionRef, 84 and 77, but
 * registers them with Enum as TrueDirection and MagneticDirection and has no member for 0.
 */
package com.aspose.drawing.internal.enums;

import com.aspose.drawing.system.Enum;

public final class DirectionType extends Enum {
    public static final int TRUE_DIRECTION = 84;
    public static final int MAGNETIC_DIRECTION = 77;

    private DirectionType() {
    }

    private static final class ConstantTable extends SimpleEnum {
        ConstantTable() {
            super(DirectionType.class, Integer.class);

            addConstant("TrueDirection", (long) TRUE_DIRECTION);
            addConstant("MagneticDirection", (long) MAGNETIC_DIRECTION);
        }
    }

    static {
        Enum.register(new ConstantTable());
    }
}
