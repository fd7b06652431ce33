/*
 * Names two long codes, 0 for pixel data and 1 for compressed data, and registers them with the
 * Enum registry when the class is initialized. The class cannot be instantiated.
 */
package com.aspose.drawing.internal.gdiplus;

/**
 * @skip
 */
public final class BitmapDataType extends com.aspose.drawing.system.Enum {
    /**
     * @skip
     */
    public static final long BitmapDataTypePixel = 0L;

    /**
     * @skip
     */
    public static final long BitmapDataTypeCompressed = 1L;

    static {
        com.aspose.drawing.system.Enum.register(new BitmapDataTypeValues());
    }

    /**
     * Registers both codes under BitmapDataType with Long as the value type, keyed by strings that
     * repeat the field names.
     */
    private static final class BitmapDataTypeValues extends com.aspose.drawing.system.Enum.SimpleEnum {
        BitmapDataTypeValues() {
            super(BitmapDataType.class, Long.class);
            addConstant("BitmapDataTypePixel", BitmapDataTypePixel);
            addConstant("BitmapDataTypeCompressed", BitmapDataTypeCompressed);
        }
    }

    /**
     * Can not create object.
     */
    private BitmapDataType() {
    }
}
