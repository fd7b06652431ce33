/*
 * Gives short-typed read and write access to the element at the base class's current position,
 * indexing into the page that hasNext loaded.
 */
package com.aspose.drawing.internal.chunkenum;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.paged.PagedArray;

/**
 Enumerator implementation for Short PagedArray
 */
public class ShortChunkEnumerator extends ChunkedEnumeratorBase
{
    public ShortChunkEnumerator(PagedArray<Short> storage, int position, boolean readOnly, boolean descending)
    {
        super(storage, position, readOnly, descending);
    }

    public ShortChunkEnumerator(PagedArray<Short> storage, boolean readOnly, boolean descending)
    {
        super(storage, readOnly, descending);
    }

    /**
     * The short element is widened to float on return.
     */
    public final float getCurrent()
    {
        short[] chunk = (short[])getChunk();
        return chunk == null ? (Short)storage.getArray() : chunk[(int)(position % storage.pageSize)];
    }

    public final void setCurrent(short value)
    {
        if (readOnly)
            throw new NotSupportedException("Can not perform set operation in read-only enumerator.");

        short[] chunk = (short[])getChunk();
        // A null page means the position is outside the array, so the write is silently dropped.
        if(chunk == null)
            return;
        chunk[(int)(position % storage.pageSize)] = value;
    }
}
