package com.aspose.drawing.internal.collections;

import com.aspose.drawing.internal.Exceptions.ArgumentException;

import java.util.HashMap;

/**
 * Int indexes reached by object keys that compare by their equals.
 */
public class LookupTable {
    private final HashMap<Object, Integer> map = new HashMap<Object, Integer>();

    /**
     * Adds an index under a key that isn't there yet.
     *
     * @throws ArgumentException when the key is there already
     */
    public void add(Object key, int index) {
        if (map.containsKey(key)) {
            throw new ArgumentException("An item with the same key has already been added.");
        }
        map.put(key, index);
    }

    /**
     * @param key the key
     * @param index receives the index in its first element, or 0 when the key is absent
     * @return true if the key is there
     */
    public boolean tryGetValue(Object key, int[] index) {
        Integer found = map.get(key);
        index[0] = found == null ? 0 : found;
        return found != null;
    }
}
