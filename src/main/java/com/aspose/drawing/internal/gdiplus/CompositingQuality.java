/*
 * Names five byte codes for compositing quality, from 1 to 5, and registers them with the Enum
 * registry when the class is initialized. No constant has the value 0. The class cannot be
 * instantiated.
 */
package com.aspose.drawing.internal.gdiplus;

/**
 * Specifies the quality level to use during compositing.
 */
public final class CompositingQuality extends com.aspose.drawing.system.Enum {
    /**
     * The default is 1, not 0, so a zero byte does not equal this or any other constant here.
     */
    public static final byte CompositingQualityDefault = 1;

    /**
     * High speed, low quality.
     */
    public static final byte CompositingQualityHighSpeed = 2;

    /**
     * High quality, low speed compositing.
     */
    public static final byte CompositingQualityHighQuality = 3;

    /**
     * @skip
     */
    public static final byte CompositingQualityGammaCorrected = 4;

    /**
     * The highest code is 5, and the five codes run from 1 to 5 without gaps.
     */
    public static final byte CompositingQualityAssumeLinear = 5;

    static {
        // Runs once when the class is initialized; reading the inlined constant fields does not
        // trigger it.
        com.aspose.drawing.system.Enum.register(new CompositingQualityConstants());
    }

    /**
     * Byte.class is the value type here because the fields are bytes; the long-valued types in
     * this package pass Long.class instead.
     */
    private static final class CompositingQualityConstants extends com.aspose.drawing.system.Enum.SimpleEnum {
        CompositingQualityConstants() {
            super(CompositingQuality.class, Byte.class);
            addConstant("CompositingQualityDefault", CompositingQualityDefault);
            addConstant("CompositingQualityHighSpeed", CompositingQualityHighSpeed);
            addConstant("CompositingQualityHighQuality", CompositingQualityHighQuality);
            addConstant("CompositingQualityGammaCorrected", CompositingQualityGammaCorrected);
            addConstant("CompositingQualityAssumeLinear", CompositingQualityAssumeLinear);
        }
    }

    /**
     * Can not create object.
     */
    private CompositingQuality() {
    }
}
