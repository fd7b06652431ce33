package com.aspose.drawing.internal.raster2;

/**
 * A cubic Bezier curve with double coordinates: points[0] at t = 0, the control points
 * points[1] and points[2], and points[3] at t = 1.
 */
public class CharMap
{
	public Point2[] points = { new Point2(), new Point2(), new Point2(), new Point2() };

	public CharMap()
	{
	}

	/**
	 * A copy of another curve, with points of its own.
	 */
	public CharMap(CharMap other)
	{
		for (int i = 0; i < 4; i++)
		{
			points[i] = new Point2(other.points[i].getX(), other.points[i].getY());
		}
	}

	/**
	 * Sets the four points from the first four given; returns this curve.
	 */
	public final CharMap setPoints(FloatPoint[] source)
	{
		for (int i = 0; i < 4; i++)
		{
			points[i] = new Point2(source[i].x, source[i].y);
		}
		return this;
	}

	/**
	 * Sets the points from index on to the given ones.
	 */
	public final void setPoints(int index, Point2[] source)
	{
		for (int i = 0; i < source.length && index + i < 4; i++)
		{
			points[index + i] = source[i];
		}
	}

	public final Point2[] getPoints()
	{
		return points;
	}

	public final Point2 getPoint(int index)
	{
		return points[index];
	}

	/**
	 * The point at t; t = 0 and t = 1 give copies of the end points exactly.
	 */
	public final Point2 pointAt(double t)
	{
		if (t == 0)
		{
			return new Point2(points[0].getX(), points[0].getY());
		}
		if (t == 1)
		{
			return new Point2(points[3].getX(), points[3].getY());
		}
		double u = 1 - t;
		double a = u * u * u;
		double b = 3 * u * u * t;
		double c = 3 * u * t * t;
		double d = t * t * t;
		return new Point2(a * points[0].getX() + b * points[1].getX() + c * points[2].getX() + d * points[3].getX(),
			a * points[0].getY() + b * points[1].getY() + c * points[2].getY() + d * points[3].getY());
	}

	/**
	 * The same as pointAt.
	 */
	public final Point2 valueAt(double t)
	{
		return pointAt(t);
	}

	/**
	 * The same as pointAt.
	 */
	public final Point2 evaluate(double t)
	{
		return pointAt(t);
	}

	/**
	 * The derivative at t. Where it vanishes at an end, the next control point (or the far end)
	 * gives the direction.
	 */
	public final DoublePair derivativeAt(double t)
	{
		double u = 1 - t;
		double a = -u * u;
		double b = 3 * t * t - 4 * t + 1;
		double c = 2 * t - 3 * t * t;
		double d = t * t;
		DoublePair result = new DoublePair(
			3 * (a * points[0].getX() + b * points[1].getX() + c * points[2].getX() + d * points[3].getX()),
			3 * (a * points[0].getY() + b * points[1].getY() + c * points[2].getY() + d * points[3].getY()));
		if (result.x == 0 && result.y == 0 && (t == 0 || t == 1))
		{
			result = t == 0 ? Point2.difference(points[2], points[0]) : Point2.difference(points[3], points[1]);
			if (result.x == 0 && result.y == 0)
			{
				result = Point2.difference(points[3], points[0]);
			}
		}
		return result;
	}

	/**
	 * The part of the curve from t1 to t2, as a curve of its own.
	 */
	public final CharMap subCurve(double t1, double t2)
	{
		CharMap result = new CharMap();
		double h = (t2 - t1) / 3;
		Point2 p0 = pointAt(t1);
		Point2 p3 = pointAt(t2);
		DoublePair d0 = derivativeAt(t1);
		DoublePair d3 = derivativeAt(t2);
		result.points[0] = p0;
		result.points[1] = new Point2(p0.getX() + d0.x * h, p0.getY() + d0.y * h);
		result.points[2] = new Point2(p3.getX() - d3.x * h, p3.getY() - d3.y * h);
		result.points[3] = p3;
		return result;
	}

	/**
	 * Whether all four points coincide within tolerance, so the curve is a point.
	 */
	public final boolean isClosed()
	{
		return points[0].isNear(points[1]) && points[0].isNear(points[2]) && points[0].isNear(points[3]);
	}

	/**
	 * Whether both control points lie between the ends, seen along the chord.
	 */
	public final boolean isComplete()
	{
		DoublePair v01 = Point2.difference(points[0], points[1]);
		DoublePair v02 = Point2.difference(points[0], points[2]);
		DoublePair v03 = Point2.difference(points[0], points[3]);
		DoublePair v13 = Point2.difference(points[1], points[3]);
		DoublePair v23 = Point2.difference(points[2], points[3]);
		return dot(v03, v01) > 0 && dot(v03, v02) > 0 && dot(v03, v13) > 0 && dot(v03, v23) > 0;
	}

