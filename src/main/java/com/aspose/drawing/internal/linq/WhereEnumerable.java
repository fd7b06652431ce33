/*
 * Lazily filters a source, yielding only elements for which predicate returns true. hasNext scans
 * ahead to the next match and caches it in current with ready set, so repeated hasNext calls skip
 * nothing. next can also be called without a prior hasNext. It is its own enumerator over a source
 * iterator fetched once at construction.
 */
package com.aspose.drawing.internal.linq;

import com.aspose.drawing.internal.functional.FuncDelegates;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerator;
import java.util.NoSuchElementException;

public class WhereEnumerable<T> implements IGenericEnumerable<T>, IGenericEnumerator<T> {
    private final IGenericEnumerator<T> inner;
    private final FuncDelegates.Func1<T, Boolean> predicate;
    private T current;
    private boolean ready;

    public WhereEnumerable(IGenericEnumerable<T> source, FuncDelegates.Func1<T, Boolean> predicate) {
        this.predicate = predicate;
        this.inner = source.iterator();
    }

    @Override
    public final T next() {
        // Without a pending match, next runs the scan itself and throws NoSuchElementException
        // once the source is exhausted.
        if (!this.ready && !this.hasNext()) {
            throw new NoSuchElementException();
        }
        this.ready = false;
        return this.current;
    }

    @Override
    public final boolean hasNext() {
        if (this.ready) {
            return true;
        }
        while (this.inner.hasNext()) {
            T item = this.inner.next();
            // A null result from predicate fails here when it is unboxed to boolean.
            if (this.predicate.invoke(item)) {
                this.current = item;
                this.ready = true;
                return true;
            }
        }

        return false;
    }

    @Override
    public final void reset() {
        this.ready = false;
        this.inner.reset();
    }

    @Override
    public final IGenericEnumerator<T> iterator() {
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
