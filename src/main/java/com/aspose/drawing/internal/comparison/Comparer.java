package com.aspose.drawing.internal.comparison;

import java.util.Comparator;

/**
 * Orders values of a type.
 */
public abstract class Comparer<T> implements Comparator<T> {
    /**
     * Below zero when x comes first, zero when they are equal, above zero otherwise.
     */
    @Override
    public abstract int compare(T x, T y);
}
