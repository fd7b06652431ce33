/*
 * Pairs a flat backing array with the row and column counts an allocator actually granted, which
 * can be smaller than requested; getArray casts the stored array to whatever type the caller
 * assigns it to.
 */
package com.aspose.drawing.internal.allocation;

public class ArrayBlock<T> {
    private final int rows;
    private final int columns;
    private final Object array;

    public ArrayBlock(int rows, int columns, Object array) {
        this.rows = rows;
        this.columns = columns;
        this.array = array;
    }

    public final int getRows() {
        return this.rows;
    }

    public final int getColumns() {
        return this.columns;
    }

    public final <T> T getArray() {
       return (T) this.array;
    }
}
