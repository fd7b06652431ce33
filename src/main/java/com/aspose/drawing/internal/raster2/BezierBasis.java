package com.aspose.drawing.internal.raster2;

/**
 * A quadratic Bezier curve with double coordinates: points[0] at t = 0, the control point
 * points[1] and points[2] at t = 1.
 */
public class BezierBasis
{
	public Point2[] points = { new Point2(), new Point2(), new Point2() };

	public BezierBasis()
	{
	}

	/**
	 * A copy of another curve, with points of its own.
	 */
	public BezierBasis(BezierBasis other)
	{
		for (int i = 0; i < 3; i++)
		{
			points[i] = new Point2(other.points[i].getX(), other.points[i].getY());
		}
	}

	/**
	 * Sets the three points from the first three given; returns this curve.
	 */
	public final BezierBasis setPoints(FloatPoint[] source)
	{
		for (int i = 0; i < 3; i++)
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
		for (int i = 0; i < source.length && index + i < 3; i++)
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
			return new Point2(points[2].getX(), points[2].getY());
		}
		double u = 1 - t;
		double a = u * u;
		double b = 2 * u * t;
		double c = t * t;
		return new Point2(a * points[0].getX() + b * points[1].getX() + c * points[2].getX(),
			a * points[0].getY() + b * points[1].getY() + c * points[2].getY());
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
	 * The derivative at t. Where it vanishes at an end (the control point on that end), the
	 * chord to the far end gives the direction.
	 */
	public final DoublePair derivativeAt(double t)
	{
		double a = t - 1;
		double b = 1 - 2 * t;
		double c = t;
		DoublePair d = new DoublePair(2 * (a * points[0].getX() + b * points[1].getX() + c * points[2].getX()),
			2 * (a * points[0].getY() + b * points[1].getY() + c * points[2].getY()));
		if (d.x == 0 && d.y == 0 && (t == 0 || t == 1))
		{
			d = Point2.difference(points[2], points[0]);
		}
		return d;
	}

	/**
	 * The part of the curve from t1 to t2, as a curve of its own.
	 */
	public final BezierBasis subCurve(double t1, double t2)
	{
		BezierBasis result = new BezierBasis();
		Point2 p0 = pointAt(t1);
		Point2 p2 = pointAt(t2);
		// The control point is where the tangents at both ends meet: the midpoint of the piece
		// moved back along the curve's second derivative.
		Point2 mid = pointAt((t1 + t2) / 2);
		result.points[0] = p0;
		result.points[1] = new Point2(2 * mid.getX() - (p0.getX() + p2.getX()) / 2,
			2 * mid.getY() - (p0.getY() + p2.getY()) / 2);
		result.points[2] = p2;
		return result;
	}

	/**
	 * Whether all three points coincide within tolerance, so the curve is a point.
	 */
	public final boolean isClosed()
	{
		return points[0].isNear(points[1]) && points[0].isNear(points[2]);
	}

