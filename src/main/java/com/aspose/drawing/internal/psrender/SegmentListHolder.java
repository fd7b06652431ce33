package com.aspose.drawing.internal.psrender;

import com.aspose.drawing.internal.pathsegments.PathSegmentList;

/**
 * Holder for a PathSegmentList.
 */
public class SegmentListHolder {
    private final PathSegmentList segments;

    /**
     * Create a new segment list holder.
     */
    public SegmentListHolder() {
        this.segments = new PathSegmentList();
    }

    /**
     * Gets the segments.
     *
     * @return The segment list
     */
    public final PathSegmentList getSegments() {
        return this.segments;
    }
}
