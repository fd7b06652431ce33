/*
 * Mutable point of two doubles with value equality on both coordinates and a hash built from their
 * formatted text.
 */
package com.aspose.drawing.internal.geometry;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.StringFormatter;

public class Point2
{
	/**
	 * Both coordinates are the most negative finite double; ExecutionState starts its current
	 * point here.
	 */
	public static Point2 MIN_VALUE_POINT = new Point2(-1.7976931348623157e+308, -1.7976931348623157e+308);

	private double x;
	private double y;

	public Point2(double x, double y)
	{
		setX(x);
		setY(y);
	}

	public final double getX()
	{
		return x;
	}

	public final void setX(double x)
	{
		this.x = x;
	}

	public final double getY()
	{
		return y;
	}

	public final void setY(double y)
	{
		this.y = y;
	}

	/**
	 * Matches by exact == on x and y; for anything that is not a Point2, Object identity decides,
	 * which gives false.
	 */
	@Override
	public boolean equals(Object obj)
	{
		Point2 point = TypeHelper.tryCast(obj, Point2.class);

		if (point != null)
		{
			return (point.getX() == getX()) && (point.getY() == getY());
		}

		return super.equals(obj);
	}

	@Override
	public int hashCode()
	{
		// Equal coordinates format to the same text, so equal points share a hash.
		return StringFormatter.format("{0}_{1}", new Object[] { getX(), getY() }).hashCode();
	}
}
