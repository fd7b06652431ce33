package com.aspose.drawing.internal.chunkenum;

import com.aspose.drawing.internal.paged.GenericPagedArray;

/**
 * Enumerator implementation for GenericPagedArray
 */
public final class ForwardChunkEnumerator<T> extends GenericChunkEnumerator<T>
{
    /**
     Creates a new enumerator for the specified paged storage.

     @param storage page storage that is enumerated.
     @param readOnly enumerator read-only flag.
     */
    public ForwardChunkEnumerator(GenericPagedArray<T> storage, boolean readOnly)
    {
        // Starts at -1, so the first hasNext moves to index 0.
        super(storage, readOnly, false);
    }

    /**
     Creates a new enumerator for the specified paged storage, with the position set to the specified index in the given storage.

     @param storage page storage that is enumerated.
     @param position enumerator starting position.
     @param readOnly enumerator read-only flag.
     */
    public ForwardChunkEnumerator(GenericPagedArray<T> storage, int position, boolean readOnly)
    {
        // The first hasNext lands on position, so indices position through length - 1 are visited;
        // 0 covers all.
        super(storage, position, readOnly, false);
    }
}
