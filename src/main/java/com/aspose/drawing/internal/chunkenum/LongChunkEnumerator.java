/*
 * Gives long-typed read and write access to the element at the base class's current position,
 * indexing into the page that hasNext loaded.
 */
package com.aspose.drawing.internal.chunkenum;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.paged.PagedArray;

/**
 Enumerator implementation for Long PagedArray
 */
public class LongChunkEnumerator extends ChunkedEnumeratorBase
{
    /**
     * The base class keeps position as is when descending and subtracts one when ascending, so the
     * first hasNext lands on the intended element.
     */
    public LongChunkEnumerator(PagedArray<?> storage, long position, boolean readOnly, boolean descending)
    {
        super(storage, position, readOnly, descending);
    }

    public LongChunkEnumerator(PagedArray<?> storage, boolean readOnly, boolean descending)
    {
        super(storage, readOnly, descending);
    }

    public final long getCurrent()
    {
        long[] chunk = (long[])getChunk();
        return chunk == null ? (Long)storage.getArray() : chunk[(int)(position % storage.pageSize)];
    }

    public final void setCurrent(long value)
    {
        if (readOnly)
            throw new NotSupportedException("Can not perform set operation in read-only enumerator.");

        long[] chunk = (long[])getChunk();
        // A null page means the position is outside the array, so the write is dropped.
        if(chunk == null)
            return;
        chunk[(int)(position % storage.pageSize)] = value;
    }
}
