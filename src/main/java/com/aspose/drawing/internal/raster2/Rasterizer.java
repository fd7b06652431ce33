/*
 * Base for rasterizers that hold a BitmapRenderer and compute span starts and ends; assigning the
 * renderer also calls setVisible(false) on it.
 */
package com.aspose.drawing.internal.raster2;

public abstract class Rasterizer
{
	private BitmapRenderer scanline;

	public final void setScanline(BitmapRenderer value)
	{
		scanline = value;
		scanline.setVisible(false);
	}

	public final BitmapRenderer getScanline()
	{
		return scanline;
	}

	public abstract int computeSpanStart(int x, int y, int width, int height);

	public abstract int computeSpanEnd(int x, int y, int width, int height);
}
