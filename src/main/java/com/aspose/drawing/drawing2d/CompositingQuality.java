package com.aspose.drawing.drawing2d;

import com.aspose.drawing.system.Enum;

/**
 * Specifies the quality level to use during compositing.
 */
public final class CompositingQuality extends Enum {
    /**
     * Invalid quality.
     */
    public static final int Invalid = -1;

    /**
     * Default quality.
     */
    public static final int Default = 0;

    /**
     * High-speed, low-quality rendering.
     */
    public static final int HighSpeed = 1;

    /**
     * High-quality, low-speed rendering.
     */
    public static final int HighQuality = 2;

    /**
     * Gamma correction is used.
     */
    public static final int GammaCorrected = 3;

    /**
     * Assume linear values.
     */
    public static final int AssumeLinear = 4;

    private CompositingQuality() {
    }

    private static final class CompositingQualityDefinition extends Enum.SimpleEnum {

        CompositingQualityDefinition() {
            super(CompositingQuality.class, Integer.class);
            // Invalid is the only negative value, and it is registered like the others.
            addConstant("Invalid", -1L);
            addConstant("Default", 0L);
            addConstant("HighSpeed", 1L);
            addConstant("HighQuality", 2L);
            addConstant("GammaCorrected", 3L);
            addConstant("AssumeLinear", 4L);
        }
    }

    static {
        // Registration runs once when the class is loaded. Keep this table matching the int
        // fields.
        Enum.register(new CompositingQualityDefinition());
    }
}
