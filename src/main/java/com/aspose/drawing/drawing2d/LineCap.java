package com.aspose.drawing.drawing2d;

import com.aspose.drawing.system.Enum;

/**
 * Specifies the available cap styles with which a {@link com.aspose.drawing.Pen} can end a line.
 */
public final class LineCap extends Enum {
    /**
     * Specifies a flat line cap.
     */
    public static final int Flat = 0;

    /**
     * Specifies a square line cap.
     */
    public static final int Square = 1;

    /**
     * Specifies a round line cap.
     */
    public static final int Round = 2;

    /**
     * Specifies a triangular line cap.
     */
    public static final int Triangle = 3;

    /**
     * Specifies no anchor.
     */
    public static final int NoAnchor = 16;

    /**
     * Specifies a square anchor line cap.
     */
    public static final int SquareAnchor = 17;

    /**
     * Specifies a round anchor cap.
     */
    public static final int RoundAnchor = 18;

    /**
     * Specifies a diamond anchor cap.
     */
    public static final int DiamondAnchor = 19;

    /**
     * Specifies an arrow-shaped anchor cap.
     */
    public static final int ArrowAnchor = 20;

    /**
     * Specifies a mask used to check whether a line cap is an anchor cap.
     */
    public static final int AnchorMask = 240;

    /**
     * Specifies a custom line cap.
     */
    public static final int Custom = 255;

    private LineCap() {
    }

    private static final class LineCapDefinition extends Enum.SimpleEnum {

        LineCapDefinition() {
            super(LineCap.class, Integer.class);
            addConstant("Flat", 0L);
            addConstant("Square", 1L);
            addConstant("Round", 2L);
            addConstant("Triangle", 3L);
            addConstant("NoAnchor", 16L);
            addConstant("SquareAnchor", 17L);
            addConstant("RoundAnchor", 18L);
            addConstant("DiamondAnchor", 19L);
            addConstant("ArrowAnchor", 20L);
            addConstant("AnchorMask", 240L);
            addConstant("Custom", 255L);
        }
    }

    static {
        Enum.register(new LineCapDefinition());
    }
}
