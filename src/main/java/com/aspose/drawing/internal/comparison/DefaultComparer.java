package com.aspose.drawing.internal.comparison;

import com.aspose.drawing.internal.enums2.Comparers;

import java.util.Comparator;

/**
 * The comparer of values that order themselves (see {@link Comparers#defaultComparer}).
 */
public final class DefaultComparer {
    private DefaultComparer() {
    }

    /**
     * The one default comparer: null comes first, others compare as Comparable.
     */
    public static Comparator instance() {
        return Comparers.defaultComparer;
    }
}
