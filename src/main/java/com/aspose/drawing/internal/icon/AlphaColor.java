package com.aspose.drawing.internal.icon;

import com.aspose.drawing.internal.uri.ObjectUtils;

public class AlphaColor extends com.aspose.drawing.internal.icon.RgbColor
{

	private int alpha;
	
	public AlphaColor(com.aspose.drawing.Color color)	
	{
		super(color);
		// Stored as the 0..255 value, so it matches the same alpha given as an int.
		this.alpha = color.getA() & 255;
	}

	public AlphaColor(int alpha, int red, int green, int blue)	
	{
		super((red), (green), (blue));
		// Only the low 8 bits are kept, as the 0..255 value, so a byte-cast alpha matches the same
		// alpha given as a Color.
		this.alpha = alpha & 255;

		// A fully transparent color drops its RGB components
		if ((alpha & 255) == 0)
		{
			this.setRed(0);
			this.setGreen(0);
			this.setBlue(0);
		}
	}

	public final int getAlpha()
	{
		return alpha;
	}

	public final void setAlpha(int value)
	{
		alpha = value;
	}

	@Override
	public com.aspose.drawing.Color toColor()
	{
		// Masking with 255 maps every component into 0..255, undoing any sign extension from byte
		// casts.
		return com.aspose.drawing.Color.fromArgb(((this.getAlpha() & 255)), ((this.getRed() & 255)), ((this.getGreen() & 255)), ((this.getBlue() & 255)));
	}

	protected final boolean equalsAlpha(AlphaColor other)
	{
		return super.isSameRgb(other) && this.alpha == other.alpha;
	}

	@Override
	public boolean equals(java.lang.Object obj)
	{
		if (ObjectUtils.referenceEquals(null, obj))
		{
			return false;
		}

		if (ObjectUtils.referenceEquals(this, obj))
		{
			return true;
		}

		if (ObjectUtils.getType(obj) != ObjectUtils.getType(this))
		{
			return false;
		}

		return equalsAlpha((AlphaColor)((obj instanceof AlphaColor) ? obj : null));
	}
}
