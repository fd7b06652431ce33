/*
 * Gives int-typed read and write access to the element at the base class's current position,
 * indexing into the page that hasNext loaded.
 */
package com.aspose.drawing.internal.chunkenum;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.paged.PagedArray;

/**
 Enumerator implementation for Integer PagedArray
 */
public class IntChunkEnumerator extends ChunkedEnumeratorBase
{
    public IntChunkEnumerator(PagedArray<?> storage, long position, boolean readOnly, boolean descending)
    {
        super(storage, position, readOnly, descending);
    }

    public IntChunkEnumerator(PagedArray<?> storage, boolean readOnly, boolean descending)
    {
        super(storage, readOnly, descending);
    }

    public final int getCurrent()
    {
        int[] chunk = (int[])getChunk();
        return chunk == null ? (Integer)storage.getArray() : chunk[(int)(position % storage.pageSize)];
    }

    /**
     * Returns the same element as getCurrent without moving the position; repeated calls give the
     * same value until hasNext is called.
     */
    public final int peekInt()
    {
        int[] chunk = (int[])getChunk();
        return chunk == null ? (Integer)storage.getArray() : chunk[(int)(position % storage.pageSize)];
    }

    public final void setCurrent(int value)
    {
        if (readOnly)
            throw new NotSupportedException("Can not perform set operation in read-only enumerator.");

        int[] chunk = (int[])getChunk();
        // A null page means the position is outside the array, so the write is silently dropped.
        if(chunk == null)
            return;
        chunk[(int)(position % storage.pageSize)] = value;
    }
}
