package com.aspose.drawing.internal.pathmodel;

import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;

/**
 * Measures the extent of Bezier segments for BoundsCalculator.
 */
class Transformer
{
	/**
	 * Gives the rectangle that spans the points of the flattened curve.
	 *
	 * @param bezier the segment to measure
	 * @return the segment's extent, in the segment's own coordinates
	 */
	public RectangleF measure(BezierSegment bezier)
	{
		PointF[] min = { new PointF() };
		PointF[] max = { new PointF() };
		bezier.adjustPoints(min, max, null);
		return RectangleF.fromLTRB(min[0].getX(), min[0].getY(), max[0].getX(), max[0].getY());
	}
}
