package com.aspose.drawing.internal.lang;

import com.aspose.drawing.internal.arrays4.TypeHelper;

/**
 * Type tests and casts; see {@link TypeHelper}.
 */
public final class Operators {
    private Operators() {
    }

    /**
     * Whether the object is of the type; null is of no type.
     */
    public static boolean isInstance(Object obj, Class<?> type) {
        return TypeHelper.isInstance(obj, type);
    }
}
