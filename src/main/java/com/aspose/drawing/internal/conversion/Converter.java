package com.aspose.drawing.internal.conversion;

import com.aspose.drawing.internal.arrays4.TypeHelper;

/**
 * Conversions of boxed values by their type code.
 */
public final class Converter {
    private Converter() {
    }

    /**
     * The boxed value converted to a 64-bit integer as the type code says (9 is a 32-bit integer).
     */
    public static long toLong(Object value, int type) {
        return TypeHelper.toLong(value, type);
    }
}
