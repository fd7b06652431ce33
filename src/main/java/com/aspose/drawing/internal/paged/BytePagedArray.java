/*
 * Reads and writes single bytes of a PagedArray by splitting the index into a page number and an
 * offset, locking that page, and having the pager bring its data in first.
 */
package com.aspose.drawing.internal.paged;

import com.aspose.drawing.internal.cache3.CacheOptions;

public class BytePagedArray extends PagedArray<Byte> {

    public BytePagedArray(long length, CacheOptions options, Byte defaultValue) {
        super(length, options, byte.class, defaultValue);
    }

    public final byte getByte(long index) {
        checkIndex(index);

        // Index 1000 with pageSize 512 maps to page 1, offset 488.
        int page = (int)(index / this.pageSize);
        int offset = (int)(index % this.pageSize);

        Page buffer = this.pager.getBuffer(page);

        synchronized (buffer.getLock()) {
            this.pager.ensureLoaded(buffer, page);

            byte[] array = (byte[])buffer.getData();

            // Reads only ensure the page is loaded; when it still holds no data, the pager tag,
            // which the base constructor sets to the default value, is returned instead.
            return (array != null) ? array[offset] : (byte)this.pager.getTag();
        }
    }

    public final void setByte(long index, byte value) {
        checkIndex(index);

        int page = (int)(index / this.pageSize);
        int offset = (int)(index % this.pageSize);

        Page buffer = this.pager.getBuffer(page);

        synchronized (buffer.getLock()) {

            // Writes use load rather than ensureLoaded, so the page has a byte array to store
            // into.
            this.pager.load(buffer, page);

            byte[] array = (byte[])buffer.getData();

            array[offset] = value;
        }
    }
}
