/*
 * Presents an int VirtualBuffer as an IntStreamCollection, with every indexed access sent to the
 * backing that computeChunkSize reads from the base class. Static copy unwraps IntBuffer2
 * arguments and then chooses, in order: System.arraycopy when both sides are IntArrayWrapper,
 * LongIntArray range methods when either side is one, or a validated long-indexed element loop.
 * copyFromArray and copyToArray wrap plain int arrays in IntArrayWrapper, which matches the
 * arraycopy test. getChunks clips a rectangle to the row-major policy rectangle and returns an
 * iterator over the corresponding linear run of chunks.
 */
package com.aspose.drawing.internal.buffers;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.arrays2.BufferUtils;
import com.aspose.drawing.internal.arrays3.IntArrayWrapper;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.flatarray.FlatArray;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.regions.EmptyCursor;
import com.aspose.drawing.internal.regions.IntCursor;
import com.aspose.drawing.internal.regions.IntRangeIterator;
import com.aspose.drawing.internal.storage.StorageKind;
import com.aspose.drawing.internal.uri.GuidFormatter;
import com.aspose.drawing.internal.wrappers.LongIntArray;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;

public class IntBuffer2 extends VirtualBuffer<Integer> implements IntStreamCollection {
    public IntBuffer2(GuidFormatter filePrefix, MemoryScope scope, long maxChunkSize, boolean isReadOnly, Integer fillValue, StorageKind kind) {
        super(int.class, filePrefix, scope, maxChunkSize, isReadOnly, fillValue, kind);
    }

    public IntBuffer2(GuidFormatter filePrefix, MemoryScope scope, RectangleInt rectangle, boolean isReadOnly, Integer fillValue, StorageKind kind) {
        super(int.class, filePrefix, scope, rectangle, isReadOnly, fillValue, kind);
    }

    /**
     * Offsets and count are long; only the arraycopy path narrows them to int.
     */
    public static void copy(IntStreamCollection sourceBuffer, long sourceOffset, IntStreamCollection destinationBuffer, long destinationOffset, long count) {
        if (sourceBuffer == null) {
            throw new ArgumentNullException("sourceBuffer");
        }

        if (destinationBuffer == null) {
            throw new ArgumentNullException("destinationBuffer");
        }

        // Unwrapping an IntBuffer2 to its backing makes the storage type visible to the tests
        // below.
        if (TypeHelper.isInstance(sourceBuffer, IntBuffer2.class)) {
            sourceBuffer = ((IntBuffer2) sourceBuffer).computeChunkSize();
        }

        if (TypeHelper.isInstance(destinationBuffer, IntBuffer2.class)) {
            destinationBuffer = ((IntBuffer2) destinationBuffer).computeChunkSize();
        }

        // Both sides must be IntArrayWrapper; a wrapped array paired with a backing of another
        // type continues to the LongIntArray tests.
        if (TypeHelper.isInstance(sourceBuffer, IntArrayWrapper.class)) {
            // Source is a regular memory resident array.
            //noinspection SimplifiableIfStatement
            if (TypeHelper.isInstance(destinationBuffer, IntArrayWrapper.class)) {
                // The casts to int suit System.arraycopy, which throws IndexOutOfBoundsException
                // for a range outside either array.
                System.arraycopy((int[]) sourceBuffer.getArray(), (int) sourceOffset, (int[]) destinationBuffer.getArray(), (int) destinationOffset, (int) count);
                return;
            }
        }

        // Only one branch runs; when both sides are LongIntArray, the source's copyToRange is
        // used.
        if (TypeHelper.isInstance(sourceBuffer, LongIntArray.class)) {
            ((LongIntArray) sourceBuffer).copyToRange(sourceOffset, destinationBuffer, destinationOffset, count);
        } else if (TypeHelper.isInstance(destinationBuffer, LongIntArray.class)) {
            ((LongIntArray) destinationBuffer).copyFromRange(destinationOffset, sourceBuffer, sourceOffset, count);
        } else {
            // Perform validity checks.
            BufferUtils.validateBufferRangeLong(sourceBuffer, sourceOffset, count);
            // Validation of both ranges precedes any write, so a rejected range leaves the
            // destination unchanged.
            BufferUtils.validateBufferRangeLong(destinationBuffer, destinationOffset, count);

            // Perform the copy operation.
            while (count-- > 0) {
                // Post-increments step both offsets per element until count reaches 0.
                destinationBuffer.setAtLong(destinationOffset++, sourceBuffer.getAtLong(sourceOffset++));
            }
        }
    }

