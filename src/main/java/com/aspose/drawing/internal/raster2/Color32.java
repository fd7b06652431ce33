/*
 * Holds one 32-bit colour as four separate bytes plus a defined flag, and converts it to and from
 * a packed ARGB int and a four-byte array in blue, green, red, alpha order. The static converters
 * pass a packed value straight to ColorMath or ColorMath2. multiply works on the packed form and
 * returns a new instance, so the receiver is unchanged.
 */
package com.aspose.drawing.internal.raster2;

public class Color32
{
	private boolean defined;
	private byte alpha;
	private byte red;
	private byte green;
	private byte blue;

	public Color32()
	{
		setDefined(false);
	}

	public Color32(Color32 source)
	{
		setDefined(source.isDefined());
		copyFrom(source);
	}

	/**
	 * Setting the components does not mark the colour as defined; only the copy constructor and
	 * setDefined set the flag.
	 */
	public Color32(byte alpha, byte red, byte green, byte blue)
	{
		setDefined(false);
		setComponents(alpha, red, green, blue);
	}

	public static int convertFromInt(int value)
	{
		return ColorMath.premultiply(value);
	}

	public static int convertToInt(int value)
	{
		return ColorMath2.unpremultiply(value);
	}

	public final byte getAlpha()
	{
		return alpha;
	}

	public final void setAlpha(byte value)
	{
		alpha = value;
	}

	public final byte getRed()
	{
		return red;
	}

	public final void setRed(byte value)
	{
		red = value;
	}

	public final byte getGreen()
	{
		return green;
	}

	public final void setGreen(byte value)
	{
		green = value;
	}

	public final byte getBlue()
	{
		return blue;
	}

	public final void setBlue(byte value)
	{
		blue = value;
	}

	public final boolean isDefined()
	{
		return defined;
	}

	public final void setDefined(boolean value)
	{
		defined = value;
	}

	/**
	 * Each byte is masked with 0xff before shifting so a negative byte does not sign-extend into
	 * the higher channels; red (byte)0x80, which is -128, gives 0x00800000 rather than 0xFF800000.
	 */
	public final int toArgb()
	{
		return ((getAlpha() & 0xff) << 24) | ((getRed() & 0xff) << 16) | ((getGreen() & 0xff) << 8) | (getBlue()) & 0xff;
	}

	/**
	 * The byte order is blue, green, red, alpha, the same order readFrom expects.
	 */
	public final byte[] toBytes()
	{
		return new byte[] { getBlue(),getGreen(),getRed(),getAlpha() };
	}

	public final void setComponents(byte alpha, byte red, byte green, byte blue)
	{
		setAlpha(alpha);
		setRed(red);
		setGreen(green);
		setBlue(blue);
	}

	public final void copyFrom(Color32 value)
	{
		setComponents(value.getAlpha(), value.getRed(), value.getGreen(), value.getBlue());
	}

	/**
	 * The value is widened to an unsigned long and each channel is shifted down, then cast to
	 * byte, which keeps the low 8 bits; 0x80FF0000 gives alpha 0x80, red 0xFF, green 0 and blue 0.
	 */
	public final void setArgb(int value)
	{
		setAlpha((byte)((value & 0xFFFFFFFFL) >> 24));
		setRed((byte)(((value & 0xFFFFFFFFL) >> 16) & 0xFFFFFFFFL & 0xFFL));
		setGreen((byte)(((value & 0xFFFFFFFFL) >> 8) & 0xFFFFFFFFL & 0xFFL));
		setBlue((byte)((value) & 0xFFFFFFFFL & 0xFFL));
	}

	/**
	 * Reads data[offset] to data[offset + 3] as blue, green, red, alpha, so the array needs at
	 * least offset + 4 entries or Java throws ArrayIndexOutOfBoundsException.
	 */
	public final void readFrom(byte[] data, int offset)
	{
		setComponents(data[offset + 3], data[offset + 2], data[offset + 1], data[offset + 0]);
	}

	/**
	 * The colour and the factor are both passed as unsigned longs, and the result comes from the
	 * default constructor, so it is not marked defined.
	 */
	public final Color32 multiply(int value)
	{
		Color32 result = new Color32();

		result.setArgb((int)(ColorMath.scaleArgb((toArgb() & 0xFFFFFFFFL), (value & 0xFFFFFFFFL))));
		return result;
	}
}
