package com.aspose.drawing.internal.conversion;

import com.aspose.drawing.internal.arrays4.TypeHelper;

/**
 * Numeric conversions and type tests.
 */
public final class Operators {
    private Operators() {
    }

    /**
     * The value limited to 0..255 and cut toward zero, as a byte.
     */
    public static byte toByteClamped(float value) {
        return (byte) (value <= 0 ? 0 : (value >= 255 ? 255 : (int) value));
    }

    /**
     * Whether the object is of the type; null is of no type.
     */
    public static boolean isInstance(Object obj, Class<?> type) {
        return TypeHelper.isInstance(obj, type);
    }
}
