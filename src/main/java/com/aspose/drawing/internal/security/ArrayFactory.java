package com.aspose.drawing.internal.security;

import com.aspose.drawing.internal.enums2.DynamicArray;

/**
 * A frame of a compressed security stack; the class also makes the list that holds the frames.
 */
public final class ArrayFactory {

    private final String method;

    private ArrayFactory(String method) {
        this.method = method;
    }

    /**
     * Makes an empty list of frames with room for the given count.
     */
    public static DynamicArray create(int capacity) {
        return new DynamicArray(capacity);
    }

    /**
     * Two frames match when they stand for the same method.
     */
    public boolean matches(ArrayFactory other) {
        return other != null && method.equals(other.method);
    }
}
