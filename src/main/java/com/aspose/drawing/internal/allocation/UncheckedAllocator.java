/*
 * Allocates exactly the requested number of elements in a single attempt, with no budget or
 * shrinking: getMaxCount echoes the request, negative counts raise ArgumentOutOfRangeException and
 * counts beyond int range raise OutOfMemoryError, so a returned array always has the requested
 * length.
 */
package com.aspose.drawing.internal.allocation;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.utils.PrimitiveMapper;
import com.aspose.drawing.internal.imaging2.RectangleInt;

import java.lang.reflect.Array;

public class UncheckedAllocator implements Allocator {
    @Override
    public final <T> long getMaxCount(Class<T> type, long requestedCount) {
        return requestedCount;
    }

    @Override
    public final <T> T[] allocateArray(Class<T> type, long requestedCount) {
        // Negatives are rejected here, so a bad count fails with an argument error rather than
        // inside array creation.
        if (requestedCount < 0L) {
            throw new ArgumentOutOfRangeException("requestedCount", "Expected positive number of elements.");
        }
        // Checked before the int cast, which would otherwise wrap large counts into wrong sizes.
        if (requestedCount > 2147483647L) {
            throw new OutOfMemoryError();
        }
        final int actualSize = (int) requestedCount;
        return (T[]) TypeHelper.newArray(type, new int[]{actualSize});
    }

    @Override
    public <T> T allocateRawArray(Class type, long requestedCount) {
        if (requestedCount < 0L) {
            throw new ArgumentOutOfRangeException("requestedCount", "Expected positive number of elements.");
        }
        if (requestedCount > 2147483647L) {
            throw new OutOfMemoryError();
        }
        final int actualSize = (int) requestedCount;
        // Created for the class PrimitiveMapper.mapType returns, so the array's element class can
        // differ from the one passed in.
        return (T) Array.newInstance(PrimitiveMapper.mapType(type), actualSize);
    }

    @Override
    public final <T> ArrayBlock<T> allocateBlock(Class<T> type, int rows, int columns) {
        throw new NotImplementedException();
    }

    @Override
    public final boolean canAllocate(long size) {
        throw new NotImplementedException();
    }

    @Override
    public final <T> TileIterator allocateTiles(Class<T> type, RectangleInt location) {
        throw new NotImplementedException();
    }
}
