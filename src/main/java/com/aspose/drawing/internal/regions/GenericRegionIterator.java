/*
 * Pairs a source sequence of chunks of any element type with image coordinates, so each produced
 * chunk knows which rows and columns it stands for. Equal source and target widths select a cursor
 * that passes each chunk through and stacks the chunks downward. Unequal widths select a cursor
 * that yields one source-width row at a time, sliced out of the target-width chunk being read. The
 * outer enumerator holds no state of its own. Its hasNext, reset and dispose go to the chosen
 * cursor, whose shared base keeps the current chunk, the cursor point and the origin.
 */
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

public class GenericRegionIterator<T> implements IGenericEnumerable<BufferChunk<T>>, IGenericEnumerator
{
    public GenericRegionIterator(RectangleInt sourceRange, RectangleInt targetRange,
        IGenericEnumerator<BufferChunk<T>> source)
    {
        // Only widths are compared; heights and left edges play no part in the choice.
        if (sourceRange.getWidth() == targetRange.getWidth())
        {
            impl = new SameWidthIterator<T>(source, PointConverter.toPoint(sourceRange.getLocation()), targetRange);
        }
        else
        {
            impl = new ResizingIterator<T>(source, sourceRange, targetRange);
        }
    }

    public final BufferChunk<T> getCurrent()
    {
        return impl.getCurrent();
    }

    public final IGenericEnumerator<BufferChunk<T>> iterator()
    {
        return this;
    }

    /**
     * Each call moves the cursor one step, so hasNext must not be called merely to test for more
     * items. next only returns what that step produced.
     */
    public final boolean hasNext()
    {
        return impl.moveNext();
    }

    public final void reset()
    {
        impl.rewind();
    }

    public final void dispose()
    {
        impl.dispose();
    }

    /**
     * Removal is refused: chunks are views into the source's arrays and can't be taken out of the
     * sequence.
     */
    public void remove()
    {
        throw new UnsupportedOperationException();
    }

    public Object next()
    {
        return getCurrent();
    }

    /**
     * Base for both cursors. The source is exposed to subclasses so they can advance it, while
     * current, cursor and origin change only through the methods here.
     */
    private static abstract class CursorIteratorBase<T> implements Disposable
    {
        protected CursorIteratorBase(IGenericEnumerator<BufferChunk<T>> source, Point point)
        {
            this.source = source;
            point.CloneTo(this.origin);
            setCursor(point);
        }

        public final BufferChunk<T> getCurrent()
        {
            return this.current;
        }

        protected final void setCurrent(BufferChunk<T> chunk)
        {
            this.current = chunk;
        }

        protected final Point getCursor()
        {
            return this.cursor.Clone();
        }

        protected final void setCursor(Point point)
        {
            // An identity check skips cloning when the same Point object is passed back in.
            if (this.cursor == point)
                return;

            this.cursor = point.Clone();
        }

        public abstract boolean moveNext();

        /**
         * Rewind restores the cursor from origin, drops the current chunk and resets the source,
         * ready for a fresh pass.
         */
        public void rewind()
        {
            setCursor(this.origin);
            this.current = null;
            this.source.reset();
        }

        public final void dispose()
        {
            this.source.dispose();
        }

        protected final IGenericEnumerator<BufferChunk<T>> source;
        private BufferChunk<T> current;
        private Point cursor = new Point();
        private final Point origin = new Point();
    }

    private static class SameWidthIterator<T> extends CursorIteratorBase<T>
    {
        public SameWidthIterator(IGenericEnumerator<BufferChunk<T>> source, Point point,
            RectangleInt targetRange)
        {
            super(source, point);
            targetRange.copyTo(this.targetRange);
        }

