/*
 * Models an RGB colorant whose red, green and blue channels are Java bytes with no range checks,
 * since the byte type itself bounds them. toXmpString appends the base properties and then one tag
 * per channel.
 */
package com.aspose.drawing.internal.xmpcolor;

import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.xmpcolorkeys.ColorantKeys;
import com.aspose.drawing.internal.uri.ByteUtils;

public final class RgbColor extends XmpColorant
{
	public RgbColor()
	{
		super(ColorMode.RGB);
	}

	/**
	 * Java bytes are signed, so a caller storing a channel value above 127 passes a negative byte;
	 * for example, 200 becomes (byte) -56, and formatByte receives that signed value.
	 */
	public RgbColor(byte red, byte green, byte blue)
	{
		this();

		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	private byte red;

	public byte getRed()
	{
		return red;
	}

	public void setRed(byte value)
	{
		red = value;
	}

	private byte green;

	public byte getGreen()
	{
		return green;
	}

	public void setGreen(byte value)
	{
		green = value;
	}

	private byte blue;

	public byte getBlue()
	{
		return blue;
	}

	public void setBlue(byte value)
	{
		blue = value;
	}

	@Override
	public String toXmpString()
	{
		TextBuilder tb = new TextBuilder();

		tb.append(super.toXmpString());

		tb.append("<{0}>{1}</{0}>{2}", new Object[]{ColorantKeys.Rgb.RED, ByteUtils.formatByte(red), '\n' });
		tb.append("<{0}>{1}</{0}>{2}", new Object[]{ColorantKeys.Rgb.GREEN, ByteUtils.formatByte(green), '\n' });
		tb.append("<{0}>{1}</{0}>{2}", new Object[]{ColorantKeys.Rgb.BLUE, ByteUtils.formatByte(blue), '\n' });

		return tb.toString();
	}
}
