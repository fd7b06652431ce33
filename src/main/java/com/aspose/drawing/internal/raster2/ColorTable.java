/*
 * Holds a width-by-height grid of int values, which callers index as x + y * width; copy() gives a
 * new table over a cloned array, so a caller can rewrite its own values in place.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.arrays4.TypeHelper;

/**
 * Contains 8bpp color values.
 */
public class ColorTable
{
	private final int[] values;
	private final int width;
	private final int height;

	public ColorTable(int width, int height, int[] values)
	{
		this.values = values;
		this.width = width;
		this.height = height;
	}

	public final int[] getValues()
	{
		return values;
	}

	public final int getWidth()
	{
		return width;
	}

	public final int getHeight()
	{
		return height;
	}

	public final ColorTable copy()
	{
		return new ColorTable(getWidth(), getHeight(), TypeHelper.cloneArray(getValues(), int[].class));
	}
}
