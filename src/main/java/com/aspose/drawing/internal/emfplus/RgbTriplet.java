/*
 * Stores red, green and blue integers as an EmptyRecord, with equality and hashing over all three
 * and a fixed 12-byte size.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.internal.uri.ObjectUtils;

public class RgbTriplet extends EmptyRecord
{

	private int red;
	private int green;
	private int blue;

	public final int getRed()
	{
		return red;
	}

	public final void setRed(int value)
	{
		red = value;
	}

	public final int getGreen()
	{
		return green;
	}

	public final void setGreen(int value)
	{
		green = value;
	}

	public final int getBlue()
	{
		return blue;
	}

	public final void setBlue(int value)
	{
		blue = value;
	}

	protected final boolean matches(RgbTriplet context)
	{
		// Only the three channel values count, so two triplets with equal channels are equal.
		return this.getRed() == context.getRed() &&
				this.getGreen() == context.getGreen() &&
				this.getBlue() == context.getBlue();
	}

	@Override
	public boolean equals(Object other)
	{
		// Performs usual equality checks.
		if (ObjectUtils.referenceEquals(null, other))
		{
			return false;
		}
		if (ObjectUtils.referenceEquals(this, other))
		{
			return true;
		}
		if (ObjectUtils.getType(other) != ObjectUtils.getType(this))
		{
			return false;
		}
		return matches((RgbTriplet) other);
	}

	/**
	 * For example, red 1, green 2 and blue 3 give 397 ^ 2 = 399, then 399 * 397 = 158403, and XOR
	 * 3 gives 158400.
	 */
	@Override
	public int hashCode()
	{
		// Generates a speedy enough hash function suitable for general use.
		return ((getRed() * 397) ^ getGreen()) * 397 ^ getBlue();
	}


	// The size of the record data structure.
	@Override
	public int byteSize()
	{
		// Fixed, whatever the channel values are.
		return 12;
	}
}
