package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.Color;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.ByteUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

public final class ArgbColor extends GraphicsData
{
	// The color components are stored a byte each in the order
	// Alpha, Blue, Green, Red.
	private byte alpha;
	private byte blue;
	private byte green;
	private byte red;

	/**
	 * Initializes a new instance of {@link ArgbColor}.
	 */
	public ArgbColor()
	{
	}

	public ArgbColor(int alpha, int blue, int green, int red)
	{
		// Only the low 8 bits of each argument are kept, so 300 is stored as 44 and 256 as 0.
		this.alpha = (byte)alpha;
		this.blue = (byte)blue;
		this.green = (byte)green;
		this.red = (byte)red;
	}

	public ArgbColor(Color color)
	{
		alpha = (byte)color.getA();
		blue = (byte)color.getB();
		green = (byte)color.getG();
		red = (byte)color.getR();
	}

	public int getAlpha()
	{
		// Masking turns the signed stored byte back into 0 to 255. A value of 200 is stored as -56
		// and read back as 200.
		return alpha & 0xFF;
	}

	public void setAlpha(int value)
	{
		this.alpha = (byte)value;
	}

	public int getBlue()
	{
		return blue & 0xFF;
	}

	public void setBlue(int value)
	{
		this.blue = (byte)value;
	}

	public int getGreen()
	{
		return green & 0xFF;
	}

	public void setGreen(int value)
	{
		this.green = (byte)value;
	}

	public int getRed()
	{
		return red & 0xFF;
	}

	public void setRed(int value)
	{
		this.red = (byte)value;
	}

	/**
	 * Converts the {@code ArgbColor} into a {@link Color}.
	 *
	 * @return New color instant.
	 */
	public Color toColor()
	{
		// fromArgb takes alpha, red, green, blue, which is a different order from the fields.
		return Color.fromArgb(getAlpha() & 0xFF, getRed() & 0xFF, getGreen() & 0xFF, getBlue() & 0xFF);
	}

	@Override
	public int byteSize()
	{
		// One byte per component.
		return 4;
	}

	/**
	 * Returns the string representing the current object.
	 * @return String which represents the object.
	 */
	@Override
	public String toString()
	{
		String s = "Alpha: {0}, Blue: {1}, Green: {2}, Red: {3}";
		// The raw signed bytes are printed, so a component of 200 appears as -56.
		Object[] objectArray = new Object[] { alpha, blue, green, red };
		return StringFormatter.format(s, objectArray);
	}

	private boolean matches(ArgbColor other)
	{
		return alpha == other.alpha && blue == other.blue && green == other.green && red == other.red;
	}

	/**
	 * Compares to another object of the same type
	 * @param obj
	 * @return Returns <c>true</c> if the two objects where equal.
	 */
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
		// The class is final, so this instance check amounts to an exact type match.
		return TypeHelper.isInstanceOf(obj, ArgbColor.class) && matches((ArgbColor) obj);
	}

	/**
	 * @return hashCode
	 */
	@Override
	public int hashCode()
	{
		// Hashes the unsigned component values with the multiplier 397.
		return ((((ByteUtils.toUnsignedInt(alpha) * 397) ^ ByteUtils.toUnsignedInt(blue)) * 397 ^ ByteUtils.toUnsignedInt(green)) * 397 ^ ByteUtils.toUnsignedInt(red));
	}
}