	/**
	 * Whether the control point lies between the ends, seen along the chord: then the curve stays
	 * within the chord's span.
	 */
	public final boolean isComplete()
	{
		DoublePair v01 = Point2.difference(points[0], points[1]);
		DoublePair v02 = Point2.difference(points[0], points[2]);
		DoublePair v12 = Point2.difference(points[1], points[2]);
		return v02.x * v01.x + v02.y * v01.y > 0 && v02.x * v12.x + v02.y * v12.y > 0;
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
	public final BezierBasis transformed(double t1, double t2)
	{
		return subCurve(t1, t2);
	}

	/**
	 * Whether the control hull of this curve may meet the other curve's control points: false
	 * when some side of this hull has all the other's points strictly outside. isLinear[0] tells
	 * whether this curve's points are all on one line.
	 */
	public final boolean intersects(BezierBasis other, boolean[] isLinear)
	{
		return hullIntersects(points, other.points, isLinear);
	}

	public final boolean intersects(CharMap other, boolean[] isLinear)
	{
		return hullIntersects(points, other.points, isLinear);
	}

	/**
	 * The hull test of intersects for any two point sets.
	 */
	static boolean hullIntersects(Point2[] own, Point2[] other, boolean[] isLinear)
	{
		int n = own.length;
		boolean linear = true;
		// Each side is taken between two points with the others of own on one side of it.
		for (int i = 0; i < n; i++)
		{
			for (int j = i + 1; j < n; j++)
			{
				double ox = own[i].getX();
				double oy = own[i].getY();
				double adj = own[j].getX() - ox;
				double opp = own[j].getY() - oy;
				double sign = 0;
				boolean side = true;
				for (int k = 0; k < n; k++)
				{
					if (k == i || k == j)
					{
						continue;
					}
					double s = (own[k].getY() - oy) * adj - (own[k].getX() - ox) * opp;
					if (FuzzyMath.approximatelyZero(s))
					{
						continue;
					}
					if (sign == 0)
					{
						sign = s;
					}
					else if (s * sign < 0)
					{
						side = false;
						break;
					}
				}
				if (!side || sign == 0)
				{
					continue;
				}
				linear = false;
				boolean outlier = false;
				for (Point2 p : other)
				{
					double test = (p.getY() - oy) * adj - (p.getX() - ox) * opp;
					if (test * sign > 0 && !FuzzyMath.preciselyZero(test))
					{
						outlier = true;
						break;
					}
				}
				if (!outlier)
				{
					return false;
				}
			}
		}
		if (isLinear != null && isLinear.length > 0)
		{
			isLinear[0] = linear;
		}
		return true;
	}

	/**
	 * The roots in [0, 1] of a*t^2 + b*t + c, roots just outside pinned to the ends and equal
	 * ones given once; out needs room for 2.
	 */
	public static int findRoots(double a, double b, double c, double[] out)
	{
		return findUnitRoots(a, b, c, out);
	}

	/**
	 * The roots in [0, 1] of a*t^2 + b*t + c, as findRoots.
	 */
	public static int findUnitRoots(double a, double b, double c, double[] out)
	{
		double[] s = new double[2];
		int real = realRoots(a, b, c, s);
		return keepUnit(s, real, out);
	}

	/**
	 * Keeps the values in [0, 1] (within FLOAT_EPSILON, then pinned), each once, in out.
	 */
	static int keepUnit(double[] s, int count, double[] out)
	{
		int found = 0;
		for (int i = 0; i < count; i++)
		{
			double t = s[i];
			if (!FuzzyMath.approximatelyNotNegative(t) || !FuzzyMath.approximatelyNotGreaterThanOne(t))
			{
				continue;
			}
			if (t < 0)
			{
				t = 0;
			}
			else if (t > 1)
			{
				t = 1;
			}
			boolean seen = false;
			for (int j = 0; j < found; j++)
			{
				if (FuzzyMath.approximatelyEqual(out[j], t))
				{
					seen = true;
					break;
				}
			}
			if (!seen)
			{
				out[found++] = t;
			}
		}
		return found;
	}

	/**
	 * The real roots of a*t^2 + b*t + c; a vanishing a leaves the linear root.
	 */
	static int realRoots(double a, double b, double c, double[] s)
	{
		double p = b / (2 * a);
		double q = c / a;
		if (a == 0 || (FuzzyMath.approximatelyZero(a) && (Math.abs(p) > 1 / FuzzyMath.FLOAT_EPSILON
			|| Math.abs(q) > 1 / FuzzyMath.FLOAT_EPSILON)))
		{
			if (FuzzyMath.approximatelyZero(b))
			{
				s[0] = 0;
				return c == 0 ? 1 : 0;
			}
			s[0] = -c / b;
			return 1;
		}
		double p2 = p * p;
		if (!FuzzyMath.almostEqualUlps(p2, q) && p2 < q)
		{
			return 0;
		}
		double sqrtD = p2 > q ? Math.sqrt(p2 - q) : 0;
		s[0] = sqrtD - p;
		s[1] = -sqrtD - p;
		return FuzzyMath.almostEqualUlps(s[0], s[1]) ? 1 : 2;
	}
}
