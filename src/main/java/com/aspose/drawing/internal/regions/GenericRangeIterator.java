package com.aspose.drawing.internal.regions;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.BufferChunk;
import com.aspose.drawing.internal.flatarray.FlatArray;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.wrappers.BaseWrapper;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerator;

/**
 * Enumerates a range of a FlatArray as buffer chunks. The cursor is picked by buffer kind: a whole
 * or partial cursor for BaseWrapper buffers, and ArrayRangeCursor for primitive arrays.
 */
public class GenericRangeIterator<T> implements IGenericEnumerable<BufferChunk<T>>, IGenericEnumerator {
    /**
     * Bounds representation of the enumeration area.
     */
    public final RectangleInt range = new RectangleInt();

    /**
     * Index from which iteration of data starts.
     */
    public final long startIndex;

    /**
     * Number of elements to iterate over, counted from {@link #startIndex}.
     */
    public final long endIndex;

    /**
     * When {@code false}, data copied into a temporary buffer is written back to the source.
     */
    public final boolean ascending;

    /**
     * Gets a value indicating whether the enumeration area is contiguous.
     */
    public final boolean contiguous;

    /**
     * Gets a value indicating whether the enumeration  is the whole buffer.
     */
    public final boolean wholeSource;

    private final BufferCursor<T> cursor;
    private BufferChunk<T> current;


    /**
     * Initializes a new instance of the {@link GenericRangeIterator} class.
     *
     * @param buffer     Buffer to enumerate over.
     * @param range      Rectangular selection of focused area.
     * @param startIndex Index from which iteration of data starts.
     * @param endIndex   Number of elements to iterate over.
     * @param ascending  When {@code false}, temporary copies are written back to the source.
     * @param contiguous A value indicating whether the enumeration area is contiguous.
     */
    public GenericRangeIterator(Class<T> elementType, FlatArray<T> buffer, RectangleInt range, long startIndex, long endIndex, boolean ascending, boolean contiguous) {
        range.copyTo(this.range);
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.ascending = ascending;
        this.contiguous = contiguous;

        if (TypeHelper.isInstanceOf(buffer, BaseWrapper.class)) {
            BaseWrapper source = (BaseWrapper) buffer;
            // Whole-buffer handling applies only when the range starts at 0 and endIndex equals
            // the wrapper's size; any other range takes the partial cursor.
            wholeSource = (startIndex == 0) && (endIndex == source.longSize());

            cursor = wholeSource
                    ? new WholeRangeCursor<>(elementType, source, this)
                    : new PartialRangeCursor<>(elementType, source, this);
        } else if (buffer.isPrimitive()) {
            // The cursor is built before wholeSource is set. This works because ArrayRangeCursor
            // reads that flag only in isAvailable, not in its constructor.
            cursor = new ArrayRangeCursor<>(elementType, buffer.getArray(), this);
            wholeSource = (startIndex == 0) && (endIndex == buffer.longSize());
        } else
            throw new NotSupportedException(StringFormatter.format("The \"{0}\" type is not supported here.", new Object[]{ObjectUtils.getType(buffer)}));
    }


    /**
     * Gets the current buffer chunk in the enumeration sequence.
     */
    public final BufferChunk<T> getCurrent() {
        return current;
    }

    /**
     * Sets the current buffer chunk.
     */
    public final void setCurrent(BufferChunk<T> value) {
        current = value;
    }


    /**
     * Gets an enumerator for this instance (returns self).
     */
    @Override
    public final IGenericEnumerator<BufferChunk<T>> iterator() {
        return this;
    }

    /**
     * Advances to the next buffer chunk in the enumeration.
     *
     * @return {@code true} if advancement succeeded, {@code false} if end of enumeration
     */
    @Override
    public final boolean hasNext() {
        // The cursor produces the next chunk here, so each call moves the enumeration; next only
        // returns what was produced.
        return cursor.isAvailable();
    }

    /**
     * Resets the enumerator to its initial state.
     */
    @Override
    public final void reset() {
        // Delegates to the cursor's advance, which for ArrayRangeCursor clears the current chunk
        // and its temporary buffer.
        cursor.advance();
    }

    /**
     * Disposes of the enumerator and underlying source enumerator.
     */
    @Override
    public final void dispose() {
        cursor.dispose();
    }


    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }


    @Override
    public Object next() {
        return getCurrent();
    }

}
