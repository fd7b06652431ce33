/*
 * Copies the sourceRange part of a stream of short chunks, laid out as targetRange-wide rows, into
 * tiles of sourceRange width, and hands out each tile as soon as its last row is filled. hasNext
 * is the engine: it pushes the pending chunk through copyRows, pulls another chunk whenever the
 * current one runs dry, and publishes the tile once position passes its bottom. After publishing,
 * it lines up the next tile directly below, reusing or shortening the same array. createBuffer
 * sizes the first tile from the memory the scope grants to this iterator.
 */
package com.aspose.drawing.internal.regions;

import com.aspose.drawing.Point;
import com.aspose.drawing.internal.Exceptions.OutOfMemoryException;
import com.aspose.drawing.internal.allocation.AllocatorFactory;
import com.aspose.drawing.internal.allocation.ArrayBlock;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.buffers.BufferChunk;
import com.aspose.drawing.internal.convert.PointConverter;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.Size2;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerator;

import java.util.Arrays;

public class ShortRegionIterator implements IGenericEnumerable<BufferChunk<Short>>, IGenericEnumerator
{
    public ShortRegionIterator(RectangleInt sourceRange, RectangleInt targetRange,
        IGenericEnumerator<BufferChunk<Short>> source, MemoryScope memory)
    {
        sourceRange.copyTo(this.sourceRange);
        targetRange.copyTo(this.targetRange);
        this.source = source;
        this.memory = memory;

        // position starts at the top-left of the source range and afterwards always marks the
        // target point of the next value in pending.
        PointConverter.toPoint(this.sourceRange.getLocation()).CloneTo(this.position);

        // The stop point sits at the left edge one row below the range, which is where advancing
        // past the last row leads.
        this.end = new Point(this.sourceRange.getLeftEdge(), this.sourceRange.getBottom());
    }

    public final BufferChunk<Short> getCurrent()
    {
        return this.current;
    }

    public final IGenericEnumerator<BufferChunk<Short>> iterator()
    {
        return this;
    }

    public final boolean hasNext()
    {
        // Reaching end, whether by finishing or by the source running dry, makes every later call
        // return false immediately.
        if (Point.op_Equality(this.position, this.end))
            return false;
        if (this.pending == null)
        {
            if (!this.source.hasNext())
                return false;
            this.pending = this.source.next();
            this.pendingOffset = (int)this.pending.offset;
            // Only the first call after construction or reset gets here, so the tile is allocated
            // once and later tiles come from its array.
            this.tile = createBuffer();
        }
        while (true)
        {
            int[] indexRef = {this.pendingOffset};
            // The length passed is the part of the pending chunk not yet consumed: offset 10,
            // length 50 and pendingOffset 30 leave 30 values.
            this.tile.copyRows(this.position, (short[])this.pending.array,
                indexRef, (int)(this.pending.length - (indexRef[0] - this.pending.offset))).CloneTo(this.position);
            // The offset is carried over, so the next call resumes inside the same chunk instead
            // of starting it again.
            this.pendingOffset = indexRef[0];

            if (this.position.getY() >= this.tile.getRegion().getBottom())
            {
                this.current = new BufferChunk<Short>(this.tile.getData(), this.tile.getRegion());
                if (this.tile.getRegion().getBottom() < this.end.getY())
                {
                    // Example: tile height 64, tile bottom 128 and end y 150 give count 22; the
                    // 64-row array is then shortened to 22 rows of tile width.
                    int count = MathUtil.min(this.tile.getRegion().getHeight(), this.end.getY() - this.tile.getRegion().getBottom());
                    short[] values = this.tile.getData();
                    if (count < this.tile.getRegion().getHeight())
                    {
                        values = Arrays.copyOf(values, count * this.tile.getRegion().getWidth());
                    }

                    // The new tile starts at the old tile's top plus its height. With no
                    // shortening it shares the array just published, so the caller has to finish
                    // with current before calling hasNext again.
                    this.tile = new ShortTileCopier(new RectangleInt(this.tile.getRegion().getLeft(),
                        this.tile.getRegion().getTop() + this.tile.getRegion().getHeight(), this.tile.getRegion().getWidth(), count),
                        this.targetRange, values);
                }

                return true;
            }

            if (!this.source.hasNext())
            {
                // Running out mid-tile leaves that tile unpublished and moves position to end.
                this.end.CloneTo(this.position);
                return false;
            }

            this.pending = this.source.next();
            this.pendingOffset = (int)this.pending.offset;
        }
    }

    public final void reset()
    {
        PointConverter.toPoint(this.sourceRange.getLocation()).CloneTo(this.position);

        this.current = null;
        // Clearing pending and tile makes the next hasNext fetch the first chunk and allocate a
        // new tile, as after construction.
        this.pending = null;
        this.tile = null;
        this.pendingOffset = 0;
        this.source.reset();
    }

    public final void dispose()
    {
        // Memory is handed back to the scope under this iterator as key before the source is
        // disposed.
        this.memory.releaseProcessorMemory(this);
        this.source.dispose();
    }

    /**
     * A tile under construction: region is its place in image coordinates, targetRange is the
     * layout of incoming chunk values, and data is row-major with region width.
     */
    private static class ShortTileCopier
    {
        public ShortTileCopier(RectangleInt region, RectangleInt targetRange, short[] data)
        {
            region.copyTo(this.region);
            targetRange.copyTo(this.targetRange);
            this.data = data;
        }

        public final RectangleInt getRegion()
        {
            return this.region;
        }

        public final short[] getData()
        {
            return this.data;
        }

