/*
 * Holds a raster's width, height, depth and pixel byte array; setters store values as given, with
 * no check that the array size matches the dimensions.
 */
package com.aspose.drawing.internal.raster2;

public class RasterBuffer
{

	public final int getWidth()
	{
		return width;
	}

	public final void setWidth(int value)
	{
		width = value;
	}

	private int width;

	public final int getHeight()
	{
		return height;
	}

	public final void setHeight(int value)
	{
		height = value;
	}

	private int height;

	public final short getDepth()
	{
		return depth;
	}

	public final void setDepth(short value)
	{
		depth = value;
	}

	private short depth;

	public final byte[] getPixels()
	{
		return pixels;
	}

	public final void setPixels(byte[] value)
	{
		pixels = value;
	}

	private byte[] pixels;
}
