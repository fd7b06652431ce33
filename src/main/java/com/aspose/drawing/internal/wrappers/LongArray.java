/*
 * Paged long storage whose reads and writes split the index into a page number and slot, then work
 * on that page under its lock.
 */
package com.aspose.drawing.internal.wrappers;

import com.aspose.drawing.internal.cache3.CacheOptions;
import com.aspose.drawing.internal.paged.Page;
import com.aspose.drawing.internal.paged.PagedArray;

/**
 * Paged array interface to work with arrays of type long[].
 * @internal
*/
public class LongArray extends PagedArray<Long>
{
    public LongArray(long length, CacheOptions context, Long defaultValue)
    {
        super(length, context, long.class, defaultValue);
    }

    public final long getValue(long index)
    {
        checkIndex(index);

        // If pageSize were 1024, index 2050 maps to page 2, slot 2.
        int pIndex = (int)(index / pageSize);
        int sIndex = (int)(index % pageSize);

        Page page = pager.getBuffer(pIndex);

        synchronized (page.getLock()) {
            // Reads only ensure the page is loaded; when its data is still null the pager's tag is
            // returned as the value.
            pager.ensureLoaded(page, pIndex);

            long[] data = (long[]) page.getData();
            return data != null ? data[sIndex] : (Long) pager.getTag();
        }
    }

    public final void setValue(long index, long value)
    {
        checkIndex(index);

        int pIndex = (int)(index / pageSize);
        int sIndex = (int)(index % pageSize);

        Page page = pager.getBuffer(pIndex);

        synchronized (page.getLock()) {
            // Writes use load rather than ensureLoaded before storing into the page array.
            pager.load(page, pIndex);

            long[] data = (long[]) page.getData();
            data[sIndex] = value;
        }
    }
}
