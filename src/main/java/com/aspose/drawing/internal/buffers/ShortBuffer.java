/*
 * Presents a short VirtualBuffer as a ShortStreamCollection, sending each indexed access to the
 * backing that computeChunkSize fetches from the base class. Static copy unwraps ShortBuffer
 * arguments and picks, in order: System.arraycopy when both sides are ShortArrayWrapper,
 * LongShortArray range methods when either side is one, or a validated long-indexed loop.
 * copyFromArray and copyToArray wrap plain short arrays in ShortArrayWrapper, which matches the
 * arraycopy test. getChunks clips a rectangle to the row-major policy rectangle and returns a
 * ShortRegionIterator or PointRangeIterator over the matching span.
 */
package com.aspose.drawing.internal.buffers;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.arrays2.BufferUtils;
import com.aspose.drawing.internal.arrays3.ShortArrayWrapper;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.flatarray.FlatArray;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.regions.EmptyCursor;
import com.aspose.drawing.internal.regions.PointRangeIterator;
import com.aspose.drawing.internal.regions.ShortRegionIterator;
import com.aspose.drawing.internal.storage.StorageKind;
import com.aspose.drawing.internal.uri.GuidFormatter;
import com.aspose.drawing.internal.wrappers.LongShortArray;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;

public class ShortBuffer extends VirtualBuffer<Short> implements ShortStreamCollection {
    public ShortBuffer(GuidFormatter filePrefix, MemoryScope scope, long maxChunkSize, boolean isReadOnly, Short fillValue, StorageKind kind) {
        super(short.class, filePrefix, scope, maxChunkSize, isReadOnly, fillValue, kind);
    }

    public ShortBuffer(GuidFormatter filePrefix, MemoryScope scope, RectangleInt rectangle, boolean isReadOnly, Short fillValue, StorageKind kind) {
        super(short.class, filePrefix, scope, rectangle, isReadOnly, fillValue, kind);
    }

    /**
     * Offsets and count are long; only the arraycopy path casts them to int.
     */
    public static void copy(ShortStreamCollection sourceBuffer, long sourceOffset, ShortStreamCollection destinationBuffer, long destinationOffset, long count) {
        if (sourceBuffer == null) {
            throw new ArgumentNullException("sourceBuffer");
        }

        if (destinationBuffer == null) {
            throw new ArgumentNullException("destinationBuffer");
        }

        // Replacing a ShortBuffer with its backing exposes the real storage type to the tests
        // below.
        if (TypeHelper.isInstance(sourceBuffer, ShortBuffer.class)) {
            sourceBuffer = ((ShortBuffer) sourceBuffer).computeChunkSize();
        }

        if (TypeHelper.isInstance(destinationBuffer, ShortBuffer.class)) {
            destinationBuffer = ((ShortBuffer) destinationBuffer).computeChunkSize();
        }

        // The arraycopy path needs ShortArrayWrapper on both sides; any other pairing goes on to
        // the LongShortArray tests.
        if (TypeHelper.isInstance(sourceBuffer, ShortArrayWrapper.class)) {
            // Source is a regular memory resident array.
            //noinspection SimplifiableIfStatement
            if (TypeHelper.isInstance(destinationBuffer, ShortArrayWrapper.class)) {
                // System.arraycopy takes int arguments and throws IndexOutOfBoundsException for a
                // range outside either array.
                System.arraycopy((short[]) sourceBuffer.getArray(), (int) sourceOffset, (short[]) destinationBuffer.getArray(), (int) destinationOffset, (int) count);
                return;
            }
        }

        // Only one branch runs, and a LongShortArray source is checked before a LongShortArray
        // destination.
        if (TypeHelper.isInstance(sourceBuffer, LongShortArray.class)) {
            ((LongShortArray) sourceBuffer).copyToRange(sourceOffset, destinationBuffer, destinationOffset, count);
        } else if (TypeHelper.isInstance(destinationBuffer, LongShortArray.class)) {
            ((LongShortArray) destinationBuffer).copyFromRange(destinationOffset, sourceBuffer, sourceOffset, count);
        } else {
            // Perform validity checks.
            BufferUtils.validateBufferRangeLong(sourceBuffer, sourceOffset, count);
            // Both ranges are validated before the first write, so a rejected range leaves the
            // destination unchanged.
            BufferUtils.validateBufferRangeLong(destinationBuffer, destinationOffset, count);

            // Perform the copy operation.
            while (count-- > 0) {
                // Post-increments advance both offsets per element; with count 0 nothing is
                // copied.
                destinationBuffer.setAtLong(destinationOffset++, sourceBuffer.getAtLong(sourceOffset++));
            }
        }
    }

