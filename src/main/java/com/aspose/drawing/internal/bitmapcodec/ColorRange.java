/*
 * Represents an inclusive box in RGB space between a low and a high color; contains checks red,
 * green and blue against both bounds and ignores alpha. One constructor grows the box around a
 * center color by a per-channel distance clamped to 0..255, and the other takes both bounds as
 * given. equals and hashCode use only the two bounds, so equal ranges hash alike.
 */
package com.aspose.drawing.internal.bitmapcodec;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.uri.MathUtil;

/**
 * An inclusive RGB color range.
 */
public class ColorRange
{
	public ColorRange(ArgbColor color, int range)
	{
		if (color == null || color.isEmpty())
			throw new ArgumentNullException("center");

		// A center with R 250 and range 10 gives R from 240 to 255, the upper end clamped.
		this.low = new ArgbColor(MathUtil.max(color.getR() - range, 0), MathUtil.max(color.getG() - range, 0), MathUtil.max(color.getB() - range, 0));
		this.high = new ArgbColor(MathUtil.min(color.getR() + range, 255), MathUtil.min(color.getG() + range, 255), MathUtil.min(color.getB() + range, 255));
	}

	/**
	 * Neither color is checked against the other, so a channel whose low exceeds its high matches
	 * no color.
	 */
	public ColorRange(ArgbColor lowColor, ArgbColor highColor)
    {
        if (lowColor == null || lowColor.isEmpty())
            throw new ArgumentNullException("lowColor");
        if (highColor == null || highColor.isEmpty())
            throw new ArgumentNullException("highColor");

        low = lowColor;
        high = highColor;
	}

	public ArgbColor getLow()
	{
		return low;
	}

	public ArgbColor getHigh()
	{
		return high;
	}

	public boolean contains(ArgbColor color)
	{
		return color.getR() >= low.getR() && color.getR() <= high.getR() && color.getG() >= low.getG() && color.getG() <= high.getG() && color.getB() >= low.getB() && color.getB() <= high.getB();
	}

	@Override
	public int hashCode()
	{
		// Multiplication binds before xor, so the low hash is scaled by 397 before the high hash
		// is mixed in.
		return low.hashCode() * 397 ^ high.hashCode();
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof ColorRange))
			return false;

		ColorRange other = (ColorRange)obj;
		return other.high.equals(high) && other.low.equals(low);
	}

	/// <summary> The low color. </summary>
	private final ArgbColor low;

	/// <summary> The high color. </summary>
	private final ArgbColor high;
}
