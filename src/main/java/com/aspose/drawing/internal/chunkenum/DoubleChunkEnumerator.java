/*
 * Gives double-typed read and write access to the element at the base class's current position,
 * indexing into the page that hasNext loaded.
 */
package com.aspose.drawing.internal.chunkenum;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.paged.PagedArray;

/**
 Enumerator implementation for Double PagedArray
 */
public class DoubleChunkEnumerator extends ChunkedEnumeratorBase
{
    /**
     * The int position widens to long for the base constructor.
     */
    public DoubleChunkEnumerator(PagedArray<Double> storage, int position, boolean readOnly, boolean descending)
    {
        super(storage, position, readOnly, descending);
    }

    public DoubleChunkEnumerator(PagedArray<Double> storage, boolean readOnly, boolean descending)
    {
        super(storage, readOnly, descending);
    }

    public final double getCurrent()
    {
        double[] chunk = (double[])getChunk();
        return chunk == null ? (Double)storage.getArray() : chunk[(int)(position % storage.pageSize)];
    }

    public final void setCurrent(double value)
    {
        // Read-only enumerators load pages through the pager's ensureLoaded path, so writes are
        // refused before touching the page.
        if (readOnly)
            throw new NotSupportedException("Can not perform set operation in read-only enumerator.");

        double[] chunk = (double[])getChunk();
        if(chunk == null)
            return;
        chunk[(int)(position % storage.pageSize)] = value;
    }
}
