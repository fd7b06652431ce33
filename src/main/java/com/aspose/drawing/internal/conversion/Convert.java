package com.aspose.drawing.internal.conversion;

import com.aspose.drawing.internal.arrays4.TypeHelper;

/**
 * Numeric conversions that behave as explicit casts.
 */
public final class Convert {
    private Convert() {
    }

    /**
     * The value cut toward zero; a value out of range gives Integer.MIN_VALUE.
     */
    public static int toInt(double value) {
        return TypeHelper.toInt(value);
    }
}
