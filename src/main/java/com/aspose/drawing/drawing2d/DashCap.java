package com.aspose.drawing.drawing2d;

import com.aspose.drawing.system.Enum;

/**
 * Specifies the possible cap styles to use on the end of a dash line.
 */
public final class DashCap extends Enum {
    /**
     * Specifies a flat cap.
     */
    public static final int Flat = 0;

    /**
     * Specifies a circular cap.
     */
    public static final int Round = 2;

    /**
     * Specifies an arrow-shaped cap.
     */
    public static final int Triangle = 3;

    private DashCap() {
    }

    private static final class DashCapDefinition extends Enum.SimpleEnum {

        DashCapDefinition() {
            super(DashCap.class, Integer.class);
            addConstant("Flat", 0L);
            // Round is 2 and Triangle is 3. No constant has the value 1, so the values are not
            // contiguous.
            addConstant("Round", 2L);
            addConstant("Triangle", 3L);
        }
    }

    static {
        // Registers the table once, when the class is loaded.
        Enum.register(new DashCapDefinition());
    }
}
