package com.aspose.drawing.system.collections.Generic;

/**
 * A collection of values, each reached by a unique key.
 *
 * @param <TKey> the key type
 * @param <TValue> the value type
 */
public interface IGenericDictionary<TKey, TValue> extends IGenericCollection<KeyValuePair<TKey, TValue>> {
    /**
     * Adds a value under a key that isn't there yet.
     *
     * @param key the key
     * @param value the value
     */
    void addItem(TKey key, TValue value);

    /**
     * @param key the key
     * @return the value under the key
     */
    TValue get_Item(TKey key);

    /**
     * Sets the value under the key, adding the key where it isn't there.
     *
     * @param key the key
     * @param value the value
     */
    void set_Item(TKey key, TValue value);

    /**
     * @param key the key
     * @param value receives the value in its first element, or the default when the key is absent
     * @return true if the key is there
     */
    boolean tryGetValue(TKey key, TValue[] value);

    /**
     * @param key the key
     * @return true if the key is there
     */
    boolean containsKey(TKey key);

    /**
     * Removes the key and its value.
     *
     * @param key the key
     * @return true if the key was there
     */
    boolean removeItemByKey(TKey key);

    /**
     * @return the keys
     */
    IGenericCollection<TKey> getKeys();

    /**
     * @return the values, in the order of their keys
     */
    IGenericCollection<TValue> getValues();
}
