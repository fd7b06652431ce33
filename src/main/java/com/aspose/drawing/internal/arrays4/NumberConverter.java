package com.aspose.drawing.internal.arrays4;

/**
 * Numeric conversions, as explicit casts convert.
 */
public final class NumberConverter {
    private NumberConverter() {
    }

    /**
     * The value cut toward zero; a value out of range gives Integer.MIN_VALUE.
     */
    public static int toInt32(double value) {
        return TypeHelper.toInt(value);
    }
}
