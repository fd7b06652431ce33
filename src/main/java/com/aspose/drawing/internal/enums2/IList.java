package com.aspose.drawing.internal.enums2;

/**
 * A collection whose elements are reached by index.
 */
public interface IList extends ICollectionView {
    boolean isFixedSize();

    boolean isReadOnly2();

    Object getValue(int index);

    void setValue(int index, Object value);

    /**
     * Appends the value and returns its index.
     */
    int addItem2(Object value);

    void removeItem2(Object value);

    void insertItem2(int index, Object value);

    void removeAt2(int index);

    void clear();

    boolean contains(Object value);

    int indexOf(Object value);
}
