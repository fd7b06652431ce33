package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.emfplus.BoundsData;
import com.aspose.drawing.internal.emfplus.PointSourceData;
import com.aspose.drawing.internal.emf2.PathDataRecord;
import com.aspose.drawing.internal.emf2.PointsRecord;
import com.aspose.drawing.internal.emf2.RectRecord;
import com.aspose.drawing.system.collections.Generic.List;

/**
 * Provides geometric bounds calculations
 */
public final class PathBounds {
	/**
	 * Computes the rectangle spanned by the first three points
	 * (upper-left, upper-right and lower-left corner).
	 *
	 * @param points The record holding the corner points.
	 * @return The rectangle spanned by the corner points.
	 */
	public static RectangleF boundsOfTriangle(com.aspose.drawing.internal.emf2.DrawImagePointsRecord points) {
		// Only the x of the second point and the y of the third are read, so the corners are taken
		// as axis-aligned. Width and height are signed and come out negative when the second point
		// lies left of the first or the third lies above it.
		PointF p0 = points.getPointData()[0].getStartPoint(),
				p1 = points.getPointData()[1].getStartPoint(),
				p2 = points.getPointData()[2].getStartPoint();

		return new RectangleF(p0.getX(), p0.getY(), p1.getX() - p0.getX(), p2.getY() - p0.getY());
	}

	/**
	 * @param points The shape record.
	 * @return Shape bounding rectangle.
	 */
	public static RectangleF boundsOfShape(com.aspose.drawing.internal.emf2.ArcRecord points) {
		return points.getRectangleData().getBounds();
	}

	/**
	 * @param points The Bezier curve control points.
	 * @return Curve bounding rectangle.
	 */
	public static RectangleF boundsOfBezier(PointsRecord points) {
		// Only a single cubic segment of exactly four points gets the exact extrema search. Any
		// other count falls back to the hull of its control points.
		if (points.getCount() != 4) {
			return boundsOfPoints(points.getPointData());
		}

		float
				x1 = points.getPointData()[0].getStartPoint().getX(), y1 = points.getPointData()[0].getStartPoint().getY(),
				x2 = points.getPointData()[1].getStartPoint().getX(), y2 = points.getPointData()[1].getStartPoint().getY(),
				x3 = points.getPointData()[2].getStartPoint().getX(), y3 = points.getPointData()[2].getStartPoint().getY(),
				x4 = points.getPointData()[3].getStartPoint().getX(), y4 = points.getPointData()[3].getStartPoint().getY();

		List<Float> roots = new List<Float>();
		// Bezier points P1, P2, P3, P4
		// The derivative along each axis is b t^2 + a t + c with
		// a = 6 P1 - 12 P2 + 6 P3
		// b = -3 P1 + 9 P2 - 9 P3 + 3 P4
		// c = -3 P1 + 3 P2
		// Its roots in (0, 1) give the curve extrema; these and the end points
		// form the bounding rectangle.

		// calculate A, B, C for x and y
		for (int axis = 0; axis < 2; axis++) {
			float a, b, c;
			if (axis == 0) {
				// x-axis
				a = 6 * x1 - 12 * x2 + 6 * x3;
				b = -3 * x1 + 9 * x2 - 9 * x3 + 3 * x4;
				c = 3 * x2 - 3 * x1;
			} else {
				// y-axis
				a = 6 * y1 - 12 * y2 + 6 * y3;
				b = -3 * y1 + 9 * y2 - 9 * y3 + 3 * y4;
				c = 3 * y2 - 3 * y1;
			}

			// solve
			if (MathUtil.abs(b) < 1e-12) {
				if (MathUtil.abs(a) < 1e-12) {
					// no roots here
					continue;
				}
				// b equals to zero
				float t1 = -c / a;
				// Roots are kept only strictly inside (0, 1). The end points at t = 0 and t = 1
				// are added separately below.
				if (0 < t1 && t1 < 1) {
					roots.addItem(t1);
				}
				continue;
			}

			float b2ac = a * a - 4 * c * b;

			float sqrt_ = (float) MathUtil.sqrt(b2ac);

			// A negative discriminant means the coordinate is monotonic on this axis, so it adds
			// no extremum. The NaN square root computed above is then never used.
			if (b2ac < 0) {
				continue;
			}

			float t1 = (-a + sqrt_) / (2 * b);

			if (0 < t1 && t1 < 1) {
				roots.addItem(t1);
			}

			float t2 = (-a - sqrt_) / (2 * b);

			if (0 < t2 && t2 < 1) {
				roots.addItem(t2);
			}
		}

		int count = roots.size();
		// calculate bounding box
		List<PointF> bboxPoints = new List<PointF>();
		// Roots are read from last to first. The order does not affect the min/max below.
		while (count-- != 0) {
			float t = roots.get_Item(count),
					mt = 1 - t;
			bboxPoints.addItem(new PointF(
					mt * mt * mt * x1
							+ 3 * mt * mt * t * x2
							+ 3 * mt * t * t * x3
							+ t * t * t * x4,
					mt * mt * mt * y1
							+ 3 * mt * mt * t * y2
							+ 3 * mt * t * t * y3
							+ t * t * t * y4));
		}
		// Both end points are always added, so the list is never empty and index 0 below is always
		// valid.
		bboxPoints.addItem(new PointF(x1, y1));
		bboxPoints.addItem(new PointF(x4, y4));

		float bboxMinX = bboxPoints.get_Item(0).getX(), bboxMinY = bboxPoints.get_Item(0).getY();
		float bboxMaxX = bboxPoints.get_Item(0).getX(), bboxMaxY = bboxPoints.get_Item(0).getY();
		for (int i = 1; i < bboxPoints.size(); i++) {
			bboxMinX = MathUtil.min(bboxMinX, bboxPoints.get_Item(i).getX());
			bboxMinY = MathUtil.min(bboxMinY, bboxPoints.get_Item(i).getY());
			bboxMaxX = MathUtil.max(bboxMaxX, bboxPoints.get_Item(i).getX());
			bboxMaxY = MathUtil.max(bboxMaxY, bboxPoints.get_Item(i).getY());
		}
		return new RectangleF(bboxMinX, bboxMinY, bboxMaxX - bboxMinX, bboxMaxY - bboxMinY);
	}

