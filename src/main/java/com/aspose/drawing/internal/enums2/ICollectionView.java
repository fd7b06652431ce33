package com.aspose.drawing.internal.enums2;

import com.aspose.drawing.internal.uri.SystemArray;

/**
 * A sized collection that can copy its elements into an array.
 */
public interface ICollectionView<T> extends ICollection<T> {
    /**
     * The number of elements.
     */
    int size();

    /**
     * Whether access to the collection is synchronized.
     */
    boolean isSynchronized();

    /**
     * The object to lock on to synchronize access.
     */
    Object getSyncRoot();

    /**
     * Copies the elements into the array, starting at the index.
     */
    void copyTo(SystemArray array, int index);
}
