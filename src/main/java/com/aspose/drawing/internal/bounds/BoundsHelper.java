/*
 * Computes bounding boxes. An accumulator tracks the min and max corners over a set of points.
 * transformBounds turns a styled path's bounds into a rectangle path.
 */
package com.aspose.drawing.internal.bounds;

import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.internal.pathmodel.StyledPath;
import com.aspose.drawing.internal.uri.MathUtil;

public final class BoundsHelper {
	public static class BoundsAccumulator {
		/**
		 * The corners start inverted so that the first included point sets both. An empty input
		 * leaves min at MAX_VALUE and max at -MAX_VALUE.
		 */
		public PointF max = new PointF(-Float.MAX_VALUE, -Float.MAX_VALUE);
		public PointF min = new PointF(Float.MAX_VALUE, Float.MAX_VALUE);
		public final void include(PointF point) {
			min.setX(MathUtil.min(min.getX(), point.getX()));
			min.setY(MathUtil.min(min.getY(), point.getY()));
			max.setX(MathUtil.max(max.getX(), point.getX()));
			max.setY(MathUtil.max(max.getY(), point.getY()));
		}
	}
	public static BoundsAccumulator boundsOf(PointF[] pt) {
		BoundsAccumulator result = new BoundsAccumulator();
		for(PointF t : pt) {
			result.include(t);
		}
		return result;
	}
	public static StyledPath transformBounds(StyledPath target, RectangleF margins) {
			PointF min = new PointF(Float.MAX_VALUE, Float.MAX_VALUE);
			PointF max = new PointF(-Float.MAX_VALUE, -Float.MAX_VALUE);
			PointF[] minSeg = new PointF[]{min},  maxSeg = new PointF[]{max};
			// One-element arrays let adjustPoints replace min and max, and the results are read
			// back from slot 0.
			target.adjustPoints(minSeg, maxSeg, null);
			min = minSeg[0];
			max = maxSeg[0];
			RectangleF source = new RectangleF(min.getX(), min.getY(), max.getX() - min.getX(), max.getY() - min.getY());
			// The rectangle is shifted by the margins' position, and its size is capped at the
			// smaller of the two sizes. Example: bounds (0, 0, 50, 40) with margins (5, 5, 30, 60)
			// give (5, 5, 30, 40).
			target = StyledPath.fromRectangle(new RectangleF(source.getX() + margins.getX(), source.getY() + margins.getY(), MathUtil.min(source.getWidth(), margins.getWidth()), MathUtil.min(source.getHeight(), margins.getHeight())));
		return target;
	}
}
