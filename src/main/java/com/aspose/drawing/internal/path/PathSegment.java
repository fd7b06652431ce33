/*
 * Memberless marker type for anything SegmentList stores as a path segment.
 */
package com.aspose.drawing.internal.path;

public interface PathSegment
{

}
