package com.aspose.drawing.internal.raster2;

/**
 * Pairs a weight table with the colors its weights 255 and 0 map to. ColorRampScanner copies the
 * table before writing into it.
 */
public class ColorRampSource
{
	/**
	 * Precomputed color table.
	 */
	private final ColorTable table;
	/**
	 * The color of the <see cref="table"/> value 255.
	 */
	private final Color32 startColor;
	/**
	 * The color of the <see cref="table"/> value 0.
	 */
	private final Color32 endColor;

	public ColorRampSource(ColorTable table, Color32 startColor, Color32 endColor)
	{
		this.table = table;
		this.startColor = startColor;
		this.endColor = endColor;
	}

	public final ColorTable getTable()
	{
		return table;
	}

	public final Color32 getStartColor()
	{
		return startColor;
	}

	public final Color32 getEndColor()
	{
		return endColor;
	}
}