	/**
	 * @param packedPoints The curve points.
	 * @return Curve bounding rectangle.
	 */
	public static RectangleF boundsOfGroup(com.aspose.drawing.internal.emf2.CurvePointsRecord packedPoints) {
		return boundsOfPoints(packedPoints.getPointData());
	}

	/**
	 * @param node Path node.
	 * @return Node bounding rectangle.
	 */
	public static RectangleF boundsOfNode(PathDataRecord node) {
		return boundsOfPoints(node.getPointData());
	}

	/**
	 * @param rect The rectangle record.
	 * @return Bounding rectangle of the record.
	 */
	public static RectangleF boundsOfStyled(RectRecord rect) {
		return rect.getRectData().getBounds();
	}

	/**
	 * @param region Region path node.
	 * @return Region bounding rectangle.
	 */
	public static RectangleF boundsOfRegion(com.aspose.drawing.internal.emf2.PointArrayRecord region) {
		return boundsOfPoints(region.getPoints());
	}

	/**
	 * @param figure Figure to process.
	 * @return Figure bounding rectangle.
	 */
	public static RectangleF boundsOfFigure(com.aspose.drawing.internal.emf2.ArcRecord2 figure) {
		return figure.getRect().getBounds();
	}

	/**
	 * @param primitive The record holding the rectangles.
	 * @return Primitive bounding rectangle.
	 */
	public static RectangleF boundsOfPrimitive(com.aspose.drawing.internal.emf2.RectArrayRecord primitive) {
		return boundsOfRectangles(primitive.getRects());
	}

	/**
	 * @param points Point collection. When <paramref name="points"/> is null or contains less than 2 points, an empty rectangle is returned
	 * @return The rectangle bounding all passed <paramref name="points"/>.
	 */
	public static RectangleF boundsOfPoints(PointSourceData[] points) {
		// A single point yields an empty rectangle rather than a zero-sized one at that point.
		if ((points != null) && (points.length >= 2)) {
			// The loop works on a copy so that setX/setY change the bounds being built rather than
			// the record's start point.
			PointF min = points[0].getStartPoint().Clone();
			PointF max = points[0].getStartPoint().Clone();
			for (int i = 1; i < points.length; i++) {
				PointF point = points[i].getStartPoint();
				min.setX(MathUtil.min(min.getX(), point.getX()));
				min.setY(MathUtil.min(min.getY(), point.getY()));
				max.setX(MathUtil.max(max.getX(), point.getX()));
				max.setY(MathUtil.max(max.getY(), point.getY()));
			}

			return new RectangleF(min.getX(), min.getY(), max.getX() - min.getX(), max.getY() - min.getY());
		}
		return RectangleF.getEmpty();
	}

	/**
	 * @param rectangles Rectangle collection. When <paramref name="rectangles"/> is null or contains no items, an empty rectangle is returned
	 * @return The rectangle bounding all passed <paramref name="rectangles"/>.
	 */
	private static RectangleF boundsOfRectangles(BoundsData[] rectangles) {
		// Unlike boundsOfPoints, one rectangle is enough to produce its own bounds.
		if ((rectangles == null) || (rectangles.length == 0)) {
			return RectangleF.getEmpty();
		}

		RectangleF rect = rectangles[0].getBounds();
		// Left/right and top/bottom are ordered with min/max so rectangles with negative width or
		// height still contribute correct extents.
		PointF min = new PointF(MathUtil.min(rect.getLeft(), rect.getRight()),
				MathUtil.min(rect.getTop(), rect.getBottom()));
		PointF max = new PointF(MathUtil.max(rect.getLeft(), rect.getRight()),
				MathUtil.max(rect.getTop(), rect.getBottom()));
		for (int i = 1; i < rectangles.length; i++) {
			rect = rectangles[i].getBounds();
			min.setX(MathUtil.min(min.getX(), MathUtil.min(rect.getLeft(), rect.getRight())));
			min.setY(MathUtil.min(min.getY(), MathUtil.min(rect.getTop(), rect.getBottom())));
			max.setX(MathUtil.max(max.getX(), MathUtil.max(rect.getLeft(), rect.getRight())));
			max.setY(MathUtil.max(max.getY(), MathUtil.max(rect.getTop(), rect.getBottom())));
		}

		return new RectangleF(min.getX(), min.getY(), max.getX() - min.getX(), max.getY() - min.getY());
	}

}
