package com.aspose.drawing.internal.intmaps;

import java.util.HashMap;

/**
 * A cache of byte values under int keys.
 */
public class IntByteMap
{
    private final HashMap<Integer, Byte> map = new HashMap<Integer, Byte>();

    /**
     * Reads the value under the key into value[0] when the key is stored.
     *
     * @return whether it is
     */
    public boolean tryGetValue(int key, byte[] value)
    {
        Byte found = map.get(key);
        if (found == null)
        {
            return false;
        }
        value[0] = found;
        return true;
    }

    public void put(int key, byte value)
    {
        map.put(key, value);
    }
}
