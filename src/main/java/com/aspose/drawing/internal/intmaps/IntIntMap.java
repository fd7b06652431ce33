package com.aspose.drawing.internal.intmaps;

import java.util.HashMap;

/**
 * A cache of int values under int keys.
 */
public class IntIntMap
{
    private final HashMap<Integer, Integer> map = new HashMap<Integer, Integer>();

    /**
     * Reads the value under the key into value[0] when the key is stored.
     *
     * @return whether it is
     */
    public boolean tryGetValue(int key, int[] value)
    {
        Integer found = map.get(key);
        if (found == null)
        {
            return false;
        }
        value[0] = found;
        return true;
    }

    public void put(int key, int value)
    {
        map.put(key, value);
    }
}
