package com.aspose.drawing.internal.casting;

import com.aspose.drawing.internal.arrays4.TypeHelper;

/**
 * Type tests and casts; see {@link TypeHelper}.
 */
public final class Cast {
    private Cast() {
    }

    /**
     * The object at the type, or null when it is of another type.
     */
    public static <T> T as(Object obj, Class<T> type) {
        return TypeHelper.as(obj, type);
    }

    /**
     * Whether the object is of the type; null is of no type.
     */
    public static boolean is(Object obj, Class<?> type) {
        return TypeHelper.is(obj, type);
    }
}
