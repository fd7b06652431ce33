package com.aspose.drawing.internal.gdiplus;

/**
 * <p>
 * Specifies the alignment of a Pen object in relation to the theoretical, zero-width line.
 * </p>
 */
public final class PenAlignment extends com.aspose.drawing.system.Enum {
    /**
     * <p>
     * Pen is centered over the theoretical line.
     * </p>
     */
    public static final int center = 0;

    /**
     * <p>
     * Pen is aligned inside of the theoretical line.
     * </p>
     */
    public static final int inset = 1;

    /**
     * <p>
     * Pen is aligned to the left of the theoretical line.
     * </p>
     */
    public static final int left = 2;

    /**
     * <p>
     * Pen is aligned outside of the theoretical line.
     * </p>
     */
    public static final int outset = 3;

    /**
     * <p>
     * Pen is aligned to the right of the theoretical line.
     * </p>
     */
    public static final int right = 4;

    static {
        register(new PenAlignmentValues());
    }

    private PenAlignment() {
    }

    /**
     * The values run 0 to 4 without gaps, and a zero int reads as center. Each value registered
     * here must equal the field of the same meaning above.
     */
    private static final class PenAlignmentValues extends SimpleEnum {
        PenAlignmentValues() {
            super(PenAlignment.class, Integer.class);
            addConstant("PenAlignmentCenter", 0);
            addConstant("PenAlignmentInset", 1);
            addConstant("PenAlignmentLeft", 2);
            addConstant("PenAlignmentOutset", 3);
            addConstant("PenAlignmentRight", 4);
        }
    }
}
