package com.aspose.drawing.internal.utils;

import com.aspose.drawing.internal.arrays4.TypeHelper;

/**
 * Type tests and casts; see {@link TypeHelper}.
 */
public final class Operators {
    private Operators() {
    }

    /**
     * The object at the type, or null when it is of another type.
     */
    public static <T> T tryCast(Object obj, Class<T> type) {
        return TypeHelper.tryCast(obj, type);
    }

    /**
     * Whether the object is of the type; null is of no type.
     */
    public static boolean is(Object obj, Class<?> type) {
        return TypeHelper.is(obj, type);
    }
}
