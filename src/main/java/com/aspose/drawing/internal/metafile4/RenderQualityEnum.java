/*
 * Lists rendering quality levels as integers, plus an invalid marker, and registers their names
 * through a SimpleEnum descriptor when the class loads.
 */
package com.aspose.drawing.internal.metafile4;

import com.aspose.drawing.system.Enum;

final class RenderQualityEnum extends Enum {

    private static final class RenderQualityInfo extends SimpleEnum {

        RenderQualityInfo() {
            super(RenderQualityEnum.class, Integer.class);
            addConstant("GdiDefault", gdiDefault);
            addConstant("HighSpeed", highSpeed);
            addConstant("HighQuality", highQuality);
            addConstant("None", none);
            addConstant("Half", half);
            addConstant("Invalid", invalid);
        }
    }

    /**
     * gdiDefault is 0, and the named levels continue one by one up to half at 4.
     */
    public static final int gdiDefault = 0;
    public static final int highSpeed = 1;
    public static final int highQuality = 2;
    public static final int none = 3;
    public static final int half = 4;
    /**
     * Casting 4294967295L to int keeps the low 32 bits, all set, so invalid is -1 and cannot clash
     * with the levels 0 to 4.
     */
    public static final int invalid = (int) 4294967295L;

    static {
        register(new RenderQualityInfo());
    }

    private RenderQualityEnum() {
        // Private constructor to prevent direct instantiation
    }
}
