package com.aspose.drawing.internal.chunkenum;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.paged.PagedArray;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerator;

/**
 Enumerator implementation for GenericPagedArray
 */
public abstract class GenericChunkEnumerator<T> extends ChunkedEnumeratorBase implements IGenericEnumerator<T>
{
    /**
     Creates a new enumerator for the specified paged storage.

     @param storage page storage that is enumerated.
     @param readOnly enumerator read-only flag.
     */
    protected GenericChunkEnumerator(PagedArray<T> storage, boolean readOnly, boolean descending)
    {
        super(storage, readOnly, descending);
    }

    /**
     Creates a new enumerator for the specified paged storage, with the position set to the specified index in the given storage.

     @param storage page storage that is enumerated.
     @param position enumerator starting position.
     @param readOnly enumerator read-only flag.
     */
    public GenericChunkEnumerator(PagedArray<T> storage, int position, boolean readOnly, boolean descending)
    {
        super(storage, position, readOnly, descending);
    }

    /**
     * Does not advance; hasNext moves the position, so call hasNext once before each next.
     */
    public final T next()
    {
        //noinspection unchecked
        T[] chunk = (T[])getChunk();
        return chunk == null ? (T)storage.getArray() : chunk[(int)(position % storage.pageSize)];
    }

    public final void setCurrent(T value)
    {
        if (readOnly)
            throw new NotSupportedException("Can not perform set operation in read-only enumerator.");

        //noinspection unchecked
        T[] chunk = (T[])getChunk();
        // Before the first hasNext or after the last element no chunk is loaded, and the value is
        // dropped.
        if(chunk == null)
            return;
        chunk[(int)(position % storage.pageSize)] = value;
    }

    /**
     * Nothing is held that needs releasing.
     */
    public void dispose() {}
}
