/*
 * Holds the two longitude-reference codes EAST and WEST and registers them with Enum as East and
 * West in a static initializer; the private constructor means the class is used only through its
 * constants.
 */
package com.aspose.drawing.internal.enums;

import com.aspose.drawing.system.Enum;

public final class LongitudeRef extends Enum {
    public static final int EAST = 69;
    public static final int WEST = 87;

    private LongitudeRef() {
    }

    private static final class ConstantTable extends SimpleEnum {
        ConstantTable() {
            super(LongitudeRef.class, Integer.class);

            addConstant("East", (long) EAST);
            addConstant("West", (long) WEST);
        }
    }

    static {
        Enum.register(new ConstantTable());
    }
}
