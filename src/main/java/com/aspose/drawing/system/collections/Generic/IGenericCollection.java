package com.aspose.drawing.system.collections.Generic;

/**
 * A sized group of elements that can be added, searched and removed.
 *
 * @param <T> the element type
 */
public interface IGenericCollection<T> extends IGenericEnumerable<T> {
    /**
     * @return the number of elements
     */
    int size();

    /**
     * @return true if the collection can't be changed
     */
    boolean isReadOnly();

    /**
     * Adds an element.
     *
     * @param item the element
     */
    void addItem(T item);

    /**
     * Removes every element.
     */
    void clear();

    /**
     * @param item an element
     * @return true if the collection holds an equal element
     */
    boolean containsItem(T item);

    /**
     * Removes the first equal element.
     *
     * @param item the element
     * @return true if one was removed
     */
    boolean removeItem(T item);

    /**
     * Copies the elements into the array from the index on.
     *
     * @param array the destination
     * @param arrayIndex where to write the first element
     */
    void copyToTArray(T[] array, int arrayIndex);
}
