/*
 * Defines two int mode constants, 0 and 1, and registers them with the Enum helper under their
 * display names so that each value can be resolved by name.
 */
package com.aspose.drawing.internal.jpeg2;

import com.aspose.drawing.system.Enum;

public final class ExtrapolationMode extends Enum {
    private ExtrapolationMode() {
    }

    public static final int EXTRAPOLATE = 0;
    public static final int TRUNCATE = 1;

    static {
        Enum.register(new Constants());
    }

    private static final class Constants extends Enum.SimpleEnum {
        Constants() {
            super(ExtrapolationMode.class, Integer.class);
            addConstant("Extrapolate", EXTRAPOLATE);
            addConstant("Truncate", TRUNCATE);
        }
    }

}
