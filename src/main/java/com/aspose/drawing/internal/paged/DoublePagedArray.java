/*
 * Double-typed view over PagedArray: each get or set maps a long index to a page and an in-page
 * offset, holds that page's lock while the pager loads it, then touches the backing double array.
 */
package com.aspose.drawing.internal.paged;

import com.aspose.drawing.internal.cache3.CacheOptions;

public class DoublePagedArray extends PagedArray<Double> {

    public DoublePagedArray(long length, CacheOptions options, Double defaultValue) {
        super(length, options, double.class, defaultValue);
    }

    public final double getDouble(long index) {
        checkIndex(index);

        // For pageSize 512, index 1023 gives page 1 and offset 511, the last slot of the second
        // page.
        int page = (int)(index / this.pageSize);
        int offset = (int)(index % this.pageSize);

        Page buffer = this.pager.getBuffer(page);

        synchronized (buffer.getLock()) {
            this.pager.ensureLoaded(buffer, page);

            double[] array = (double[])buffer.getData();

            return (array != null) ? array[offset] : (double)this.pager.getTag();
        }
    }

    public final void setDouble(long index, double value) {
        checkIndex(index);

        int page = (int)(index / this.pageSize);
        int offset = (int)(index % this.pageSize);

        Page buffer = this.pager.getBuffer(page);

        synchronized (buffer.getLock()) {

            // Unlike the getter, a write forces the page's data in so the store has an array to
            // land in.
            this.pager.load(buffer, page);

            double[] array = (double[])buffer.getData();

            array[offset] = value;
        }
    }
}
