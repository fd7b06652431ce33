package com.aspose.drawing.internal.enums2;

import com.aspose.drawing.internal.uri.SystemArray;

/**
 * The base of typed collections: it keeps the elements in a list that the subclass fills.
 */
public abstract class CollectionBase implements ICollectionView {
    private final ObjectList list = new ObjectList();

    protected CollectionBase() {
    }

    /**
     * The list that holds the elements.
     */
    protected ObjectList getInnerList() {
        return list;
    }

    /**
     * Same as {@link #getInnerList()}.
     */
    protected ObjectList getList() {
        return list;
    }

    public Object getItem(int index) {
        return list.get(index);
    }

    public void setItem(int index, Object value) {
        list.set(index, value);
    }

    /**
     * Appends the value and returns its index.
     */
    public int addItem(Object value) {
        return list.addItem(value);
    }

    public boolean contains(Object value) {
        return list.contains(value);
    }

    public int indexOf(Object value) {
        return list.indexOf(value);
    }

    public void insertItem(int index, Object value) {
        list.add(index, value);
    }

    public void removeItem(Object value) {
        list.remove(value);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public boolean isSynchronized() {
        return false;
    }

    @Override
    public Object getSyncRoot() {
        return list;
    }

    @Override
    public void copyTo(SystemArray array, int index) {
        list.copyTo(array, index);
    }

    @Override
    public IEnumerator iterator() {
        return new ObjectList.ListEnumerator(list);
    }
}
