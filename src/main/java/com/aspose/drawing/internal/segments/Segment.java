/*
 * A window of offset and length into some array; advance and truncate return new windows rather
 * than changing this one.
 */
package com.aspose.drawing.internal.segments;

import java.lang.reflect.Array;

public abstract class Segment {

    public final long offset;

    public final long length;

    protected Segment(long offset, long length) {
        this.offset = offset;
        this.length = length;
    }

    public abstract <T> T getArray();

    public abstract Object getValue();

    /**
     * getArray may load a page or clear a scratch array as a side effect.
     */
    public final boolean isWhole() {
        return this.offset == 0 && this.length == Array.getLength(this.getArray());
    }

    public abstract Segment advance(long count);

    public abstract Segment truncate(long count);
}
