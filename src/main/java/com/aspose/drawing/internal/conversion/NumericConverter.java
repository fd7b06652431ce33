package com.aspose.drawing.internal.conversion;

import com.aspose.drawing.internal.arrays4.TypeHelper;

/**
 * Numeric conversions, as explicit casts convert.
 */
public final class NumericConverter {
    private NumericConverter() {
    }

    /**
     * The value cut toward zero; a value out of range gives Integer.MIN_VALUE.
     */
    public static int toInt(double value) {
        return TypeHelper.toInt(value);
    }
}