        @Override
        public boolean moveNext()
        {
            if (!this.source.hasNext())
            {
                return false;
            }

            BufferChunk chunk = this.source.next();
            int width = this.targetRange.getWidth();
            // Rows come from integer division: a chunk of 35 elements at width 10 is tagged with 3
            // rows, yet keeps its full length of 35.
            int rows = (int)(chunk.length / width);

            setCurrent(new BufferChunk<T>(chunk.array, chunk.offset, chunk.length,
                new RectangleInt(PointConverter.toInternalPoint(getCursor()), new Size2(width, rows))));

            // Moving the cursor down by rows puts the next chunk right below this one, with x left
            // unchanged.
            setCursor(new Point(getCursor().getX(), getCursor().getY() + rows));
            return true;
        }

        private final RectangleInt targetRange = new RectangleInt();
    }

    /**
     * Slices target-width chunks into single rows of source width. currentRange spans the rows of
     * the chunk being read and is replaced each time the cursor reaches its bottom.
     */
    private static class ResizingIterator<T> extends CursorIteratorBase<T>
    {
        public ResizingIterator(IGenericEnumerator<BufferChunk<T>> source,
            RectangleInt sourceRange, RectangleInt targetRange)
        {
            super(source, PointConverter.toPoint(sourceRange.getLocation()));
            sourceRange.copyTo(this.sourceRange);
            targetRange.copyTo(this.targetRange);
    
            // Starting with height 0 at the source top puts the bottom on the cursor's starting
            // row, so the first moveNext loads a chunk.
            this.currentRange = new RectangleInt(this.targetRange.getLeft(), this.sourceRange.getTop(),
                this.targetRange.getWidth(), 0);
        }

        @Override
        public boolean moveNext()
        {
            if (this.currentRange.getBottom() == getCursor().getY())
            {
                if (!this.source.hasNext())
                {
                    return false;
                }

                // Example: target width 8, source width 3 and a 20-element chunk give 20 / 8 = 2
                // full rows, plus ceil(4 / 3) = 2, so 4 rows. nonNegative keeps that second term
                // from going below zero.
                int rowCount = (int)(this.source.next().length
                    / this.targetRange.getWidth()
                    + MathUtil.nonNegative((int) MathUtil.ceiling((double) (
                        this.source.next().length
                        % this.targetRange.getWidth())
                        / this.sourceRange.getWidth())));

                this.currentRange = new RectangleInt(this.targetRange.getLeft(),
                    getCursor().getY(), this.targetRange.getWidth(), rowCount);

                // started is false only for the first chunk after construction or rewind, which is
                // read without the column shift.
                this.rowOffset = this.started
                    ? this.sourceRange.getLeft() - this.targetRange.getLeft()
                    : 0;

                this.started = true;
            }

            BufferChunk chunk = this.source.next();
            
            // Slice start example: offset 16, cursor 1 row below the range top, width 8 and shift
            // 0 give 24; the slice length is always the source width.
            setCurrent(new BufferChunk<T>(chunk.array,
                chunk.offset + (long)(getCursor().getY() - this.currentRange.getTop()) * this.currentRange.getWidth()
                + this.rowOffset, this.sourceRange.getWidth(),
                new RectangleInt(PointConverter.toInternalPoint(getCursor()), new Size2(this.sourceRange.getWidth(), 1))));

            // One row per call, so the cursor moves down exactly by 1.
            setCursor(new Point(getCursor().getX(), getCursor().getY() + 1));
            return true;
        }

        @Override
        public void rewind()
        {
            // Resets the range and started before the base rewind, so the next call sees a fresh
            // first chunk again.
            this.currentRange = new RectangleInt(this.targetRange.getLeft(), this.sourceRange.getTop(),
                this.targetRange.getWidth(), 0);

            this.started = false;
            super.rewind();
        }

        private final RectangleInt sourceRange = new RectangleInt();
        private final RectangleInt targetRange = new RectangleInt();
        private RectangleInt currentRange;
        private boolean started;
        private int rowOffset;
    }

    private final CursorIteratorBase<T> impl;
}
