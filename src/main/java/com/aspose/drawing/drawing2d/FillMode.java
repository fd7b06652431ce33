package com.aspose.drawing.drawing2d;

import com.aspose.drawing.system.Enum;

/**
 * Specifies how the interior of a closed path is filled.
 */
public final class FillMode extends Enum {
    /**
     * Specifies the alternate fill mode.
     */
    public static final int Alternate = 0;

    /**
     * Specifies the winding fill mode.
     */
    public static final int Winding = 1;

    private FillMode() {
    }

    private static final class FillModeDefinition extends Enum.SimpleEnum {

        FillModeDefinition() {
            super(FillMode.class, Integer.class);
            // Alternate is 0 and Winding is 1, matching the public fields. Keep both lists equal.
            addConstant("Alternate", 0L);
            addConstant("Winding", 1L);
        }
    }

    static {
        Enum.register(new FillModeDefinition());
    }
}
