/*
 * Holds objects in an ObjectList and exposes them twice: through its own list methods and through
 * the IList members, whose suffixed names each delegate to those methods. The list is never
 * fixed-size, read-only or synchronized, and enumerators walk the inner list directly.
 */
package com.aspose.drawing.internal.enums2;

import com.aspose.drawing.internal.uri.SystemArray;

/**
 * A growable list of objects, enumerated through {@link IEnumerator} and reached through
 * {@link IList} too.
 */
public class ArrayList implements IList {
    /**
     * Owns the elements; every member reads or changes this list, and it doubles as the sync root.
     */
    private final ObjectList items;

    public ArrayList() {
        items = new ObjectList();
    }

    public ArrayList(int capacity) {
        items = new ObjectList(capacity);
    }

    @Override
    public int size() {
        return items.size();
    }

    public Object get(int index) {
        return items.get(index);
    }

    public void set(int index, Object value) {
        items.set(index, value);
    }

    /**
     * Appends the value and returns its index.
     */
    public int add(Object value) {
        // ObjectList.addItem appends and returns size minus one, so adding to a list of three
        // returns 3.
        return items.addItem(value);
    }

    public void insert(int index, Object value) {
        items.add(index, value);
    }

    public void removeAt(int index) {
        // The int argument selects java.util.ArrayList.remove(int), removing by position and
        // shifting later elements down.
        items.remove(index);
    }

    /**
     * Removes the first element equal to the value, if any.
     */
    public void remove(Object value) {
        // The Object parameter selects remove(Object), so an Integer value is matched by equality,
        // not taken as an index.
        items.remove(value);
    }

    @Override
    public void clear() {
        items.clear();
    }

    @Override
    public boolean contains(Object value) {
        return items.contains(value);
    }

    @Override
    public int indexOf(Object value) {
        return items.indexOf(value);
    }

    /**
     * Appends the elements of the collection in their order.
     */
    public void addRange(ICollection collection) {
        items.addRange(collection);
    }

    @Override
    public IEnumerator iterator() {
        // Each call starts a fresh enumerator over the live list.
        return new ObjectList.ListEnumerator(items);
    }

    @Override
    public boolean isSynchronized() {
        return false;
    }

    @Override
    public Object getSyncRoot() {
        return items;
    }

    @Override
    public void copyTo(SystemArray array, int index) {
        // Throws ArgumentException when the array holds fewer than size slots from the index
        // onward.
        items.copyTo(array, index);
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
        return add(value);
    }

    @Override
    public void removeItem2(Object value) {
        remove(value);
    }

    @Override
    public void insertItem2(int index, Object value) {
        insert(index, value);
    }

    @Override
    public void removeAt2(int index) {
        removeAt(index);
    }
}
