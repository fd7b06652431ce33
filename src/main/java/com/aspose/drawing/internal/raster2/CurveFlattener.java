/*
 * Flattens a cubic Bézier into a list of points by recursive midpoint subdivision. A piece stops
 * splitting once its control points lie within a distance tolerance of the chord and, optionally,
 * within angle limits. flatten sets the tolerance from scale and resets the list. addCurve puts
 * the interior points from subdivide between the two end points, and toPoints and toPath read the
 * list in order. setScale, setMinAngle and setMaxAngle take effect only if called before flatten,
 * and the constructor with coordinates flattens at once with the defaults.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.uri.FunctionDelegate;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.system.collections.Generic.List;

public class CurveFlattener
{
	/**
	 * EPSILON decides when a control point counts as lying on the chord line; MAX_DEPTH limits
	 * recursion to 33 levels.
	 */
	private static final double EPSILON = 1.0e-30;
	private static final double ANGLE_EPSILON = 0.01;
	private static final int MAX_DEPTH = 32;

	private final List<Point2> points = new List<Point2>();

	private double scale = 1.0;
	/**
	 * Squared distance limit, set in flatten from scale.
	 */
	private double toleranceSq;
	private double minAngle = 0;
	private double maxAngle = 0;

	public CurveFlattener()
	{
	}

	public CurveFlattener(
		double x1, double y1,
		double cx1, double cy1,
		double cx2, double cy2,
		double x2, double y2)
	{
		flatten(x1, y1, cx1, cy1, cx2, cy2, x2, y2);
	}

	private static double distanceSquared(double x1, double y1, double x2, double y2)
	{
		double dx = x2 - x1;
		double dy = y2 - y1;

		return dx * dx + dy * dy;
	}

	public final FloatPoint[] toPoints()
	{
		return points
			.convertAll(new FunctionDelegate<Point2, FloatPoint>()
			{
				@Override
				public FloatPoint invoke(Point2 t)
				{
					return t.toFloatPoint();
				}
			})
			.toArray(new FloatPoint[0]);
	}

	public final double getScale()
	{
		return scale;
	}
	public final void setScale(double value)
	{
		scale = value;
	}

	public final double getMinAngle()
	{
		return minAngle;
	}
	public final void setMinAngle(double value)
	{
		minAngle = value;
	}

	public final double getMaxAngle()
	{
		return maxAngle;
	}
	public final void setMaxAngle(double value)
	{
		maxAngle = value;
	}

	public final void clear()
	{
		points.clear();
	}

	public final void flatten(
		double x1, double y1,
		double cx1, double cy1,
		double cx2, double cy2,
		double x2, double y2)
	{
		points.clear();

		// The limit is half a unit divided by scale, then squared: scale 1 gives 0.25 and scale 4
		// gives 0.015625.
		toleranceSq = 0.5 / scale;
		toleranceSq *= toleranceSq;

		addCurve(x1, y1, cx1, cy1, cx2, cy2, x2, y2);
	}

	public final PathData toPath()
	{
		// Reads the first point unconditionally, so flatten must have run since the last clear.
		PathData result = new PathData();
		result.moveTo(points.get_Item(0).toFloatPoint());
		for (int i = 1; i < points.size(); ++i)
		{
			result.lineTo(points.get_Item(i).toFloatPoint());
		}
		return result;
	}

	private void addCurve(
		double x1, double y1, double cx1, double cy1,
		double cx2, double cy2, double x2, double y2)
	{
		// Only the interior points from subdivide go between start and end, which keeps the list
		// in curve order.
		points.addItem(new Point2(x1, y1));
		subdivide(x1, y1, cx1, cy1, cx2, cy2, x2, y2, 0);
		points.addItem(new Point2(x2, y2));
	}

	private void subdivide(
		double x1,  double y1,  double cx1, double cy1,
		double cx2, double cy2, double x2,  double y2, int depth)
	{
		// Past the depth limit a piece adds no points and is treated as straight.
		if (depth > MAX_DEPTH)
			return;

		// de Casteljau split at t = 0.5: cx0123/cy0123 is the curve's midpoint, and the halves are
		// (x1, cx01, cx012, mid) and (mid, cx123, cx23, x2).
		double cx01 = (x1 + cx1) / 2;
		double cy01 = (y1 + cy1) / 2;
		double cx12 = (cx1 + cx2) / 2;
		double cy12 = (cy1 + cy2) / 2;
		double cx23 = (cx2 + x2) / 2;
		double cy23 = (cy2 + y2) / 2;
		double cx012 = (cx01 + cx12) / 2;
		double cy012 = (cy01 + cy12) / 2;
		double cx123 = (cx12 + cx23) / 2;
		double cy123 = (cy12 + cy23) / 2;

		double cx0123 = (cx012 + cx123) / 2;
		double cy0123 = (cy012 + cy123) / 2;

		// d4 and d5 are cross products of each control point's offset from the end point with the
		// chord, i.e. that point's distance from the chord line times the chord length.
		double d2 = x2 - x1;
		double d3 = y2 - y1;
		double d4 = MathUtil.abs((cx1 - x2) * d3 - (cy1 - y2) * d2);
		double d5 = MathUtil.abs((cx2 - x2) * d3 - (cy2 - y2) * d2);

		// Bit 2 is set when the first control point is off the line and bit 1 when the second is;
		// 0 means all four points are collinear.
		switch ((d4 > EPSILON ? 2 : 0) + (d5 > EPSILON ? 1 : 0))
		{
			case 0:
			{
				double da, db;
				double d = d2 * d2 + d3 * d3;

				// Coincident end points give no chord, so each control point is measured to its
				// own end point.
				if (d == 0)
				{
					da = distanceSquared(x1, y1, cx1, cy1);
					db = distanceSquared(x2, y2, cx2, cy2);

				}
				else
				{
					d = 1.0 / d;
					// s1 and s2 are the control points projected onto the chord as parameters; if
					// both lie inside (0,1), the end points alone describe the piece.
					double s1 = d * (d2 * (cx1 - x1) + d3 * (cy1 - y1));
					double s2 = d * (d2 * (cx2 - x1) + d3 * (cy2 - y1));

					if (s1 > 0.0 && s1 < 1.0 && s2 > 0.0 && s2 < 1.0)
						return;

					// Otherwise each control point is measured to the nearest point of the
					// segment, and the farther one is added if it is within tolerance.
					if (s1 <= 0)
						da = distanceSquared(cx1, cy1, x1, y1);
					else if (s1 >= 1)
						da = distanceSquared(cx1, cy1, x2, y2);
					else
						da = distanceSquared(cx1, cy1, x1 + s1 * d2, y1 + s1 * d3);

					if (s2 <= 0)
						db = distanceSquared(cx2, cy2, x1, y1);
					else if (s2 >= 1)
						db = distanceSquared(cx2, cy2, x2, y2);
					else
						db = distanceSquared(cx2, cy2, x1 + s2 * d2, y1 + s2 * d3);
				}

				if (da > db)
				{
					if (da < toleranceSq)
					{
						points.addItem(new Point2(cx1, cy1));
						return;
					}
				}
				else
				{
					if (db < toleranceSq)
					{
						points.addItem(new Point2(cx2, cy2));
						return;
					}
				}
				break;
			}
			case 1:
			{
				// Dividing by the squared chord length makes this a squared-distance test; chord
				// (0,0)-(10,0) with cx2 at (7,0.3) gives d5 = 3, and 9 <= 0.25·100 passes at scale
				// 1.
				if (d5 * d5  <= toleranceSq * (d2 * d2 + d3 * d3))
				{
					// With no minimum angle, a flat piece is replaced by the midpoint of its two
					// control points.
					if (minAngle < ANGLE_EPSILON)
					{
						points.addItem(new Point2(cx12, cy12));
						return;
					}

					// darg is the turn at the second control point, folded into [0, π]. A small
					// turn adds both control points, a turn over a non-zero maxAngle adds cx2, and
					// anything else subdivides further.
					double darg = MathUtil.abs(
						MathUtil.atan2(y2 - cy2, x2 - cx2) -
						MathUtil.atan2(cy2 - cy1, cx2 - cx1));

					if (darg >= Math.PI)
						darg = Math.PI * 2 - darg;

					if (darg < minAngle)
					{
						points.addItem(new Point2(cx1, cy1));
						points.addItem(new Point2(cx2, cy2));
						return;
					}

					if (maxAngle != 0 && darg > maxAngle)
					{
						points.addItem(new Point2(cx2, cy2));
						return;
					}
					break;
				}
				break;
			}
			case 2:
			{
				if (d4 * d4  <= toleranceSq * (d2 * d2 + d3 * d3))
				{
					if (minAngle < ANGLE_EPSILON)
					{
						points.addItem(new Point2(cx12, cy12));
						return;
					}

					// Mirrors the previous case: the turn is measured at the first control point,
					// and cx1 is the point added.
					double darg = MathUtil.abs(
						MathUtil.atan2(cy2 - cy1, cx2 - cx1) -
						MathUtil.atan2(cy1 - y1, cx1 - x1));

					if (darg >= Math.PI)
						darg = Math.PI * 2 - darg;

					if (darg < minAngle)
					{
						points.addItem(new Point2(cx1, cy1));
						points.addItem(new Point2(cx2, cy2));
						return;
					}

					if (maxAngle != 0 && darg > maxAngle)
					{
						points.addItem(new Point2(cx1, cy1));
						return;
					}
					break;
				}
				break;
			}
			case 3:
			{
				// With both control points off the line their distances are summed, and the angle
				// checks use the turns at both points.
				if ((d4 + d5) * (d4 + d5) <= toleranceSq * (d2 * d2 + d3 * d3))
				{
					if (minAngle < ANGLE_EPSILON)
					{
						points.addItem(new Point2(cx12, cy12));
						return;
					}

					double arg = MathUtil.atan2(cy2 - cy1, cx2 - cx1);

					double darg1 = MathUtil.abs(arg -
						MathUtil.atan2(cy1 - y1, cx1 - x1));

					double darg2 = MathUtil.abs(
						MathUtil.atan2(y2 - cy2, x2 - cx2) -
						arg);

					if (darg1 >= Math.PI)
						darg1 = Math.PI * 2 - darg1;

					if (darg2 >= Math.PI)
						darg2 = Math.PI * 2 - darg2;

					if (darg1 + darg2 < minAngle)
					{
						points.addItem(new Point2(cx12, cy12));
						return;
					}

					if (maxAngle != 0)
					{
						if (darg1 > maxAngle)
						{
							points.addItem(new Point2(cx1, cy1));
							return;
						}

						if (darg2 > maxAngle)
						{
							points.addItem(new Point2(cx2, cy2));
							return;
						}
					}
					break;
				}
				break;
			}
			default:
				throw new InvalidOperationException("Unexpected switch case.");
		}

		// The left half recurses first so that its points come before the right half's.
		subdivide(x1, y1, cx01, cy01, cx012, cy012, cx0123, cy0123, depth + 1);
		subdivide(cx0123, cy0123, cx123, cy123, cx23, cy23, x2, y2, depth + 1);
	}
}
