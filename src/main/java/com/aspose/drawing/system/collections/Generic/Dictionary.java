package com.aspose.drawing.system.collections.Generic;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.Collections.Generic.KeyNotFoundException;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Values reached by unique, non-null keys. Keys compare by their equals and hashCode, or by the
 * equality comparer given at construction. The pairs enumerate in the order their keys were added.
 *
 * @param <TKey> the key type
 * @param <TValue> the value type
 */
public class Dictionary<TKey, TValue> implements IGenericDictionary<TKey, TValue> {
    private final IGenericEqualityComparer<TKey> comparer;
    /** The pairs, keyed by the key itself or, with a comparer, by a wrapper that uses it. */
    private final LinkedHashMap<Object, KeyValuePair<TKey, TValue>> entries;

    /**
     * Creates an empty dictionary.
     */
    public Dictionary() {
        this(0, null);
    }

    /**
     * Creates an empty dictionary with room for the given number of keys.
     *
     * @param capacity the initial capacity
     */
    public Dictionary(int capacity) {
        this(capacity, null);
    }

    /**
     * Creates an empty dictionary whose keys compare by the comparer.
     *
     * @param comparer the equality comparer, or null for the keys' own equality
     */
    public Dictionary(IGenericEqualityComparer<TKey> comparer) {
        this(0, comparer);
    }

    /**
     * Creates an empty dictionary with room for the given number of keys, whose keys compare by
     * the comparer.
     *
     * @param capacity the initial capacity
     * @param comparer the equality comparer, or null for the keys' own equality
     */
    public Dictionary(int capacity, IGenericEqualityComparer<TKey> comparer) {
        if (capacity < 0) {
            throw new ArgumentOutOfRangeException("capacity");
        }
        this.comparer = comparer;
        this.entries = new LinkedHashMap<Object, KeyValuePair<TKey, TValue>>(Math.max(16, capacity * 4 / 3 + 1));
    }

    /**
     * Creates a dictionary with the pairs of another.
     *
     * @param dictionary the pairs to copy
     */
    public Dictionary(IGenericDictionary<TKey, TValue> dictionary) {
        this(dictionary, null);
    }

    /**
     * Creates a dictionary with the pairs of another, whose keys compare by the comparer.
     *
     * @param dictionary the pairs to copy
     * @param comparer the equality comparer, or null for the keys' own equality
     */
    public Dictionary(IGenericDictionary<TKey, TValue> dictionary, IGenericEqualityComparer<TKey> comparer) {
        this(dictionary == null ? 0 : dictionary.size(), comparer);
        if (dictionary == null) {
            throw new ArgumentNullException("dictionary");
        }
        for (KeyValuePair<TKey, TValue> pair : dictionary) {
            addItem(pair.getKey(), pair.getValue());
        }
    }

    private Object keyOf(Object key) {
        if (key == null) {
            throw new ArgumentNullException("key");
        }
        return comparer == null ? key : new ComparedKey(key);
    }

    @Override
    public void addItem(TKey key, TValue value) {
        Object k = keyOf(key);
        if (entries.containsKey(k)) {
            throw new ArgumentException("An item with the same key has already been added.");
        }
        entries.put(k, new KeyValuePair<TKey, TValue>(key, value));
    }

    @Override
    public void addItem(KeyValuePair<TKey, TValue> item) {
        addItem(item.getKey(), item.getValue());
    }

    /**
     * @throws KeyNotFoundException when the key is absent
     */
    @Override
    public TValue get_Item(TKey key) {
        KeyValuePair<TKey, TValue> pair = entries.get(keyOf(key));
        if (pair == null) {
            throw new KeyNotFoundException("The given key was not present in the dictionary.");
        }
        return pair.getValue();
    }

    @Override
    public void set_Item(TKey key, TValue value) {
        Object k = keyOf(key);
        KeyValuePair<TKey, TValue> old = entries.get(k);
        // An existing key keeps its place and its first form.
        entries.put(k, new KeyValuePair<TKey, TValue>(old == null ? key : old.getKey(), value));
    }

