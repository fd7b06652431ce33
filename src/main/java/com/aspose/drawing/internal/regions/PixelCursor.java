/*
 * Cuts a rectangular source region out of segments of T arrays whose items run row by row at the
 * destination width, and returns it as chunks of whole source rows packed at the source width.
 * hasNext does the work: it feeds segments to the inner chunk, publishes the chunk as current once
 * its last row is filled, and prepares a chunk for the rows below. next only returns that chunk,
 * so hasNext must come before each next. The element class sizes and allocates each chunk.
 */
package com.aspose.drawing.internal.regions;

import com.aspose.drawing.Point;
import com.aspose.drawing.internal.Exceptions.OutOfMemoryException;
import com.aspose.drawing.internal.allocation.AllocatorFactory;
import com.aspose.drawing.internal.allocation.ArrayBlock;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.buffers.BufferChunk;
import com.aspose.drawing.internal.concurrency.TypeSizes;
import com.aspose.drawing.internal.convert.PointConverter;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.Size2;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerator;

import java.util.Arrays;

public class PixelCursor<T>
        implements IGenericEnumerable<BufferChunk<T>>,
                IGenericEnumerator {

    /**
     * Block of source rows being filled: its array is packed at srcRegion's width, while incoming
     * buffers step at dstRegion's width.
     */
    private static class Chunk<T> {

        private final RectangleInt srcRegion = new RectangleInt();
        private final RectangleInt dstRegion = new RectangleInt();
        private final T[] data;

        public Chunk(RectangleInt region, RectangleInt destination, T[] data) {
            region.copyTo(this.srcRegion);
            destination.copyTo(this.dstRegion);
            this.data = data;
        }

        public final RectangleInt getSourceRegion() {
            return srcRegion;
        }

        public final T[] getData() {
            return data;
        }

        // Copies a run of items from the buffer into the chunk and returns the point after the run.
        public final Point copyRun(Point point, T[] buffer, int[] offset, int size) {
            // point is in destination coordinates and offset[0] indexes the buffer item at point;
            // the call advances offset[0] past what it consumes.
            Point result = pointAt(point, size);

            // A point above the chunk or left of its edge moves to the chunk's first item on that
            // row, skipping the gap in the buffer; if the run ends inside the gap nothing is
            // copied.
            int left = srcRegion.getLeft();
            int top = MathUtil.max(point.getY(), srcRegion.getTop());
            Point start = new Point(left, top);

            int distance = distanceBetween(point, start);
            if (distance > 0) {
                offset[0] += distance;
                size -= distance;
                if (size <= 0) {
                    return result;
                }
                start.CloneTo(point);
            }

            // Buffer items from point to just past the chunk's last item: width 3 and height 2 on
            // a width-6 destination give (2 - 1) * 6 + 3 = 9 from the first item.
            int end = distanceBetween(point, new Point(srcRegion.getRight(), srcRegion.getBottom() - 1));
            if (end <= 0) {
                return result;
            }

            if (srcRegion.getWidth() == dstRegion.getWidth()) {
                int size0 = MathUtil.min(size, end);
                SystemArray.copy(buffer, offset[0], this.data, indexOf(point), size0);
                offset[0] += size0;
                return pointAt(point, size0);
            }

            // Otherwise each pass takes the rest of one destination row from the buffer and keeps
            // the items up to the source's right edge, or fewer where the buffer ends.
            int idx = indexOf(point);
            int dstWidth = this.dstRegion.getWidth();
            int srcWidth = this.srcRegion.getWidth();
            int col = point.getX() - this.srcRegion.getLeftEdge();
            distance = 0;
            // Example: destination x 0, width 6; chunk at (2,0), width 3, height 2; 12 items from
            // (2,0). Pass one copies buffer[0..2] to data[0..2], pass two buffer[6..8] to
            // data[3..5], each stepping 6; pointAt then gives (2,2), the chunk's bottom.
            while (size > 0 && end > 0) {
                SystemArray.copy(buffer, offset[0], this.data, idx, (MathUtil.min(srcWidth - col, size)));
                // Stepping dstWidth - col lands offset[0] on the source's left edge in the next
                // row, where every later pass starts, hence col becomes 0.
                int step = MathUtil.min(size, dstWidth - col);
                distance += step;
                offset[0] += step;
                idx += srcWidth - col;
                size -= step;
                end -= step;
                col = 0;
            }

            return pointAt(point, distance);
        }

        /**
         * Wraps a count of buffer items after point at the destination width; a result at or past
         * the chunk's right edge moves to its left edge a row down. With chunk x 2 to 5 on a
         * width-6 destination at x 0, (2,0) plus 3 gives (5,0), then (2,1).
         */
        private Point pointAt(Point point, int offset) {
            int x = point.getX() - dstRegion.getLeftEdge() + offset;
            Point next = new Point(dstRegion.getLeftEdge() + x % dstRegion.getWidth()
                    , point.getY() + x / dstRegion.getWidth());
            if (next.getX() >= srcRegion.getRight()) {
                next = new Point(srcRegion.getLeftEdge(), next.getY() + 1);
            }

            return next;
        }

        private int indexOf(Point point) {
            return (point.getY() - srcRegion.getTopEdge()) * srcRegion.getWidth() + point.getX() - srcRegion.getLeftEdge();
        }

        private int bufferIndexOf(Point point) {
            return (point.getY() - dstRegion.getTopEdge()) * dstRegion.getWidth() + point.getX() - dstRegion.getLeftEdge();
        }

        private int distanceBetween(Point p1, Point p2) {
            int i1 = bufferIndexOf(p1);
            int i2 = bufferIndexOf(p2);
            return i2 - i1;
        }
    }

    private final RectangleInt srcBounds = new RectangleInt();
    private final RectangleInt dstBounds = new RectangleInt();
    /**
     * Each segment gives a T array, the index of its first item (offset) and the item count from
     * there (length).
     */
    private final IGenericEnumerator<BufferChunk<T>> pixelSource;
    private final MemoryScope bufferPool;
    private final Point endPoint;
    private final Point position = new Point();
    /**
     * Divides the scope's memory into rows by its size and is the class the chunk array is
     * allocated with before the cast to T[].
     */
    Class elementType;
    private BufferChunk<T> current;
    private Chunk<T> chunk;
    private BufferChunk<T> currentSegment;
    private int segmentOffset;

    public PixelCursor(Class elementType, RectangleInt region, RectangleInt destination, IGenericEnumerator<BufferChunk<T>> source,
                       MemoryScope bufferPool) {
        this.elementType = elementType;
        region.copyTo(this.srcBounds);
        destination.copyTo(this.dstBounds);
        this.pixelSource = source;
        this.bufferPool = bufferPool;
        PointConverter.toPoint(this.srcBounds.getLocation()).CloneTo(this.position);
        this.endPoint = new Point(srcBounds.getLeftEdge(), srcBounds.getBottom());
    }

    public final BufferChunk<T> getCurrent() {
        return current;
    }

    @Override
    public final IGenericEnumerator<BufferChunk<T>> iterator() {
        return this;
    }

    /**
     * The first call, and the first after reset, takes a segment and allocates the chunk, so an
     * empty source gives false without allocating.
     */
    @Override
    public final boolean hasNext() {
        if (Point.op_Equality(this.position, this.endPoint)) {
            return false;
        }

        if (currentSegment == null) {
            if (!pixelSource.hasNext()) {
                return false;
            }

            currentSegment = pixelSource.next();
            this.segmentOffset = (int) currentSegment.offset;
            chunk = allocateChunk();
        }

        while (true) {
            // The run is what is left of the segment: offset 10, length 20 and segmentOffset 18
            // leave 20 - (18 - 10) = 12 items.
            int[] offset = new int[]{this.segmentOffset};
            // There may be more items in the current segment.
            chunk.copyRun(this.position
                    , (T[]) currentSegment.array
                    , offset
                    , (int) (currentSegment.length - (offset[0] - currentSegment.offset)))
                .CloneTo(this.position);

            this.segmentOffset = offset[0];

            // If the chunk was filled then return it.
            if (position.getY() >= chunk.getSourceRegion().getBottom()) {
                // While its height is unchanged, the chunk prepared below writes into the same
                // array that current is built from.
                current = new BufferChunk(chunk.getData(), chunk.getSourceRegion());

                // Need to prepare a new chunk.
                if (chunk.getSourceRegion().getBottom() < endPoint.getY()) {
                    // A 10-row region in 4-row chunks gives chunks at rows 0, 4 and 8; the last
                    // holds min(4, 10 - 8) = 2 rows in an array cut to 2 * width items.
                    int remaining = MathUtil.min(chunk.getSourceRegion().getHeight(), endPoint.getY() - chunk.getSourceRegion().getBottom());
                    Object buffer = chunk.getData();
                    if (remaining < chunk.getSourceRegion().getHeight()) {
                        // Arrays.copyOf keeps the runtime component type of the array, so the copy
                        // still matches elementType.
                        buffer = Arrays.copyOf((T[]) buffer, remaining * chunk.getSourceRegion().getWidth());
                    }

                    this.chunk = new Chunk(
                        new RectangleInt(chunk.getSourceRegion().getLeft(), chunk.getSourceRegion().getTop() + chunk.getSourceRegion().getHeight(),
                            chunk.getSourceRegion().getWidth(), remaining)
                        , this.dstBounds
                        , (T[]) buffer
                    );
                }

                return true;
            }

            // The current segment was consumed. Moving to the next one.
            if (!pixelSource.hasNext()) {
                // A partly filled chunk is never published, and setting position to endPoint makes
                // later calls return false at once.
                this.endPoint.CloneTo(this.position);
                return false;
            }

            this.currentSegment = this.pixelSource.next();
            this.segmentOffset = (int) currentSegment.offset;
        }
    }

    @Override
    public final void reset() {
        PointConverter.toPoint(this.srcBounds.getLocation()).CloneTo(this.position);
        this.current = null;
        this.currentSegment = null;
        this.chunk = null;
        this.segmentOffset = 0;
        this.pixelSource.reset();
    }

    /**
     * Disposes the pixel source as well, so the cursor owns it.
     */
    @Override
    public final void dispose() {
        this.bufferPool.releaseProcessorMemory(this);
        this.pixelSource.dispose();
    }

    /**
     * Chunk height is the full region when the scope is unlimited, else the rows the scope's
     * memory for this cursor holds; the divisions truncate in turn, so with 8-byte elements 4800
     * bytes at width 200 give 24, then 3 rows, and a result of 0 throws.
     */
    private Chunk<T> allocateChunk() {
        ArrayBlock block;
        if (bufferPool.isLimited()) {
            long capacity = bufferPool.getProcessorMemory(this) / srcBounds.getWidth()
                / TypeSizes.sizeOf(elementType);
            if (capacity == 0) {
                throw new OutOfMemoryException();
            }

            int height = (int) MathUtil.min(capacity, srcBounds.getHeight());
            int width = srcBounds.getWidth();
            block = AllocatorFactory.create(0).allocate(elementType, width, height);
        } else {
            block = AllocatorFactory.create(0).allocate(elementType, srcBounds.getWidth()
                , srcBounds.getHeight());
        }

        return new Chunk(new RectangleInt(srcBounds.getLocation(), new Size2(block.getRows(), block.getColumns())),
            dstBounds, (T[]) block.getArray());
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns the chunk the last hasNext published without advancing: null before any hasNext, the
     * same chunk on repeated calls.
     */
    @Override
    public Object next() {
        return getCurrent();
    }
}
