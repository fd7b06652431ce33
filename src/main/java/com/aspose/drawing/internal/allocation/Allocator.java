/*
 * Declares the operations each allocator kind implements: sizing a request, creating flat object
 * or primitive arrays, creating row-by-column blocks, testing a byte size and splitting a
 * rectangle into tiles. The default methods are aliases that forward to allocateRawArray or
 * allocateBlock.
 */
package com.aspose.drawing.internal.allocation;

import com.aspose.drawing.internal.imaging2.RectangleInt;

public interface Allocator {
    <T> long getMaxCount(Class<T> type, long requestedCount);

    <T> T[] allocateArray(Class<T> type, long requestedCount);

    <T> T allocateRawArray(Class type, long requestedCount);

    <T> ArrayBlock<T> allocateBlock(Class<T> type, int rows, int columns);

    /**
     * In the implementations that answer it, size is compared with a budget counted in bytes.
     */
    boolean canAllocate(long size);

    <T> TileIterator allocateTiles(Class<T> type, RectangleInt location);

    /**
     * Same as {@link #allocateRawArray(Class, long)}.
     */
    default <T> T allocate(Class type, long requestedCount) {
        return allocateRawArray(type, requestedCount);
    }

    /**
     * Same as {@link #allocateRawArray(Class, long)}.
     */
    default <T> T createArray(Class type, long requestedCount) {
        return allocateRawArray(type, requestedCount);
    }

    /**
     * Same as {@link #allocateBlock(Class, int, int)}.
     */
    default <T> ArrayBlock<T> allocate(Class<T> type, int rows, int columns) {
        return allocateBlock(type, rows, columns);
    }
}
