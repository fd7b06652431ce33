package com.aspose.drawing.internal.collections;

import com.aspose.drawing.internal.enums2.IEnumerator;

import java.util.NoSuchElementException;

/**
 * A growable list of keys, in the order they were added.
 */
public class KeyList extends java.util.ArrayList<Object> {
    private static final long serialVersionUID = 1L;

    /**
     * Walks the keys in order; the walk can be reset to the start.
     */
    @Override
    public IEnumerator<Object> iterator() {
        return new IEnumerator<Object>() {
            private int index;

            @Override
            public boolean hasNext() {
                return index < size();
            }

            @Override
            public Object next() {
                if (index >= size()) {
                    throw new NoSuchElementException();
                }
                return get(index++);
            }

            @Override
            public void remove() {
                KeyList.this.remove(--index);
            }

            @Override
            public void reset() {
                index = 0;
            }
        };
    }
}
