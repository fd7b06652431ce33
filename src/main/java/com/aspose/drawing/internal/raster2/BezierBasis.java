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
