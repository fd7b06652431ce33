/*
 * Presents a byte VirtualBuffer as a ByteStreamCollection. Each element read or write, stream
 * transfer and resize goes to the backing collection, which computeChunkSize fetches from the base
 * class on every call. The static copy methods first replace any ByteBuffer2 argument with its
 * backing. They then try bulk paths: System.arraycopy between two IntArrayWrapper instances, or
 * the range methods of a ByteArray on either side. If none applies, they fall back to a validated
 * element-by-element loop. getChunks clips a rectangle to the buffer's row-major policy rectangle
 * and returns an iterator over the matching linear span.
 */
package com.aspose.drawing.internal.buffers;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.arrays2.BufferUtils;
import com.aspose.drawing.internal.arrays3.IntArrayWrapper;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.flatarray.ByteFlatArray;
import com.aspose.drawing.internal.flatarray.FlatArray;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.regions.ByteCursor;
import com.aspose.drawing.internal.regions.ByteRegionIterator;
import com.aspose.drawing.internal.regions.EmptyCursor;
import com.aspose.drawing.internal.storage.StorageKind;
import com.aspose.drawing.internal.uri.GuidFormatter;
import com.aspose.drawing.internal.wrappers.ByteArray;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;
import com.aspose.drawing.system.io.Stream;

public class ByteBuffer2 extends VirtualBuffer<Byte> implements ByteStreamCollection {
    public ByteBuffer2(GuidFormatter filePrefix, MemoryScope scope, long maxChunkSize, boolean isReadOnly, Byte fillValue, StorageKind kind) {
        super(byte.class, filePrefix, scope, maxChunkSize, isReadOnly, fillValue, kind);
    }

    public ByteBuffer2(GuidFormatter filePrefix, MemoryScope scope, RectangleInt rectangle, boolean isReadOnly, Byte fillValue, StorageKind kind) {
        super(byte.class, filePrefix, scope, rectangle, isReadOnly, fillValue, kind);
    }

    /**
     * Copies count bytes from index 0 of the source to index 0 of the destination; the null checks
     * and the choice of path happen in the five-argument overload.
     */
    public static void copy(ByteStreamCollection sourceBuffer, ByteBuffer2 destinationBuffer, long count) {
        copy(sourceBuffer, 0, destinationBuffer, 0, count);
    }

    /**
     * Paths are tried in order: array to array, ByteArray source, ByteArray destination, then the
     * generic loop. Each bulk path returns at once, so the BufferUtils range checks further down
     * run only for the generic loop.
     */
    public static void copy(ByteStreamCollection sourceBuffer, long sourceOffset, ByteStreamCollection destinationBuffer, long destinationOffset, long count) {
        if (sourceBuffer == null) {
            throw new ArgumentNullException("sourceBuffer");
        }

        if (destinationBuffer == null) {
            throw new ArgumentNullException("destinationBuffer");
        }

        // Swapping a ByteBuffer2 for its backing lets the type tests below see the real storage
        // rather than the wrapper.
        if (TypeHelper.isInstance(sourceBuffer, ByteBuffer2.class)) {
            sourceBuffer = ((ByteBuffer2) sourceBuffer).computeChunkSize();
        }

        if (TypeHelper.isInstance(destinationBuffer, ByteBuffer2.class)) {
            destinationBuffer = ((ByteBuffer2) destinationBuffer).computeChunkSize();
        }

        // Both sides must be IntArrayWrapper for the arraycopy path; a mixed pair falls through to
        // the ByteArray tests.
        if (TypeHelper.isInstance(sourceBuffer, IntArrayWrapper.class)) {
            // Source is a regular memory resident array.
            //noinspection SimplifiableIfStatement
            if (TypeHelper.isInstance(destinationBuffer, IntArrayWrapper.class)) {
                // System.arraycopy takes int arguments, hence the casts from long; it throws its
                // own IndexOutOfBoundsException for a range outside either array.
                System.arraycopy((byte[]) sourceBuffer.getArray(), (int) sourceOffset, (byte[]) destinationBuffer.getArray(), (int) destinationOffset, (int) count);
                return;
            }
        }

        // The source is tested first, so when both sides are ByteArray the source's copyToRange
        // performs the transfer.
        if (TypeHelper.isInstance(sourceBuffer, ByteArray.class)) {
            ((ByteArray) sourceBuffer).copyToRange(sourceOffset, destinationBuffer, destinationOffset, count);
            return;
        } else if (TypeHelper.isInstance(destinationBuffer, ByteArray.class)) {
            ((ByteArray) destinationBuffer).copyFromRange(destinationOffset, sourceBuffer, sourceOffset, count);
            return;
        }

        // Perform validity checks.
        BufferUtils.validateBufferRangeLong(sourceBuffer, sourceOffset, count);
        // Both ranges are checked before the loop writes anything, so a range the validator
        // rejects leaves the destination unchanged.
        BufferUtils.validateBufferRangeLong(destinationBuffer, destinationOffset, count);

        // Perform the copy operation.
        while (count-- > 0) {
            // Post-increments move both offsets one element per pass; with count 0 the body never
            // runs.
            destinationBuffer.setAtLong(destinationOffset++, sourceBuffer.getAtLong(sourceOffset++));
        }
    }

