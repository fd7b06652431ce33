package com.aspose.drawing.internal.collections;

/**
 * Int results cached by int keys.
 */
public class LookupCache extends IntDictionary {
    /**
     * @param key the key
     * @param value receives the cached result in its first element, or 0 when the key is absent
     * @return true if the key is there
     */
    public boolean tryGet(int key, int[] value) {
        boolean found = containsKey(key);
        value[0] = found ? get(key) : 0;
        return found;
    }
}
