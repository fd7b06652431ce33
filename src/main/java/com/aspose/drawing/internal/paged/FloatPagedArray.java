/*
 * Gives float-typed get and set over PagedArray storage; both find the page for an index, lock it,
 * and let the pager supply that page's float array before the access.
 */
package com.aspose.drawing.internal.paged;

import com.aspose.drawing.internal.cache3.CacheOptions;

public class FloatPagedArray extends PagedArray<Float> {

    public FloatPagedArray(long length, CacheOptions options, Float defaultValue) {
        super(length, options, float.class, defaultValue);
    }

    public final float getFloat(long index) {
        checkIndex(index);

        int page = (int)(index / this.pageSize);
        int offset = (int)(index % this.pageSize);

        Page buffer = this.pager.getBuffer(page);

        synchronized (buffer.getLock()) {
            this.pager.ensureLoaded(buffer, page);

            float[] array = (float[])buffer.getData();

            // A page left without data after ensureLoaded reads as the pager tag, which the base
            // constructor sets to the default value.
            return (array != null) ? array[offset] : (float)this.pager.getTag();
        }
    }

    public final void setFloat(long index, float value) {
        checkIndex(index);

        int page = (int)(index / this.pageSize);
        int offset = (int)(index % this.pageSize);

        Page buffer = this.pager.getBuffer(page);

        synchronized (buffer.getLock()) {

            // The store relies on load leaving a float array in the page.
            this.pager.load(buffer, page);

            float[] array = (float[])buffer.getData();

            array[offset] = value;
        }
    }
}
