/*
 * Presents a long VirtualBuffer as a LongStreamCollection. Each indexed access and stream transfer
 * is delegated to the backing that computeChunkSize reads from the base class on each call. Static
 * copy unwraps LongBuffer arguments and chooses, in order: System.arraycopy when both sides are
 * LongFlatArray, LongLongArray range methods when either side is one, or a validated element loop.
 * copyFromArray and copyToArray wrap plain arrays in LongFlatArray so they can take the arraycopy
 * path. getChunks clips a rectangle to the row-major policy rectangle and iterates the matching
 * linear span.
 */
package com.aspose.drawing.internal.buffers;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.arrays2.BufferUtils;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.flatarray.FlatArray;
import com.aspose.drawing.internal.flatarray.LongFlatArray;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.regions.EmptyCursor;
import com.aspose.drawing.internal.regions.LongRangeIterator;
import com.aspose.drawing.internal.regions.LongRegionIterator;
import com.aspose.drawing.internal.storage.StorageKind;
import com.aspose.drawing.internal.uri.GuidFormatter;
import com.aspose.drawing.internal.wrappers.LongLongArray;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;
import com.aspose.drawing.system.io.Stream;

public class LongBuffer extends VirtualBuffer<Long> implements LongStreamCollection {
    public LongBuffer(GuidFormatter filePrefix, MemoryScope scope, long maxChunkSize, boolean isReadOnly, Long fillValue, StorageKind kind) {
        super(long.class, filePrefix, scope, maxChunkSize, isReadOnly, fillValue, kind);
    }

    public LongBuffer(GuidFormatter filePrefix, MemoryScope scope, RectangleInt rectangle, boolean isReadOnly, Long fillValue, StorageKind kind) {
        super(Long.class, filePrefix, scope, rectangle, isReadOnly, fillValue, kind);
    }

    /**
     * The four indexed accessors fetch the backing afresh for every call and delegate to it.
     */
    @Override
    public long getAt(int index) {
        return computeChunkSize().getAt(index);
    }

    @Override
    public void setAt(int index, long value) {
        computeChunkSize().setAt(index, value);
    }

    @Override
    public long getAtLong(long index) {
        return computeChunkSize().getAtLong(index);
    }

    @Override
    public void setAtLong(long index, long value) {
        computeChunkSize().setAtLong(index, value);
    }

    /**
     * Returns the base class's backing cast to LongStreamCollection; a backing of another type
     * throws ClassCastException.
     */
    public LongStreamCollection computeChunkSize() {
        return (LongStreamCollection) super.getBacking();
    }

    @Override
    public final IGenericEnumerable<BufferChunk<Long>> getChunks(RectangleInt rect, boolean autoSwap) {
        RectangleInt policyRectangle = getPolicy();
        // A rectangle request needs a non-empty policy rectangle to turn areas into offsets.
        if (policyRectangle.isEmpty()) {
            throw new NotSupportedException("Current buffer does not support operations with rectangular areas.");
        }

        // verify operation area is within identity area
        if (!rect.intersects(policyRectangle)) {
            return new EmptyCursor<>();
        }

        // The copy is taken after the intersection test and clipped in place, so the caller's
        // rectangle is not modified.
        RectangleInt chunkRect = rect.copy();
        chunkRect.intersectWith(policyRectangle);
        // A clipped area that equals the policy rectangle covers the whole buffer and uses
        // getChunks(true).
        if (!RectangleInt.isEqual(chunkRect, policyRectangle)) {
            // Example: a policy rectangle 5 wide at the origin and an area with left 0, top 2,
            // right 5, bottom 4. startOffset = 5*2 = 10, and length = 5*4+5-5-10 = 10, exactly
            // rows 2 and 3.
            int startOffset = policyRectangle.getWidth() * (chunkRect.getTopEdge() - policyRectangle.getTopEdge()) + chunkRect.getLeftEdge() - policyRectangle.getLeftEdge();
            long length = (long) (policyRectangle.getWidth() * (chunkRect.getBottom() - policyRectangle.getTopEdge()) + chunkRect.getRight() - policyRectangle.getRight()) - startOffset;
            // Because rows between the first and last are taken whole, the iterator gets both
            // rectangles with the chunk sequence.
            IGenericEnumerable<BufferChunk<Long>> collection = getChunks(startOffset, length, true, false);
            if (autoSwap) {
                // autoSwap picks LongRegionIterator. The iterator receives the buffer's
                // memory scope.
                return new LongRegionIterator(chunkRect, policyRectangle, collection.iterator(), disposeResources());
            }
            return new LongRangeIterator(chunkRect, policyRectangle, collection.iterator());
        }

        return getChunks(true);
    }

