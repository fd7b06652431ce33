package com.aspose.drawing.internal.enums2;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.uri.RuntimeType;
import com.aspose.drawing.internal.uri.SystemArray;

import java.lang.reflect.Array;
import java.util.Iterator;

/**
 * A growable list of objects.
 */
public class ObjectList extends java.util.ArrayList<Object> {
    public ObjectList() {
    }

    public ObjectList(int capacity) {
        super(capacity);
    }

    /**
     * Appends the value and returns its index.
     */
    public int addItem(Object value) {
        add(value);
        return size() - 1;
    }

    public Object getItem(int index) {
        return get(index);
    }

    public void insert(int index, Object value) {
        add(index, value);
    }

    /**
     * Appends the elements of the collection in their order.
     */
    public void addRange(Iterable<?> collection) {
        for (Object item : collection) {
            add(item);
        }
    }

    /**
     * The elements in a new array whose element type is the type given.
     */
    public Object toArray(RuntimeType type) {
        Object array = Array.newInstance(type.getJavaClass(), size());
        for (int i = 0; i < size(); i++) {
            Array.set(array, i, get(i));
        }
        return array;
    }

    /**
     * Same as {@link #toArray(RuntimeType)}.
     */
    public Object toTypedArray(RuntimeType type) {
        return toArray(type);
    }

    public boolean isSynchronized() {
        return false;
    }

    public Object getSyncRoot() {
        return this;
    }

    /**
     * Copies the elements into the array, starting at the index.
     */
    public void copyTo(SystemArray array, int index) {
        if (array.getLength() - index < size()) {
            throw new ArgumentException("Destination array is not long enough.");
        }
        for (int i = 0; i < size(); i++) {
            array.setElementOrThrow(get(i), index + i);
        }
    }

    /**
     * Walks a list in order; reset starts it over.
     */
    static final class ListEnumerator implements IEnumerator {
        private final java.util.List<?> list;
        private Iterator<?> inner;

        ListEnumerator(java.util.List<?> list) {
            this.list = list;
            this.inner = list.iterator();
        }

        @Override
        public boolean hasNext() {
            return inner.hasNext();
        }

        @Override
        public Object next() {
            return inner.next();
        }

        @Override
        public void remove() {
            inner.remove();
        }

        @Override
        public void reset() {
            inner = list.iterator();
        }
    }
}
