/*
 * Names two int codes, 0 for the default cap data and 1 for the adjustable arrow, and registers
 * them with the Enum registry when the class is initialized. The class cannot be instantiated.
 */
package com.aspose.drawing.internal.gdiplus;

/**
 * @skip
 */
public final class CustomLineCapDataType extends com.aspose.drawing.system.Enum {
    /**
     * @skip
     */
    public static final int CustomLineCapDataTypeDefault = 0;

    /**
     * @skip
     */
    public static final int CustomLineCapDataTypeAdjustableArrow = 1;

    static {
        com.aspose.drawing.system.Enum.register(new CustomLineCapDataTypeConstants());
    }

    /**
     * Integer.class is passed as the value type because these fields are ints, not the longs or
     * bytes used by other types in this package.
     */
    private static final class CustomLineCapDataTypeConstants extends com.aspose.drawing.system.Enum.SimpleEnum {
        CustomLineCapDataTypeConstants() {
            super(CustomLineCapDataType.class, Integer.class);
            addConstant("CustomLineCapDataTypeDefault", CustomLineCapDataTypeDefault);
            addConstant("CustomLineCapDataTypeAdjustableArrow", CustomLineCapDataTypeAdjustableArrow);
        }
    }

    /**
     * Can not create object.
     */
    private CustomLineCapDataType() {
    }
}