    @Override
    public final void copyTo(Stream destination) {
        // Writes the entire buffer, from index 0 for longSize() elements.
        copyRangeTo(destination, 0, longSize());
    }

    @Override
    public final void copyRangeTo(Stream destination, long index, long count) {
        // Stream reads and writes pass the index and count straight to the backing; copyRangeFrom
        // returns the backing's int result unchanged.
        computeChunkSize().copyRangeTo(destination, index, count);
    }

    @Override
    public final int copyRangeFrom(Stream source, long index, long count) {
        return computeChunkSize().copyRangeFrom(source, index, count);
    }

    /**
     * Tries the bulk paths first. The range validation below runs only when neither an arraycopy
     * nor a LongLongArray path applies.
     */
    public static void copy(LongStreamCollection sourceBuffer, long sourceOffset, LongStreamCollection destinationBuffer, long destinationOffset, long count) {
        if (sourceBuffer == null) {
            throw new ArgumentNullException("sourceBuffer");
        }

        if (destinationBuffer == null) {
            throw new ArgumentNullException("destinationBuffer");
        }

        // Unwrapping a LongBuffer lets the type tests see its actual storage.
        if (TypeHelper.isInstance(sourceBuffer, LongBuffer.class)) {
            sourceBuffer = ((LongBuffer) sourceBuffer).computeChunkSize();
        }

        if (TypeHelper.isInstance(destinationBuffer, LongBuffer.class)) {
            destinationBuffer = ((LongBuffer) destinationBuffer).computeChunkSize();
        }

        // Both sides must be LongFlatArray for the arraycopy path.
        if (TypeHelper.isInstance(sourceBuffer, LongFlatArray.class)) {
            // Source is a regular memory resident array.
            //noinspection SimplifiableIfStatement
            if (TypeHelper.isInstance(destinationBuffer, LongFlatArray.class)) {
                // Offsets and count are narrowed to int for System.arraycopy, which throws
                // IndexOutOfBoundsException on a range outside either array.
                System.arraycopy(sourceBuffer.getArray(), (int) sourceOffset, destinationBuffer.getArray(), (int) destinationOffset, (int) count);
                return;
            }
        }

        // Exactly one branch runs; a LongLongArray source wins over a LongLongArray destination.
        if (TypeHelper.isInstance(sourceBuffer, LongLongArray.class)) {
            ((LongLongArray) sourceBuffer).copyToRange(sourceOffset, destinationBuffer, destinationOffset, count);
        } else if (TypeHelper.isInstance(destinationBuffer, LongLongArray.class)) {
            ((LongLongArray) destinationBuffer).copyFromRange(destinationOffset, sourceBuffer, sourceOffset, count);
        } else {
            // Perform validity checks.
            BufferUtils.validateBufferRangeLong(sourceBuffer, sourceOffset, count);
            // Both ranges are validated before the loop writes, so a rejected range changes
            // nothing.
            BufferUtils.validateBufferRangeLong(destinationBuffer, destinationOffset, count);

            // Perform the copy operation.
            while (count-- > 0) {
                // One element per pass, both offsets advancing, until count is used up; a count of
                // 0 copies nothing.
                destinationBuffer.setAtLong(destinationOffset++, sourceBuffer.getAtLong(sourceOffset++));
            }
        }
    }

    public static void copyFromArray(long[] array, long arrayOffset, LongStreamCollection destination, long destinationOffset, long count) {
        // A null array becomes a null source, rejected by copy with ArgumentNullException for
        // sourceBuffer.
        copy(array != null ? new LongFlatArray(array) : null, arrayOffset, destination, destinationOffset, count);
    }

    public static void copyToArray(LongStreamCollection source, long sourceOffset, long[] array, long arrayOffset, long count) {
        // A null array becomes a null destination, rejected by copy with ArgumentNullException for
        // destinationBuffer.
        copy(source, sourceOffset, array != null ? new LongFlatArray(array) : null, arrayOffset, count);
    }

    @Override
    public FlatArray getBacking() {
        // Returns the same object as computeChunkSize.
        return computeChunkSize();
    }
}
