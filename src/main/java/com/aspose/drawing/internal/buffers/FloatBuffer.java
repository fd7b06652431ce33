/*
 * Presents a float VirtualBuffer as a FloatStreamCollection by sending each indexed read and write
 * to the backing that computeChunkSize fetches from the base class. Static copy takes int offsets
 * and a count and first unwraps FloatBuffer arguments. It then uses System.arraycopy when both
 * sides are FloatFlatArray, LongFloatArray range methods when either side is one, and otherwise a
 * validated loop over getAt and setAt. copyFromArray and copyToArray wrap plain arrays in
 * FloatFlatArray so they can reach the arraycopy path. getChunks clips a rectangle to the
 * row-major policy rectangle and iterates the matching linear span.
 */
package com.aspose.drawing.internal.buffers;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.arrays2.BufferUtils;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.flatarray.FlatArray;
import com.aspose.drawing.internal.flatarray.FloatFlatArray;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.regions.EmptyCursor;
import com.aspose.drawing.internal.regions.FloatCursor;
import com.aspose.drawing.internal.regions.FloatRangeIterator;
import com.aspose.drawing.internal.storage.StorageKind;
import com.aspose.drawing.internal.uri.GuidFormatter;
import com.aspose.drawing.internal.wrappers.LongFloatArray;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;

public class FloatBuffer extends VirtualBuffer<Float> implements FloatStreamCollection {
    public FloatBuffer(GuidFormatter filePrefix, MemoryScope scope, long maxChunkSize, boolean isReadOnly, Float defaultValue, StorageKind kind) {
        super(float.class, filePrefix, scope, maxChunkSize, isReadOnly, defaultValue, kind);
    }

    public FloatBuffer(GuidFormatter guidFormatter, MemoryScope scope, RectangleInt rectangleInt, boolean readOnly, Float defaultValue, StorageKind kind) {
        super(float.class, guidFormatter, scope, rectangleInt, readOnly, defaultValue, kind);
    }

    /**
     * Offsets and count are int here, so the generic path uses validateBufferRange and the int
     * accessors, not the long ones.
     */
    public static void copy(FloatStreamCollection sourceBuffer, int sourceOffset, FloatStreamCollection destinationBuffer, int destinationOffset, int count) {
        if (sourceBuffer == null) {
            throw new ArgumentNullException("sourceBuffer");
        }

        if (destinationBuffer == null) {
            throw new ArgumentNullException("destinationBuffer");
        }

        // Unwrapping a FloatBuffer to its backing lets the tests below choose a path by the real
        // storage type.
        if (TypeHelper.isInstance(sourceBuffer, FloatBuffer.class)) {
            sourceBuffer = ((FloatBuffer) sourceBuffer).computeChunkSize();
        }

        if (TypeHelper.isInstance(destinationBuffer, FloatBuffer.class)) {
            destinationBuffer = ((FloatBuffer) destinationBuffer).computeChunkSize();
        }

        // The arraycopy path needs FloatFlatArray on both sides; for example, copyFromArray into a
        // FloatBuffer whose backing is a FloatFlatArray lands here after unwrapping.
        if (TypeHelper.isInstance(sourceBuffer, FloatFlatArray.class)) {
            // Source is a regular memory resident array.
            //noinspection SimplifiableIfStatement
            if (TypeHelper.isInstance(destinationBuffer, FloatFlatArray.class)) {
                // No casts on the offsets are needed, since they are already int; System.arraycopy
                // throws IndexOutOfBoundsException on a range outside either array.
                System.arraycopy((float[]) sourceBuffer.getArray(), sourceOffset, (float[]) destinationBuffer.getArray(), destinationOffset, count);
                return;
            }
        }

        // Exactly one branch of this chain runs; a LongFloatArray source is preferred over a
        // LongFloatArray destination when both sides match.
        if (TypeHelper.isInstance(sourceBuffer, LongFloatArray.class)) {
            ((LongFloatArray) sourceBuffer).copyToRange(sourceOffset, destinationBuffer, destinationOffset, count);
        } else if (TypeHelper.isInstance(destinationBuffer, LongFloatArray.class)) {
            ((LongFloatArray) destinationBuffer).copyFromRange(destinationOffset, sourceBuffer, sourceOffset, count);
        } else {
            // Perform validity checks.
            BufferUtils.validateBufferRange(sourceBuffer, sourceOffset, count);
            // Both ranges are validated before any element is written, so a rejected range leaves
            // the destination unchanged.
            BufferUtils.validateBufferRange(destinationBuffer, destinationOffset, count);

            // Perform the copy operation.
            while (count-- > 0) {
                // Each pass moves one float and advances both offsets; a count of 0 copies
                // nothing.
                destinationBuffer.setAt(destinationOffset++, sourceBuffer.getAt(sourceOffset++));
            }
        }
    }

