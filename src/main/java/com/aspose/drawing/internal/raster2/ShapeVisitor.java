package com.aspose.drawing.internal.raster2;

/**
 * A bounding rectangle with double coordinates that grows as points and curves are included.
 * Curves count with their extreme points, not only their control points.
 */
public class ShapeVisitor
{
	private double minX;
	private double minY;
	private double maxX;
	private double maxY;

	/**
	 * Makes the rectangle the single point p.
	 */
	public final void start(Point2 p)
	{
		minX = maxX = p.getX();
		minY = maxY = p.getY();
	}

	/**
	 * Grows the rectangle to hold p.
	 */
	public final void include(Point2 p)
	{
		minX = Math.min(minX, p.getX());
		minY = Math.min(minY, p.getY());
		maxX = Math.max(maxX, p.getX());
		maxY = Math.max(maxY, p.getY());
	}

	/**
	 * Makes the rectangle the bounds of a quadratic curve.
	 */
	public final void include(BezierBasis curve)
	{
		visit(curve);
	}

	/**
	 * Makes the rectangle the bounds of a cubic curve.
	 */
	public final void include(CharMap curve)
	{
		visit(curve);
	}

	/**
	 * Makes the rectangle the bounds of a quadratic curve: its end points and the points where x
	 * or y turns.
	 */
	public final void visit(BezierBasis curve)
	{
		start(curve.getPoint(0));
		include(curve.getPoint(2));
		for (int axis = 0; axis < 2; axis++)
		{
			double a = coord(curve.getPoint(0), axis);
			double b = coord(curve.getPoint(1), axis);
			double c = coord(curve.getPoint(2), axis);
			double denom = a - 2 * b + c;
			if (denom != 0)
			{
				double t = (a - b) / denom;
				if (t > 0 && t < 1)
				{
					include(curve.pointAt(t));
				}
			}
		}
	}

	/**
	 * Makes the rectangle the bounds of a cubic curve: its end points and the points where x or y
	 * turns.
	 */
	public final void visit(CharMap curve)
	{
		start(curve.getPoint(0));
		include(curve.getPoint(3));
		for (int axis = 0; axis < 2; axis++)
		{
			double a = coord(curve.getPoint(0), axis);
			double b = coord(curve.getPoint(1), axis);
			double c = coord(curve.getPoint(2), axis);
			double d = coord(curve.getPoint(3), axis);
			// The derivative over 3: (-a + 3b - 3c + d) t^2 + 2 (a - 2b + c) t + (b - a).
			double[] roots = new double[2];
			int n = BezierBasis.findUnitRoots(-a + 3 * b - 3 * c + d, 2 * (a - 2 * b + c), b - a, roots);
			for (int i = 0; i < n; i++)
			{
				include(curve.pointAt(roots[i]));
			}
		}
	}

	/**
	 * Makes the rectangle the bounds of the curve under a cursor.
	 */
	public final void update(PathCursor cursor)
	{
		cursor.accept(this);
	}

	/**
	 * Whether the rectangle is ordered (min not above max) and holds no NaN.
	 */
	public final boolean isValid()
	{
		return minX <= maxX && minY <= maxY;
	}

	private static double coord(Point2 p, int axis)
	{
		return axis == 0 ? p.getX() : p.getY();
	}

	/**
	 * Grows the rectangle to hold another.
	 */
	public final void union(ShapeVisitor other)
	{
		minX = Math.min(minX, other.minX);
		minY = Math.min(minY, other.minY);
		maxX = Math.max(maxX, other.maxX);
		maxY = Math.max(maxY, other.maxY);
	}

	/**
	 * Whether the two rectangles share at least a point.
	 */
	public final boolean intersects(ShapeVisitor other)
	{
		return minX <= other.maxX && other.minX <= maxX && minY <= other.maxY && other.minY <= maxY;
	}

	public final double getMinX()
	{
		return minX;
	}

	public final double getMinY()
	{
		return minY;
	}

	public final double getMaxX()
	{
		return maxX;
	}

	public final double getMaxY()
	{
		return maxY;
	}

	public final double getWidth()
	{
		return maxX - minX;
	}

	public final double getHeight()
	{
		return maxY - minY;
	}
}
