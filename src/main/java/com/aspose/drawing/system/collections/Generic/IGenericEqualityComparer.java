package com.aspose.drawing.system.collections.Generic;

/**
 * Decides when two values are equal and gives hash codes that agree with that decision, for the
 * keys of a dictionary.
 *
 * @param <T> the type of the values compared
 */
public interface IGenericEqualityComparer<T> {
    /**
     * @param x the first value
     * @param y the second value
     * @return true if they are equal
     */
    boolean equals(Object x, Object y);

    /**
     * @param obj a value
     * @return its hash code
     */
    int hashCode(Object obj);

    /**
     * Equality as the comparer decides it, as {@link #equals(Object, Object)}.
     *
     * @param x the first value
     * @param y the second value
     * @return true if they are equal
     */
    default boolean equalsT(Object x, Object y) {
        return equals(x, y);
    }

    /**
     * The hash code as the comparer gives it, as {@link #hashCode(Object)}.
     *
     * @param obj a value
     * @return its hash code
     */
    default int hashCodeT(Object obj) {
        return hashCode(obj);
    }
}
