package com.aspose.drawing.internal.linq;

import com.aspose.drawing.internal.functional.FuncDelegates;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerator;

/**
 * Lazy filter that is its own enumerator, so iterator() returns this object and one pass is shared
 * by every caller.
 */
public class WhereEnumerable<T> implements IGenericEnumerable<T>, IGenericEnumerator<T> {
    private final IGenericEnumerator<T> inner;
    private final FuncDelegates.Func1<T, Boolean> predicate;

    public WhereEnumerable(IGenericEnumerable<T> source, FuncDelegates.Func1<T, Boolean> predicate) {
        this.predicate = predicate;
        // The source enumerator is taken at construction. reset() and dispose() are forwarded to
        // it.
        this.inner = source.iterator();
    }

    @Override
    public final T next() {
        return this.inner.next();
    }

    @Override
    public final boolean hasNext() {
        while (this.inner.hasNext()) {
            if (this.predicate.invoke(this.inner.next())) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void reset() {
        this.inner.reset();
    }

    @Override
    public final IGenericEnumerator<T> iterator() {
        // Hands out the same instance, so iterating twice without reset() continues the earlier
        // pass.
        return this;
    }

    @Override
    public final void dispose() {
        this.inner.dispose();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
