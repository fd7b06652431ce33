/*
 * Two equally long windows, plus the item count that copyRanges moves from first to second.
 */
package com.aspose.drawing.internal.segments;

public final class SegmentPair {

    public final Segment first;

    public final Segment second;

    public final long count;

    public SegmentPair(Segment first, Segment second, long count) {
        this.first = first;
        this.second = second;
        this.count = count;
    }
}
