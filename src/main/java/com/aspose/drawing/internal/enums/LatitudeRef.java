/*
 * Holds the two latitude-reference codes NORTH and SOUTH and registers them with Enum as North and
 * South in a static initializer; the private constructor means the class is used only through its
 * constants.
 */
package com.aspose.drawing.internal.enums;

import com.aspose.drawing.system.Enum;

public final class LatitudeRef extends Enum {
    public static final int NORTH = 78;
    public static final int SOUTH = 83;

    private LatitudeRef() {
    }

    private static final class ConstantTable extends SimpleEnum {
        ConstantTable() {
            super(LatitudeRef.class, Integer.class);

            addConstant("North", (long) NORTH);
            addConstant("South", (long) SOUTH);
        }
    }

    static {
        Enum.register(new ConstantTable());
    }
}
