/*
 * Reassembles a stream of long chunks laid out in targetRange rows into row-major tiles that keep
 * only the sourceRange columns and rows. hasNext feeds the pending chunk into the current tile
 * through copyRows until the tile's last row is passed, then publishes the tile as the current
 * chunk and prepares the next tile below it. position holds the target point of the next unread
 * value and pendingOffset its index in the pending chunk. Tile height comes from createBuffer and
 * is bounded by the memory scope when that is limited.
 */
package com.aspose.drawing.internal.regions;

import com.aspose.drawing.internal.Exceptions.OutOfMemoryException;
import com.aspose.drawing.internal.allocation.AllocatorFactory;
import com.aspose.drawing.internal.allocation.ArrayBlock;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.buffers.BufferChunk;
import com.aspose.drawing.internal.concurrency.TypeSizes;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.Size2;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerator;

import java.util.Arrays;

public class LongRegionIterator implements IGenericEnumerable<BufferChunk<Long>>, IGenericEnumerator
{
    public LongRegionIterator(RectangleInt sourceRange, RectangleInt targetRange,
        IGenericEnumerator<BufferChunk<Long>> source, MemoryScope memory)
    {
        sourceRange.copyTo(this.sourceRange);
        targetRange.copyTo(this.targetRange);
        this.source = source;
        this.memory = memory;
        this.sourceRange.getLocation().copyTo(this.position);
        // end is the left edge of the row just below the range; position reaching it means every
        // row is done.
        this.end = new IntPoint(this.sourceRange.getLeftEdge(), this.sourceRange.getBottom());
    }

    public final BufferChunk<Long> getCurrent()
    {
        return this.current;
    }

    public final IGenericEnumerator<BufferChunk<Long>> iterator()
    {
        return this;
    }

    public final boolean hasNext()
    {
        // Once position equals end, every later call returns false without touching the source.
        if (IntPoint.equalValues(this.position, this.end))
            return false;
        // This branch runs only on the first call after construction or reset. It takes the first
        // chunk and allocates the first tile.
        if (this.pending == null)
        {
            if (!this.source.hasNext())
                return false;
            this.pending = this.source.next();
            this.pendingOffset = (int)this.pending.offset;
            this.tile = createBuffer();
        }
        while (true)
        {
            int[] indexRef = {this.pendingOffset};
            // The count passed is what is left of the pending chunk: offset 0, length 100 and
            // pendingOffset 40 leave 60 values.
            this.tile.copyRows(this.position, (long[])this.pending.getArray(),
                indexRef, (int)(this.pending.length - (indexRef[0] - this.pending.offset))).copyTo(this.position);
            this.pendingOffset = indexRef[0];

            // A position past the tile's last row means the tile is full and can be published.
            if (this.position.getY() >= this.tile.getRegion().getBottom())
            {
                this.current = new BufferChunk<Long>(this.tile.getData(), this.tile.getRegion());
                if (this.tile.getRegion().getBottom() < this.end.getY())
                {
                    // Rows still needed below this tile, capped at the tile height. With height
                    // 100, tile bottom 200 and end y 250, count is 50, and the array is cut to 50
                    // rows of tile width.
                    int count = MathUtil.min(this.tile.getRegion().getHeight(), this.end.getY() - this.tile.getRegion().getBottom());
                    long[] values = this.tile.getData();
                    if (count < this.tile.getRegion().getHeight())
                    {
                        values = Arrays.copyOf(values, count * this.tile.getRegion().getWidth());
                    }

                    // When count equals the height, the new tile writes into the very array just
                    // published as current. That published chunk must therefore be consumed before
                    // the next hasNext.
                    this.tile = new LongTileCopier(new RectangleInt(this.tile.getRegion().getLeft(),
                        this.tile.getRegion().getTop() + this.tile.getRegion().getHeight(), this.tile.getRegion().getWidth(), count),
                        this.targetRange, values);
                }

                return true;
            }

            if (!this.source.hasNext())
            {
                // A tile still being filled when the source runs out is not published. position
                // jumps to end so that later calls stop at once.
                this.end.copyTo(this.position);
                return false;
            }

            // The tile keeps filling from the next chunk, starting at that chunk's own offset.
            this.pending = this.source.next();
            this.pendingOffset = (int)this.pending.offset;
        }
    }

    public final void reset()
    {
        this.sourceRange.getLocation().copyTo(this.position);
        this.current = null;
        this.pending = null;
        // Dropping the tile makes the next hasNext allocate a fresh one at the start of the range.
        this.tile = null;
        this.pendingOffset = 0;
        this.source.reset();
    }

    public final void dispose()
    {
        // Returns the memory granted to this iterator to the scope before disposing the source.
        this.memory.releaseProcessorMemory(this);
        this.source.dispose();
    }

    /**
     * One tile. region places it in image coordinates, targetRange describes how the incoming
     * chunks are laid out, and data holds region-width values per row.
     */
    private static class LongTileCopier
    {
        public LongTileCopier(RectangleInt region, RectangleInt targetRange, long[] data)
        {
            region.copyTo(this.region);
            targetRange.copyTo(this.targetRange);
            this.data = data;
        }

        public final RectangleInt getRegion()
        {
            return this.region;
        }

        public final long[] getData()
        {
            return this.data;
        }