    @Override
    public boolean tryGetValue(TKey key, TValue[] value) {
        KeyValuePair<TKey, TValue> pair = entries.get(keyOf(key));
        // A miss leaves the caller's default in place (value types pass their empty value).
        if (pair != null) {
            value[0] = pair.getValue();
        }
        return pair != null;
    }

    @Override
    public boolean containsKey(TKey key) {
        return entries.containsKey(keyOf(key));
    }

    /**
     * @param value a value
     * @return true if some key holds an equal value
     */
    public boolean containsValue(TValue value) {
        for (KeyValuePair<TKey, TValue> pair : entries.values()) {
            if (java.util.Objects.equals(pair.getValue(), value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean removeItemByKey(TKey key) {
        return entries.remove(keyOf(key)) != null;
    }

    @Override
    public KeyCollection<TKey, TValue> getKeys() {
        KeyCollection<TKey, TValue> keys = new KeyCollection<TKey, TValue>(entries.size());
        for (KeyValuePair<TKey, TValue> pair : entries.values()) {
            keys.add(pair.getKey());
        }
        return keys;
    }

    @Override
    public ValueCollection<TKey, TValue> getValues() {
        ValueCollection<TKey, TValue> values = new ValueCollection<TKey, TValue>(entries.size());
        for (KeyValuePair<TKey, TValue> pair : entries.values()) {
            values.add(pair.getValue());
        }
        return values;
    }

    @Override
    public int size() {
        return entries.size();
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public void clear() {
        entries.clear();
    }

    @Override
    public boolean containsItem(KeyValuePair<TKey, TValue> item) {
        KeyValuePair<TKey, TValue> pair = entries.get(keyOf(item.getKey()));
        return pair != null && java.util.Objects.equals(pair.getValue(), item.getValue());
    }

    @Override
    public boolean removeItem(KeyValuePair<TKey, TValue> item) {
        if (!containsItem(item)) {
            return false;
        }
        entries.remove(keyOf(item.getKey()));
        return true;
    }

    @Override
    public void copyToTArray(KeyValuePair<TKey, TValue>[] array, int arrayIndex) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        if (arrayIndex < 0 || array.length - arrayIndex < entries.size()) {
            throw new ArgumentException("Destination array is not long enough.");
        }
        for (KeyValuePair<TKey, TValue> pair : entries.values()) {
            array[arrayIndex++] = pair;
        }
    }

    /**
     * Enumerates the pairs in the order their keys were added; the dictionary may not change while
     * the enumeration runs.
     */
    @Override
    public IGenericEnumerator<KeyValuePair<TKey, TValue>> iterator() {
        return new IGenericEnumerator<KeyValuePair<TKey, TValue>>() {
            private Iterator<KeyValuePair<TKey, TValue>> inner = entries.values().iterator();

            @Override
            public boolean hasNext() {
                return inner.hasNext();
            }

            @Override
            public KeyValuePair<TKey, TValue> next() {
                return inner.next();
            }

            @Override
            public void remove() {
                inner.remove();
            }

            @Override
            public void reset() {
                inner = entries.values().iterator();
            }

            @Override
            public void dispose() {
            }
        };
    }

    /**
     * The keys of a dictionary, in the order they were added; a copy taken when asked for.
     *
     * @param <TKey> the key type
     * @param <TValue> the value type
     */
    public static final class KeyCollection<TKey, TValue> extends List<TKey> {
        private static final long serialVersionUID = 1L;

        KeyCollection(int capacity) {
            super(capacity);
        }
    }

    /**
     * The values of a dictionary, in the order of their keys; a copy taken when asked for.
     *
     * @param <TKey> the key type
     * @param <TValue> the value type
     */
    public static final class ValueCollection<TKey, TValue> extends List<TValue> {
        private static final long serialVersionUID = 1L;

        ValueCollection(int capacity) {
            super(capacity);
        }
    }

    /**
     * A key that compares and hashes by the dictionary's comparer.
     */
    private final class ComparedKey {
        private final Object key;

        ComparedKey(Object key) {
            this.key = key;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof Dictionary.ComparedKey
                    && comparer.equals(key, ((Dictionary<?, ?>.ComparedKey) obj).key);
        }

        @Override
        public int hashCode() {
            return comparer.hashCode(key);
        }
    }
}
