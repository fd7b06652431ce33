package com.aspose.drawing.internal.collections;

import com.aspose.drawing.internal.Exceptions.ArgumentException;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Values reached by int keys, kept and enumerated in ascending key order.
 *
 * @param <V> the value type
 */
public class IntKeyedList<V> implements Iterable<IntKeyedList.Entry<V>> {
    private final TreeMap<Integer, V> map = new TreeMap<Integer, V>();

    /**
     * @param key the key
     * @return the value under the key, or null
     */
    public V get(int key) {
        return map.get(key);
    }

    /**
     * Adds a value under a key that isn't there yet.
     *
     * @param key the key
     * @param value the value
     * @throws ArgumentException when the key is there already
     */
    public void add(int key, V value) {
        if (map.containsKey(key)) {
            throw new ArgumentException("An item with the same key has already been added.");
        }
        map.put(key, value);
    }

    /**
     * Sets the value under the key, adding the key where it isn't there.
     *
     * @param key the key
     * @param value the value
     */
    public void put(int key, V value) {
        map.put(key, value);
    }

    /** Sets the value under the key, as {@link #put(int, Object)}. */
    public void set(int key, V value) {
        map.put(key, value);
    }

    /**
     * @param key the key
     * @return true if the key is there
     */
    public boolean containsKey(int key) {
        return map.containsKey(key);
    }

    /**
     * @param key the key
     * @param value receives the value in its first element, or null when the key is absent
     * @return true if the key is there
     */
    public boolean tryGetValue(int key, V[] value) {
        V found = map.get(key);
        value[0] = found;
        return found != null || map.containsKey(key);
    }

    /** Looks up a value, as {@link #tryGetValue(int, Object[])}. */
    public boolean tryGet(int key, V[] value) {
        return tryGetValue(key, value);
    }

    /**
     * Removes the key and its value.
     *
     * @param key the key
     * @return true if the key was there
     */
    public boolean remove(int key) {
        boolean found = map.containsKey(key);
        map.remove(key);
        return found;
    }

    /** @return the number of keys */
    public int size() {
        return map.size();
    }

    /** Removes every key. */
    public void clear() {
        map.clear();
    }

    /** @return the values in ascending key order; a view that follows changes */
    public Collection<V> values() {
        return map.values();
    }

    /** The values in ascending key order, as {@link #values()}. */
    public Collection<V> getItems() {
        return map.values();
    }

    /** The values in ascending key order, as {@link #values()}. */
    public Collection<V> getValues() {
        return map.values();
    }

    /** Enumerates the keys and values in ascending key order. */
    @Override
    public Iterator<Entry<V>> iterator() {
        final Iterator<Map.Entry<Integer, V>> inner = map.entrySet().iterator();
        return new Iterator<Entry<V>>() {
            @Override
            public boolean hasNext() {
                return inner.hasNext();
            }

            @Override
            public Entry<V> next() {
                Map.Entry<Integer, V> e = inner.next();
                return new Entry<V>(e.getKey(), e.getValue());
            }

            @Override
            public void remove() {
                inner.remove();
            }
        };
    }

    /**
     * A key and its value.
     *
     * @param <V> the value type
     */
    public static final class Entry<V> {
        private final int key;
        private final V value;

        Entry(int key, V value) {
            this.key = key;
            this.value = value;
        }

        /** @return the key */
        public int getKey() {
            return key;
        }

        /** @return the value */
        public V getValue() {
            return value;
        }
    }
}