        /**
         * Copies what fits of count values, starting at values[indexRef[0]] and target point, into
         * this tile, and advances indexRef[0] by what it consumed or skipped. It returns the
         * target point after the consumed values; early exits return point moved by all count
         * values.
         */
        public final Point copyRows(Point point, short[] values, int[] indexRef, int count)
        {
            Point result = advance(point, count);
            Point rowStart = new Point(this.region.getLeft(), MathUtil.max(point.getY(), this.region.getTop()));
            int distance = distanceBetween(point, rowStart);

            // Example of skipping: target width 12 with left and top at 0, tile left 2, top 1, and
            // point (0,1) give rowStart (2,1) and distance 2.
            if (distance > 0)
            {
                indexRef[0] += distance;
                count -= distance;
                if (count <= 0)
                    return result;
                rowStart.CloneTo(point);
            }

            // Measured in target order to the right end of the tile's last row; zero or less means
            // point is already past this tile.
            int remaining = distanceBetween(point, new Point(this.region.getRight(), this.region.getBottom() - 1));
            if (remaining <= 0)
                return result;

            if (this.region.getWidth() == this.targetRange.getWidth())
            {
                // Both layouts share a row width, so the values map one-to-one and a single
                // arraycopy of run values is enough.
                int run = MathUtil.min(count, remaining);
                System.arraycopy(values, indexRef[0], this.data, linearIndex(point), run);
                indexRef[0] += run;
                return advance(point, run);
            }
            else
            {
                int dst = linearIndex(point);
                int targetWidth = this.targetRange.getWidth();
                int sourceWidth = this.region.getWidth();
                int copied = 0;
                int col = point.getX() - this.region.getLeftEdge();

                // One tile row per pass, from col to the tile's right edge: values steps to the
                // next target row's tile start, or to its end, and the tile data by one tile row.
                while (count > 0 && remaining > 0)
                {
                    System.arraycopy(values, indexRef[0], this.data, dst, MathUtil.min(sourceWidth - col, count));
                    int step = MathUtil.min(count, targetWidth - col);
                    copied += step;
                    indexRef[0] += step;
                    // The data index moves by what is left of the tile row, so the next pass
                    // writes at the start of the tile's next row.
                    dst += sourceWidth - col;
                    count -= step;
                    remaining -= step;
                    col = 0;
                }

                return advance(point, copied);
            }
        }

        private Point advance(Point point, int offset)
        {
            // index counts from the target's left edge; dividing by the target width moves y and
            // the remainder gives x. Example: target width 8 at left 0, point (6,3) and offset 5
            // give index 11, so (3,4).
            int index = point.getX() - this.targetRange.getLeftEdge() + offset;
            Point result = new Point(this.targetRange.getLeftEdge() + index % this.targetRange.getWidth(),
                point.getY() + index / this.targetRange.getWidth());

            // Any x at or past the tile's right wraps to the tile's left edge on the next row,
            // skipping columns outside the tile.
            if (result.getX() >= this.region.getRight())
            {
                result = new Point(this.region.getLeftEdge(), result.getY() + 1);
            }

            return result;
        }

        private int linearIndex(Point point)
        {
            return (point.getY() - this.region.getTopEdge()) * this.region.getWidth()
                + point.getX() - this.region.getLeftEdge();
        }

        /**
         * Same row-major index as linearIndex, but in the target layout, which is what values are
         * laid out in.
         */
        private int targetLinearIndex(Point point)
        {
            return (point.getY() - this.targetRange.getTopEdge()) * this.targetRange.getWidth()
                + point.getX() - this.targetRange.getLeftEdge();
        }

        private int distanceBetween(Point point, Point point1)
        {
            return targetLinearIndex(point1) - targetLinearIndex(point);
        }

        private final RectangleInt region = new RectangleInt();
        private final RectangleInt targetRange = new RectangleInt();
        private final short[] data;
    }

    private ShortTileCopier createBuffer()
    {
        ArrayBlock block;

        if (memory.isLimited())
        {
            // Number of rows that fit into the memory granted to this iterator (2 bytes per short).
            long capacity = memory.getProcessorMemory(this) / sourceRange.getWidth() / 2L;

            // A grant too small for one row of shorts throws: with width 100, anything under 200
            // bytes gives capacity 0. 40,000 bytes give 200 rows, capped at the source height.
            if (capacity == 0) throw new OutOfMemoryException();

            int rowCount = (int)MathUtil.<Long>min(capacity, sourceRange.getHeight());
            int width = sourceRange.getWidth();

            block = AllocatorFactory.getAllocator(0).allocate(short.class, width, rowCount);
        }
        else
        {
            // Without a limit, the tile is sized for the whole source range at once.
            block = AllocatorFactory.getAllocator(0).allocate(short.class, sourceRange.getWidth(), sourceRange.getHeight());
        }

        return new ShortTileCopier(new RectangleInt(sourceRange.getLocation(),
            new Size2(block.getRows(), block.getColumns())), targetRange, (short[])block.getArray());
    }

    public void remove()
    {
        throw new UnsupportedOperationException();
    }

    public Object next()
    {
        return getCurrent();
    }

    private final RectangleInt sourceRange = new RectangleInt();
    private final RectangleInt targetRange = new RectangleInt();
    private final IGenericEnumerator<BufferChunk<Short>> source;
    private final MemoryScope memory;
    private final Point end;
    private final Point position = new Point();
    private BufferChunk<Short> current;
    private ShortTileCopier tile;
    private BufferChunk<Short> pending;
    private int pendingOffset;
}
