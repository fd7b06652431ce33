package com.aspose.drawing.drawing2d;

import com.aspose.drawing.system.Enum;

/**
 * Specifies how to join consecutive line or curve segments in a figure.
 */
public final class LineJoin extends Enum {
    /**
     * Specifies a mitered join.
     */
    public static final int Miter = 0;

    /**
     * Specifies a beveled join.
     */
    public static final int Bevel = 1;

    /**
     * Specifies a circular join.
     */
    public static final int Round = 2;

    /**
     * Specifies a mitered join clipped at the miter limit.
     */
    public static final int MiterClipped = 3;

    private LineJoin() {
    }

    private static final class LineJoinDefinition extends Enum.SimpleEnum {

        LineJoinDefinition() {
            super(LineJoin.class, Integer.class);
            addConstant("Miter", 0L);
            addConstant("Bevel", 1L);
            addConstant("Round", 2L);
            addConstant("MiterClipped", 3L);
        }
    }

    static {
        Enum.register(new LineJoinDefinition());
    }
}
