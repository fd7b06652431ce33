/*
 * Yields count consecutive integers from start and acts as its own enumerator. hasNext advances
 * current and reports success, and next returns current without moving. Every iterator() call
 * shares the same state, so reset is needed to start over; a count of 0 or less yields nothing.
 */
package com.aspose.drawing.internal.linq;

import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerator;

public class RangeEnumerable implements IGenericEnumerable<Integer>, IGenericEnumerator {
    private final int start;
    private final int count;
    private int current;

    public RangeEnumerable(int start, int count) {
        this.start = start;
        this.count = count;
        this.reset();
    }

    @Override
    public Object next()
    {
        return this.getCurrent();
    }

    public final Integer getCurrent() {
        return this.current;
    }

    @Override
    public final boolean hasNext() {
        // Example: start 5, count 3 yields 5, 6, 7; once current is 7, 7 >= 5+3-1 stops.
        if (current >= start + count - 1) {
            return false;
        }

        current++;

        return true;
    }

    @Override
    public final void reset() {
        this.current = this.start - 1;
    }

    @Override
    public final IGenericEnumerator<Integer> iterator() {
        return this;
    }

    @Override
    public final void dispose() {
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
