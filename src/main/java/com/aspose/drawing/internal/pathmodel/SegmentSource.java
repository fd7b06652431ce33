package com.aspose.drawing.internal.pathmodel;

/**
 * Gives the cubic curves that ClosedPath.appendSegments adds as Bezier segments, in path order.
 */
public interface SegmentSource
{
	/**
	 * @return the curves, in path order
	 */
	Iterable<BezierPoints> getSegments();
}
