package com.aspose.drawing.internal.regions;

import com.aspose.drawing.Point;
import com.aspose.drawing.internal.buffers.BufferChunk;
import com.aspose.drawing.internal.convert.PointConverter;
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
public class PointRangeIterator implements IGenericEnumerable<BufferChunk<Short>>, IGenericEnumerator {
    /** Enumerator strategy implementation selected based on target range properties. */
    private final RangeRunBase strategy;


    /**
     * Initializes a new instance of the {@link PointRangeIterator} class.
     *
     * @param sourceRange Source rectangle defining the region within the source buffer
     * @param targetRange Target rectangle defining output region dimensions
     * @param source      Buffer chunk enumerator for the source data
     */
    public PointRangeIterator(RectangleInt sourceRange, RectangleInt targetRange, IGenericEnumerator<BufferChunk<Short>> source) {
        // Same widths mean rows already match and chunks pass through whole; otherwise each chunk
        // is cut into source-width rows. Only the location is needed in the first case.
        if (sourceRange.getWidth() == targetRange.getWidth()) {
            strategy = new SameStrideRunIterator(source, PointConverter.toPoint(sourceRange.getLocation()), targetRange);
        } else {
            strategy = new SplitRunIterator(source, sourceRange, targetRange);
        }
    }


    /** Gets the current buffer chunk in the enumeration sequence. */
    public final BufferChunk<Short> current() {
        return strategy.current();
    }

    /** Gets an enumerator for this instance (returns self). */
    @Override
    public final IGenericEnumerator<BufferChunk<Short>> iterator() {
        // Returns itself, so there is one shared pass over the source; reset is needed to
        // enumerate again.
        return this;
    }

    /**
     * Advances to the next buffer chunk in the enumeration.
     *
     * @return {@code true} if advancement succeeded, {@code false} if end of enumeration
     */
    @Override
    public final boolean hasNext() {
        // Advancing is done here; next just reads the result, so repeated calls without reading
        // drop chunks.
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
        // Disposing this iterator disposes the source enumerator too.
        strategy.dispose();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object next() {
        // Returns the chunk from the last hasNext without moving; null before the first call and
        // after reset.
        return current();
    }


    /**
     * Base class for buffer enumerator strategies with common state management.
     */
    private static abstract class RangeRunBase implements Disposable {
        /** Underlying source buffer enumerator. */
        protected final IGenericEnumerator<BufferChunk<Short>> source;

        /** Initial position for enumerator resets. */
        private final Point startPosition = new Point();

        /** Current buffer chunk in the enumeration. */
        private BufferChunk<Short> current;

        /** Current position in the enumeration sequence. */
        private Point position = new Point();


        /**
         * Initializes base enumerator with source buffer and starting position.
         *
         * @param source Buffer chunk enumerator for source data
         * @param start  Starting logical position for enumeration
         */
        protected RangeRunBase(IGenericEnumerator<BufferChunk<Short>> source, Point start) {
            this.source = source;
            // Cloned so reset returns to the original start even if the caller's point is changed
            // afterwards.
            start.CloneTo(startPosition);
            setPosition(start);
        }


        /** Gets the current buffer chunk in the enumeration. */
        public final BufferChunk<Short> current() {
            return current;
        }

        /**
         * Sets the current buffer chunk in the enumeration.
         *
         * @param value Buffer chunk to set as current
         */
        protected final void setCurrent(BufferChunk<Short> value) {
            current = value;
        }

        /** Gets the current position in the enumeration sequence. */
        protected final Point getPosition() {
            // Returns a clone, so callers can change it without moving the enumeration.
            return position.Clone();
        }

        /**
         * Sets the current position in the enumeration sequence.
         *
         * @param value Position to set as current
         */
        protected final void setPosition(Point value) {
            // Stores a clone so the caller's object and the stored position never share state.
            position = value.Clone();
        }


        /**
         * Advances to the next buffer chunk in the enumeration.
         *
         * @return {@code true} if advancement succeeded, {@code false} if end of enumeration
         */
        public abstract boolean advance();

        /** Resets the enumerator to its initial state. */
        public void reset() {
            // Resets position, current chunk and source together; current stays null until the
            // next advance.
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
        public SplitRunIterator(IGenericEnumerator<BufferChunk<Short>> source, RectangleInt start, RectangleInt end) {
            // Chunks carry internal points, so the start is converted to a Point here and
            // converted back when each chunk is built.
            super(source, PointConverter.toPoint(start.getLocation()));
            start.copyTo(startBounds);
            end.copyTo(endBounds);
            // A zero-height run on the start row makes the first advance see the run as used up
            // and fetch a source chunk.
            runBounds = new RectangleInt(endBounds.getLeft(), startBounds.getTop(), endBounds.getWidth(), 0);
        }


        /**
         * Advances to next buffer portion, handling row splitting logic.
         *
         * @return {@code true} if advancement succeeded, {@code false} if end of enumeration
         */
        @Override
        public boolean advance() {
            // A new source chunk is pulled only once the position reaches the run's bottom; false
            // is returned only then, with the source exhausted.
            if (runBounds.getBottom() == getPosition().getY()) {
                if (!source.hasNext())
                    return false;

                // Rows covered are whole target rows plus the remainder counted in source widths.
                // Length 11, target width 4 and source width 3 give 11 / 4 = 2 and 3 / 3 = 1, so 3
                // rows.
                int rowCount = (int) (source.next().length / endBounds.getWidth() + MathUtil.ceiling((source.next().length % endBounds.getWidth()) / (double) startBounds.getWidth()));
                runBounds = new RectangleInt(endBounds.getLeft(), getPosition().getY(), endBounds.getWidth(), rowCount);
                // No shift for the first chunk; later chunks are shifted by source left minus
                // target left, so 5 and 2 give 3.
                carryOffset = started ? startBounds.getLeft() - endBounds.getLeft() : 0;

                started = true;
            }

            BufferChunk<Short> buffer = source.next();
            // One source-width row per call, starting at (row in run × run width) + carry. With
            // offset 100, row 2, width 8 and carry 3, that is 119. The long cast keeps the product
            // from overflowing int.
            setCurrent(new BufferChunk<Short>(buffer.array, buffer.offset +
                    ((long)(getPosition().getY() - runBounds.getTop()) * runBounds.getWidth() + carryOffset), startBounds.getWidth(), new RectangleInt(PointConverter.toInternalPoint(getPosition()), new Size2(startBounds.getWidth(), 1))));

            // Moves one row down; the run ends when this reaches the bottom of runBounds.
            setPosition(new Point(getPosition().getX(), getPosition().getY() + 1));

            return true;
        }

        /** Resets split enumerator to initial state. */
        @Override
        public void reset() {
            // Restoring the zero-height run and clearing started makes the next pass fetch the
            // first chunk again with no carry.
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
        public SameStrideRunIterator(IGenericEnumerator<BufferChunk<Short>> source, Point position, RectangleInt placement) {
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

            BufferChunk<Short> buffer = source.next();
            int rowStride = targetBounds.getWidth();
            // Leftover elements past the last whole row remain in the chunk but add no row, so
            // 1010 at width 250 gives 4.
            int rowCount = (int) (buffer.length / rowStride);

            setCurrent(new BufferChunk<Short>(buffer.array, buffer.offset, buffer.length, new RectangleInt(PointConverter.toInternalPoint(getPosition()), new Size2(rowStride, rowCount))));
            // Moves down by the covered rows so the next chunk lies directly below.
            setPosition(new Point(getPosition().getX(), getPosition().getY() + rowCount));

            return true;
        }


    }

}
