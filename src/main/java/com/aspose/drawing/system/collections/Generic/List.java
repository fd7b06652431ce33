package com.aspose.drawing.system.collections.Generic;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.collections.ReadOnlyList;
import com.aspose.drawing.internal.uri.Action;
import com.aspose.drawing.internal.uri.ComparisonDelegate;
import com.aspose.drawing.internal.uri.FunctionDelegate;
import com.aspose.drawing.internal.uri.Predicate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

/**
 * A growable list of elements reached by index. Two lists are equal only when they are the same
 * list. Ranges are given as an index and a count.
 *
 * @param <T> the element type
 */
public class List<T> extends ArrayList<T> implements IGenericList<T> {
    private static final long serialVersionUID = 1L;

    /**
     * Creates an empty list.
     */
    public List() {
    }

    /**
     * Creates an empty list with room for the given number of elements.
     *
     * @param capacity the initial capacity
     */
    public List(int capacity) {
        super(checkCapacity(capacity));
    }

    /**
     * Creates a list of the elements of a sequence, in order.
     *
     * @param collection the sequence
     */
    public List(Iterable<? extends T> collection) {
        if (collection == null) {
            throw new ArgumentNullException("collection");
        }
        for (T item : collection) {
            super.add(item);
        }
    }

    /**
     * A new list of the elements of a Java list, in order.
     *
     * @param list the Java list
     * @param <T> the element type
     * @return the new list
     */
    public static <T> List<T> fromJava(java.util.List<T> list) {
        return new List<T>(list);
    }

    /**
     * The list itself, seen as a Java list.
     *
     * @param list the list
     * @param <T> the element type
     * @return the same list
     */
    public static <T> java.util.List<T> toJava(List<T> list) {
        return list;
    }

    /**
     * Creates a list of the elements of an array, in order.
     *
     * @param items the array
     */
    public List(T[] items) {
        this(java.util.Arrays.asList(checkNotNull(items)));
    }

    private static <E> E[] checkNotNull(E[] items) {
        if (items == null) {
            throw new ArgumentNullException("collection");
        }
        return items;
    }

    private static int checkCapacity(int capacity) {
        if (capacity < 0) {
            throw new ArgumentOutOfRangeException("capacity", "Non-negative number required.");
        }
        return capacity;
    }

    private void checkRange(int index, int count) {
        if (index < 0 || count < 0) {
            throw new ArgumentOutOfRangeException(index < 0 ? "index" : "count", "Non-negative number required.");
        }
        if (size() - index < count) {
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }
    }

    private void checkIndex(int index, int limit) {
        if (index < 0 || index >= limit) {
            throw new ArgumentOutOfRangeException("index", "Index was out of range. Must be non-negative and less than the size of the collection.");
        }
    }

    @Override
    public T get_Item(int index) {
        checkIndex(index, size());
        return get(index);
    }

    @Override
    public void set_Item(int index, T item) {
        checkIndex(index, size());
        set(index, item);
    }

    @Override
    public void addItem(T item) {
        add(item);
    }

    /**
     * Adds the elements of a sequence at the end, in order.
     *
     * @param collection the sequence
     */
    public void addRange(Iterable<? extends T> collection) {
        insertRange(size(), collection);
    }

    /**
     * Adds the elements of an array at the end, in order.
     *
     * @param items the array
     */
    public void addRange(T[] items) {
        addRange(java.util.Arrays.asList(checkNotNull(items)));
    }

    /**
     * Inserts the elements of a sequence at the index, in order.
     *
     * @param index where the first element goes
     * @param collection the sequence
     */
    public void insertRange(int index, Iterable<? extends T> collection) {
        if (collection == null) {
            throw new ArgumentNullException("collection");
        }
        if (index < 0 || index > size()) {
            throw new ArgumentOutOfRangeException("index", "Index must be within the bounds of the List.");
        }
        ArrayList<T> items = new ArrayList<T>();
        for (T item : collection) {
            items.add(item);
        }
        addAll(index, items);
    }

    @Override
    public void insertItem(int index, T item) {
        if (index < 0 || index > size()) {
            throw new ArgumentOutOfRangeException("index", "Index must be within the bounds of the List.");
        }
        add(index, item);
    }

    @Override
    public void removeAt(int index) {
        checkIndex(index, size());
        remove(index);
    }

    /**
     * Removes count elements from the index on.
     *
     * @param index the first element to remove
     * @param count how many
     */
    @Override
    public void removeRange(int index, int count) {
        checkRange(index, count);
        super.removeRange(index, index + count);
    }

    @Override
    public boolean removeItem(T item) {
        return remove(item);
    }

    /**
     * Removes every element that the predicate accepts.
     *
     * @param match the predicate
     * @return how many were removed
     */
    public int removeAll(Predicate<T> match) {
        int before = size();
        removeIf(match::invoke);
        return before - size();
    }

    @Override
    public boolean containsItem(T item) {
        return contains(item);
    }

