/*
 * Immutable point segment; closeSubpath appends one at the coordinates of the most recent move
 * segment.
 */
package com.aspose.drawing.internal.path;

public class PointSegment implements PathSegment
{
	public PointSegment(double x, double y)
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
