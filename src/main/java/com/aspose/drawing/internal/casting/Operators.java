package com.aspose.drawing.internal.casting;

import com.aspose.drawing.internal.arrays4.TypeHelper;

/**
 * Casts; see {@link TypeHelper}.
 */
public final class Operators {
    private Operators() {
    }

    /**
     * The object at the type, or null when it is of another type.
     */
    public static <T> T castOrNull(Object obj, Class<T> type) {
        return TypeHelper.castOrNull(obj, type);
    }
}