    @Override
    public int indexOfItem(T item) {
        return indexOf(item);
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public void copyToTArray(T[] array, int arrayIndex) {
        copyTo(0, array, arrayIndex, size());
    }

    /**
     * Copies all the elements to the start of the array.
     *
     * @param array the destination
     */
    public void copyTo(T[] array) {
        copyTo(0, array, 0, size());
    }

    /**
     * Copies all the elements into the array from the index on.
     *
     * @param array the destination
     * @param arrayIndex where to write the first element
     */
    public void copyTo(T[] array, int arrayIndex) {
        copyTo(0, array, arrayIndex, size());
    }

    /**
     * Copies all the elements into a wrapped array from the index on.
     *
     * @param array the destination
     * @param arrayIndex where to write the first element
     */
    public void copyTo(com.aspose.drawing.internal.uri.SystemArray array, int arrayIndex) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        if (arrayIndex < 0 || array.getLength() - arrayIndex < size()) {
            throw new ArgumentException("Destination array was not long enough.");
        }
        for (int i = 0; i < size(); i++) {
            array.setValue(arrayIndex + i, get(i));
        }
    }

    /**
     * Copies count elements, from index on, into the array from arrayIndex on.
     *
     * @param index the first element to copy
     * @param array the destination
     * @param arrayIndex where to write the first element
     * @param count how many
     */
    public void copyTo(int index, T[] array, int arrayIndex, int count) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        checkRange(index, count);
        if (arrayIndex < 0 || array.length - arrayIndex < count) {
            throw new ArgumentException("Destination array was not long enough.");
        }
        for (int i = 0; i < count; i++) {
            array[arrayIndex + i] = get(index + i);
        }
    }

    /**
     * A new list of count elements from the index on.
     *
     * @param index the first element
     * @param count how many
     * @return the new list
     */
    public List<T> getRange(int index, int count) {
        checkRange(index, count);
        return new List<T>(subList(index, index + count));
    }

    /**
     * @param match the predicate
     * @return the first element that the predicate accepts, or null
     */
    public T find(Predicate<T> match) {
        for (T item : this) {
            if (match.invoke(item)) {
                return item;
            }
        }
        return null;
    }

    /**
     * @param match the predicate
     * @return a new list of the elements that the predicate accepts
     */
    public List<T> findAll(Predicate<T> match) {
        List<T> result = new List<T>();
        for (T item : this) {
            if (match.invoke(item)) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * @param converter the conversion of each element
     * @param <TOutput> the type of the converted elements
     * @return a new list of the converted elements, in order
     */
    public <TOutput> List<TOutput> convertAll(FunctionDelegate<T, TOutput> converter) {
        List<TOutput> result = new List<TOutput>(size());
        for (T item : this) {
            result.add(converter.invoke(item));
        }
        return result;
    }

    /**
     * Calls the action on each element, in order.
     *
     * @param action the action
     */
    public void forEach(Action<T> action) {
        for (T item : this) {
            action.invoke(item);
        }
    }

    /**
     * Sorts the elements into their natural order.
     */
    public void sort() {
        super.sort(null);
    }

    /**
     * Sorts the elements by the comparison.
     *
     * @param comparison the comparison
     */
    public void sort(ComparisonDelegate<T> comparison) {
        super.sort(comparison::invoke);
    }

    /**
     * Sorts count elements from the index on by the comparer.
     *
     * @param index the first element
     * @param count how many
     * @param comparer the comparer, or null for the natural order
     */
    public void sort(int index, int count, Comparator<? super T> comparer) {
        checkRange(index, count);
        subList(index, index + count).sort(comparer);
    }

    /**
     * Reverses the order of the elements.
     */
    public void reverse() {
        Collections.reverse(this);
    }

    /**
     * Sets the capacity, which may not be less than the number of elements.
     *
     * @param capacity the capacity
     */
    public void setCapacity(int capacity) {
        if (capacity < size()) {
            throw new ArgumentOutOfRangeException("value", "capacity was less than the current size.");
        }
        ensureCapacity(capacity);
    }

    /**
     * @return a read-only view of the list, which follows its changes
     */
    public ReadOnlyList<T> asReadOnly() {
        return new ReadOnlyList<T>(this);
    }

    /**
     * @return the object to lock on to use the list from several threads
     */
    public Object getSyncRoot() {
        return this;
    }

    /**
     * @return false: the list does not lock by itself
     */
    public boolean isSynchronized() {
        return false;
    }

    @Override
    public IGenericEnumerator<T> iterator() {
        return new Enumerator();
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this);
    }

    /**
     * Walks the list from its start; reset starts again.
     */
    private final class Enumerator implements IGenericEnumerator<T> {
        private Iterator<T> inner = List.super.iterator();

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
            inner.remove();
        }

        @Override
        public void reset() {
            inner = List.super.iterator();
        }

        @Override
        public void dispose() {
        }
    }
}
