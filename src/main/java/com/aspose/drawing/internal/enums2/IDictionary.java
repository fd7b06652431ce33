package com.aspose.drawing.internal.enums2;

/**
 * A collection of key and value pairs.
 */
public interface IDictionary extends ICollectionView {
    @Override
    IDictionaryEnumerator iterator();

    boolean isFixedSize();

    boolean isReadOnly();

    /**
     * Puts the pair in the dictionary.
     */
    void add(Object key, Object value);

    void clear();

    /**
     * Whether the key is there.
     */
    boolean contains(Object key);

    /**
     * The value of the key, or null when the key isn't there.
     */
    Object get(Object key);

    /**
     * Same as {@link #contains(Object)}.
     */
    default boolean containsKey(Object key) {
        return contains(key);
    }

    /**
     * Same as {@link #add(Object, Object)}.
     */
    default void addNew(Object key, Object value) {
        add(key, value);
    }

    /**
     * Same as {@link #get(Object)}.
     */
    default Object getItem(Object key) {
        return get(key);
    }

    /**
     * The keys; an implementation gives either this or {@link #getKeysView()}.
     */
    default ICollectionView keys() {
        return getKeysView();
    }

    /**
     * The keys; an implementation gives either this or {@link #keys()}.
     */
    default ICollectionView getKeysView() {
        return keys();
    }

    /**
     * Same as {@link #keys()}.
     */
    default ICollectionView getKeys() {
        return keys();
    }
}
