/*
 * Base for segments that address one page of a paged array by page index and share an ArrayCache.
 */
package com.aspose.drawing.internal.segments;

public abstract class ArraySegment extends Segment {

    protected final ArrayCache cache;

    protected final int index;

    protected ArraySegment(ArrayCache cache, int index, long offset, long length) {
        super(offset, length);

        this.cache = cache;

        this.index = index;
    }

    /**
     * Returns the Page itself, which copyRanges locks during a copy.
     */
    @Override
    public Object getValue() {
        return this.cache.paged.pager.getBuffer(this.index);
    }
}
