package com.aspose.drawing.internal.chunkenum;

import com.aspose.drawing.internal.paged.PagedArray;

public final class ReverseChunkEnumerator<T> extends GenericChunkEnumerator<T>
{
    /**
     Creates a new enumerator for the specified paged storage.

     @param storage page storage that is enumerated.
     @param readOnly enumerator read-only flag.
     */
    public ReverseChunkEnumerator(PagedArray storage, boolean readOnly)
    {
        // Starts at the length, so the first hasNext moves to length - 1.
        super(storage, readOnly, true);
    }

    /**
     Creates a new enumerator for the specified paged storage, with the position set to the specified index in the given storage.

     @param storage page storage that is enumerated.
     @param position enumerator starting position.
     @param readOnly enumerator read-only flag.
     */
    public ReverseChunkEnumerator(PagedArray storage, int position, boolean readOnly)
    {
        // The first hasNext yields position - 1, so indices below position are visited but
        // position itself is not.
        super(storage, position, readOnly, true);
    }
}