    public static void copyFromArray(float[] array, int arrayOffset, FloatStreamCollection destination, int destinationOffset, int count) {
        // A null array is passed on as a null source, which copy rejects with
        // ArgumentNullException for sourceBuffer.
        copy(array != null ? new FloatFlatArray(array) : null, arrayOffset, destination, destinationOffset, count);
    }

    public static void copyToArray(FloatStreamCollection source, int sourceOffset, float[] array, int arrayOffset, int count) {
        // A null array is passed on as a null destination, which copy rejects with
        // ArgumentNullException for destinationBuffer.
        copy(source, sourceOffset, array != null ? new FloatFlatArray(array) : null, arrayOffset, count);
    }

    /**
     * The int and long indexed accessors all fetch the backing on each call and delegate to it.
     */
    @Override
    public float getAt(int index) {
        return computeChunkSize().getAt(index);
    }

    @Override
    public void setAt(int index, float value) {
        computeChunkSize().setAt(index, value);
    }

    @Override
    public float getAtLong(long index) {
        return computeChunkSize().getAtLong(index);
    }

    @Override
    public void setAtLong(long index, float value) {
        computeChunkSize().setAtLong(index, value);
    }

    /**
     * Returns the base class's backing cast to FloatStreamCollection; a backing of another type
     * makes the cast throw ClassCastException.
     */
    public FloatStreamCollection computeChunkSize() {
        return (FloatStreamCollection) super.getBacking();
    }

    @Override
    public final IGenericEnumerable<BufferChunk<Float>> getChunks(RectangleInt rect, boolean autoSwap) {
        RectangleInt policyRectangle = getPolicy();
        // Rectangular requests need a non-empty policy rectangle to map areas onto offsets.
        if (policyRectangle.isEmpty()) {
            throw new NotSupportedException("Current buffer does not support operations with rectangular areas.");
        }

        // The copy is clipped in place below, leaving the caller's rectangle unchanged.
        RectangleInt chunkRect = rect.copy();
        // verify operation area is within identity area
        if (!chunkRect.intersects(policyRectangle)) {
            return new EmptyCursor<>();
        }

        // A clipped area equal to the policy rectangle means the whole buffer, handled by
        // getChunks(true) at the end.
        chunkRect.intersectWith(policyRectangle);
        if (!RectangleInt.isEqual(chunkRect, policyRectangle)) {
            // startOffset is the row-major index of the area's top-left element; length runs from
            // there to the end of the area's last row. For a 4-wide policy rectangle at the origin
            // and an area with left 1, top 1, right 3, bottom 3: startOffset = 4+1 = 5, length =
            // 4*3+3-4-5 = 6.
            int startOffset = policyRectangle.getWidth() * (chunkRect.getTopEdge() - policyRectangle.getTopEdge()) + chunkRect.getLeftEdge() - policyRectangle.getLeftEdge();
            long length = (long) (policyRectangle.getWidth() * (chunkRect.getBottom() - policyRectangle.getTopEdge()) + chunkRect.getRight() - policyRectangle.getRight()) - startOffset;
            // The span covers whole middle rows, so the iterator receives both rectangles along
            // with the chunk sequence.
            IGenericEnumerable<BufferChunk<Float>> collection = getChunks(startOffset, length, true, false);
            if (autoSwap) {
                // The autoSwap argument chooses FloatCursor, but the cursor takes the buffer's own
                // memory scope.
                return new FloatCursor(chunkRect, policyRectangle, collection.iterator(), disposeResources());
            }
            return new FloatRangeIterator(chunkRect, policyRectangle, collection.iterator());
        }

        return getChunks(true);
    }

    @Override
    public FlatArray getBacking() {
        // getBacking returns the same object as computeChunkSize.
        return computeChunkSize();
    }
}
