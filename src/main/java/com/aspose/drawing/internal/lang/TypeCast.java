package com.aspose.drawing.internal.lang;

import com.aspose.drawing.internal.arrays4.TypeHelper;

/**
 * Type tests and casts; see {@link TypeHelper}.
 */
public final class TypeCast {
    private TypeCast() {
    }

    /**
     * The object at the type, or null when it is of another type.
     */
    public static <T> T cast(Object obj, Class<T> type) {
        return TypeHelper.tryCast(obj, type);
    }
}
