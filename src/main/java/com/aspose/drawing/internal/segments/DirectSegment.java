/*
 * Write-side segment over one page: getArray calls load so the page's own data array is returned
 * and writes land in the paged storage.
 */
package com.aspose.drawing.internal.segments;

import com.aspose.drawing.internal.paged.Page;

public final class DirectSegment extends ArraySegment {

    public DirectSegment(ArrayCache cache, int index, long offset, long length) {
        super(cache, index, offset, length);
    }

    @Override
    public <T> T getArray() {

        Page page = this.cache.paged.pager.getBuffer(this.index);

        // Ensure the buffer will be loaded.

        this.cache.paged.pager.load(page, this.index);

        return page.getData();
    }

    @Override
    public Segment advance(long count) {
        // Moves the start forward and shrinks the length by count; page index and cache are kept.
        return new DirectSegment(this.cache, this.index, this.offset + count, this.length - count);
    }

    @Override
    public Segment truncate(long count) {
        return new DirectSegment(this.cache, this.index, this.offset, count);
    }
}
