/*
 * Holds an RGB colour as three bytes, converts to and from Color, and compares by value on the
 * three channels. Constructors and setters keep only the low 8 bits of each int, and getters mask
 * the byte back to 0 to 255, so setRed(300) reads back as 44.
 */
package com.aspose.drawing.internal.icon;

import com.aspose.drawing.Color;
import com.aspose.drawing.internal.uri.ObjectUtils;

public class RgbColor
{

	private byte red;
	private byte green;
	private byte blue;

	public RgbColor(Color color)
	{
		red = (byte)color.getR();
		green = (byte)color.getG();
		blue = (byte)color.getB();
	}

	public RgbColor(int red, int green, int blue)
	{
		this.red = (byte)red;
		this.green = (byte)green;
		this.blue = (byte)blue;
	}

	public final int getRed()
	{
		return 0xFF & red;
	}

	public final void setRed(int value)
	{
		red = (byte)value;
	}

	public final int getGreen()
	{
		return 0xFF & green;
	}

	public final void setGreen(int value)
	{
		green = (byte)value;
	}

	public final int getBlue()
	{
		return 0xFF & blue;
	}

	public final void setBlue(int value)
	{
		blue = (byte)value;
	}

	public Color toColor()
	{
		// The result is always opaque, because alpha is fixed at 255.
		return Color.fromArgb(255, 0xFF & red, 0xFF & green, 0xFF & blue);
	}

	protected final boolean isSameRgb(RgbColor other)
	{
		return red == other.red && green == other.green && blue == other.blue;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (ObjectUtils.referenceEquals(null, obj))
		{
			return false;
		}
		if (ObjectUtils.referenceEquals(this, obj))
		{
			return true;
		}
		// Objects whose typeOf differs are unequal, so only matching types are compared by
		// channel.
		if (ObjectUtils.typeOf(obj) != ObjectUtils.typeOf(this))
		{
			return false;
		}
		return isSameRgb((RgbColor)obj);
	}

	@Override
	public int hashCode()
	{
		// Packs the channels as 0xRRGGBB, so equal colours hash alike and distinct colours never
		// collide.
		return ((0xFF & red) << 16) | ((0xFF & green) << 8) | (0xFF & blue);
	}
}
