package com.aspose.drawing.internal.collections;

/**
 * Int ranks reached by long keys.
 */
public class RankMap extends LongDictionary<Integer> {
    /**
     * @param key the key
     * @param rank receives the rank in its first element, or 0 when the key is absent
     * @return true if the key is there
     */
    public boolean tryGetValue(long key, int[] rank) {
        Integer value = get(key);
        rank[0] = value == null ? 0 : value;
        return value != null;
    }
}
