/*
 * Paged array for any element type: the page and offset split and the locking match the primitive
 * variants, but element reads and writes go through an ArrayAccessor built from the type and
 * default value.
 */
package com.aspose.drawing.internal.paged;

import com.aspose.drawing.internal.arrayaccess.ArrayAccessor;
import com.aspose.drawing.internal.cache3.CacheOptions;

public final class GenericPagedArray<T> extends PagedArray<T> {

    /**
     * Built once, from the same type and default value that are passed to the base constructor.
     */
    private final ArrayAccessor<T> accessor;

    public GenericPagedArray(long length, CacheOptions options, Class<T> type, T defaultValue) {
        super(length, options, type, defaultValue);
        accessor = new ArrayAccessor<T>(type, defaultValue);
    }

    public T getItem(long index) {
        checkIndex(index);

        int page = (int)(index / pageSize);
        int offset = (int)(index % pageSize);

        Page buffer = pager.getBuffer(page);

        synchronized (buffer.getLock()) {
            pager.ensureLoaded(buffer, page);

            // The page data may still be null after ensureLoaded; it is passed to the accessor as
            // is.
            return accessor.get(buffer.getData(), offset);
        }
    }

    public void setItem(long index, T value) {
        checkIndex(index);

        int page = (int)(index / pageSize);
        int offset = (int)(index % pageSize);

        Page buffer = pager.getBuffer(page);

        synchronized (buffer.getLock()) {
            pager.load(buffer, page);

            accessor.set(buffer.getData(), offset, value);
        }
    }
}