        /**
         * point is the target position of values[indexRef[0]], and count is the number of values
         * available from there; indexRef[0] is moved past everything consumed. The returned point
         * is where reading continues. On an early exit it is point advanced by the whole count.
         */
        public final IntPoint copyRows(IntPoint point, long[] values, int[] indexRef, int count)
        {
            IntPoint result = advance(point, count);
            IntPoint rowStart = new IntPoint(this.region.getLeft(), MathUtil.max(point.getY(), this.region.getTop()));
            int distance = distanceBetween(point, rowStart);

            // Values that lie before the tile's first usable row start are skipped. With target
            // left 0, top 0 and width 10, region left 3 and top 2, and point (0,0), the distance
            // is 23.
            if (distance > 0)
            {
                indexRef[0] += distance;
                count -= distance;
                if (count <= 0)
                    return result;
                rowStart.copyTo(point);
            }

            // remaining counts target values from point up to the right end of the tile's last
            // row, so values meant for later tiles stay in the chunk.
            int remaining = distanceBetween(point, new IntPoint(this.region.getRight(), this.region.getBottom() - 1));
            if (remaining <= 0)
                return result;

            // Equal widths make tile rows contiguous in both arrays, so one arraycopy covers the
            // whole run.
            if (this.region.getWidth() == this.targetRange.getWidth())
            {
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

                // Each pass copies the rest of one tile row: values advances to the same column on
                // the next target row, or to its end, and the tile to its next row.
                while (count > 0 && remaining > 0)
                {
                    System.arraycopy(values, indexRef[0], this.data, dst, MathUtil.min(sourceWidth - col, count));
                    // With target width 10, tile width 4 and col 0, 25 available values give three
                    // passes. Each pass copies 4 values, and the passes consume 10, 10 and 5.
                    int step = MathUtil.min(count, targetWidth - col);
                    copied += step;
                    indexRef[0] += step;
                    dst += sourceWidth - col;
                    count -= step;
                    remaining -= step;
                    col = 0;
                }

                return advance(point, copied);
            }
        }

        /**
         * Converts an offset in target row order into a point, then moves to the tile's left edge
         * on the next row if x lands at or past the tile's right. Example: target left 0, width
         * 10, tile right 7, point (5,2) and offset 3 give index 8, so (8,2) becomes (left edge,
         * 3).
         */
        private IntPoint advance(IntPoint point, int offset)
        {
            int index = point.getX() - this.targetRange.getLeftEdge() + offset;
            IntPoint result = new IntPoint(this.targetRange.getLeftEdge() + index % this.targetRange.getWidth(),
                point.getY() + index / this.targetRange.getWidth());

            if (result.getX() >= this.region.getRight())
            {
                result = new IntPoint(this.region.getLeftEdge(), result.getY() + 1);
            }

            return result;
        }

        /**
         * Index into data: row-major with the tile width, counted from the tile's top-left corner.
         */
        private int linearIndex(IntPoint point)
        {
            return (point.getY() - this.region.getTopEdge()) * this.region.getWidth()
                + point.getX() - this.region.getLeftEdge();
        }

        private int targetLinearIndex(IntPoint point)
        {
            return (point.getY() - this.targetRange.getTopEdge()) * this.targetRange.getWidth()
                + point.getX() - this.targetRange.getLeftEdge();
        }

        /**
         * The result is signed: it is negative when point1 comes before point in target row order.
         */
        private int distanceBetween(IntPoint point, IntPoint point1)
        {
            return targetLinearIndex(point1) - targetLinearIndex(point);
        }

        private final RectangleInt region = new RectangleInt();
        private final RectangleInt targetRange = new RectangleInt();
        private final long[] data;
    }

    private LongTileCopier createBuffer()
    {
        ArrayBlock block;

        if (memory.isLimited())
        {
            // Number of rows that fit into the memory granted to this iterator.
            long capacity = memory.getProcessorMemory(this) / sourceRange.getWidth() / TypeSizes.sizeOf(long.class);

            // Zero rows means not even one row fits, which throws instead of building an empty
            // tile. If sizeOf gives 8, then 80,000 bytes at width 100 yield 100 rows.
            if (capacity == 0) throw new OutOfMemoryException();

            int rowCount = (int)MathUtil.<Long>min(capacity, sourceRange.getHeight());
            int width = sourceRange.getWidth();

            block = AllocatorFactory.getShared(0).allocate(long.class, width, rowCount);
        }
        else
        {
            // With an unlimited scope, one tile covers the whole source range.
            block = AllocatorFactory.getShared(0).allocate(long.class, sourceRange.getWidth(), sourceRange.getHeight());
        }

        return new LongTileCopier(new RectangleInt(sourceRange.getLocation(),
            new Size2(block.getRows(), block.getColumns())), targetRange, (long[])block.getArray());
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
    private final IGenericEnumerator<BufferChunk<Long>> source;
    private final MemoryScope memory;
    private final IntPoint end;
    private final IntPoint position = new IntPoint();
    private BufferChunk<Long> current;
    private LongTileCopier tile;
    /**
     * pending is the chunk being read and pendingOffset the absolute index of its next unread
     * value; reset clears both.
     */
    private BufferChunk<Long> pending;
    private int pendingOffset;
}
