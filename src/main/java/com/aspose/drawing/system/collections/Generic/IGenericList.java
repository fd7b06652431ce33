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

    /**
     * Copies the elements, in order, into an array of the given one's type.
     *
     * @param array an array of the element type; used when it is large enough
     * @return the array of the elements
     */
    default <A> A[] toArray(A[] array) {
        java.util.ArrayList<T> items = new java.util.ArrayList<T>(size());
        for (T item : this) {
            items.add(item);
        }
        return items.toArray(array);
    }
}
