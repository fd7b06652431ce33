package com.aspose.drawing.internal.font2;

import com.aspose.drawing.internal.palette.UnitConverter;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerator;
import com.aspose.drawing.system.collections.Generic.List;

/**
 * Represents the path of lines and curves that make up the outline of a glyph.
 */
public class OutlinePath implements IGenericEnumerable<com.aspose.drawing.internal.font2.GlyphPoint>
{
	/**
	 * Factor applied to every coordinate before UnitConverter.fromPoints; 1.0 leaves input
	 * unscaled.
	 */
	private final float scale;
	private final List<com.aspose.drawing.internal.font2.GlyphPoint> points = new List<com.aspose.drawing.internal.font2.GlyphPoint>();
	private int originX;
	private int originY;

	/**
	 * Initializes a new instance of the OutlinePath class.
	 */
	public OutlinePath()
	{
		this(1.0f);
	}

	/**
	 * Initializes a new instance of the OutlinePath class.
	 * 
	 * @param scale the scale to apply
	 */
	public OutlinePath(float scale)
	{
		this.scale = scale;
	}

	/**
	 * Gets the glyph point at the specified index.
	 * 
	 * @param index the index to get the glyph point for
	 * @return the glyph point for the specified index, or {@code null} if the index is out of range.
	 */
	public final com.aspose.drawing.internal.font2.GlyphPoint getPoint(int index)
	{
		// Out-of-range indices, including -1 from an empty path, return null instead of throwing.
		return index >= 0 && index < points.size() ? points.get_Item(index) : null;
	}

	/**
	 * Adds a glyph point to the path.
	 * 
	 * @param x the x-coordinate of the point
	 * @param y the y-coordinate of the point
	 * @param onCurve specifies whether the point is on a curve
	 * @param endContour specifies whether the point is the end of the current contour
	 */
	public final void addPoint(int x, int y, boolean onCurve, boolean endContour)
	{
		// x and y are offsets from the previous point; the running origin below turns them into
		// absolute positions, in twentieths of the scaled unit: with scale 0.5, x = 200 is passed on as 2000.
		int px = UnitConverter.pointsToTwentieths(x * scale);
		int py = UnitConverter.pointsToTwentieths(y * scale);

		originX += px;
		originY += py;

		final com.aspose.drawing.internal.font2.GlyphPoint point = new com.aspose.drawing.internal.font2.GlyphPoint(px, py, originX, originY, onCurve, endContour);

		// A contour end right after another contour end is dropped, but its offset has already
		// moved the origin, so later points still land in the right place.
		if (getLastPoint() != null && getLastPoint().isEndPoint() && point.isEndPoint())
		{
			return;
		}

		points.addItem(point);
	}

	/**
	 * Gets the number of points in this path.
	 */
	public final int getPointCount()
	{
		return points.size();
	}

	/**
	 * Gets the last point in the path, or {@code null} if no points are present.
	 */
	private com.aspose.drawing.internal.font2.GlyphPoint getLastPoint()
	{
		return getPoint(points.size() - 1);
	}

	/**
	 * Sets the origin for this outline.
	 * 
	 * @param x the x coordinate of the origin
	 * @param y the y coordinate of the origin
	 */
	public final void setOrigin(int x, int y)
	{
		// Replaces the running origin; offsets added afterwards accumulate from here.
		originX = x;
		originY = y;
	}

	@Override
	public final IGenericEnumerator<com.aspose.drawing.internal.font2.GlyphPoint> iterator()
	{
		return points.iterator();
	}
}
