package com.aspose.drawing.internal.intmaps;

import java.util.HashMap;

/**
 * A cache of short values under int keys.
 */
public class IntShortMap
{
    private final HashMap<Integer, Short> map = new HashMap<Integer, Short>();

    /**
     * Reads the value under the key into value[0] when the key is stored.
     *
     * @return whether it is
     */
    public boolean tryGetValue(int key, short[] value)
    {
        Short found = map.get(key);
        if (found == null)
        {
            return false;
        }
        value[0] = found;
        return true;
    }

    public void put(int key, short value)
    {
        map.put(key, value);
    }
}
