/*
 * Walks a source sequence of byte chunks and labels each one with the rectangle of image rows it
 * covers, starting at the location of the source range. When the source and target ranges have the
 * same width, each source chunk passes through whole, with a height equal to its length divided by
 * that width. Otherwise each step yields a single row of source width, cut out of the current
 * target-width chunk. The outer class only forwards to whichever of the two cursors its
 * constructor picked. Both cursors share the cursor point, the origin used by reset and the
 * current chunk through their common base.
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

public class ByteRegionIterator implements IGenericEnumerable<BufferChunk<Byte>>, IGenericEnumerator
{
    public ByteRegionIterator(RectangleInt sourceRange, RectangleInt targetRange,
        IGenericEnumerator<BufferChunk<Byte>> source)
    {
        // The choice is fixed for the iterator's whole life. Equal widths mean each source chunk
        // already holds whole rows of the wanted width, so no slicing is needed. Any other pair of
        // widths, including a wider source, takes the resizing path.
        if (sourceRange.getWidth() == targetRange.getWidth())
        {
            impl = new SameWidthIterator(source, PointConverter.toPoint(sourceRange.getLocation()), targetRange);
        }
        else
        {
            impl = new ResizingIterator(source, sourceRange, targetRange);
        }
    }

    public final BufferChunk<Byte> getCurrent()
    {
        return impl.getCurrent();
    }

    /**
     * Returning this means the iterator and any loop over it share one position, so only one pass
     * can run at a time.
     */
    public final IGenericEnumerator<BufferChunk<Byte>> iterator()
    {
        return this;
    }

    /**
     * hasNext does the stepping: it moves to the next chunk and returns false once the source is
     * used up. It must therefore be called once before each next. next and getCurrent only read
     * the chunk that hasNext produced and can be called any number of times.
     */
    public final boolean hasNext()
    {
        return impl.moveNext();
    }

    public final void reset()
    {
        // Puts the cursor back at the source location, clears the current chunk and resets the
        // source, so the same pass can be read again.
        impl.rewind();
    }

    public final void dispose()
    {
        impl.dispose();
    }

    public void remove()
    {
        throw new UnsupportedOperationException();
    }

    public Object next()
    {
        return getCurrent();
    }

    /**
     * Holds the state both cursors share: the source enumerator, the chunk last produced, the
     * moving cursor point and the fixed origin that rewind returns to.
     */
    private static abstract class ByteCursorIteratorBase implements Disposable
    {
        protected ByteCursorIteratorBase(IGenericEnumerator<BufferChunk<Byte>> source, Point point)
        {
            this.source = source;
            // The origin is filled before setCursor runs, so rewind has its own point to restore
            // from.
            point.CloneTo(this.origin);
            setCursor(point);
        }

        public final BufferChunk<Byte> getCurrent()
        {
            return this.current;
        }

        protected final void setCurrent(BufferChunk<Byte> chunk)
        {
            this.current = chunk;
        }

        protected final Point getCursor()
        {
            return this.cursor.Clone();
        }

        protected final void setCursor(Point point)
        {
            this.cursor = point.Clone();
        }

        public abstract boolean moveNext();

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

        protected final IGenericEnumerator<BufferChunk<Byte>> source;
        private BufferChunk<Byte> current;
        private Point cursor = new Point();
        private final Point origin = new Point();
    }

    private static class SameWidthIterator extends ByteCursorIteratorBase
    {
        public SameWidthIterator(IGenericEnumerator<BufferChunk<Byte>> source, Point point,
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
            // This is integer division: a 250-byte chunk at width 100 is labelled as 2 rows, while
            // the chunk still carries all 250 bytes.
            int rows = (int)(chunk.length / width);

            setCurrent(new BufferChunk<Byte>(chunk.array, chunk.offset, chunk.length,
                new RectangleInt(PointConverter.toInternalPoint(getCursor()), new Size2(width, rows))));

            // The next chunk is placed directly below this one. With the cursor at y 10 and 2
            // rows, the following chunk starts at y 12.
            setCursor(new Point(getCursor().getX(), getCursor().getY() + rows));
            return true;
        }

        private final RectangleInt targetRange = new RectangleInt();
    }

    /**
     * Emits one row of sourceRange width per call, cut from the target-width chunk the source
     * currently holds. currentRange records the rows that chunk covers, so the cursor can tell
     * when it must fetch the next chunk.
     */
    private static class ResizingIterator extends ByteCursorIteratorBase
    {
        public ResizingIterator(IGenericEnumerator<BufferChunk<Byte>> source,
            RectangleInt sourceRange, RectangleInt targetRange)
        {
            super(source, PointConverter.toPoint(sourceRange.getLocation()));
            sourceRange.copyTo(this.sourceRange);
            targetRange.copyTo(this.targetRange);

            // A zero-height range whose bottom equals the starting cursor y makes the first
            // moveNext fetch a chunk.
            this.currentRange = new RectangleInt(this.targetRange.getLeft(), this.sourceRange.getTop(),
                this.targetRange.getWidth(), 0);
        }

        @Override
        public boolean moveNext()
        {
            // The source is advanced only when the cursor has passed every row of the current
            // chunk; until then, each call cuts the next row from the same chunk.
            if (this.currentRange.getBottom() == getCursor().getY())
            {
                if (!this.source.hasNext())
                {
                    return false;
                }

                // The count is the number of full target-width rows, plus the trailing partial row
                // measured in source widths and rounded up. With target width 10, source width 4
                // and 25 elements, 25 / 10 = 2 and ceil(5 / 4) = 2, giving 4 rows. Calling next()
                // again after one hasNext relies on next() returning the current chunk without
                // advancing.
                int rowCount = (int)(this.source.next().length
                    / this.targetRange.getWidth()
                    + MathUtil.nonNegative((int) MathUtil.ceiling((double) (
                        this.source.next().length
                        % this.targetRange.getWidth())
                        / this.sourceRange.getWidth())));

                this.currentRange = new RectangleInt(this.targetRange.getLeft(),
                    getCursor().getY(), this.targetRange.getWidth(), rowCount);

                // The first chunk is read from its start. Each later chunk is read shifted by
                // sourceLeft minus targetLeft, for example 3 when those lefts are 5 and 2.
                this.rowOffset = this.started
                    ? this.sourceRange.getLeft() - this.targetRange.getLeft()
                    : 0;

                this.started = true;
            }

            BufferChunk chunk = this.source.next();

            // The slice starts at the chunk offset, plus the rows already taken times the range
            // width, plus the shift. A cursor 2 rows below the range top, with width 10, offset 0
            // and shift 3, gives a start of 23. Every slice is exactly one sourceRange width long.
            setCurrent(new BufferChunk<Byte>(chunk.array,
                chunk.offset + (long)(getCursor().getY() - this.currentRange.getTop()) * this.currentRange.getWidth()
                + this.rowOffset, this.sourceRange.getWidth(),
                new RectangleInt(PointConverter.toInternalPoint(getCursor()), new Size2(this.sourceRange.getWidth(), 1))));

            setCursor(new Point(getCursor().getX(), getCursor().getY() + 1));
            return true;
        }

        @Override
        public void rewind()
        {
            // Restoring the zero-height range and clearing started makes the next pass fetch and
            // read its first chunk the same way the first pass did.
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

    private final ByteCursorIteratorBase impl;
}
