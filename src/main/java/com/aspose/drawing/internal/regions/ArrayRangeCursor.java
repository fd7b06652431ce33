package com.aspose.drawing.internal.regions;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.BufferChunk;
import com.aspose.drawing.internal.uri.SystemArray;

/**
 * Buffer enumerator optimized for simple 1D array backing storage. Provides efficient access to primitive arrays with
 * automatic handling of contiguous and non-contiguous ranges.
 */
public class ArrayRangeCursor<T> extends BufferCursor<T> {
    /**
     * Source data type token.
     */
    private final Class<T> elementType;

    /**
     * Underlying primitive array reference.
     */
    private final Object array;

    /**
     * Temporary buffer for non-contiguous range processing.
     */
    private Object buffer;

    /**
     * Flag indicating enumeration completion.
     */
    private boolean exhausted;


    /**
     * Initializes optimized array enumerator with source buffer and range parameters.
     *
     * @param source     1D array storage containing source data
     * @param enumerator Parent range enumerator providing configuration
     */
    public ArrayRangeCursor(Class<T> elementType, Object source, GenericRangeIterator<T> enumerator) {
        super(enumerator);
        this.elementType = elementType;
        this.array = source;
    }


    /**
     * Advances to the single chunk of the range; returns {@code false} once it has been returned.
     */
    @Override
    public boolean isAvailable() {
        if (exhausted)
            return false;

        if (source.getCurrent() != null) {
            // The range yields exactly one chunk: the first call produces it and the second ends
            // the pass. A temporary copy is written back at startIndex only when ascending is
            // false and the caller keeps calling until false.
            if ((buffer != null) && !source.ascending)
                SystemArray.copy(buffer, 0, array, (int) source.startIndex, (int) source.endIndex);

            // Clears all state, so a following call starts over with a fresh chunk.
            advance();

            return false;
        } else if (source.wholeSource || !source.contiguous)
            source.setCurrent(new BufferChunk(array, source.startIndex, source.endIndex, source.range));
        else {
            // A contiguous part of the buffer is copied into a new array of endIndex elements;
            // whole or non-contiguous ranges wrap the array directly. Indices are narrowed to int,
            // so both must fit in an int.
            buffer = TypeHelper.createArray(elementType, new int[]{(int) source.endIndex});
            SystemArray.copy(array, (int) source.startIndex, buffer, 0, (int) source.endIndex);
            source.setCurrent(new BufferChunk(buffer, source.range));
        }

        return true;
    }

    /**
     * Resets the cursor to its initial state.
     */
    @Override
    public void advance() {
        source.setCurrent(null);
        exhausted = false;
        buffer = null;
    }

}
