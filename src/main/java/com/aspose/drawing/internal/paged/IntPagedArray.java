/*
 * Stores ints in paged buffers: an index is split into page and offset, the page's lock is held
 * around the pager call and the array access, and pages without data read as the default value.
 */
package com.aspose.drawing.internal.paged;

import com.aspose.drawing.internal.cache3.CacheOptions;

public class IntPagedArray extends PagedArray<Integer> {

    public IntPagedArray(long length, CacheOptions options, Integer defaultValue) {
        super(length, options, int.class, defaultValue);
    }

    public final int getInt(long index) {
        checkIndex(index);

        // Index 5 with pageSize 4 gives page 1, offset 1.
        int page = (int)(index / this.pageSize);
        int offset = (int)(index % this.pageSize);

        Page buffer = this.pager.getBuffer(page);

        synchronized (buffer.getLock()) {
            this.pager.ensureLoaded(buffer, page);

            int[] array = (int[])buffer.getData();

            return (array != null) ? array[offset] : (int)this.pager.getTag();
        }
    }

    public final void setInt(long index, int value) {
        checkIndex(index);

        int page = (int)(index / this.pageSize);
        int offset = (int)(index % this.pageSize);

        Page buffer = this.pager.getBuffer(page);

        synchronized (buffer.getLock()) {

            // Writes go through load, not ensureLoaded, so the page has data to store into.
            this.pager.load(buffer, page);

            int[] array = (int[])buffer.getData();

            array[offset] = value;
        }
    }
}
