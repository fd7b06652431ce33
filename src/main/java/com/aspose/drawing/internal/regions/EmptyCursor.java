/*
 * Iterable and iterator over nothing: iterator returns the instance itself, hasNext is always
 * false, next always throws NoSuchElementException, remove throws UnsupportedOperationException,
 * and reset and dispose do nothing.
 */
package com.aspose.drawing.internal.regions;

import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerator;

import java.util.NoSuchElementException;

public class EmptyCursor<T> implements IGenericEnumerable<T>, IGenericEnumerator<T> {

    @Override
    public final T next() {
        throw new NoSuchElementException("Cannot get current value from empty iterator.");
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final IGenericEnumerator<T> iterator() {
        return this;
    }

    @Override
    public final boolean hasNext() {
        return false;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void dispose() {
    }
}
