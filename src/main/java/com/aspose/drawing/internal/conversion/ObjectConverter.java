package com.aspose.drawing.internal.conversion;

import com.aspose.drawing.internal.arrays4.TypeHelper;

/**
 * Unboxing of values held as objects.
 */
public final class ObjectConverter {
    private ObjectConverter() {
    }

    /**
     * The object as the given type; a primitive class takes the matching boxed value.
     */
    public static <T> T unbox(Object obj, Class<T> type) {
        return TypeHelper.unbox(obj, type);
    }
}
