/*
 * A double-ended queue kept in one List. push and pop work at the end like a stack, while
 * insertFirst and removeFirst work at the front. Popping or removing from an empty deque returns
 * the default value for type instead of throwing, so callers cannot tell an empty deque from a
 * stored default value.
 */
package com.aspose.drawing.internal.cff;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;
import com.aspose.drawing.system.collections.Generic.List;

public class Deque<T extends Object> {
    /**
     * Kept only so that removals from an empty deque can return TypeHelper.defaultValue(type).
     */
    private final Class<T> type;
    private final List<T> items;

    public Deque(Class<T> type) {
        this.type = type;
        items = new List<T>();
    }

    public Deque(Class<T> type, IGenericEnumerable<T> collection) {
        this.type = type;
        items = new List<T>(collection);
    }

    public final int size() {
        return items.size();
    }

    public final void push(T item) {
        items.addItem(item);
    }

    public final T pop() {
        if (items.size() == 0) {
            return (T) TypeHelper.defaultValue(type);
        } else {
            T value = items.get_Item(items.size() - 1);
            items.removeAt(items.size() - 1);

            return value;
        }
    }

    public final void insertFirst(T item) {
        items.insertItem(0, item);
    }

    public final T removeFirst() {
        if (items.size() == 0) {
            return (T) TypeHelper.defaultValue(type);
        } else {
            T value = items.get_Item(0);
            items.removeAt(0);

            return value;
        }
    }

    public final void clear() {
        items.clear();
    }
}
