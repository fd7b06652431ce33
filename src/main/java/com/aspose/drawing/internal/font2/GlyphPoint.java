package com.aspose.drawing.internal.font2;

/**
 * A point of a glyph's outline: its position, whether it lies on the curve (otherwise it is a
 * quadratic control point), and whether it ends a contour.
 */
public class GlyphPoint
{
	private final int x;
	private final int y;
	private final boolean onCurve;
	private final boolean endPoint;
	private boolean contourStart;

	/**
	 * Initializes a new instance of the GlyphPoint class.
	 *
	 * @param offsetX the x offset from the previous point, already summed into x
	 * @param offsetY the y offset from the previous point, already summed into y
	 * @param x the x-coordinate
	 * @param y the y-coordinate
	 * @param onCurve whether the point is on the curve
	 * @param endPoint whether the point ends its contour
	 */
	public GlyphPoint(int offsetX, int offsetY, int x, int y, boolean onCurve, boolean endPoint)
	{
		this.x = x;
		this.y = y;
		this.onCurve = onCurve;
		this.endPoint = endPoint;
	}

	/**
	 * Gets the x-coordinate.
	 */
	public final int getX()
	{
		return x;
	}

	/**
	 * Gets the y-coordinate.
	 */
	public final int getY()
	{
		return y;
	}

	/**
	 * Gets whether the point is on the curve.
	 */
	public final boolean isOnCurve()
	{
		return onCurve;
	}

	/**
	 * Gets whether the point ends its contour.
	 */
	public final boolean isEndPoint()
	{
		return endPoint;
	}

	/**
	 * Gets whether the point starts a contour, so that the path returns to it with a line.
	 */
	public final boolean isLineTo()
	{
		return contourStart;
	}

	/**
	 * Marks the point as the start of a contour.
	 */
	public final void setContourStart(boolean value)
	{
		contourStart = value;
	}
}
