/*
 * Defines two long bit flags, 1 and 2, that can be joined with bitwise OR; both set gives 3. The
 * class is annotated as flags, registered through FlaggedEnum at class initialization, and cannot
 * be instantiated.
 */
package com.aspose.drawing.internal.gdiplus;

import com.aspose.drawing.internal.uri.FlagsAttribute;

/**
 * @skip
 */
@FlagsAttribute
public final class CustomLineCapData extends com.aspose.drawing.system.Enum {
    /**
     * @skip
     */
    public static final long CustomLineCapDataFillPath = 1L;

    /**
     * @skip
     */
    public static final long CustomLineCapDataLinePath = 2L;

    static {
        com.aspose.drawing.system.Enum.register(new CustomLineCapDataConstants());
    }

    /**
     * FlaggedEnum matches the FlagsAttribute annotation, so the registered values are treated as
     * bits that can be combined rather than as exclusive codes.
     */
    private static final class CustomLineCapDataConstants extends com.aspose.drawing.system.Enum.FlaggedEnum {
        CustomLineCapDataConstants() {
            super(CustomLineCapData.class, Long.class);
            addConstant("CustomLineCapDataFillPath", CustomLineCapDataFillPath);
            addConstant("CustomLineCapDataLinePath", CustomLineCapDataLinePath);
        }
    }

    /**
     * Can not create object.
     */
    private CustomLineCapData() {
    }
}
