package com.aspose.drawing.system.collections.Generic;

/**
 * A collection whose elements are reached by their zero-based index.
 *
 * @param <T> the element type
 */
public interface IGenericList<T> extends IGenericCollection<T> {
    /**
     * @param item an element
     * @return the index of the first equal element, or -1
     */
    int indexOfItem(T item);

    /**
     * Inserts an element at the index.
     *
     * @param index the index
     * @param item the element
     */
    void insertItem(int index, T item);

    /**
     * Removes the element at the index.
     *
     * @param index the index
     */
    void removeAt(int index);

    /**
     * @param index the index
     * @return the element at the index
     */
    T get_Item(int index);

    /**
     * Replaces the element at the index.
     *
     * @param index the index
     * @param item the element
     */
    void set_Item(int index, T item);
}