    public static void copyFromArray(short[] array, long arrayOffset, ShortStreamCollection destination, long destinationOffset, long count) {
        // A null array becomes a null source, so copy throws ArgumentNullException for
        // sourceBuffer.
        copy(array != null ? new ShortArrayWrapper(array) : null, arrayOffset, destination, destinationOffset, count);
    }

    public static void copyToArray(ShortStreamCollection source, long sourceOffset, short[] array, long arrayOffset, long count) {
        // A null array becomes a null destination, so copy throws ArgumentNullException for
        // destinationBuffer.
        copy(source, sourceOffset, array != null ? new ShortArrayWrapper(array) : null, arrayOffset, count);
    }

    /**
     * The int and long indexed accessors fetch the backing on every call and delegate to it.
     */
    @Override
    public short getAt(int index) {
        return computeChunkSize().getAt(index);
    }

    @Override
    public void setAt(int index, short value) {
        computeChunkSize().setAt(index, value);
    }

    @Override
    public short getAtLong(long index) {
        return computeChunkSize().getAtLong(index);
    }

    @Override
    public void setAtLong(long index, short value) {
        computeChunkSize().setAtLong(index, value);
    }

    /**
     * Casts the base class's backing to ShortStreamCollection; any other backing type throws
     * ClassCastException.
     */
    public ShortStreamCollection computeChunkSize() {
        return (ShortStreamCollection) super.getBacking();
    }

    @Override
    public final IGenericEnumerable<BufferChunk<Short>> getChunks(RectangleInt rect, boolean autoSwap) {
        RectangleInt policyRectangle = getPolicy();
        // Rectangular requests require a non-empty policy rectangle that defines the row-major
        // layout.
        if (policyRectangle.isEmpty()) {
            throw new NotSupportedException("Current buffer does not support operations with rectangular areas.");
        }

        // verify operation area is within identity area
        if (!rect.intersects(policyRectangle)) {
            return new EmptyCursor<>();
        }

        // Clips with the static intersect, so no separate copy of rect is made here.
        RectangleInt chunkRect = RectangleInt.intersect(rect, policyRectangle);
        // A clipped area equal to the policy rectangle means the whole buffer, served by
        // getChunks(true).
        if (!RectangleInt.isEqual(chunkRect, policyRectangle)) {
            // Example: a policy rectangle 6 wide at the origin and an area with left 3, top 0,
            // right 6, bottom 2. startOffset = 3, and length = 6*2+6-6-3 = 9, running from element
            // 3 to element 11.
            int startOffset = policyRectangle.getWidth() * (chunkRect.getTopEdge() - policyRectangle.getTopEdge()) + chunkRect.getLeftEdge() - policyRectangle.getLeftEdge();
            long length = (long) (policyRectangle.getWidth() * (chunkRect.getBottom() - policyRectangle.getTopEdge()) + chunkRect.getRight() - policyRectangle.getRight()) - startOffset;
            // Rows between the first and last are taken whole, so both rectangles are passed along
            // with the chunks.
            IGenericEnumerable<BufferChunk<Short>> collection = getChunks(startOffset, length, true, false);
            if (autoSwap) {
                // autoSwap only selects ShortRegionIterator. It is given the buffer's
                // memory scope.
                return new ShortRegionIterator(chunkRect, policyRectangle, collection.iterator(), disposeResources());
            }
            return new PointRangeIterator(chunkRect, policyRectangle, collection.iterator());
        }

        return getChunks(true);
    }

    @Override
    public FlatArray getBacking() {
        // getBacking hands out the same typed backing as computeChunkSize.
        return computeChunkSize();
    }
}
