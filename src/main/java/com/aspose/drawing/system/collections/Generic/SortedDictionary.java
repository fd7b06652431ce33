package com.aspose.drawing.system.collections.Generic;

import java.util.Comparator;

/**
 * Values reached by unique keys, kept in the order of their keys; the same store as
 * {@link SortedList}.
 *
 * @param <TKey> the key type
 * @param <TValue> the value type
 */
public class SortedDictionary<TKey, TValue> extends SortedList<TKey, TValue> {
    /**
     * Creates an empty dictionary whose keys sort by the comparer.
     *
     * @param comparer the comparer, or null for the natural order
     */
    public SortedDictionary(Comparator<? super TKey> comparer) {
        super(0, comparer);
    }
}
