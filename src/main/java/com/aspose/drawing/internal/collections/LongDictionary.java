package com.aspose.drawing.internal.collections;

import java.util.HashMap;

/**
 * Values reached by long keys.
 *
 * @param <V> the value type
 */
public class LongDictionary<V> {
    private final HashMap<Long, V> map = new HashMap<Long, V>();

    /** Sets the value under the key, adding the key where it isn't there. */
    public void put(long key, V value) {
        map.put(key, value);
    }

    /** @return the value under the key, or null */
    public V get(long key) {
        return map.get(key);
    }

    /** @return true if the key is there */
    public boolean containsKey(long key) {
        return map.containsKey(key);
    }

    /**
     * @param key the key
     * @param value receives the value in its first element, or null when the key is absent
     * @return true if the key is there
     */
    public boolean tryGetValue(long key, V[] value) {
        value[0] = map.get(key);
        return map.containsKey(key);
    }

    /** Removes every key. */
    public void clear() {
        map.clear();
    }
}
