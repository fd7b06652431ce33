/*
 * Converts between float and integer points, singly, as arrays or as jagged arrays. Float
 * coordinates are rounded with MathUtil.round and narrowed by TypeHelper.toInt32, while integer
 * ones widen directly. Results keep the input's length and order, and the jagged form converts
 * each inner array through toPointFs.
 */
package com.aspose.drawing.internal.encode;

import com.aspose.drawing.Point;
import com.aspose.drawing.PointF;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.MathUtil;

public final class PointConverter {

	private PointConverter() {
	}

	public static Point toPoint(PointF point) {
		// Each coordinate is rounded on its own, so (1.4, 2.6) becomes (1, 3).
		return new Point(TypeHelper.toInt32(MathUtil.round(point.getX())), TypeHelper.toInt32(MathUtil.round(point.getY())));
	}

	public static Point[] toPoints(PointF[] points) {
		Point[] result = new Point[points.length];
		int i = 0;
		for (PointF point : points) {
			result[i++] = new Point(TypeHelper.toInt32(MathUtil.round(point.getX())),
					TypeHelper.toInt32(MathUtil.round(point.getY())));
		}
		return result;
	}

	public static PointF toPointF(Point point) {
		return new PointF(point.getX(), point.getY());
	}

	public static PointF[] toPointFs(Point[] points) {
		PointF[] result = new PointF[points.length];
		int i = 0;
		for (Point point : points) {
			result[i++] = new PointF(point.getX(), point.getY());
		}
		return result;
	}

	public static PointF[][] toPointFJagged(Point[][] points) {
		PointF[][] result = new PointF[points.length][];
		int i = 0;
		for (Point[] path : points) {
			result[i++] = toPointFs(path);
		}
		return result;
	}

}
