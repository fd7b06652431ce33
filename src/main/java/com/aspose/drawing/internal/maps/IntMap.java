package com.aspose.drawing.internal.maps;

import java.util.HashMap;

/**
 * Counts or values under int keys; a key not stored reads as 0.
 */
public class IntMap
{
    private final HashMap<Integer, Integer> map;

    /**
     * @param capacity the number of keys expected
     */
    public IntMap(int capacity)
    {
        map = new HashMap<Integer, Integer>(Math.max(capacity, 1) * 4 / 3 + 1);
    }

    /**
     * The value under the key, or 0 when the key isn't stored.
     */
    public int get(int key)
    {
        Integer value = map.get(key);
        return value == null ? 0 : value;
    }

    public void put(int key, int value)
    {
        map.put(key, value);
    }

    /**
     * The number of keys stored.
     */
    public int size()
    {
        return map.size();
    }
}
