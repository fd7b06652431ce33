package com.aspose.drawing.internal.regions;

import com.aspose.drawing.internal.buffers.BufferChunk;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.Size2;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerator;

/**
 * Buffer-agnostic enumerator for iterating over rectangular regions of buffers. Automatically selects the appropriate
 * enumerator strategy based on target range characteristics.
 */
public class LongRangeIterator implements IGenericEnumerable<BufferChunk<Long>>, IGenericEnumerator {
    /** Enumerator strategy implementation selected based on target range properties. */
    private final RangeRunBase strategy;


    /**
     * Initializes a new instance of the {@link LongRangeIterator} class.
     *
     * @param sourceRange Source rectangle defining the region within the source buffer
     * @param targetRange Target rectangle defining output region dimensions
     * @param source      Buffer chunk enumerator for the source data
     */
    public LongRangeIterator(RectangleInt sourceRange, RectangleInt targetRange, IGenericEnumerator<BufferChunk<Long>> source) {
        // Equal widths allow whole source chunks to be passed on; otherwise each chunk is split
        // into rows of the source width.
        if (sourceRange.getWidth() == targetRange.getWidth()) {
            strategy = new SameStrideRunIterator(source, sourceRange.getLocation(), targetRange);
        } else {
            strategy = new SplitRunIterator(source, sourceRange, targetRange);
        }
    }


    /** Gets the current buffer chunk in the enumeration sequence. */
    public final BufferChunk<Long> current() {
        return strategy.current();
    }

    /** Gets an enumerator for this instance (returns self). */
    @Override
    public final IGenericEnumerator<BufferChunk<Long>> iterator() {
        // The object enumerates itself, so all loops share a single pass until reset is called.
        return this;
    }

    /**
     * Advances to the next buffer chunk in the enumeration.
     *
     * @return {@code true} if advancement succeeded, {@code false} if end of enumeration
     */
    @Override
    public final boolean hasNext() {
        // Each call advances one chunk; next only returns it, so calling this twice without
        // reading skips a chunk.
        return strategy.advance();
    }

    /** Resets the enumerator to its initial state. */
    @Override
    public final void reset() {
        strategy.reset();
    }

