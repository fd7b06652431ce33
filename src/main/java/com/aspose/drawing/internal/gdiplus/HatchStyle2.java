/*
 * Names fifty-three long codes for hatch fill patterns, numbered 0 to 52 with no gaps, and
 * registers them with the shared Enum registry when the class is initialized. Callers pass the raw
 * long fields around, and the registry is what links each value back to its name string. The
 * private constructor keeps the class from being instantiated.
 */
package com.aspose.drawing.internal.gdiplus;

/**
 * @skip
 */
public final class HatchStyle2 extends com.aspose.drawing.system.Enum {
    /**
     * @skip
     */
    public static final long HatchStyleHorizontal = 0L;

    /**
     * @skip
     */
    public static final long HatchStyleVertical = 1L;

    /**
     * @skip
     */
    public static final long HatchStyleForwardDiagonal = 2L;

    /**
     * @skip
     */
    public static final long HatchStyleBackwardDiagonal = 3L;

    /**
     * @skip
     */
    public static final long HatchStyleLargeGrid = 4L;

    /**
     * @skip
     */
    public static final long HatchStyleDiagonalCross = 5L;

    /**
     * @skip
     */
    public static final long HatchStyle05Percent = 6L;

    /**
     * @skip
     */
    public static final long HatchStyle10Percent = 7L;

    /**
     * @skip
     */
    public static final long HatchStyle20Percent = 8L;

    /**
     * @skip
     */
    public static final long HatchStyle25Percent = 9L;

    /**
     * @skip
     */
    public static final long HatchStyle30Percent = 10L;

    /**
     * @skip
     */
    public static final long HatchStyle40Percent = 11L;

    /**
     * @skip
     */
    public static final long HatchStyle50Percent = 12L;

    /**
     * @skip
     */
    public static final long HatchStyle60Percent = 13L;

    /**
     * @skip
     */
    public static final long HatchStyle70Percent = 14L;

    /**
     * @skip
     */
    public static final long HatchStyle75Percent = 15L;

    /**
     * @skip
     */
    public static final long HatchStyle80Percent = 16L;

    /**
     * @skip
     */
    public static final long HatchStyle90Percent = 17L;

    /**
     * @skip
     */
    public static final long HatchStyleLightDownwardDiagonal = 18L;

    /**
     * @skip
     */
    public static final long HatchStyleLightUpwardDiagonal = 19L;

    /**
     * @skip
     */
    public static final long HatchStyleDarkDownwardDiagonal = 20L;

    /**
     * @skip
     */
    public static final long HatchStyleDarkUpwardDiagonal = 21L;

    /**
     * @skip
     */
    public static final long HatchStyleWideDownwardDiagonal = 22L;

    /**
     * @skip
     */
    public static final long HatchStyleWideUpwardDiagonal = 23L;

    /**
     * @skip
     */
    public static final long HatchStyleLightVertical = 24L;

    /**
     * @skip
     */
    public static final long HatchStyleLightHorizontal = 25L;

    /**
     * @skip
     */
    public static final long HatchStyleNarrowVertical = 26L;

    /**
     * @skip
     */
    public static final long HatchStyleNarrowHorizontal = 27L;

    /**
     * @skip
     */
    public static final long HatchStyleDarkVertical = 28L;

    /**
     * @skip
     */
    public static final long HatchStyleDarkHorizontal = 29L;

    /**
     * @skip
     */
    public static final long HatchStyleDashedDownwardDiagonal = 30L;

    /**
     * @skip
     */
    public static final long HatchStyleDashedUpwardDiagonal = 31L;

    /**
     * @skip
     */
    public static final long HatchStyleDashedHorizontal = 32L;

    /**
     * @skip
     */
    public static final long HatchStyleDashedVertical = 33L;

    /**
     * @skip
     */
    public static final long HatchStyleSmallConfetti = 34L;

    /**
     * @skip
     */
    public static final long HatchStyleLargeConfetti = 35L;

