/*
 * Stores one palette color as three signed color bytes plus a reserved byte, and converts it to a
 * color built from red, green and blue only, so the reserved byte never affects the result.
 */
package com.aspose.drawing.internal.bmp2;

import com.aspose.drawing.Color;
import com.aspose.drawing.internal.icon.Record;

public class ColorEntry extends Record
{
	private byte reserved;
	public final byte getReserved()
	{
		return reserved;
	}
	public final void setReserved(byte value)
	{
		reserved = value;
	}

	private byte blue;
	public final byte getBlue()
	{
		return blue;
	}
	public final void setBlue(byte value)
	{
		blue = value;
	}

	private byte green;
	public final byte getGreen()
	{
		return green;
	}
	public final void setGreen(byte value)
	{
		green = value;
	}

	private byte red;
	public final byte getRed()
	{
		return red;
	}
	public final void setRed(byte value)
	{
		red = value;
	}

	/**
	 * Masking with 0xFF turns each signed byte into 0 to 255, so a stored -1 becomes 255 rather
	 * than a negative component.
	 */
	public final Color toColor()
	{
		return Color.fromArgb(getRed() & 0xFF, getGreen() & 0xFF, getBlue() & 0xFF);
	}
}
