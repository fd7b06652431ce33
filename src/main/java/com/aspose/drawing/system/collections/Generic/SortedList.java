package com.aspose.drawing.system.collections.Generic;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.Collections.Generic.KeyNotFoundException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Objects;

/**
 * Values reached by unique keys, kept in the order of their keys: by the comparer given at
 * construction, or else by the keys' natural order. Lookups search the keys by halves.
 *
 * @param <TKey> the key type
 * @param <TValue> the value type
 */
public class SortedList<TKey, TValue> implements IGenericEnumerable<KeyValuePair<TKey, TValue>> {
    private final ArrayList<TKey> keys;
    private final ArrayList<TValue> values;
    private final Comparator<? super TKey> comparer;

    /**
     * Creates an empty list whose keys sort in their natural order.
     */
    public SortedList() {
        this(0, null);
    }

    /**
     * Creates an empty list whose keys sort by the comparer.
     *
     * @param capacity the initial capacity
     * @param comparer the comparer, or null for the natural order
     */
    public SortedList(int capacity, Comparator<? super TKey> comparer) {
        if (capacity < 0) {
            throw new ArgumentOutOfRangeException("capacity", "Non-negative number required.");
        }
        keys = new ArrayList<TKey>(capacity);
        values = new ArrayList<TValue>(capacity);
        this.comparer = comparer;
    }

    /**
     * Creates a list with the pairs of another, whose keys sort by the comparer.
     *
     * @param source the pairs to copy
     * @param comparer the comparer, or null for the natural order
     */
    public SortedList(SortedList<TKey, TValue> source, Comparator<? super TKey> comparer) {
        this(source == null ? 0 : source.size(), comparer);
        if (source == null) {
            throw new ArgumentNullException("dictionary");
        }
        for (int i = 0; i < source.size(); i++) {
            addItem(source.keys.get(i), source.values.get(i));
        }
    }

    @SuppressWarnings("unchecked")
    private int search(TKey key) {
        if (key == null) {
            throw new ArgumentNullException("key");
        }
        return comparer != null ? Collections.binarySearch(keys, key, comparer)
                : Collections.binarySearch((ArrayList<Comparable<Object>>) (ArrayList<?>) keys, key);
    }

    /**
     * Adds a value under a key that isn't there yet, at its place in key order.
     *
     * @throws ArgumentException when the key is there already
     */
    public void addItem(TKey key, TValue value) {
        int index = search(key);
        if (index >= 0) {
            throw new ArgumentException("An entry with the same key already exists.");
        }
        keys.add(~index, key);
        values.add(~index, value);
    }

    /**
     * @throws KeyNotFoundException when the key is absent
     */
    public TValue get_Item(TKey key) {
        int index = search(key);
        if (index < 0) {
            throw new KeyNotFoundException("The given key was not present in the dictionary.");
        }
        return values.get(index);
    }

    /** @return true if the key is there */
    public boolean containsKey(TKey key) {
        return search(key) >= 0;
    }

    /**
     * @param key the key
     * @param value receives the value in its first element, or null when the key is absent
     * @return true if the key is there
     */
    public boolean tryGetValue(TKey key, TValue[] value) {
        int index = search(key);
        value[0] = index >= 0 ? values.get(index) : null;
        return index >= 0;
    }

    /**
     * @param value a value
     * @return the position, in key order, of the first equal value, or -1
     */
    public int indexOfValue(TValue value) {
        for (int i = 0; i < values.size(); i++) {
            if (Objects.equals(values.get(i), value)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Removes the pair at the position in key order.
     *
     * @param index the position
     */
    public void removeAt(int index) {
        if (index < 0 || index >= keys.size()) {
            throw new ArgumentOutOfRangeException("index", "Index was out of range. Must be non-negative and less than the size of the collection.");
        }
        keys.remove(index);
        values.remove(index);
    }

    /** @return the number of pairs */
    public int size() {
        return keys.size();
    }

    /** @return whether any key holds the value */
    public boolean containsValue(TValue value) {
        return indexOfValue(value) >= 0;
    }

    /** @return a new list of the keys, in order */
    public IGenericList<TKey> getKeys() {
        return new List<TKey>(keys);
    }

    /** @return a new list of the values, in key order */
    public IGenericList<TValue> getValues() {
        return new List<TValue>(values);
    }

    /** Enumerates the pairs in key order. */
    @Override
    public IGenericEnumerator<KeyValuePair<TKey, TValue>> iterator() {
        return new IGenericEnumerator<KeyValuePair<TKey, TValue>>() {
            private int next;

            @Override
            public boolean hasNext() {
                return next < keys.size();
            }

            @Override
            public KeyValuePair<TKey, TValue> next() {
                if (!hasNext()) {
                    throw new java.util.NoSuchElementException();
                }
                KeyValuePair<TKey, TValue> pair = new KeyValuePair<TKey, TValue>(keys.get(next), values.get(next));
                next++;
                return pair;
            }

            @Override
            public void reset() {
                next = 0;
            }

            @Override
            public void dispose() {
            }
        };
    }
}
