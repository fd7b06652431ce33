package com.aspose.drawing.internal.path;

/**
 * Immutable pair of extents, width as x and height as y, in path coordinates.
 */
public class SizeSegment implements PathSegment
{
	public SizeSegment(double x, double y)
	{
		this.x = x;
		this.y = y;
	}

	private final double x;

	public final double getX()
	{
		return this.x;
	}

	private final double y;

	public final double getY()
	{
		return this.y;
	}
}