    /**
     * @skip
     */
    public static final long HatchStyleZigZag = 36L;

    /**
     * @skip
     */
    public static final long HatchStyleWave = 37L;

    /**
     * @skip
     */
    public static final long HatchStyleDiagonalBrick = 38L;

    /**
     * @skip
     */
    public static final long HatchStyleHorizontalBrick = 39L;

    /**
     * @skip
     */
    public static final long HatchStyleWeave = 40L;

    /**
     * @skip
     */
    public static final long HatchStylePlaid = 41L;

    /**
     * @skip
     */
    public static final long HatchStyleDivot = 42L;

    /**
     * @skip
     */
    public static final long HatchStyleDottedGrid = 43L;

    /**
     * @skip
     */
    public static final long HatchStyleDottedDiamond = 44L;

    /**
     * @skip
     */
    public static final long HatchStyleShingle = 45L;

    /**
     * @skip
     */
    public static final long HatchStyleTrellis = 46L;

    /**
     * @skip
     */
    public static final long HatchStyleSphere = 47L;

    /**
     * @skip
     */
    public static final long HatchStyleSmallGrid = 48L;

    /**
     * @skip
     */
    public static final long HatchStyleSmallCheckerBoard = 49L;

    /**
     * @skip
     */
    public static final long HatchStyleLargeCheckerBoard = 50L;

    /**
     * @skip
     */
    public static final long HatchStyleOutlinedDiamond = 51L;

    /**
     * @skip
     */
    public static final long HatchStyleSolidDiamond = 52L;

    static {
        // Runs once when HatchStyle2 is initialized. Because the fields are compile-time constants
        // inlined at their use sites, reading them alone does not trigger this registration.
        com.aspose.drawing.system.Enum.register(new HatchStyle2Constants());
    }

