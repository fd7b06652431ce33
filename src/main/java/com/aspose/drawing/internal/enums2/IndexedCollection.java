package com.aspose.drawing.internal.enums2;

/**
 * A collection whose elements are reached by index.
 */
public abstract class IndexedCollection {
    /**
     * The number of elements.
     */
    public abstract int size();

    /**
     * The element at the index.
     */
    public abstract Object getItem(int index);
}