    /**
     * A null array becomes a null source, so copy reports it as an ArgumentNullException naming
     * sourceBuffer.
     */
    public static void copyFromArray(byte[] array, long arrayOffset, ByteStreamCollection destination, long destinationOffset, long count) {
        copy(array != null ? new ByteFlatArray(array) : null, arrayOffset, destination, destinationOffset, count);
    }

    /**
     * A null array becomes a null destination, reported by copy as an ArgumentNullException naming
     * destinationBuffer.
     */
    public static void copyToArray(ByteStreamCollection source, long sourceOffset, byte[] array, long arrayOffset, long count) {
        copy(source, sourceOffset, array != null ? new ByteFlatArray(array) : null, arrayOffset, count);
    }

    /**
     * The four indexed accessors look up the backing through computeChunkSize on each call and
     * leave bounds handling to it.
     */
    @Override
    public byte getAt(int index) {
        return computeChunkSize().getAt(index);
    }

    @Override
    public void setAt(int index, byte value) {
        computeChunkSize().setAt(index, value);
    }

    @Override
    public final byte getAtLong(long index) {
        return computeChunkSize().getAtLong(index);
    }

    @Override
    public final void setAtLong(long index, byte value) {
        computeChunkSize().setAtLong(index, value);
    }

    /**
     * Returns the base class's backing cast to ByteStreamCollection; a backing of any other type
     * makes the cast throw ClassCastException.
     */
    public ByteStreamCollection computeChunkSize() {
        return (ByteStreamCollection)super.getBacking();
    }

    @Override
    public IGenericEnumerable<BufferChunk<Byte>> getChunks(RectangleInt rect, boolean autoSwap) {
        // Rectangular access needs a non-empty policy rectangle that defines the row-major layout
        // of the buffer.
        RectangleInt policyRectangle = getPolicy();
        if (policyRectangle.isEmpty()) {
            throw new NotSupportedException("Current buffer does not support operations with rectangular areas.");
        }

        // Working on a copy keeps intersectWith below from changing the caller's rectangle.
        RectangleInt chunkRect = rect.copy();
        // verify operation area is within identity area
        if (!chunkRect.intersects(policyRectangle)) {
            return new EmptyCursor<>();
        }

        // After clipping, an area equal to the policy rectangle covers the whole buffer and skips
        // to getChunks(true) at the end.
        chunkRect.intersectWith(policyRectangle);
        if (!RectangleInt.isEqual(chunkRect, policyRectangle)) {
            // Example: a policy rectangle 10 wide at the origin and a clipped area with left 2,
            // top 3, right 5, bottom 6. startOffset = 10*3+2 = 32, and length = 10*6+5-10-32 = 23,
            // the run from the area's first element to the end of its last row.
            int startOffset = policyRectangle.getWidth() * (chunkRect.getTopEdge() - policyRectangle.getTopEdge()) + chunkRect.getLeftEdge() - policyRectangle.getLeftEdge();
            long length = (long) (policyRectangle.getWidth() * (chunkRect.getBottom() - policyRectangle.getTopEdge()) + chunkRect.getRight() - policyRectangle.getRight()) - startOffset;
            // The linear run also holds the elements outside the area's columns on the rows in
            // between, so the cursor or iterator is given both rectangles together with the
            // chunks.
            IGenericEnumerable<BufferChunk<Byte>> collection = getChunks(startOffset, length, true, false);
            if (autoSwap) {
                // The autoSwap argument only picks the cursor type. The cursor itself receives
                // this buffer's memory scope.
                return new ByteCursor(chunkRect, policyRectangle, collection.iterator(), disposeResources());
            }
            return new ByteRegionIterator(chunkRect, policyRectangle, collection.iterator());
        }

        return getChunks(true);
    }

    @Override
    public final void copyTo(Stream destination) {
        // Streams the whole buffer: start index 0, length longSize().
        copyRangeTo(destination, 0, longSize());
    }

    @Override
    public final void copyRangeTo(Stream destination, long index, long count) {
        // Both stream transfers pass the index and count unchanged to the backing, and
        // copyRangeFrom returns its int result as is.
        computeChunkSize().copyRangeTo(destination, index, count);
    }

    @Override
    public final int copyRangeFrom(Stream source, long index, long count) {
        return computeChunkSize().copyRangeFrom(source, index, count);
    }

    /**
     * An equal length returns early. Otherwise only a ByteFlatArray or ByteArray backing is
     * resized; any other backing is left as it is without an error.
     */
    public void allocate(long newLength) {
        if (newLength == longSize())
            return;

        ByteStreamCollection array = computeChunkSize();
        if (array instanceof ByteFlatArray)
            ((ByteFlatArray) array).resize(newLength);
        else if (array instanceof ByteArray)
            ((ByteArray) array).resize(newLength);
    }

    @Override
    public FlatArray getBacking() {
        // Returns the same typed backing as computeChunkSize, so both accessors hand out one
        // object.
        return computeChunkSize();
    }
}
