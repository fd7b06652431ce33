/*
 * Defines three position modes as the int constants 0 to 2 and registers their display names
 * through Enum.register in a static initializer. The private constructor keeps the class from
 * being instantiated.
 */
package com.aspose.drawing.internal.tiff6;

import com.aspose.drawing.system.Enum;

public final class PositionMode extends Enum {
    public static final int definedByDocument = 0;
    public static final int definedByOptions = 1;
    public static final int relative = 2;

    private PositionMode() {
    }

    static {
        Enum.register(new PositionModeConstants());
    }

    private static final class PositionModeConstants extends SimpleEnum {
        PositionModeConstants() {
            super(PositionMode.class, Integer.class);
            addConstant("DefinedByDocument", (long) definedByDocument);
            addConstant("DefinedByOptions", (long) definedByOptions);
            addConstant("Relative", (long) relative);
        }
    }
}
