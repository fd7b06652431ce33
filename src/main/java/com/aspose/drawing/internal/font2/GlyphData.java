package com.aspose.drawing.internal.font2;

/**
 * The payload data for a glyph.
 */
public class GlyphData
{
	private static final int UNITS_PER_EM = 1024;

	private final OutlinePath contours;
	private int advanceWidth;
	private int advanceHeight;
	private int leftSideBearing;
	private int topSideBearing;
	/**
	 * Starts as null until set or replaced.
	 */
	private GlyphPoint activePoint;

	/**
	 * Initializes a new instance of the GlyphData class.
	 * 
	 * @param unitsPerEm the units per EM of the parent font, used to scale the outline to 1024 units per EM
	 */
	public GlyphData(int unitsPerEm)
	{
		// The factor rescales outlines to 1024 units per em: 2048 gives 0.5 and 1000 gives 1.024.
		// This is float division, so 0 yields Infinity rather than an exception.
		contours = new OutlinePath(((float)UNITS_PER_EM) / unitsPerEm);
	}

	/**
	 * Gets or sets the advance width.
	 */
	public final int getAdvanceWidth()
	{
		return this.advanceWidth;
	}

	public final void setAdvanceWidth(int value)
	{
		this.advanceWidth = value;
	}

	/**
	 * Gets or sets the advance height.
	 */
	public final int getAdvanceHeight()
	{
		return this.advanceHeight;
	}

	public final void setAdvanceHeight(int value)
	{
		this.advanceHeight = value;
	}

	/**
	 * Gets or sets the left side bearing.
	 */
	public final int getLeftSideBearing()
	{
		return this.leftSideBearing;
	}

	public final void setLeftSideBearing(int value)
	{
		this.leftSideBearing = value;
	}

	/**
	 * Gets or sets the top side bearing.
	 */
	public final int getTopSideBearing()
	{
		return this.topSideBearing;
	}

	public final void setTopSideBearing(int value)
	{
		this.topSideBearing = value;
	}

	/**
	 * Gets the lines and curves that make up the outline of the glyph.
	 */
	public final OutlinePath getContours()
	{
		return contours;
	}

	/**
	 * Gets or sets the current composite point.
	 */
	public final GlyphPoint getActivePoint()
	{
		return this.activePoint;
	}

	public final void setActivePoint(GlyphPoint value)
	{
		this.activePoint = value;
	}

	/**
	 * Returns the previous point; a null argument leaves the current point in place. The old
	 * point's active flag is not cleared here.
	 */
	public final GlyphPoint replaceActivePoint(GlyphPoint point)
	{
		GlyphPoint currentPoint;

		// Save current point...
		currentPoint = this.activePoint;

		// Set new point...
		if (point != null)
		{
			this.activePoint = point;
			this.activePoint.setContourStart(true);
		}

		// Return saved value
		return currentPoint;
	}
}
