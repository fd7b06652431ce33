package com.aspose.drawing.internal.numerics;

import com.aspose.drawing.internal.arrays4.TypeHelper;

/**
 * Conversions of boxed values by their type code.
 */
public final class NumberConverter {
    private NumberConverter() {
    }

    /**
     * The boxed value, whose type code is given (9 Int32, 10 UInt32, 11 Int64 ...), as a long.
     */
    public static long toLong(Object value, int type) {
        return TypeHelper.toLong(value, type);
    }
}
