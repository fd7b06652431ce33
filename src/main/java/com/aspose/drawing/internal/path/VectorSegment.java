/*
 * Stores one x, y pair as a PathSegment; only the constructor sets the two final fields.
 */
package com.aspose.drawing.internal.path;

/**
 * Immutable offset vector, in path coordinates.
 */
public class VectorSegment implements PathSegment
{
	public VectorSegment(double x, double y)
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
