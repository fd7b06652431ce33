package com.aspose.drawing.internal.comparers;

import java.util.Comparator;

/**
 * The comparer of values that order themselves (see
 * {@link com.aspose.drawing.internal.enums2.Comparers#defaultComparer}).
 */
public final class DefaultComparer {
    private DefaultComparer() {
    }

    /**
     * The default comparer: null comes first, others compare as Comparable.
     */
    public static <T> Comparator<T> create() {
        return (Comparator<T>) com.aspose.drawing.internal.enums2.Comparers.defaultComparer;
    }
}
