package com.aspose.drawing.internal.gdiplus;

/**
 * <p>
 * Specifies the alignment of a text string relative to its layout rectangle.
 * </p>
 */
public final class StringAlignment extends com.aspose.drawing.system.Enum {
    /**
     * <p>
     * Specifies that the text is aligned near the layout origin. Layout origin for horizontal alignment is defined as the left side of the rectangle and for vertical alignment as the top of the rectangle.
     * </p>
     */
    public static final long near = 0L;

    /**
     * <p>
     * Specifies that the text is aligned in the center of the layout rectangle.
     * </p>
     */
    public static final long center = 1L;

    /**
     * <p>
     * Specifies that the text is aligned far from the origin position of the layout rectangle. Origin for horizontal alignment is defined as the left side of the rectangle and for vertical alignment as the top of the rectangle.
     * </p>
     */
    public static final long far = 2L;

    static {
        register(new StringAlignmentValues());
    }

    private StringAlignment() {
    }

    /**
     * The values run 0 to 2 without gaps, and a zero long reads as near. Each value registered
     * here must equal the field of the same meaning above.
     */
    private static final class StringAlignmentValues extends SimpleEnum {
        StringAlignmentValues() {
            super(StringAlignment.class, Long.class);
            addConstant("StringAlignmentNear", 0L);
            addConstant("StringAlignmentCenter", 1L);
            addConstant("StringAlignmentFar", 2L);
        }
    }
}
