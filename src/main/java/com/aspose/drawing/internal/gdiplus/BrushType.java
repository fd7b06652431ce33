/*
 * Names five long codes for brush kinds, numbered 0 to 4 with no gaps, and registers them with the
 * Enum registry when the class is initialized. The class cannot be instantiated.
 */
package com.aspose.drawing.internal.gdiplus;

/**
 * @skip
 */
public final class BrushType extends com.aspose.drawing.system.Enum {
    /**
     * @skip
     */
    public static final long BrushTypeSolidColor = 0L;

    /**
     * @skip
     */
    public static final long BrushTypeHatchFill = 1L;

    /**
     * @skip
     */
    public static final long BrushTypeTextureFill = 2L;

    /**
     * @skip
     */
    public static final long BrushTypePathGradient = 3L;

    /**
     * @skip
     */
    public static final long BrushTypeLinearGradient = 4L;

    static {
        // The registration runs once, when BrushType is initialized; reading the inlined constant
        // fields alone does not trigger it.
        com.aspose.drawing.system.Enum.register(new BrushTypeConstants());
    }

    /**
     * Registers the five codes as plain one-of values with Long as the boxed value type. Each name
     * string repeats its field name.
     */
    private static final class BrushTypeConstants extends com.aspose.drawing.system.Enum.SimpleEnum {
        BrushTypeConstants() {
            super(BrushType.class, Long.class);
            addConstant("BrushTypeSolidColor", BrushTypeSolidColor);
            addConstant("BrushTypeHatchFill", BrushTypeHatchFill);
            addConstant("BrushTypeTextureFill", BrushTypeTextureFill);
            addConstant("BrushTypePathGradient", BrushTypePathGradient);
            addConstant("BrushTypeLinearGradient", BrushTypeLinearGradient);
        }
    }

    /**
     * Can not create object.
     */
    private BrushType() {
    }
}