    public static void copyFromArray(int[] array, long arrayOffset, IntStreamCollection destination, long destinationOffset, long count) {
        // A null array yields a null source, which copy rejects with ArgumentNullException for
        // sourceBuffer.
        copy(array != null ? new IntArrayWrapper(array) : null, arrayOffset, destination, destinationOffset, count);
    }

    public static void copyToArray(IntStreamCollection source, long sourceOffset, int[] array, long arrayOffset, long count) {
        // A null array yields a null destination, which copy rejects with ArgumentNullException
        // for destinationBuffer.
        copy(source, sourceOffset, array != null ? new IntArrayWrapper(array) : null, arrayOffset, count);
    }

    /**
     * The int and long indexed accessors fetch the backing on every call and leave bounds handling
     * to it.
     */
    @Override
    public int getAt(int index) {
        return computeChunkSize().getAt(index);
    }

    @Override
    public void setAt(int index, int value) {
        computeChunkSize().setAt(index, value);
    }

    @Override
    public int getAtLong(long index) {
        return computeChunkSize().getAtLong(index);
    }

    @Override
    public void setAtLong(long index, int value) {
        computeChunkSize().setAtLong(index, value);
    }

    /**
     * Casts the base class's backing to IntStreamCollection; any other backing type throws
     * ClassCastException here.
     */
    public IntStreamCollection computeChunkSize() {
        return (IntStreamCollection) super.getBacking();
    }

    @Override
    public final IGenericEnumerable<BufferChunk<Integer>> getChunks(RectangleInt rect, boolean autoSwap) {
        RectangleInt policyRectangle = getPolicy();
        // Rectangular access depends on a non-empty policy rectangle that fixes the row-major
        // layout.
        if (policyRectangle.isEmpty()) {
            throw new NotSupportedException("Current buffer does not support operations with rectangular areas.");
        }

        // verify operation area is within identity area
        if (!rect.intersects(policyRectangle)) {
            return new EmptyCursor<>();
        }

        // The copy is made only after the intersection test, and clipping that copy keeps the
        // caller's rectangle unchanged.
        RectangleInt chunkRect = rect.copy();
        chunkRect.intersectWith(policyRectangle);
        // When the clipped area equals the policy rectangle, the whole buffer is iterated through
        // getChunks(true).
        if (!RectangleInt.isEqual(chunkRect, policyRectangle)) {
            // Example: a policy rectangle 8 wide at the origin and an area with left 2, top 1,
            // right 6, bottom 4. startOffset = 8*1+2 = 10, and length = 8*4+6-8-10 = 20, ending at
            // the last element of row 3 inside the area.
            int startOffset = policyRectangle.getWidth() * (chunkRect.getTopEdge() - policyRectangle.getTopEdge()) + chunkRect.getLeftEdge() - policyRectangle.getLeftEdge();
            long length = (long) (policyRectangle.getWidth() * (chunkRect.getBottom() - policyRectangle.getTopEdge()) + chunkRect.getRight() - policyRectangle.getRight()) - startOffset;
            // The run includes the elements outside the area's columns on the rows between the
            // first and last, so both rectangles go to the iterator.
            IGenericEnumerable<BufferChunk<Integer>> collection = getChunks(startOffset, length, true, false);
            if (autoSwap) {
                // autoSwap only selects IntCursor. The cursor is handed the buffer's memory scope.
                return new IntCursor(chunkRect, policyRectangle, collection.iterator(), disposeResources());
            }
            return new IntRangeIterator(chunkRect, policyRectangle, collection.iterator());
        }

        return getChunks(true);
    }

    @Override
    public FlatArray getBacking() {
        // getBacking returns the same typed backing as computeChunkSize.
        return computeChunkSize();
    }
}
