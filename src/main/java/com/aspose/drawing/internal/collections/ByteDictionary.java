package com.aspose.drawing.internal.collections;

import com.aspose.drawing.internal.Exceptions.ArgumentException;

import java.util.HashMap;

/**
 * Values reached by byte keys.
 *
 * @param <V> the value type
 */
public class ByteDictionary<V> {
    private final HashMap<Byte, V> map = new HashMap<Byte, V>();

    /**
     * Adds a value under a key that isn't there yet.
     *
     * @throws ArgumentException when the key is there already
     */
    public void add(byte key, V value) {
        if (map.containsKey(key)) {
            throw new ArgumentException("An item with the same key has already been added.");
        }
        map.put(key, value);
    }

    /** Sets the value under the key, adding the key where it isn't there. */
    public void put(byte key, V value) {
        map.put(key, value);
    }

    /**
     * @param key the key
     * @param value receives the value in its first element, or null when the key is absent
     * @return true if the key is there
     */
    public boolean tryGetValue(byte key, V[] value) {
        value[0] = map.get(key);
        return map.containsKey(key);
    }

    /** Looks up a value, as {@link #tryGetValue(byte, Object[])}. */
    public boolean tryGet(byte key, V[] value) {
        return tryGetValue(key, value);
    }
}
