/*
 * Read-side segment over one page: it only asks the pager to ensure the page is loaded, and
 * substitutes a cleared scratch array when the page holds no data.
 */
package com.aspose.drawing.internal.segments;

import com.aspose.drawing.internal.paged.Page;

public final class DefaultingSegment extends ArraySegment {

    public DefaultingSegment(ArrayCache cache, int index, long offset, long length) {
        super(cache, index, offset, length);
    }

    @Override
    public <T> T getArray() {

        Page page = this.cache.paged.pager.getBuffer(this.index);

        this.cache.paged.pager.ensureLoaded(page, this.index);

        // The scratch array is shared and cleared on each call, so its content holds only until
        // the next getArray on the same cache.
        if (page.getData() == null) {

            // The buffer wasn't loaded, so the default array is used.

            return (T) this.cache.getArray();
        }

        return page.getData();
    }

    @Override
    public Segment advance(long count) {
        return new DefaultingSegment(this.cache, this.index, this.offset + count, this.length - count);
    }

    @Override
    public Segment truncate(long count) {
        return new DefaultingSegment(this.cache, this.index, this.offset, count);
    }
}