    /** Disposes of the enumerator and underlying source enumerator. */
    @Override
    public final void dispose() {
        // The source enumerator is owned here and disposed along with this iterator.
        strategy.dispose();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object next() {
        // Returns the chunk from the last hasNext without advancing; null before the first call
        // and after reset.
        return current();
    }


    /**
     * Base class for buffer enumerator strategies with common state management.
     */
    private static abstract class RangeRunBase implements Disposable {
        /** Underlying source buffer enumerator. */
        protected final IGenericEnumerator<BufferChunk<Long>> source;

        /** Initial position for enumerator resets. */
        private final IntPoint startPosition = new IntPoint();

        /** Current buffer chunk in the enumeration. */
        private BufferChunk<Long> current;

        /** Current position in the enumeration sequence. */
        private final IntPoint position = new IntPoint();


        /**
         * Initializes base enumerator with source buffer and starting position.
         *
         * @param source Buffer chunk enumerator for source data
         * @param start  Starting logical position for enumeration
         */
        protected RangeRunBase(IGenericEnumerator<BufferChunk<Long>> source, IntPoint start) {
            this.source = source;
            // A copy is kept so reset is unaffected if the caller's point changes later.
            start.copyTo(startPosition);
            setPosition(start);
        }


        /** Gets the current buffer chunk in the enumeration. */
        public final BufferChunk<Long> current() {
            return current;
        }

        /**
         * Sets the current buffer chunk in the enumeration.
         *
         * @param value Buffer chunk to set as current
         */
        protected final void setCurrent(BufferChunk<Long> value) {
            current = value;
        }

        /** Gets the current position in the enumeration sequence. */
        protected final IntPoint getPosition() {
            // Returns the live field, not a copy, so callers must not change the result; any
            // change would move the enumeration.
            return position;
        }

        /**
         * Sets the current position in the enumeration sequence.
         *
         * @param value Position to set as current
         */
        protected final void setPosition(IntPoint value) {
            // Copies the values into the existing field rather than replacing it, so the object
            // handed out by getPosition stays current.
            value.copyTo(position);
        }


        /**
         * Advances to the next buffer chunk in the enumeration.
         *
         * @return {@code true} if advancement succeeded, {@code false} if end of enumeration
         */
        public abstract boolean advance();

        /** Resets the enumerator to its initial state. */
        public void reset() {
            // Rewinds position, clears the current chunk and resets the source together; current
            // reads null until the next advance.
            setPosition(startPosition);
            current = null;
            source.reset();
        }

        /** Disposes of the enumerator and underlying source enumerator. */
        @Override
        public final void dispose() {
            source.dispose();
        }

    }

    /**
     * Enumerator strategy for target ranges with differing dimensions from source buffer. Splits continuous source
     * buffers into multiple rows according to target rectangle.
     */
    private static class SplitRunIterator extends RangeRunBase {
        /** Source bounds. */
        private final RectangleInt startBounds = new RectangleInt();

        /** Target bounds with dimensions different from source width. */
        private final RectangleInt endBounds = new RectangleInt();

        /** Bounds of the rows covered by the current source chunk. */
        private RectangleInt runBounds;

        /** Flag indicating if enumeration has started. */
        private boolean started;

        /** Offset adjustment applied after the first source chunk. */
        private int carryOffset;


        /**
         * Initializes split enumerator for differing source/target dimensions.
         *
         * @param source Buffer chunk enumerator for source data
         * @param start  Source rectangle defining the region within the source buffer
         * @param end    Target rectangle defining output region dimensions
         */
        public SplitRunIterator(IGenericEnumerator<BufferChunk<Long>> source, RectangleInt start, RectangleInt end) {
            super(source, start.getLocation());
            start.copyTo(startBounds);
            end.copyTo(endBounds);
            // Zero height puts the run's bottom on the start row, so the first advance fetches a
            // source chunk.
            runBounds = new RectangleInt(endBounds.getLeft(), startBounds.getTop(), endBounds.getWidth(), 0);
        }


        /**
         * Advances to next buffer portion, handling row splitting logic.
         *
         * @return {@code true} if advancement succeeded, {@code false} if end of enumeration
         */
        @Override
        public boolean advance() {
            // Only when the position reaches the run's bottom is another source chunk needed;
            // false comes only then, with the source empty.
            if (runBounds.getBottom() == getPosition().getY()) {
                if (!source.hasNext())
                    return false;

                // Rows covered are full target rows plus the remainder in source widths. Length
                // 11, target width 4 and source width 3 give 2 + 1 = 3 rows.
                int rowCount = (int) (source.next().length / endBounds.getWidth() + MathUtil.ceiling((double) (source.next().length % endBounds.getWidth()) / startBounds.getWidth()));
                runBounds = new RectangleInt(endBounds.getLeft(), getPosition().getY(), endBounds.getWidth(), rowCount);
                // The first chunk is used unshifted; later ones are shifted by source left minus
                // target left, so 5 and 2 give 3.
                carryOffset = started ? startBounds.getLeft() - endBounds.getLeft() : 0;

                started = true;
            }

            BufferChunk<Long> buffer = source.next();
            // Each result is one source-width row starting at (row in run × run width) + carry;
            // with offset 100, row 2, width 8 and carry 3, that is 119. The long cast prevents int
            // overflow in the product.
            setCurrent(new BufferChunk<Long>(buffer.array, buffer.offset +
                    ((long)(getPosition().getY() - runBounds.getTop()) * runBounds.getWidth() + carryOffset), startBounds.getWidth(), new RectangleInt(getPosition(), new Size2(startBounds.getWidth(), 1))));

            // One row per call until the position reaches the bottom of runBounds.
            setPosition(new IntPoint(getPosition().getX(), getPosition().getY() + 1));

            return true;
        }

        /** Resets split enumerator to initial state. */
        @Override
        public void reset() {
            // Restores the zero-height run and clears started so the next pass refetches the first
            // chunk with no carry.
            runBounds = new RectangleInt(endBounds.getLeft(), startBounds.getTop(), endBounds.getWidth(), 0);
            started = false;

            super.reset();
        }

    }

    /**
     * Optimized enumerator strategy for matching source/target stride sizes.
     * Directly forwards source buffer chunks without splitting.
     */
    private static class SameStrideRunIterator extends RangeRunBase {
        /** Target bounds for buffer chunk metadata configuration. */
        private final RectangleInt targetBounds = new RectangleInt();


        /**
         * Initializes optimized enumerator for matching source/target dimensions.
         *
         * @param source     Buffer chunk enumerator for source data
         * @param position   Starting logical position for enumeration
         * @param placement Target rectangle defining output region dimensions
         */
        public SameStrideRunIterator(IGenericEnumerator<BufferChunk<Long>> source, IntPoint position, RectangleInt placement) {
            super(source, position);
            placement.copyTo(targetBounds);
        }


        /**
         * Advances to the next source chunk, covering as many rows as it holds.
         *
         * @return {@code true} if advancement succeeded, {@code false} if end of enumeration
         */
        @Override
        public boolean advance() {
            if (!source.hasNext())
                return false;

            BufferChunk<Long> buffer = source.next();
            int rowStride = targetBounds.getWidth();
            // A partial last row is left in the chunk but not counted, so 1010 elements at width
            // 250 still give 4 rows.
            int rowCount = (int) (buffer.length / rowStride);

            setCurrent(new BufferChunk<Long>(buffer.array, buffer.offset, buffer.length, new RectangleInt(getPosition(), new Size2(rowStride, rowCount))));
            // Moves down by the covered rows so the next chunk is placed directly beneath.
            setPosition(new IntPoint(getPosition().getX(), getPosition().getY() + rowCount));

            return true;
        }


    }

}
