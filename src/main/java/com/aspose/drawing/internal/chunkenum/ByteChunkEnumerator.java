/*
 * Gives byte-typed read and write access to the element at the base class's current position,
 * indexing into the page that hasNext loaded.
 */
package com.aspose.drawing.internal.chunkenum;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.paged.PagedArray;

/**
 Enumerator implementation for Byte PagedArray
 */
public class ByteChunkEnumerator extends ChunkedEnumeratorBase
{
    public ByteChunkEnumerator(PagedArray storage, long position, boolean readOnly, boolean descending)
    {
        super(storage, position, readOnly, descending);
    }

    public ByteChunkEnumerator(PagedArray storage, boolean readOnly, boolean descending)
    {
        super(storage, readOnly, descending);
    }

    public final byte getCurrent()
    {
        byte[] chunk = (byte[])getChunk();
        return chunk == null ? (Byte)storage.getArray() : chunk[(int)(position % storage.pageSize)];
    }

    public final void setCurrent(byte value)
    {
        if (readOnly)
            throw new NotSupportedException("Can not perform set operation in read-only enumerator.");

        byte[] chunk = (byte[])getChunk();
        // No page is held before the first hasNext or past either end, so the write is dropped.
        if(chunk == null)
            return;
        // The offset in the page is position % pageSize, e.g. position 10 with page size 4 gives
        // index 2.
        chunk[(int)(position % storage.pageSize)] = value;
    }
}
