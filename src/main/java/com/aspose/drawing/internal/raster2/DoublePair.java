package com.aspose.drawing.internal.raster2;

/**
 * A vector (or a pair of values) with double coordinates: the derivative of a curve, the
 * difference of two points, or a range of two parameters.
 */
public class DoublePair
{
	public double x;
	public double y;

	public DoublePair()
	{
	}

	public DoublePair(double x, double y)
	{
		this.x = x;
		this.y = y;
	}

	public final double getX()
	{
		return x;
	}

	public final double getY()
	{
		return y;
	}

	/**
	 * The first value, x.
	 */
	public final double first()
	{
		return x;
	}

	/**
	 * The second value, y.
	 */
	public final double second()
	{
		return y;
	}

	public final double getFirst()
	{
		return x;
	}

	public final double getSecond()
	{
		return y;
	}
}
