/*
 * Immutable curve segment storing three already-transformed points, the first control (x0, y0),
 * the second control (x1, y1) and the end (x2, y2), in the order relativeCurveTo passes them;
 * fields and getters are interleaved, but each getter returns its own field.
 */
package com.aspose.drawing.internal.path;

public class CurveSegment implements PathSegment
{
	public CurveSegment(double x0, double y0, double x1, double y1, double x2, double y2)
	{
		this.x0 = x0;
		this.y0 = y0;
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
	}

	private final double x0;

	public final double getX0()
	{
		return this.x0;
	}

	private final double x1;

	public final double getY0()
	{
		return this.y0;
	}

	private final double x2;

	public final double getX1()
	{
		return this.x1;
	}

	private final double y0;

	public final double getY1()
	{
		return this.y1;
	}

	private final double y1;

	public final double getX2()
	{
		return this.x2;
	}

	private final double y2;

	public final double getY2()
	{
		return this.y2;
	}
}
