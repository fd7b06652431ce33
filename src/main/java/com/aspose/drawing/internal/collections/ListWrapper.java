package com.aspose.drawing.internal.collections;

import java.util.AbstractList;
import java.util.List;

/**
 * A read-only view of a list: it reads through to the list and follows its changes.
 *
 * @param <T> the element type
 */
public class ListWrapper<T> extends AbstractList<T> {
    private final List<T> list;

    /**
     * @param list the list to view
     */
    public ListWrapper(List<T> list) {
        this.list = list;
    }

    @Override
    public T get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }
}
