package com.aspose.drawing.internal.common;

import com.aspose.drawing.internal.arrays4.TypeHelper;

/**
 * Type tests and casts; see {@link TypeHelper}.
 */
public final class TypeChecker {
    private TypeChecker() {
    }

    /**
     * Whether the object is of the type; null is of no type.
     */
    public static boolean isInstanceOf(Object obj, Class<?> type) {
        return TypeHelper.isInstance(obj, type);
    }
}
