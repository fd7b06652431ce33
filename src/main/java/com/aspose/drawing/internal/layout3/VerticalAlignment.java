package com.aspose.drawing.internal.layout3;

import com.aspose.drawing.system.Enum;

final class VerticalAlignment extends Enum {
    /**
     * Top alignment.
     */
    public static final int Top = 0;

    /**
     * Center alignment.
     */
    public static final int Center = 1;

    /**
     * Bottom alignment.
     */
    public static final int Bottom = 2;

    static {
        // Runs when the class is first loaded and registers the constant names with their values.
        Enum.register(new VerticalAlignmentInfo());
    }

    private VerticalAlignment() {
    }

    private static final class VerticalAlignmentInfo extends Enum.SimpleEnum {
        VerticalAlignmentInfo() {
            super(VerticalAlignment.class, Integer.class);
            // These values must match the int constants declared above.
            addConstant("Top", 0L);
            addConstant("Center", 1L);
            addConstant("Bottom", 2L);
        }
    }
}
