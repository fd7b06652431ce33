package com.aspose.drawing.internal.util;

import com.aspose.drawing.internal.arrays4.TypeHelper;

/**
 * Casts; see {@link TypeHelper}.
 */
public final class TypeCast {
    private TypeCast() {
    }

    /**
     * The object at the type, or null when it is of another type.
     */
    public static <T> T cast(Object obj, Class<T> type) {
        return TypeHelper.cast(obj, type);
    }
}
