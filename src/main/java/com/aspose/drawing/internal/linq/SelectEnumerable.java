/*
 * Lazily maps each source element through selector, once per next call. The source enumerator is
 * fetched once in the constructor, and this object is its own enumerator. As a result, iterator()
 * hands back the same shared position every time. hasNext, reset and dispose pass straight through
 * to the source.
 */
package com.aspose.drawing.internal.linq;

import com.aspose.drawing.internal.functional.FuncDelegates;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerator;

public class SelectEnumerable<TSource, TResult> implements IGenericEnumerable<TResult>, IGenericEnumerator<TResult> {
    private final IGenericEnumerator<TSource> source;
    private final FuncDelegates.Func1<TSource, TResult> selector;

    public SelectEnumerable(IGenericEnumerable<TSource> source, FuncDelegates.Func1<TSource, TResult> selector) {
        this.selector = selector;
        this.source = source.iterator();
    }

    @Override
    public final TResult next() {
        return this.selector.invoke(this.source.next());
    }

    @Override
    public final boolean hasNext() {
        return this.source.hasNext();
    }

    @Override
    public final void reset() {
        this.source.reset();
    }

    @Override
    public final IGenericEnumerator<TResult> iterator() {
        return this;
    }

    @Override
    public final void dispose() {
        this.source.dispose();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
