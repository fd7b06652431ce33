/*
 * Wraps an IGenericList and passes every read, including iteration, reset and dispose, through to
 * it. Every member that would change the list throws NotSupportedException before reaching it, as
 * does remove on the enumerator. isReadOnly always reports true.
 */
package com.aspose.drawing.internal.collections;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerator;
import com.aspose.drawing.system.collections.Generic.IGenericList;

/**
 * A read-only view of a list: it reads through to the list and follows its changes, while every
 * change through the view throws.
 *
 * @param <T> the element type
 */
public class ReadOnlyList<T> implements IGenericList<T>, com.aspose.drawing.internal.lists.ItemList<T> {
    /**
     * Held by reference, not copied, so code that keeps its own reference to this list can still
     * change what the view shows.
     */
    private final IGenericList<T> list;

    /**
     * @param list the list to view
     */
    public ReadOnlyList(IGenericList<T> list) {
        this.list = list;
    }

    /**
     * Returns a new exception rather than throwing it, so that each mutator can write a plain
     * throw and fail before touching the list.
     */
    private static NotSupportedException readOnly() {
        return new NotSupportedException("Collection is read-only.");
    }

    @Override
    public int indexOfItem(T item) {
        return list.indexOfItem(item);
    }

    @Override
    public void insertItem(int index, T item) {
        throw readOnly();
    }

    @Override
    public void removeAt(int index) {
        throw readOnly();
    }

    @Override
    public T get_Item(int index) {
        return list.get_Item(index);
    }

    @Override
    public void set_Item(int index, T item) {
        throw readOnly();
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public boolean isReadOnly() {
        return true;
    }

    @Override
    public void addItem(T item) {
        throw readOnly();
    }

    @Override
    public void clear() {
        throw readOnly();
    }

    @Override
    public boolean containsItem(T item) {
        return list.containsItem(item);
    }

    @Override
    public boolean removeItem(T item) {
        throw readOnly();
    }

    @Override
    public void copyToTArray(T[] array, int arrayIndex) {
        // Allowed because it only reads the inner list; bounds and null rules for the array are
        // whatever the inner list enforces.
        list.copyToTArray(array, arrayIndex);
    }

    @Override
    public IGenericEnumerator<T> iterator() {
        // Taken once, when the walk starts; hasNext, next and reset follow the inner list's own
        // order.
        final IGenericEnumerator<T> inner = list.iterator();
        return new IGenericEnumerator<T>() {
            @Override
            public boolean hasNext() {
                return inner.hasNext();
            }

            @Override
            public T next() {
                return inner.next();
            }

            @Override
            public void remove() {
                // Stops removal through the inner enumerator, which would otherwise change the
                // list behind the view.
                throw readOnly();
            }

            @Override
            public void reset() {
                inner.reset();
            }

            @Override
            public void dispose() {
                inner.dispose();
            }
        };
    }
}
