package com.aspose.drawing.internal.arrays3;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;

import java.util.Iterator;

/**
 * Callers must call hasNext exactly once before each next. A second hasNext skips an element, and
 * next before any hasNext reads index -1 and throws.
 */
class ShortArrayIterator implements Iterator{
    private final short[] values;

    /**
     * Starts at -1 so that the first hasNext moves to element 0.
     */
    private int index = -1;

    /**
     * Initializes a new instance of the {@link ShortArrayIterator} class.
     *
     * @param values Short values to iterate over
     */
    public ShortArrayIterator(short[] values) {
        this.values = values;
    }

    /**
     * Advances to the next element and tells whether it exists.
     *
     * @return {@code true} if the position is still within the values
     */
    @Override
    public boolean hasNext() {
        index++;

        return index < values.length;
    }

    /**
     * Returns the element at the current position.
     *
     * @return the current element
     */
    public Short current() {
        return values[index];
    }

    /**
     * Removal is not supported by this iterator.
     *
     * @throws NotSupportedException always
     */
    @Override
    public void remove() {
        throw new NotSupportedException();
    }

    // The position is advanced by hasNext, so this returns the current element.
    @Override
    public Object next() {
        return current();
    }
}
