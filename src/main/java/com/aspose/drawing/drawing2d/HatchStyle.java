package com.aspose.drawing.drawing2d;

import com.aspose.drawing.system.Enum;

/**
 * Specifies the different patterns available for {@link HatchBrush} objects.
 */
public final class HatchStyle extends Enum {
    /**
     * Specifies the horizontal hatch pattern.
     */
    public static final int Horizontal = 0;

    /**
     * Specifies the vertical hatch pattern.
     */
    public static final int Vertical = 1;

    /**
     * Specifies the forward diagonal hatch pattern.
     */
    public static final int ForwardDiagonal = 2;

    /**
     * Specifies the backward diagonal hatch pattern.
     */
    public static final int BackwardDiagonal = 3;

    /**
     * Specifies the cross hatch pattern.
     */
    public static final int Cross = 4;

    /**
     * Specifies the diagonal cross hatch pattern.
     */
    public static final int DiagonalCross = 5;

    /**
     * Specifies the percent 05 hatch pattern.
     */
    public static final int Percent05 = 6;

    /**
     * Specifies the percent 10 hatch pattern.
     */
    public static final int Percent10 = 7;

    /**
     * Specifies the percent 20 hatch pattern.
     */
    public static final int Percent20 = 8;

    /**
     * Specifies the percent 25 hatch pattern.
     */
    public static final int Percent25 = 9;

    /**
     * Specifies the percent 30 hatch pattern.
     */
    public static final int Percent30 = 10;

    /**
     * Specifies the percent 40 hatch pattern.
     */
    public static final int Percent40 = 11;

    /**
     * Specifies the percent 50 hatch pattern.
     */
    public static final int Percent50 = 12;

    /**
     * Specifies the percent 60 hatch pattern.
     */
    public static final int Percent60 = 13;

    /**
     * Specifies the percent 70 hatch pattern.
     */
    public static final int Percent70 = 14;

    /**
     * Specifies the percent 75 hatch pattern.
     */
    public static final int Percent75 = 15;

    /**
     * Specifies the percent 80 hatch pattern.
     */
    public static final int Percent80 = 16;

    /**
     * Specifies the percent 90 hatch pattern.
     */
    public static final int Percent90 = 17;

    /**
     * Specifies the light downward diagonal hatch pattern.
     */
    public static final int LightDownwardDiagonal = 18;

    /**
     * Specifies the light upward diagonal hatch pattern.
     */
    public static final int LightUpwardDiagonal = 19;

    /**
     * Specifies the dark downward diagonal hatch pattern.
     */
    public static final int DarkDownwardDiagonal = 20;

    /**
     * Specifies the dark upward diagonal hatch pattern.
     */
    public static final int DarkUpwardDiagonal = 21;

    /**
     * Specifies the wide downward diagonal hatch pattern.
     */
    public static final int WideDownwardDiagonal = 22;

    /**
     * Specifies the wide upward diagonal hatch pattern.
     */
    public static final int WideUpwardDiagonal = 23;

    /**
     * Specifies the light vertical hatch pattern.
     */
    public static final int LightVertical = 24;

    /**
     * Specifies the light horizontal hatch pattern.
     */
    public static final int LightHorizontal = 25;

    /**
     * Specifies the narrow vertical hatch pattern.
     */
    public static final int NarrowVertical = 26;

    /**
     * Specifies the narrow horizontal hatch pattern.
     */
    public static final int NarrowHorizontal = 27;

    /**
     * Specifies the dark vertical hatch pattern.
     */
    public static final int DarkVertical = 28;

    /**
     * Specifies the dark horizontal hatch pattern.
     */
    public static final int DarkHorizontal = 29;

    /**
     * Specifies the dashed downward diagonal hatch pattern.
     */
    public static final int DashedDownwardDiagonal = 30;

    /**
     * Specifies the dashed upward diagonal hatch pattern.
     */
    public static final int DashedUpwardDiagonal = 31;

    /**
     * Specifies the dashed horizontal hatch pattern.
     */
    public static final int DashedHorizontal = 32;

    /**
     * Specifies the dashed vertical hatch pattern.
     */
    public static final int DashedVertical = 33;

    /**
     * Specifies the small confetti hatch pattern.
     */
    public static final int SmallConfetti = 34;

    /**
     * Specifies the large confetti hatch pattern.
     */
    public static final int LargeConfetti = 35;

    /**
     * Specifies the zig zag hatch pattern.
     */
    public static final int ZigZag = 36;

    /**
     * Specifies the wave hatch pattern.
     */
    public static final int Wave = 37;

    /**
     * Specifies the diagonal brick hatch pattern.
     */
    public static final int DiagonalBrick = 38;

