package com.aspose.drawing.internal.enums2;

import java.util.Iterator;

/**
 * The base of typed lists: it keeps the elements in a list that the subclass fills, and
 * enumerates them in order.
 */
public abstract class ListBase implements Iterable {
    private final ObjectList items = new ObjectList();

    protected ListBase() {
    }

    /**
     * The list that holds the elements.
     */
    protected ObjectList getInnerList() {
        return items;
    }

    /**
     * Same as {@link #getInnerList()}.
     */
    protected ObjectList getItems() {
        return items;
    }

    /**
     * The number of elements.
     */
    public abstract int size2();

    /**
     * The element at the index.
     */
    public abstract Object getItemAsObject(int index);

    @Override
    public Iterator iterator() {
        return items.iterator();
    }
}
