/*
 * Defines eight long codes for an image adjustment kind, numbered 0 through 7 with no gaps, and
 * registers their names with the shared Enum registry when the class is initialized. Callers pass
 * the raw long fields around, and the registry is what links each value back to its name. The
 * private constructor keeps the class from being instantiated.
 */
package com.aspose.drawing.internal.gdiplus;

/**
 * @skip
 */
public final class AdjustType extends com.aspose.drawing.system.Enum {
    /**
     * @skip
     */
    public static final long AdjustExposure = 0L;

    /**
     * @skip
     */
    public static final long AdjustDensity = 1L;

    /**
     * @skip
     */
    public static final long AdjustContrast = 2L;

    /**
     * @skip
     */
    public static final long AdjustHighlight = 3L;

    /**
     * @skip
     */
    public static final long AdjustShadow = 4L;

    /**
     * @skip
     */
    public static final long AdjustMidtone = 5L;

    /**
     * @skip
     */
    public static final long AdjustWhiteSaturation = 6L;

    /**
     * @skip
     */
    public static final long AdjustBlackSaturation = 7L;

    static {
        // Reading a field such as AdjustExposure does not run this block, because Java inlines
        // compile-time constants; registration happens only when AdjustType itself is initialized.
        com.aspose.drawing.system.Enum.register(new AdjustTypeConstants());
    }

    /**
     * The super call names the owning type and Long as the boxed value type, which matches the
     * long fields. SimpleEnum is the base these one-of code types use, while the bit-flag types in
     * this package use FlaggedEnum.
     */
    private static final class AdjustTypeConstants extends com.aspose.drawing.system.Enum.SimpleEnum {
        AdjustTypeConstants() {
            super(AdjustType.class, Long.class);
            // Each string must match its field name, because the registry stores the string as
            // given and not the field's identifier.
            addConstant("AdjustExposure", AdjustExposure);
            addConstant("AdjustDensity", AdjustDensity);
            addConstant("AdjustContrast", AdjustContrast);
            addConstant("AdjustHighlight", AdjustHighlight);
            addConstant("AdjustShadow", AdjustShadow);
            addConstant("AdjustMidtone", AdjustMidtone);
            addConstant("AdjustWhiteSaturation", AdjustWhiteSaturation);
            addConstant("AdjustBlackSaturation", AdjustBlackSaturation);
        }
    }

    /**
     * Can not create object.
     */
    private AdjustType() {
    }
}
