/*
 * Names eight byte codes for interpolation modes, numbered 0 to 7 with no gaps, and registers them
 * with the shared Enum registry when the class is initialized. The class cannot be instantiated.
 */
package com.aspose.drawing.internal.gdiplus;

/**
 * Specifies how data is interpolated between end points.
 */
public final class InterpolationMode extends com.aspose.drawing.system.Enum {
    /**
     * @skip
     */
    public static final byte InterpolationModeDefault = 0;

    /**
     * @skip
     */
    public static final byte InterpolationModeLowQuality = 1;

    /**
     * @skip
     */
    public static final byte InterpolationModeHighQuality = 2;

    /**
     * @skip
     */
    public static final byte InterpolationModeBilinear = 3;

    /**
     * @skip
     */
    public static final byte InterpolationModeBicubic = 4;

    /**
     * @skip
     */
    public static final byte InterpolationModeNearestNeighbor = 5;

    /**
     * @skip
     */
    public static final byte InterpolationModeHighQualityBilinear = 6;

    /**
     * @skip
     */
    public static final byte InterpolationModeHighQualityBicubic = 7;

    static {
        // Runs once when InterpolationMode is initialized. The byte fields are compile-time
        // constants inlined at their use sites, so reading them does not trigger this block.
        com.aspose.drawing.system.Enum.register(new InterpolationModeConstants());
    }

    /**
     * Byte.class is the value type because the fields are bytes. SimpleEnum is used because only
     * one mode applies at a time and the values are not bits.
     */
    private static final class InterpolationModeConstants extends com.aspose.drawing.system.Enum.SimpleEnum {
        InterpolationModeConstants() {
            super(InterpolationMode.class, Byte.class);
            // Registration follows value order from 0 to 7, and each name string matches its
            // field. Default is the zero value, so a zero byte matches this constant.
            addConstant("InterpolationModeDefault", InterpolationModeDefault);
            addConstant("InterpolationModeLowQuality", InterpolationModeLowQuality);
            addConstant("InterpolationModeHighQuality", InterpolationModeHighQuality);
            addConstant("InterpolationModeBilinear", InterpolationModeBilinear);
            addConstant("InterpolationModeBicubic", InterpolationModeBicubic);
            addConstant("InterpolationModeNearestNeighbor", InterpolationModeNearestNeighbor);
            addConstant("InterpolationModeHighQualityBilinear", InterpolationModeHighQualityBilinear);
            addConstant("InterpolationModeHighQualityBicubic", InterpolationModeHighQualityBicubic);
        }
    }

    /**
     * Can not create object.
     */
    private InterpolationMode() {
    }
}
