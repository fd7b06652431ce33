package com.aspose.drawing.internal.enums2;

/**
 * A growable list of objects that is also reached through {@link IList}.
 */
public class DynamicArray extends ObjectList implements IList {
    public DynamicArray(int capacity) {
        super(capacity);
    }

    /**
     * A new list with the same elements.
     */
    public DynamicArray copy() {
        DynamicArray result = new DynamicArray(size());
        result.addAll(this);
        return result;
    }

    @Override
    public boolean isFixedSize() {
        return false;
    }

    @Override
    public boolean isReadOnly2() {
        return false;
    }

    @Override
    public Object getValue(int index) {
        return get(index);
    }

    @Override
    public void setValue(int index, Object value) {
        set(index, value);
    }

    @Override
    public int addItem2(Object value) {
        return addItem(value);
    }

    @Override
    public void removeItem2(Object value) {
        remove(value);
    }

    @Override
    public void insertItem2(int index, Object value) {
        add(index, value);
    }

    @Override
    public void removeAt2(int index) {
        remove(index);
    }

    @Override
    public IEnumerator iterator() {
        return new ListEnumerator(this);
    }
}
