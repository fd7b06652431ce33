/*
 * Short-typed paged access: each call locates the page for an index, synchronizes on that page's
 * lock, has the pager load it, and reads or writes one short.
 */
package com.aspose.drawing.internal.paged;

import com.aspose.drawing.internal.cache3.CacheOptions;

public class ShortPagedArray<T extends Short> extends PagedArray<T> {

    public ShortPagedArray(long length, CacheOptions options, Short defaultValue) {
        super(length, options, short.class, defaultValue);
    }

    public final short getShort(long index) {
        checkIndex(index);

        // With pageSize 100, index 250 is page 2, offset 50.
        int page = (int)(index / this.pageSize);
        int offset = (int)(index % this.pageSize);

        Page buffer = this.pager.getBuffer(page);

        synchronized (buffer.getLock()) {
            this.pager.ensureLoaded(buffer, page);

            short[] array = (short[])buffer.getData();

            // Null data after ensureLoaded falls back to the tag, which holds the default value.
            return (array != null) ? array[offset] : (short)this.pager.getTag();
        }
    }

    public final void setShort(long index, short value) {
        checkIndex(index);

        int page = (int)(index / this.pageSize);
        int offset = (int)(index % this.pageSize);

        Page buffer = this.pager.getBuffer(page);

        synchronized (buffer.getLock()) {

            this.pager.load(buffer, page);

            short[] array = (short[])buffer.getData();

            array[offset] = value;
        }
    }
}