    /**
     * Specifies the horizontal brick hatch pattern.
     */
    public static final int HorizontalBrick = 39;

    /**
     * Specifies the weave hatch pattern.
     */
    public static final int Weave = 40;

    /**
     * Specifies the plaid hatch pattern.
     */
    public static final int Plaid = 41;

    /**
     * Specifies the divot hatch pattern.
     */
    public static final int Divot = 42;

    /**
     * Specifies the dotted grid hatch pattern.
     */
    public static final int DottedGrid = 43;

    /**
     * Specifies the dotted diamond hatch pattern.
     */
    public static final int DottedDiamond = 44;

    /**
     * Specifies the shingle hatch pattern.
     */
    public static final int Shingle = 45;

    /**
     * Specifies the trellis hatch pattern.
     */
    public static final int Trellis = 46;

    /**
     * Specifies the sphere hatch pattern.
     */
    public static final int Sphere = 47;

    /**
     * Specifies the small grid hatch pattern.
     */
    public static final int SmallGrid = 48;

    /**
     * Specifies the small checker board hatch pattern.
     */
    public static final int SmallCheckerBoard = 49;

    /**
     * Specifies the large checker board hatch pattern.
     */
    public static final int LargeCheckerBoard = 50;

    /**
     * Specifies the outlined diamond hatch pattern.
     */
    public static final int OutlinedDiamond = 51;

    /**
     * Specifies the solid diamond hatch pattern.
     */
    public static final int SolidDiamond = 52;

    /**
     * Specifies the hatch style Cross.
     */
    public static final int LargeGrid = 4;

    /**
     * Specifies the hatch style Horizontal.
     */
    public static final int Min = 0;

    /**
     * Specifies the hatch style LargeGrid.
     */
    public static final int Max = 4;

    private HatchStyle() {
    }

    private static final class HatchStyleDefinition extends Enum.SimpleEnum {

        HatchStyleDefinition() {
            super(HatchStyle.class, Integer.class);
            addConstant("Horizontal", 0L);
            addConstant("Vertical", 1L);
            addConstant("ForwardDiagonal", 2L);
            addConstant("BackwardDiagonal", 3L);
            addConstant("Cross", 4L);
            addConstant("DiagonalCross", 5L);
            addConstant("Percent05", 6L);
            addConstant("Percent10", 7L);
            addConstant("Percent20", 8L);
            addConstant("Percent25", 9L);
            addConstant("Percent30", 10L);
            addConstant("Percent40", 11L);
            addConstant("Percent50", 12L);
            addConstant("Percent60", 13L);
            addConstant("Percent70", 14L);
            addConstant("Percent75", 15L);
            addConstant("Percent80", 16L);
            addConstant("Percent90", 17L);
            addConstant("LightDownwardDiagonal", 18L);
            addConstant("LightUpwardDiagonal", 19L);
            addConstant("DarkDownwardDiagonal", 20L);
            addConstant("DarkUpwardDiagonal", 21L);
            addConstant("WideDownwardDiagonal", 22L);
            addConstant("WideUpwardDiagonal", 23L);
            addConstant("LightVertical", 24L);
            addConstant("LightHorizontal", 25L);
            addConstant("NarrowVertical", 26L);
            addConstant("NarrowHorizontal", 27L);
            addConstant("DarkVertical", 28L);
            addConstant("DarkHorizontal", 29L);
            addConstant("DashedDownwardDiagonal", 30L);
            addConstant("DashedUpwardDiagonal", 31L);
            addConstant("DashedHorizontal", 32L);
            addConstant("DashedVertical", 33L);
            addConstant("SmallConfetti", 34L);
            addConstant("LargeConfetti", 35L);
            addConstant("ZigZag", 36L);
            addConstant("Wave", 37L);
            addConstant("DiagonalBrick", 38L);
            addConstant("HorizontalBrick", 39L);
            addConstant("Weave", 40L);
            addConstant("Plaid", 41L);
            addConstant("Divot", 42L);
            addConstant("DottedGrid", 43L);
            addConstant("DottedDiamond", 44L);
            addConstant("Shingle", 45L);
            addConstant("Trellis", 46L);
            addConstant("Sphere", 47L);
            addConstant("SmallGrid", 48L);
            addConstant("SmallCheckerBoard", 49L);
            addConstant("LargeCheckerBoard", 50L);
            addConstant("OutlinedDiamond", 51L);
            addConstant("SolidDiamond", 52L);
            addConstant("LargeGrid", 4L);
            addConstant("Min", 0L);
            addConstant("Max", 4L);
        }
    }

    static {
        Enum.register(new HatchStyleDefinition());
    }
}
