package com.aspose.drawing.internal.collections;

/**
 * A growable list of int values; the int list of {@link com.aspose.drawing.internal.encoding2.IntList}
 * with the names its callers here use.
 */
public class StyleSet extends com.aspose.drawing.internal.encoding2.IntList {
    /**
     * Creates an empty list.
     */
    public StyleSet() {
    }

    /**
     * @param capacity the initial capacity
     */
    public StyleSet(int capacity) {
        super(capacity);
    }

    /** @return the number of values */
    public int size() {
        return getCount();
    }

    /**
     * @param index the index
     * @return the value at the index
     */
    public int get(int index) {
        return getItem(index);
    }

    /**
     * Adds the values at the end, in order.
     *
     * @param values the values
     */
    public void addAll(int[] values) {
        for (int value : values) {
            add(value);
        }
    }

    /** Adds the values at the end, as {@link #addAll(int[])}. */
    public void addRange(int[] values) {
        addAll(values);
    }
}
