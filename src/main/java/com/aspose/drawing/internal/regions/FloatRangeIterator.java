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
public class FloatRangeIterator implements IGenericEnumerable<BufferChunk<Float>>, IGenericEnumerator {
    /** Enumerator strategy implementation selected based on target range properties. */
    private final RangeRunBase strategy;


    /**
     * Initializes a new instance of the {@link FloatRangeIterator} class.
     *
     * @param sourceRange Source rectangle defining the region within the source buffer
     * @param targetRange Target rectangle defining output region dimensions
     * @param source      Buffer chunk enumerator for the source data
     */
    public FloatRangeIterator(RectangleInt sourceRange, RectangleInt targetRange, IGenericEnumerator<BufferChunk<Float>> source) {
        // Equal widths mean source rows line up with target rows, so chunks are passed on whole;
        // otherwise each source chunk is cut into single rows.
        if (sourceRange.getWidth() == targetRange.getWidth()) {
            strategy = new SameStrideRunIterator(source, sourceRange.getLocation(), targetRange);
        } else {
            strategy = new SplitRunIterator(source, sourceRange, targetRange);
        }
    }


    /** Gets the current buffer chunk in the enumeration sequence. */
    public final BufferChunk<Float> current() {
        return strategy.current();
    }

    /** Gets an enumerator for this instance (returns self). */
    @Override
    public final IGenericEnumerator<BufferChunk<Float>> iterator() {
        // The instance is its own enumerator, so every loop shares one pass; a second loop carries
        // on from where the first stopped unless reset is called.
        return this;
    }

    /**
     * Advances to the next buffer chunk in the enumeration.
     *
     * @return {@code true} if advancement succeeded, {@code false} if end of enumeration
     */
    @Override
    public final boolean hasNext() {
        // Advancing happens here, not in next: each call moves one chunk, so calling it twice
        // without reading current skips a chunk.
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
        // The iterator owns the source enumerator; disposing it disposes the source too.
        strategy.dispose();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object next() {
        // Returns the chunk reached by the last hasNext call without moving; it is null before the
        // first call and after reset.
        return current();
    }


    /**
     * Base class for buffer enumerator strategies with common state management.
     */
    private static abstract class RangeRunBase implements Disposable {
        /** Underlying source buffer enumerator. */
        protected final IGenericEnumerator<BufferChunk<Float>> source;

        /** Initial position for enumerator resets. */
        private final IntPoint startPosition = new IntPoint();

        /** Current buffer chunk in the enumeration. */
        private BufferChunk<Float> current;

        /** Current position in the enumeration sequence. */
        private IntPoint position = new IntPoint();


        /**
         * Initializes base enumerator with source buffer and starting position.
         *
         * @param source Buffer chunk enumerator for source data
         * @param start  Starting logical position for enumeration
         */
        protected RangeRunBase(IGenericEnumerator<BufferChunk<Float>> source, IntPoint start) {
            this.source = source;
            // Kept as a copy so reset returns to the start even if the caller later changes the
            // point passed in.
            start.copyTo(startPosition);
            setPosition(start);
        }


        /** Gets the current buffer chunk in the enumeration. */
        public final BufferChunk<Float> current() {
            return current;
        }

        /**
         * Sets the current buffer chunk in the enumeration.
         *
         * @param value Buffer chunk to set as current
         */
        protected final void setCurrent(BufferChunk<Float> value) {
            current = value;
        }

        /** Gets the current position in the enumeration sequence. */
        protected final IntPoint getPosition() {
            // A copy is returned, so changing the result never moves the enumeration; only
            // setPosition does.
            return position.copy();
        }

        /**
         * Sets the current position in the enumeration sequence.
         *
         * @param value Position to set as current
         */
        protected final void setPosition(IntPoint value) {
            position = value.copy();
        }


        /**
         * Advances to the next buffer chunk in the enumeration.
         *
         * @return {@code true} if advancement succeeded, {@code false} if end of enumeration
         */
        public abstract boolean advance();

        /** Resets the enumerator to its initial state. */
        public void reset() {
            // Position, current chunk and source are rewound together; current reads null until
            // the next advance.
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
        public SplitRunIterator(IGenericEnumerator<BufferChunk<Float>> source, RectangleInt start, RectangleInt end) {
            super(source, start.getLocation());
            start.copyTo(startBounds);
            end.copyTo(endBounds);
            // Zero height puts the run's bottom on the start row, so the first advance sees the
            // run as used up and pulls a source chunk.
            runBounds = new RectangleInt(endBounds.getLeft(), startBounds.getTop(), endBounds.getWidth(), 0);
        }


        /**
         * Advances to next buffer portion, handling row splitting logic.
         *
         * @return {@code true} if advancement succeeded, {@code false} if end of enumeration
         */
        @Override
        public boolean advance() {
            // A new source chunk is pulled only once the position reaches the run's bottom, so
            // false comes only when a run is finished and the source has no more.
            if (runBounds.getBottom() == getPosition().getY()) {
                if (!source.hasNext())
                    return false;

                // Rows covered by the chunk are whole target rows plus the remainder counted in
                // source widths. For example, length 11, target width 4 and source width 3 give 11
                // / 4 = 2, 11 % 4 = 3 and 3 / 3 = 1, so 3 rows.
                int rowCount = (int) (source.next().length / endBounds.getWidth() + MathUtil.ceiling((double) (source.next().length % endBounds.getWidth()) / startBounds.getWidth()));
                runBounds = new RectangleInt(endBounds.getLeft(), getPosition().getY(), endBounds.getWidth(), rowCount);
                // The first chunk starts at offset zero; later chunks are shifted by the left-edge
                // difference, so source left 5 and target left 2 give 3.
                carryOffset = started ? startBounds.getLeft() - endBounds.getLeft() : 0;

                started = true;
            }

            BufferChunk<Float> buffer = source.next();
            // Each emitted chunk is one source-width row starting at the row index within the run
            // times the run width, plus the carry. With offset 100, row index 2, width 8 and carry
            // 3, that is 100 + 16 + 3 = 119. The long cast keeps the product from overflowing int.
            setCurrent(new BufferChunk<Float>(buffer.array, buffer.offset +
                    ((long)(getPosition().getY() - runBounds.getTop()) * runBounds.getWidth() + carryOffset), startBounds.getWidth(), new RectangleInt(getPosition(), new Size2(startBounds.getWidth(), 1))));

            // One row per call; the run is finished when this reaches the bottom of runBounds.
            setPosition(new IntPoint(getPosition().getX(), getPosition().getY() + 1));

            return true;
        }

        /** Resets split enumerator to initial state. */
        @Override
        public void reset() {
            // Both runBounds and started must be restored so the next advance pulls the first
            // chunk again with zero carry.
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
        public SameStrideRunIterator(IGenericEnumerator<BufferChunk<Float>> source, IntPoint position, RectangleInt placement) {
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

            BufferChunk<Float> buffer = source.next();
            int rowStride = targetBounds.getWidth();
            // Leftover elements stay in the chunk but are not counted as a row, so length 1000 at
            // width 250 gives 4 rows, and so does 1010.
            int rowCount = (int) (buffer.length / rowStride);

            setCurrent(new BufferChunk<Float>(buffer.array, buffer.offset, buffer.length, new RectangleInt(getPosition(), new Size2(rowStride, rowCount))));
            // The position moves down by the rows this chunk covers, so the next chunk is placed
            // directly below it.
            setPosition(new IntPoint(getPosition().getX(), getPosition().getY() + rowCount));

            return true;
        }


    }

}
