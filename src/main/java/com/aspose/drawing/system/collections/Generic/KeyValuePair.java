package com.aspose.drawing.system.collections.Generic;

/**
 * A key and its value, as a dictionary enumerates them.
 *
 * @param <TKey> the key type
 * @param <TValue> the value type
 */
public class KeyValuePair<TKey, TValue> {
    private final TKey key;
    private final TValue value;

    /**
     * @param key the key
     * @param value the value
     */
    public KeyValuePair(TKey key, TValue value) {
        this.key = key;
        this.value = value;
    }

    /**
     * @return the key
     */
    public TKey getKey() {
        return key;
    }

    /**
     * @return the value
     */
    public TValue getValue() {
        return value;
    }

    /**
     * Pairs are equal when their keys and values are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof KeyValuePair)) {
            return false;
        }
        KeyValuePair<?, ?> other = (KeyValuePair<?, ?>) obj;
        return java.util.Objects.equals(key, other.key) && java.util.Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(key) * 31 + java.util.Objects.hashCode(value);
    }

    /**
     * @return "[key, value]"
     */
    @Override
    public String toString() {
        return "[" + key + ", " + value + "]";
    }
}
