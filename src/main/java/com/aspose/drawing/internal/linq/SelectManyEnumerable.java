/*
 * Flattens a source by mapping each element to an enumerable and yielding the inner elements in
 * order. When no inner enumerator is active, hasNext pulls a new one from the selector; it
 * disposes an exhausted one and moves on. next must therefore follow a true hasNext, and without
 * an active inner enumerator it throws IndexOutOfRangeException. It is its own enumerator over a
 * source iterator fetched at construction.
 */
package com.aspose.drawing.internal.linq;

import com.aspose.drawing.internal.Exceptions.IndexOutOfRangeException;
import com.aspose.drawing.internal.functional.FuncDelegates;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerator;

public class SelectManyEnumerable<TSource, TResult> implements IGenericEnumerable<TResult>, IGenericEnumerator<TResult> {
    private final IGenericEnumerator<TSource> source;
    private final FuncDelegates.Func1<TSource, IGenericEnumerable<TResult>> selector;
    private IGenericEnumerator<TResult> current;

    public SelectManyEnumerable(IGenericEnumerable<TSource> source,
            FuncDelegates.Func1<TSource, IGenericEnumerable<TResult>> selector) {
        this.selector = selector;
        this.source = source.iterator();
    }

    @Override
    public final TResult next() {
        if (this.current == null) {
            throw new IndexOutOfRangeException("current enumerator is out of range.");
        }

        return this.current.next();
    }

    @Override
    public final boolean hasNext() {
        if (this.current == null) {
            if (!this.source.hasNext()) {
                return false;
            }

            // The selector runs once per source element, only after the previous inner enumerator
            // has been used up.
            this.current = this.selector.invoke(this.source.next()).iterator();
        }

        if (this.current.hasNext()) {
            return true;
        }

        this.current.dispose();
        this.current = null;

        // The recursive call skips empty inner sequences; each consecutive empty one adds one
        // stack frame.
        return this.hasNext();
    }

    @Override
    public final void reset() {
        this.source.reset();

        if (this.current != null) {
            this.current.dispose();
            this.current = null;
        }
    }

    @Override
    public final IGenericEnumerator<TResult> iterator() {
        return this;
    }

    @Override
    public final void dispose() {
        this.source.dispose();

        if (this.current != null) {
            this.current.dispose();
        }
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
