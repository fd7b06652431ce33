package com.aspose.drawing.internal.collections;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Int values reached by keys, such as names; enumerated in the order the keys were added.
 *
 * @param <K> the key type
 */
public class StringMap<K> implements Iterable<StringMap.Entry<K>> {
    private final LinkedHashMap<K, Integer> map = new LinkedHashMap<K, Integer>();

    /** Sets the value under the key, adding the key where it isn't there. */
    public void put(K key, int value) {
        map.put(key, value);
    }

    /** @return true if the key is there */
    public boolean containsKey(K key) {
        return map.containsKey(key);
    }

    /**
     * @param key the key
     * @return the value under the key
     * @throws com.aspose.drawing.internal.Exceptions.Collections.Generic.KeyNotFoundException when
     *         the key is absent
     */
    public int get(K key) {
        Integer value = map.get(key);
        if (value == null) {
            throw new com.aspose.drawing.internal.Exceptions.Collections.Generic.KeyNotFoundException(
                    "The given key was not present in the dictionary.");
        }
        return value;
    }

    /** Enumerates the keys and values in the order the keys were added. */
    @Override
    public Iterator<Entry<K>> iterator() {
        final Iterator<Map.Entry<K, Integer>> inner = map.entrySet().iterator();
        return new Iterator<Entry<K>>() {
            @Override
            public boolean hasNext() {
                return inner.hasNext();
            }

            @Override
            public Entry<K> next() {
                Map.Entry<K, Integer> e = inner.next();
                return new Entry<K>(e.getKey(), e.getValue());
            }
        };
    }

    /**
     * A key and its value.
     *
     * @param <K> the key type
     */
    public static final class Entry<K> {
        private final K key;
        private final int value;

        Entry(K key, int value) {
            this.key = key;
            this.value = value;
        }

        /** @return the key */
        public K getKey() {
            return key;
        }

        /** @return the value */
        public int getValue() {
            return value;
        }
    }
}
