package com.aspose.drawing.internal.gdiplus;

/**
 * Specifies the type of filter used to resample an image.
 */
public final class FilterType extends com.aspose.drawing.system.Enum {
    /**
     * No filter is indicated.
     */
    public static final byte FilterTypeNone = 0;

    /**
     * Point filtering is indicated.
     */
    public static final byte FilterTypePoint = 1;

    /**
     * Linear filtering is indicated.
     */
    public static final byte FilterTypeLinear = 2;

    /**
     * Triangle filtering is indicated.
     */
    public static final byte FilterTypeTriangle = 3;

    /**
     * Box filtering is indicated.
     */
    public static final byte FilterTypeBox = 4;

    /**
     * @skip
     */
    public static final byte FilterTypePyramidalQuad = 6;

    /**
     * @skip
     */
    public static final byte FilterTypeGaussianQuad = 7;

    static {
        // Registers the seven names once, at class initialization.
        com.aspose.drawing.system.Enum.register(new FilterTypeConstants());
    }

    /**
     * Byte matches the byte fields. These are single codes, not flags.
     */
    private static final class FilterTypeConstants extends com.aspose.drawing.system.Enum.SimpleEnum {
        FilterTypeConstants() {
            super(FilterType.class, Byte.class);
            addConstant("FilterTypeNone", FilterTypeNone);
            addConstant("FilterTypePoint", FilterTypePoint);
            addConstant("FilterTypeLinear", FilterTypeLinear);
            addConstant("FilterTypeTriangle", FilterTypeTriangle);
            addConstant("FilterTypeBox", FilterTypeBox);
            // Value 5 is skipped, so PyramidalQuad is 6 and GaussianQuad is 7. A table indexed by
            // these codes needs 8 slots, and slot 5 has no name.
            addConstant("FilterTypePyramidalQuad", FilterTypePyramidalQuad);
            addConstant("FilterTypeGaussianQuad", FilterTypeGaussianQuad);
        }
    }

    /**
     * Can not create object.
     */
    private FilterType() {
    }
}
