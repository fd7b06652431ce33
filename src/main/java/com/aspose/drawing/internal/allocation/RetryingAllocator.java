/*
 * Tries to satisfy a request and, when allocation fails or exceeds a configured cap, retries with
 * ever smaller sizes until something fits, returning the smaller array or block instead of
 * failing. The two array methods share one shrinking rule on an element count, allocateBlock
 * shrinks columns before rows, and canAllocate estimates from the runtime's heap figures. Callers
 * must read the returned length or block shape.
 */
package com.aspose.drawing.internal.allocation;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.arrays2.BufferUtils;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.geometry2.ImageBufferAllocator;
import com.aspose.drawing.internal.utils.PrimitiveMapper;
import com.aspose.drawing.internal.imaging2.RectangleInt;

import java.lang.reflect.Array;

public class RetryingAllocator implements Allocator {
    @Override
    public final <T> long getMaxCount(Class<T> type, long requestedCount) {
        throw new NotImplementedException();
    }

    @Override
    public final <T> T[] allocateArray(Class<T> type, long requestedCount) {
        // Only byte requests are checked for zero or negative counts; other types go straight to
        // the loop.
        if (type == byte.class && requestedCount <= 0L) {
            throw new ArgumentOutOfRangeException("requestedCount", "Expected positive number of bytes.");
        }
        long elementCount = requestedCount;
        T[] resultArr = null;
        int divisor = 2;
        final int maxSize = BufferUtils.getMaxAllocation();
        while (resultArr == null) {
            try {
                if (elementCount > 2147483647L || (maxSize > 0 && elementCount > maxSize)) {
                    throw new OutOfMemoryError();
                }
                final int actualSize = (int) elementCount;
                resultArr = (T[]) TypeHelper.newArray(type, new int[]{actualSize});
            } catch (OutOfMemoryError e) {
                // The divisor doubles after each failure, so the count falls faster each time:
                // 1000 becomes 500, 125, 15 and then 1, because a count above one that would drop
                // to zero is raised to one; if one element still fails, 1 / 32 is 0 and the error
                // is rethrown.
                long nextCount = elementCount / divisor;
                if (elementCount > 1L && nextCount == 0L) {
                    nextCount = 1L;
                }
                elementCount = nextCount;
                divisor <<= 1;
                // Rethrows the last OutOfMemoryError once nothing is left to try.
                if (elementCount == 0L) {
                    throw e;
                }
            }
        }
        return resultArr;
    }

    @Override
    public <T> T allocateRawArray(Class type, long requestedCount) {
        // Mapped first so the byte check and the array creation both use the mapped class.
        final Class<?> javaClass = PrimitiveMapper.mapType(type);
        if (javaClass == byte.class && requestedCount <= 0L) {
            throw new ArgumentOutOfRangeException("requestedCount", "Expected positive number of bytes.");
        }
        long elementCount = requestedCount;
        Object resultArr = null;
        int divisor = 2;
        final int maxSize = BufferUtils.getMaxAllocation();
        while (resultArr == null) {
            try {
                // Counts beyond int range or above a positive configured maximum are treated as a
                // failed allocation.
                if (elementCount > 2147483647L || (maxSize > 0 && elementCount > maxSize)) {
                    throw new OutOfMemoryError();
                }
                final int actualSize = (int) elementCount;
                resultArr = Array.newInstance(javaClass, actualSize);
            } catch (OutOfMemoryError e) {
                // Same shrinking sequence as allocateArray.
                long nextCount = elementCount / divisor;
                if (elementCount > 1L && nextCount == 0L) {
                    nextCount = 1L;
                }
                elementCount = nextCount;
                divisor <<= 1;
                if (elementCount == 0L) {
                    throw e;
                }
            }
        }
        return (T) resultArr;
    }

    @Override
    public final <T> ArrayBlock<T> allocateBlock(Class<T> type, int rows, int columns) {
        Object arr = null;
        int divisor = 2;
        int blockRows = rows;
        int blockColumns = columns;
        // A positive value caps the element count; zero or less means no cap.
        final int maxPixels = ImageBufferAllocator.getMaxPixels();
        while (arr == null) {
            try {
                final int requiredLength = blockRows * blockColumns;
                // A negative product, or one that differs from the exact long product, means
                // blockRows * blockColumns overflowed int.
                if (requiredLength < 0 || (long) blockRows * blockColumns != requiredLength
                        || (maxPixels > 0 && requiredLength > maxPixels)) {
                    throw new OutOfMemoryError();
                }
                if (type.isPrimitive()) {
                    arr = Array.newInstance(type, requiredLength);
                } else {
                    arr = TypeHelper.newArray(type, new int[]{requiredLength});
                }
            } catch (OutOfMemoryError e) {
                // Columns shrink first by the growing divisor; once they reach one, the divisor
                // resets so rows then halve, quarter and so on. E.g. with a 50000 cap, 100 by 1000
                // fails, columns become 500 and 100 by 500 succeeds; 1000 by 3 fails, columns drop
                // to 1, and later failures give 500, then 125 rows.
                if (blockColumns > 1) {
                    blockColumns /= divisor;
                    if (blockColumns <= 1) {
                        divisor = 1;
                        blockColumns = 1;
                    }
                } else {
                    // A one-by-one block that still fails rethrows the error.
                    if (blockRows <= 1) {
                        throw e;
                    }
                    blockRows /= divisor;
                    if (blockRows < 1) {
                        blockRows = 1;
                    }
                }
                divisor <<= 1;
            }
        }
        return new ArrayBlock<T>(blockRows, blockColumns, arr);
    }

    @Override
    public final boolean canAllocate(long size) {
        if (size > 2147483647L) {
            return false;
        }
        final Runtime runtime = Runtime.getRuntime();
        // Headroom is the heap not yet claimed plus the free space within it: max 1024 MB, total
        // 512 MB and free 128 MB give 640 MB, and sizes up to two thirds of that, about 426 MB,
        // are accepted.
        final long available = runtime.maxMemory() - runtime.totalMemory() + runtime.freeMemory();
        return size <= available * 2L / 3L;
    }

    @Override
    public final <T> TileIterator allocateTiles(Class<T> type, RectangleInt location) {
        throw new NotImplementedException();
    }
}
