/*
 * Flattens one quadratic Bézier curve into a list of points by recursive midpoint subdivision.
 * setCurve clears the list, derives the squared distance tolerance from scale and calls addCurve,
 * which adds the start point, then the interior points subdivide emits, then the end point.
 * setScale must therefore be called before setCurve to have any effect, and toPointArray or
 * toPolyline read the points afterwards.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.uri.FunctionDelegate;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.system.collections.Generic.List;

public class CurveFlattener2
{
	// Collinearity threshold
	static private final double EPSILON = 1e-30;

	// Angle tolerances below this disable the angle check
	static private final double ANGLE_LIMIT = 0.01;

	static private final int MAX_DEPTH = 32;

	/**
	 * Divides the 0.5 distance tolerance in setCurve, so a larger scale gives a finer flattening.
	 */
	private double scale;
	/**
	 * Set only by setCurve; the default constructor leaves it at zero until then.
	 */
	private double toleranceSquared;
	private double angleTolerance;
	private List<Point2> points;

	public CurveFlattener2()
	{
		points = new List<Point2>();
		scale = 1.0d;
		angleTolerance = 0.0d;
	}

	public CurveFlattener2(double x1, double y1,
			double x2, double y2,
			double x3, double y3)
	{
		points = new List<Point2>();
		scale = 1.0d;
		angleTolerance = 0.0d;
		setCurve(x1, y1, x2, y2, x3, y3);
	}

	private static double distanceSquared(double x1, double y1, double x2, double y2)
	{
		double dx = x2 - x1;
		double dy = y2 - y1;
		return dx * dx + dy * dy;
	}

	final public FloatPoint[] toPointArray()
	{
		return points.convertAll(new FunctionDelegate<Point2, FloatPoint>()
		{

			@Override
			public FloatPoint invoke(Point2 m)
			{
				return m.toFloatPoint();
			}
		}).toArray(new FloatPoint[0]);
	}

	public final double getScale()
	{
		return scale;
	}

	public final void setScale(double value)
	{
		scale = value;
	}

	public final double getAngleTolerance()
	{
		return angleTolerance;
	}

	public final void setAngleTolerance(double value)
	{
		angleTolerance = value;
	}

	public final void clear()
	{
		points.clear();
	}

	public final void setCurve(double x1, double y1, // start point
			double x2, double y2, // control point
			double x3, double y3) // end point
	{
		points.clear();
		// With scale 1 the tolerance is 0.5 and its square 0.25; with scale 2 it is 0.25 and its
		// square 0.0625.
		toleranceSquared = 0.5d / scale;
		toleranceSquared = toleranceSquared * toleranceSquared;
		addCurve(x1, y1, x2, y2, x3, y3);
	}

	public final PathData toPolyline()
	{
		PathData polyline = new PathData();
		polyline.moveTo(points.get_Item(0).toFloatPoint());
		for (int i = 1; i < points.size(); i++)
		{
			polyline.lineTo(points.get_Item(i).toFloatPoint());
		}
		return polyline;
	}

	private void addCurve(double x1, double y1, double x2, double y2, double x3, double y3)
	{
		points.addItem(new Point2(x1, y1));
		subdivide(x1, y1, x2, y2, x3, y3, 0);
		points.addItem(new Point2(x3, y3));
	}

	private void subdivide(double x1, double y1, double x2, double y2, double x3, double y3, int level)
	{
		// Past 32 levels the branch returns without adding a point, which bounds the recursion.
		if (level > MAX_DEPTH)
		{
			return;
		}

		// Compute mid points of each section
		double x12 = (x1 + x2) / 2.0d;
		double y12 = (y1 + y2) / 2.0d;
		double x23 = (x2 + x3) / 2.0d;
		double y23 = (y2 + y3) / 2.0d;
		double x123 = (x12 + x23) / 2.0d;
		double y123 = (y12 + y23) / 2.0d;

		double dx = x3 - x1;
		double dy = y3 - y1;
		// d is the absolute cross product of the chord with the control leg, twice the triangle
		// area, so d divided by the chord length is the control point's distance from the chord.
		double d = MathUtil.abs((x2 - x3) * dy - (y2 - y3) * dx);

		if (d > EPSILON)
		{
			// Regular case

			if (d * d <= toleranceSquared * (dx * dx + dy * dy))
			{
				// If the curvature is within the distance tolerance,
				// finish subdividing.
				if (angleTolerance < ANGLE_LIMIT)
				{
					points.addItem(new Point2(x123, y123));
					return;
				}

				// Angle condition
				double a = MathUtil.abs(
						MathUtil.atan2(y3 - y2, x3 - x2) -
								MathUtil.atan2(y2 - y1, x2 - x1));
				// Folds the turn angle between the two control legs into the range 0 to pi.
				if (a >= Math.PI)
				{
					a = 2.0d * Math.PI - a;
				}

				if (a < angleTolerance)
				{
					points.addItem(new Point2(x123, y123));
					return;
				}
			}
		}
		else
		{
			// Collinear case
			double len2 = dx * dx + dy * dy;
			if (len2 == 0.0d)
			{
				// Start and end coincide, so the distance from start to control point decides.
				d = distanceSquared(x1, y1, x2, y2);
			}
			else
			{
				// u2 is where the control point projects onto the chord, 0 at the start and 1 at
				// the end.
				double u2 = ((x2 - x1) * dx + (y2 - y1) * dy) / len2;

				if (u2 > 0.0d && u2 < 1.0d)
				{
					// The projection of the control point
					// lies strictly between the end points
					return;
				}

				if (u2 <= 0.0d)
				{
					d = distanceSquared(x2, y2, x1, y1);
				}
				else if (u2 >= 1.0d)
				{
					d = distanceSquared(x2, y2, x3, y3);
				}
				else
				{
					d = distanceSquared(x2, y2, x1 + u2 * dx, y1 + u2 * dy);
				}
			}

			// In this branch d holds a squared distance, so it is compared with toleranceSquared
			// directly.
			if (d < toleranceSquared)
			{
				points.addItem(new Point2(x2, y2));
				return;
			}
		}

		// Continue subdivision
		subdivide(x1, y1, x12, y12, x123, y123, level + 1);
		subdivide(x123, y123, x23, y23, x3, y3, level + 1);
	}
}
