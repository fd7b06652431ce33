/*
 * Holds a one-bit-per-dot raster sized for a point size at a resolution, with eight x positions
 * packed per byte: the first array index picks a group of eight and the second picks y.
 */
package com.aspose.drawing.internal.raster;

public class DotBitmap
{
	public DotBitmap(int points, double dpi)
	{
		this.dpi = dpi;
		this.points = points;
		// Dots per side: for example, 12 points at 96 dpi gives 16, so the array is 2 by 16.
		inches = (dpi * points) / 72D;
		bitmap = new byte[com.aspose.drawing.internal.arrays4.TypeHelper.castToInt(com.aspose.drawing.internal.uri.MathUtil.ceiling(inches / 8D))][com.aspose.drawing.internal.arrays4.TypeHelper.castToInt(com.aspose.drawing.internal.uri.MathUtil.ceiling(inches))];
		originX = 0;
		originY = 0;
	}
	private final byte[][] bitmap;

	public final byte[][] getBitmap()
	{
		return bitmap;
	}
	private final double dpi;

	public final double getDpi()
	{
		return dpi;
	}
	private final double inches;

	public final double getInches()
	{
		return inches;
	}
	private final int points;

	public final int getPoints()
	{
		return points;
	}
	private int originX;

	public final int getOriginX()
	{
		return originX;
	}

	public final void setOriginX(int value)
	{
		originX = value;
	}
	private int originY;

	public final int getOriginY()
	{
		return originY;
	}

	public final void setOriginY(int value)
	{
		originY = value;
	}
	private int originZ;

	public final int getOriginZ()
	{
		return originZ;
	}

	public final void setOriginZ(int value)
	{
		originZ = value;
	}

	public final void setPixel(int x, int y)
	{
		// Coordinates are taken relative to the origin, and negative results and indexes past the
		// array are dropped without error.
		x -= this.getOriginX();
		y -= this.getOriginY();
		if (x < 0 || y < 0)
		{
			return;
		}
		int r = 0;
		// For example, an x of 19 ends in byte group 2 at bit 3.
		while (x >= 8)
		{
			x -= 8;
			r++;
		}
		try
		{
			(this.getBitmap())[r][y] |= (byte)((byte)(1 << x) & 0xff);
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
		}
	}
}
