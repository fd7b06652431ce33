package com.aspose.drawing.internal.path;

/**
 * Immutable straight segment to its end point, in path coordinates; its start is the previous segment's end.
 */
public class LineSegment implements PathSegment
{
	public LineSegment(double x, double y)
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
