/*
 * Gives float-typed read and write access to the element at the base class's current position,
 * indexing into the page that hasNext loaded.
 */
package com.aspose.drawing.internal.chunkenum;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.paged.PagedArray;

/**
 Enumerator implementation for Float PagedArray
 */
public class FloatChunkEnumerator extends ChunkedEnumeratorBase
{
    public FloatChunkEnumerator(PagedArray<Float> storage, int position, boolean readOnly, boolean descending)
    {
        super(storage, position, readOnly, descending);
    }

    public FloatChunkEnumerator(PagedArray<Float> storage, boolean readOnly, boolean descending)
    {
        super(storage, readOnly, descending);
    }

    public final float getCurrent()
    {
        float[] chunk = (float[])getChunk();
        return chunk == null ? (Float)storage.getArray() : chunk[(int)(position % storage.pageSize)];
    }

    public final void setCurrent(float value)
    {
        if (readOnly)
            throw new NotSupportedException("Can not perform set operation in read-only enumerator.");

        float[] chunk = (float[])getChunk();
        // A null page means the position is outside the array, so the write is silently dropped.
        if(chunk == null)
            return;
        // The offset is position % pageSize, e.g. position 9 with page size 4 gives index 1.
        chunk[(int)(position % storage.pageSize)] = value;
    }
}
