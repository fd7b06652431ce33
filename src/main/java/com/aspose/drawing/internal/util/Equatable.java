package com.aspose.drawing.internal.util;

/**
 * A value that compares itself with another of its type.
 */
public interface Equatable<T> {
    /**
     * Whether the other value equals this one.
     */
    boolean isEqualTo(T other);
}
