package com.aspose.drawing.internal.path;

/**
 * Immutable start of a subpath, in path coordinates.
 */
public class MoveSegment implements PathSegment
{
	public MoveSegment(double x, double y)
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
