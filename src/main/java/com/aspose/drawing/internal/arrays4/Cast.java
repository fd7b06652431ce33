package com.aspose.drawing.internal.arrays4;

/**
 * Casts; see {@link TypeHelper}.
 */
public final class Cast {
    private Cast() {
    }

    /**
     * The value cut toward zero, as an explicit cast does.
     */
    public static int toInt(double value) {
        return TypeHelper.toInt(value);
    }

    /**
     * The object at the type, or null when it is of another type.
     */
    public static <T> T as(Object obj, Class<T> type) {
        return TypeHelper.as(obj, type);
    }
}