	private static double dot(DoublePair a, DoublePair b)
	{
		return a.x * b.x + a.y * b.y;
	}

	/**
	 * The derivative at t, as derivativeAt.
	 */
	public final DoublePair normalAt(double t)
	{
		return derivativeAt(t);
	}

	/**
	 * The part from t1 to t2, as subCurve.
	 */
	public final CharMap transformed(double t1, double t2)
	{
		return subCurve(t1, t2);
	}

	/**
	 * The hull test of BezierBasis.intersects, with this curve's four points as the hull.
	 */
	public final boolean intersects(BezierBasis other, boolean[] isLinear)
	{
		return BezierBasis.hullIntersects(points, other.points, isLinear);
	}

	public final boolean intersects(CharMap other, boolean[] isLinear)
	{
		return BezierBasis.hullIntersects(points, other.points, isLinear);
	}

	/**
	 * The parameters in [0, 1] where the curve's y equals y; roots needs room for 3.
	 */
	public final int firstRoots(float y, double[] roots)
	{
		return axisRoots(1, y, roots);
	}

	/**
	 * The parameters in [0, 1] where the curve's x equals x; roots needs room for 3.
	 */
	public final int lastRoots(float x, double[] roots)
	{
		return axisRoots(0, x, roots);
	}

	private int axisRoots(int axis, double value, double[] roots)
	{
		double a = (axis == 0 ? points[0].getX() : points[0].getY()) - value;
		double b = (axis == 0 ? points[1].getX() : points[1].getY()) - value;
		double c = (axis == 0 ? points[2].getX() : points[2].getY()) - value;
		double d = (axis == 0 ? points[3].getX() : points[3].getY()) - value;
		return findUnitRoots(-a + 3 * b - 3 * c + d, 3 * a - 6 * b + 3 * c, -3 * a + 3 * b, a, roots);
	}

	/**
	 * The roots in [0, 1] of a*t^3 + b*t^2 + c*t + d, roots just outside pinned to the ends and
	 * equal ones given once; out needs room for 3.
	 */
	public static int findUnitRoots(double a, double b, double c, double d, double[] out)
	{
		double[] s = new double[3];
		int real = realRoots(a, b, c, d, s);
		return BezierBasis.keepUnit(s, real, out);
	}

	/**
	 * The real roots of a*t^3 + b*t^2 + c*t + d (Cardano's method); a vanishing cubic term leaves
	 * the quadratic's roots.
	 */
	static int realRoots(double a, double b, double c, double d, double[] s)
	{
		if (FuzzyMath.approximatelyZeroComparedTo(a, b) && FuzzyMath.approximatelyZeroComparedTo(a, c)
			&& FuzzyMath.approximatelyZeroComparedTo(a, d) || a == 0)
		{
			return BezierBasis.realRoots(b, c, d, s);
		}
		if (d == 0)
		{
			// t = 0 is a root; the rest solve a*t^2 + b*t + c.
			int n = BezierBasis.realRoots(a, b, c, s);
			for (int i = 0; i < n; i++)
			{
				if (s[i] == 0)
				{
					return n;
				}
			}
			s[n] = 0;
			return n + 1;
		}
		double ba = b / a;
		double ca = c / a;
		double da = d / a;
		double q = (ba * ba - 3 * ca) / 9;
		double r = (2 * ba * ba * ba - 9 * ba * ca + 27 * da) / 54;
		double r2 = r * r;
		double q3 = q * q * q;
		double third = ba / 3;
		if (r2 < q3)
		{
			// Three real roots.
			double theta = Math.acos(Math.max(-1, Math.min(1, r / Math.sqrt(q3))));
			double m = -2 * Math.sqrt(q);
			double r0 = m * Math.cos(theta / 3) - third;
			double r1 = m * Math.cos((theta + 2 * Math.PI) / 3) - third;
			double rr2 = m * Math.cos((theta - 2 * Math.PI) / 3) - third;
			int n = 0;
			s[n++] = r0;
			if (!FuzzyMath.almostEqualUlps(r0, r1))
			{
				s[n++] = r1;
			}
			if (!FuzzyMath.almostEqualUlps(r0, rr2) && (n == 1 || !FuzzyMath.almostEqualUlps(r1, rr2)))
			{
				s[n++] = rr2;
			}
			return n;
		}
		double big = Math.cbrt(Math.abs(r) + Math.sqrt(r2 - q3));
		if (r > 0)
		{
			big = -big;
		}
		if (big != 0)
		{
			big += q / big;
		}
		s[0] = big - third;
		if (FuzzyMath.almostEqualUlps(r2, q3))
		{
			// A double root besides the simple one.
			double other = -big / 2 - third;
			if (!FuzzyMath.almostEqualUlps(s[0], other))
			{
				s[1] = other;
				return 2;
			}
		}
		return 1;
	}
}
