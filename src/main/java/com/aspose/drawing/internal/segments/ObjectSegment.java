/*
 * Wraps a caller-supplied array so it can be paired with page segments in a copy; the array is
 * both the copy source or target and the lock object.
 */
package com.aspose.drawing.internal.segments;

public final class ObjectSegment extends Segment {

    private final Object value;

    public ObjectSegment(Object value, long offset, long length) {
        super(offset, length);

        this.value = value;
    }

    @Override
    public <T> T getArray() {
        return (T) this.value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Segment advance(long count) {
        // Offset 10, length 100 advanced by 30 gives offset 40, length 70 over the same array.
        return new ObjectSegment(this.value, this.offset + count, this.length - count);
    }

    @Override
    public Segment truncate(long count) {
        return new ObjectSegment(this.value, this.offset, count);
    }
}
