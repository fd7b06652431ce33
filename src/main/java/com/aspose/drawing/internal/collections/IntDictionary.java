package com.aspose.drawing.internal.collections;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.Collections.Generic.KeyNotFoundException;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Int values reached by int keys, enumerated in the order their keys were added.
 */
public class IntDictionary implements Iterable<IntDictionary.Entry> {
    private final LinkedHashMap<Integer, Integer> map = new LinkedHashMap<Integer, Integer>();

    /**
     * Adds a value under a key that isn't there yet.
     *
     * @throws ArgumentException when the key is there already
     */
    public void add(int key, int value) {
        if (map.containsKey(key)) {
            throw new ArgumentException("An item with the same key has already been added.");
        }
        map.put(key, value);
    }

    /** Sets the value under the key, adding the key where it isn't there. */
    public void put(int key, int value) {
        map.put(key, value);
    }

    /** Sets the value under the key, as {@link #put(int, int)}. */
    public void set(int key, int value) {
        map.put(key, value);
    }

    /**
     * @param key the key
     * @return the value under the key
     * @throws KeyNotFoundException when the key is absent
     */
    public int get(int key) {
        Integer value = map.get(key);
        if (value == null) {
            throw new KeyNotFoundException("The given key was not present in the dictionary.");
        }
        return value;
    }

    /** @return true if the key is there */
    public boolean containsKey(int key) {
        return map.containsKey(key);
    }

    /** @return the number of keys */
    public int getCount() {
        return map.size();
    }

    /** Enumerates the keys and values in the order the keys were added. */
    @Override
    public Iterator<Entry> iterator() {
        final Iterator<Map.Entry<Integer, Integer>> inner = map.entrySet().iterator();
        return new Iterator<Entry>() {
            @Override
            public boolean hasNext() {
                return inner.hasNext();
            }

            @Override
            public Entry next() {
                Map.Entry<Integer, Integer> e = inner.next();
                return new Entry(e.getKey(), e.getValue());
            }
        };
    }

    /**
     * A key and its value.
     */
    public static final class Entry {
        private final int key;
        private final int value;

        Entry(int key, int value) {
            this.key = key;
            this.value = value;
        }

        /** @return the key */
        public int getKey() {
            return key;
        }

        /** @return the value */
        public int getValue() {
            return value;
        }
    }
}
