/*
 * Declares the near, center and far alignment constants as plain ints. When the class loads, it
 * registers their display names and values with the shared Enum registry through a SimpleEnum
 * subclass.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.system.Enum;

/**
 * Specifies alignment.
 */
public final class Alignment extends Enum {

    /**
     * Near-aligned.
     */
    public static final int NEAR = 0;

    /**
     * Center-aligned.
     */
    public static final int CENTER = 1;

    /**
     * Far-aligned.
     */
    public static final int FAR = 2;


    static {
        Enum.register(new AlignmentValues());
    }

    private Alignment() {
    }

    private static final class AlignmentValues extends SimpleEnum {

        AlignmentValues() {
            super(Alignment.class, Integer.class);

            // Names and values registered here must match the int constants above; the registry is
            // given them as longs.
            addConstant("Near", 0L);
            addConstant("Center", 1L);
            addConstant("Far", 2L);
        }
    }
}
