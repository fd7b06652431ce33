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
public class IntRangeIterator implements IGenericEnumerable<BufferChunk<Integer>>, IGenericEnumerator {
    /** Enumerator strategy implementation selected based on target range properties. */
    private final RangeRunBase strategy;


    /**
     * Initializes a new instance of the {@link IntRangeIterator} class.
     *
     * @param sourceRange Source rectangle defining the region within the source buffer
     * @param targetRange Target rectangle defining output region dimensions
     * @param source      Buffer chunk enumerator for the source data
     */
    public IntRangeIterator(RectangleInt sourceRange, RectangleInt targetRange, IGenericEnumerator<BufferChunk<Integer>> source) {
        // Matching widths let source chunks be passed on unchanged; differing widths need each
        // chunk cut into rows of the source width.
        if (sourceRange.getWidth() == targetRange.getWidth()) {
            strategy = new SameStrideRunIterator(source, sourceRange.getLocation(), targetRange);
        } else {
            strategy = new SplitRunIterator(source, sourceRange, targetRange);
        }
    }


    /** Gets the current buffer chunk in the enumeration sequence. */
    public final BufferChunk<Integer> current() {
        return strategy.current();
    }

    /** Gets an enumerator for this instance (returns self). */
    @Override
    public final IGenericEnumerator<BufferChunk<Integer>> iterator() {
        // Returns itself, so every loop over this object shares one pass; call reset to start
        // again from the first chunk.
        return this;
    }

    /**
     * Advances to the next buffer chunk in the enumeration.
     *
     * @return {@code true} if advancement succeeded, {@code false} if end of enumeration
     */
    @Override
    public final boolean hasNext() {
        // This call moves to the next chunk; next only reads it. Two calls in a row without
        // reading current lose a chunk.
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
        // Disposing the iterator also disposes the source enumerator it was given.
        strategy.dispose();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object next() {
        // Reads the chunk produced by the last hasNext without advancing; null before the first
        // call and after reset.
        return current();
    }


    /**
     * Base class for buffer enumerator strategies with common state management.
     */
    private static abstract class RangeRunBase implements Disposable {
        /** Underlying source buffer enumerator. */
        protected final IGenericEnumerator<BufferChunk<Integer>> source;

        /** Initial position for enumerator resets. */
        private final IntPoint startPosition = new IntPoint();

        /** Current buffer chunk in the enumeration. */
        private BufferChunk<Integer> current;

        /** Current position in the enumeration sequence. */
        private IntPoint position = new IntPoint();


        /**
         * Initializes base enumerator with source buffer and starting position.
         *
         * @param source Buffer chunk enumerator for source data
         * @param start  Starting logical position for enumeration
         */
        protected RangeRunBase(IGenericEnumerator<BufferChunk<Integer>> source, IntPoint start) {
            this.source = source;
            // Copied so that later changes to the caller's point cannot alter where reset returns
            // to.
            start.copyTo(startPosition);
            setPosition(start);
        }


        /** Gets the current buffer chunk in the enumeration. */
        public final BufferChunk<Integer> current() {
            return current;
        }

        /**
         * Sets the current buffer chunk in the enumeration.
         *
         * @param value Buffer chunk to set as current
         */
        protected final void setCurrent(BufferChunk<Integer> value) {
            current = value;
        }

        /** Gets the current position in the enumeration sequence. */
        protected final IntPoint getPosition() {
            // Returns a copy, so callers may change it freely without moving the enumeration.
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
            // Position, current chunk and source are rewound together; current stays null until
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
        public SplitRunIterator(IGenericEnumerator<BufferChunk<Integer>> source, RectangleInt start, RectangleInt end) {
            super(source, start.getLocation());
            start.copyTo(startBounds);
            end.copyTo(endBounds);
            // A zero-height run placed on the start row makes the first advance treat the run as
            // used up and fetch a source chunk.
            runBounds = new RectangleInt(endBounds.getLeft(), startBounds.getTop(), endBounds.getWidth(), 0);
        }


        /**
         * Advances to next buffer portion, handling row splitting logic.
         *
         * @return {@code true} if advancement succeeded, {@code false} if end of enumeration
         */
        @Override
        public boolean advance() {
            // A fresh source chunk is read only when the position reaches the run's bottom, so
            // false is returned only between runs when the source is empty.
            if (runBounds.getBottom() == getPosition().getY()) {
                if (!source.hasNext())
                    return false;

                // Rows held by the chunk are full target rows plus the remainder measured in
                // source widths. For example, length 11, target width 4 and source width 3 give 2
                // + 3 / 3 = 3 rows.
                int rowCount = (int) (source.next().length / endBounds.getWidth() + MathUtil.ceiling((double) (source.next().length % endBounds.getWidth()) / startBounds.getWidth()));
                runBounds = new RectangleInt(endBounds.getLeft(), getPosition().getY(), endBounds.getWidth(), rowCount);
                // No shift for the first chunk; later chunks are shifted by source left minus
                // target left, so 5 and 2 give 3.
                carryOffset = started ? startBounds.getLeft() - endBounds.getLeft() : 0;

                started = true;
            }

            BufferChunk<Integer> buffer = source.next();
            // One source-width row per call, starting at the row index in the run times the run
            // width, plus the carry. With offset 100, row 2, width 8 and carry 3, that is 119. The
            // long cast stops the product overflowing int.
            setCurrent(new BufferChunk<Integer>(buffer.array, buffer.offset +
                    ((long)(getPosition().getY() - runBounds.getTop()) * runBounds.getWidth() + carryOffset), startBounds.getWidth(), new RectangleInt(getPosition(), new Size2(startBounds.getWidth(), 1))));

            // Moves one row down; the run ends when this reaches the bottom of runBounds.
            setPosition(new IntPoint(getPosition().getX(), getPosition().getY() + 1));

            return true;
        }

        /** Resets split enumerator to initial state. */
        @Override
        public void reset() {
            // Restores the zero-height run and clears started so the next pass fetches the first
            // chunk again with no carry.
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
        public SameStrideRunIterator(IGenericEnumerator<BufferChunk<Integer>> source, IntPoint position, RectangleInt placement) {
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

            BufferChunk<Integer> buffer = source.next();
            int rowStride = targetBounds.getWidth();
            // Elements beyond the last whole row stay in the chunk but are not counted, so 1010
            // elements at width 250 give 4 rows.
            int rowCount = (int) (buffer.length / rowStride);

            setCurrent(new BufferChunk<Integer>(buffer.array, buffer.offset, buffer.length, new RectangleInt(getPosition(), new Size2(rowStride, rowCount))));
            // Advances by the rows just covered so the next chunk sits directly below this one.
            setPosition(new IntPoint(getPosition().getX(), getPosition().getY() + rowCount));

            return true;
        }


    }

}