    /**
     * Registers the codes as one-of values through SimpleEnum, not FlaggedEnum, because each value
     * is a separate pattern and not a bit. Long is the value type, which matches the long fields.
     */
    private static final class HatchStyle2Constants extends com.aspose.drawing.system.Enum.SimpleEnum {
        HatchStyle2Constants() {
            super(HatchStyle2.class, Long.class);
            // The registration order follows the values, from 0 upward. Each name string must
            // match its field name, because the registry stores the string as given. A new pattern
            // would take the next free value, 53, and would need both a field and an addConstant
            // line.
            addConstant("HatchStyleHorizontal", HatchStyleHorizontal);
            addConstant("HatchStyleVertical", HatchStyleVertical);
            addConstant("HatchStyleForwardDiagonal", HatchStyleForwardDiagonal);
            addConstant("HatchStyleBackwardDiagonal", HatchStyleBackwardDiagonal);
            addConstant("HatchStyleLargeGrid", HatchStyleLargeGrid);
            addConstant("HatchStyleDiagonalCross", HatchStyleDiagonalCross);
            // The percent patterns hold values 6 to 17. The number in a name is not the value; for
            // example, HatchStyle05Percent is 6 and HatchStyle90Percent is 17.
            addConstant("HatchStyle05Percent", HatchStyle05Percent);
            addConstant("HatchStyle10Percent", HatchStyle10Percent);
            addConstant("HatchStyle20Percent", HatchStyle20Percent);
            addConstant("HatchStyle25Percent", HatchStyle25Percent);
            addConstant("HatchStyle30Percent", HatchStyle30Percent);
            addConstant("HatchStyle40Percent", HatchStyle40Percent);
            // HatchStyle50Percent is 12, the midpoint of the percent run from 6 to 17.
            addConstant("HatchStyle50Percent", HatchStyle50Percent);
            addConstant("HatchStyle60Percent", HatchStyle60Percent);
            addConstant("HatchStyle70Percent", HatchStyle70Percent);
            addConstant("HatchStyle75Percent", HatchStyle75Percent);
            addConstant("HatchStyle80Percent", HatchStyle80Percent);
            addConstant("HatchStyle90Percent", HatchStyle90Percent);
            // The diagonal variants fill values 18 to 23 in light, dark and wide pairs, with
            // downward first and upward second in each pair.
            addConstant("HatchStyleLightDownwardDiagonal", HatchStyleLightDownwardDiagonal);
            addConstant("HatchStyleLightUpwardDiagonal", HatchStyleLightUpwardDiagonal);
            addConstant("HatchStyleDarkDownwardDiagonal", HatchStyleDarkDownwardDiagonal);
            addConstant("HatchStyleDarkUpwardDiagonal", HatchStyleDarkUpwardDiagonal);
            addConstant("HatchStyleWideDownwardDiagonal", HatchStyleWideDownwardDiagonal);
            addConstant("HatchStyleWideUpwardDiagonal", HatchStyleWideUpwardDiagonal);
            // The vertical and horizontal line variants hold values 24 to 29 in light, narrow and
            // dark pairs.
            addConstant("HatchStyleLightVertical", HatchStyleLightVertical);
            addConstant("HatchStyleLightHorizontal", HatchStyleLightHorizontal);
            addConstant("HatchStyleNarrowVertical", HatchStyleNarrowVertical);
            addConstant("HatchStyleNarrowHorizontal", HatchStyleNarrowHorizontal);
            addConstant("HatchStyleDarkVertical", HatchStyleDarkVertical);
            addConstant("HatchStyleDarkHorizontal", HatchStyleDarkHorizontal);
            // The dashed variants hold values 30 to 33, with the two diagonals before the
            // horizontal and vertical ones.
            addConstant("HatchStyleDashedDownwardDiagonal", HatchStyleDashedDownwardDiagonal);
            addConstant("HatchStyleDashedUpwardDiagonal", HatchStyleDashedUpwardDiagonal);
            addConstant("HatchStyleDashedHorizontal", HatchStyleDashedHorizontal);
            addConstant("HatchStyleDashedVertical", HatchStyleDashedVertical);
            // From value 34 upward, the codes name individual patterns rather than graded
            // families.
            addConstant("HatchStyleSmallConfetti", HatchStyleSmallConfetti);
            addConstant("HatchStyleLargeConfetti", HatchStyleLargeConfetti);
            addConstant("HatchStyleZigZag", HatchStyleZigZag);
            addConstant("HatchStyleWave", HatchStyleWave);
            // The two brick patterns are 38 and 39; weave follows at 40.
            addConstant("HatchStyleDiagonalBrick", HatchStyleDiagonalBrick);
            addConstant("HatchStyleHorizontalBrick", HatchStyleHorizontalBrick);
            addConstant("HatchStyleWeave", HatchStyleWeave);
            addConstant("HatchStylePlaid", HatchStylePlaid);
            addConstant("HatchStyleDivot", HatchStyleDivot);
            // The dotted patterns are 43 and 44.
            addConstant("HatchStyleDottedGrid", HatchStyleDottedGrid);
            addConstant("HatchStyleDottedDiamond", HatchStyleDottedDiamond);
            addConstant("HatchStyleShingle", HatchStyleShingle);
            addConstant("HatchStyleTrellis", HatchStyleTrellis);
            addConstant("HatchStyleSphere", HatchStyleSphere);
            // SmallGrid is 48, while LargeGrid near the start of the list is 4, so the grid sizes
            // are not adjacent values.
            addConstant("HatchStyleSmallGrid", HatchStyleSmallGrid);
            addConstant("HatchStyleSmallCheckerBoard", HatchStyleSmallCheckerBoard);
            addConstant("HatchStyleLargeCheckerBoard", HatchStyleLargeCheckerBoard);
            addConstant("HatchStyleOutlinedDiamond", HatchStyleOutlinedDiamond);
            // SolidDiamond is the last and highest code, 52, which gives fifty-three registered
            // constants in all.
            addConstant("HatchStyleSolidDiamond", HatchStyleSolidDiamond);
        }
    }

    /**
     * Can not create object.
     */
    private HatchStyle2() {
    }
}
