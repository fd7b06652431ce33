package com.aspose.drawing.internal.comparison;

/**
 * Tells whether two values of a type are equal.
 */
public abstract class EqualityComparer<T> {
    public abstract boolean equalsT(T x, T y);

    /**
     * Equality by the values' own equals; two nulls are equal.
     */
    public static class Default<T> extends EqualityComparer<T> {
        @Override
        public boolean equalsT(T x, T y) {
            return x == null ? y == null : x.equals(y);
        }

    }
}
