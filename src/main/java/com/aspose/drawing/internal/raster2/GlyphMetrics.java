package com.aspose.drawing.internal.raster2;

/**
 * A straight segment with double coordinates, from entries[0] (t = 0) to entries[1] (t = 1), as
 * the curve intersection code uses it. getPoints gives the live end points.
 */
public class GlyphMetrics
{
	/** The two end points; changes to them change the segment. */
	public final Point2[] entries = { new Point2(), new Point2() };

	public GlyphMetrics()
	{
	}

	/**
	 * The segment from p0 to p1; the points are taken as they are.
	 */
	public GlyphMetrics(Point2 p0, Point2 p1)
	{
		entries[0] = p0;
		entries[1] = p1;
	}

	/**
	 * Sets the end points from the first two points; returns this segment.
	 */
	public final GlyphMetrics setPoints(FloatPoint[] points)
	{
		entries[0].setPoint(points[0]);
		entries[1].setPoint(points[1]);
		return this;
	}

	public final Point2[] getPoints()
	{
		return entries;
	}

	public final Point2 getPoint(int index)
	{
		return entries[index];
	}

	public final GlyphMetrics copy()
	{
		GlyphMetrics copy = new GlyphMetrics();
		copy.entries[0] = new Point2(entries[0].getX(), entries[0].getY());
		copy.entries[1] = new Point2(entries[1].getX(), entries[1].getY());
		return copy;
	}

	/**
	 * The point at t; t = 0 and t = 1 give copies of the end points exactly.
	 */
	public final Point2 pointAt(double t)
	{
		if (t == 0)
		{
			return new Point2(entries[0].getX(), entries[0].getY());
		}
		if (t == 1)
		{
			return new Point2(entries[1].getX(), entries[1].getY());
		}
		double u = 1 - t;
		return new Point2(u * entries[0].getX() + t * entries[1].getX(), u * entries[0].getY() + t * entries[1].getY());
	}

	/**
	 * The same as pointAt.
	 */
	public final Point2 valueAt(double t)
	{
		return pointAt(t);
	}

	/**
	 * 0 or 1 when the point equals an end point exactly, else -1.
	 */
	public final double paramOf(Point2 xy)
	{
		if (Point2.areEqual(xy, entries[0]))
		{
			return 0;
		}
		if (Point2.areEqual(xy, entries[1]))
		{
			return 1;
		}
		return -1;
	}

	/**
	 * The parameter of the foot of the perpendicular from xy when xy lies on the segment within
	 * the ulps of its largest coordinate, pinned to [0, 1]; -1 when it does not. unequal[0], when
	 * given, tells whether the distance still shows in float precision.
	 */
	public final double nearParamOf(Point2 xy, boolean[] unequal)
	{
		Point2 p0 = entries[0];
		Point2 p1 = entries[1];
		if (!FuzzyMath.almostBetweenUlps(p0.getX(), xy.getX(), p1.getX())
			|| !FuzzyMath.almostBetweenUlps(p0.getY(), xy.getY(), p1.getY()))
		{
			return -1;
		}
		double lenX = p1.getX() - p0.getX();
		double lenY = p1.getY() - p0.getY();
		double denom = lenX * lenX + lenY * lenY;
		double numer = lenX * (xy.getX() - p0.getX()) + lenY * (xy.getY() - p0.getY());
		if (!FuzzyMath.between(0, numer, denom))
		{
			return -1;
		}
		if (denom == 0)
		{
			return 0;
		}
		double t = numer / denom;
		Point2 real = pointAt(t);
		double dist = Point2.subtract(real, xy).length();
		double tiniest = Math.min(Math.min(Math.min(p0.getX(), p0.getY()), p1.getX()), p1.getY());
		double largest = Math.max(Math.max(Math.max(p0.getX(), p0.getY()), p1.getX()), p1.getY());
		largest = Math.max(largest, -tiniest);
		if (!FuzzyMath.almostEqualUlpsPin(largest, largest + dist))
		{
			return -1;
		}
		if (unequal != null && unequal.length > 0)
		{
			unequal[0] = (float) largest != (float) (largest + dist);
		}
		return FuzzyMath.pinT(t);
	}

	/**
	 * For the horizontal segment from (left, y) to (right, y): 0 or 1 when xy is that end point
	 * exactly, else -1.
	 */
	public static double paramOnHorizontal(Point2 xy, double left, double right, double y)
	{
		if (xy.getY() == y)
		{
			if (xy.getX() == left)
			{
				return 0;
			}
			if (xy.getX() == right)
			{
				return 1;
			}
		}
		return -1;
	}

	/**
	 * For the vertical segment from (x, top) to (x, bottom): 0 or 1 when xy is that end point
	 * exactly, else -1.
	 */
	public static double paramOnVertical(Point2 xy, double top, double bottom, double x)
	{
		if (xy.getX() == x)
		{
			if (xy.getY() == top)
			{
				return 0;
			}
			if (xy.getY() == bottom)
			{
				return 1;
			}
		}
		return -1;
	}

	/**
	 * The parameter on the horizontal segment from (left, y) to (right, y) of a point lying on it
	 * within ulps, or -1.
	 */
	public static double nearParamOnHorizontal(Point2 xy, double left, double right, double y)
	{
		return nearOnAxis(xy.getY(), y, xy.getX(), left, right);
	}

	/**
	 * The parameter on the vertical segment from (x, top) to (x, bottom) of a point lying on it
	 * within ulps, or -1.
	 */
	public static double nearParamOnVertical(Point2 xy, double top, double bottom, double x)
	{
		return nearOnAxis(xy.getX(), x, xy.getY(), top, bottom);
	}

	private static double nearOnAxis(double across, double axis, double along, double low, double high)
	{
		if (!FuzzyMath.almostEqualUlps(across, axis))
		{
			return -1;
		}
		if (!FuzzyMath.almostBetweenUlps(low, along, high))
		{
			return -1;
		}
		double t = FuzzyMath.pinT((along - low) / (high - low));
		double real = (1 - t) * low + t * high;
		double dist = Math.sqrt((across - axis) * (across - axis) + (along - real) * (along - real));
		double tiniest = Math.min(Math.min(axis, low), high);
		double largest = Math.max(Math.max(axis, low), high);
		largest = Math.max(largest, -tiniest);
		if (!FuzzyMath.almostEqualUlps(largest, largest + dist))
		{
			return -1;
		}
		return t;
	}
}
