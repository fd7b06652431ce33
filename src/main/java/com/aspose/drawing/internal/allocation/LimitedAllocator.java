/*
 * Limits each allocation to a small byte budget and returns whatever fits instead of the full
 * request. getMemoryLimit chooses the budget, MemorySizes supplies element sizes, and each method
 * turns the budget into an element count, a block shape or a tile size, so callers must use the
 * returned length or shape.
 */
package com.aspose.drawing.internal.allocation;

import com.aspose.drawing.internal.arrays2.BufferUtils;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.utils.PrimitiveMapper;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.uri.MathUtil;

import java.lang.reflect.Array;

public class LimitedAllocator implements Allocator {
    private static final int defaultLimit = 84000;

    private static int getMemoryLimit() {
        final int max = BufferUtils.getMaxAllocation();
        // A configured maximum wins only when it is positive and below the default: 0 gives 84000,
        // 50000 gives 50000, 100000 gives 84000.
        return max > 0 && max < defaultLimit ? max : defaultLimit;
    }

    @Override
    public final <T> long getMaxCount(Class<T> type, long requestedCount) {
        // With 4-byte elements and an 84000 budget, a request for 30000 yields 21000; requests
        // that fit come back unchanged.
        return MathUtil.min(getMemoryLimit() / MemorySizes.sizeOf(TypeHelper.toRuntimeType(type)), requestedCount);
    }

    @Override
    public final <T> T[] allocateArray(Class<T> type, long requestedCount) {
        final long countL = getMaxCount(type, requestedCount);
        if (countL > 2147483647L) {
            throw new OutOfMemoryError();
        }
        final int count = (int) countL;
        return (T[]) TypeHelper.newArray(type, new int[]{count});
    }

    @Override
    public <T> T allocateRawArray(Class type, long requestedCount) {
        final Class<?> javaClass = PrimitiveMapper.mapType(type);
        final long countL = getMaxCount(javaClass, requestedCount);
        if (countL > 2147483647L) {
            throw new OutOfMemoryError();
        }
        final int count = (int) countL;
        return (T) Array.newInstance(javaClass, count);
    }

    @Override
    public final <T> ArrayBlock<T> allocateBlock(Class<T> type, int rows, int columns) {
        final long size = (long) rows * columns;
        // The long product catches int overflow, and a negative dimension is rejected as well.
        if (size > 2147483647L || size < 0L) {
            throw new OutOfMemoryError();
        }
        final int totalCount = (int) size;
        final int unitSize = MemorySizes.sizeOf(TypeHelper.toRuntimeType(type));
        final long totalSize = size * unitSize;
        final int limit = getMemoryLimit();
        if (totalSize <= limit) {
            final Object array;
            if (type.isPrimitive()) {
                array = Array.newInstance(type, totalCount);
            } else {
                array = TypeHelper.newArray(type, new int[]{totalCount});
            }
            return new ArrayBlock<T>(rows, columns, array);
        } else {
            // Over budget, rows are kept and columns narrowed: 100 rows by 1000 columns of 4-byte
            // elements needs 400000 bytes, so 21000 elements make a 100 by 210 block.
            final int limitCount = limit / unitSize;
            final int colCount = limitCount / rows;
            final Object limitedArray;
            if (type.isPrimitive()) {
                limitedArray = Array.newInstance(type, limitCount);
            } else {
                limitedArray = TypeHelper.newArray(type, new int[]{limitCount});
            }
            if (colCount > 0) {
                return new ArrayBlock<T>(rows, colCount, limitedArray);
            } else {
                // If not even one column of every row fits, e.g. 30000 rows against 21000
                // elements, the block is 21000 % 30000 = 21000 rows by one column.
                final int remainder = limitCount % rows;
                return new ArrayBlock<T>(remainder, 1, limitedArray);
            }
        }
    }

    @Override
    public final boolean canAllocate(long size) {
        // The mask widens the int budget without sign; the budget is always positive, so this
        // simply compares size with it.
        return size <= (getMemoryLimit() & 4294967295L);
    }

    @Override
    public final <T> TileIterator allocateTiles(Class<T> type, RectangleInt location) {
        final long requiredCount = (long) location.getWidth() * location.getHeight();
        final int size = MemorySizes.sizeOf(TypeHelper.toRuntimeType(type));
        final long requiredSize = requiredCount * size;
        final int available = getMemoryLimit();
        if (requiredSize <= available) {
            return new TileIterator(location, location.getWidth(), location.getHeight());
        }
        // Too big for one tile: full-width stripes as tall as fit, e.g. width 1000 with 21000
        // elements gives 21-row stripes; otherwise one-row tiles count % width wide.
        final int count = available / size;
        final int itemsPerStripe = count / location.getWidth();
        if (itemsPerStripe > 0) {
            return new TileIterator(location, location.getWidth(), itemsPerStripe);
        }
        final int leftover = count % location.getWidth();
        return new TileIterator(location, leftover, 1);
    }
}
