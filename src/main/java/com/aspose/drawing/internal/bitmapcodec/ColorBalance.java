/*
 * Immutable balance settings: an integer mode plus horizontal and vertical biases clamped to 0..1,
 * which default to mode 0 and 0.5. isDefault is true only for mode 0 with both biases near the
 * centre.
 */
package com.aspose.drawing.internal.bitmapcodec;

public class ColorBalance
{
	private final int mode;
	private final float horizontalBias;
	private final float verticalBias;

	public ColorBalance()
	{
		this(0, .5f, .5f);
	}

	public ColorBalance(int mode, float biasHorizontal, float biasVertical)
	{
		this.mode = mode;
		// Out-of-range biases are pinned to the nearest bound, so 1.3 becomes 1 and -0.2 becomes
		// 0.
		this.horizontalBias = biasHorizontal > 1 ? 1 : biasHorizontal < 0 ? 0 : biasHorizontal;
		this.verticalBias = biasVertical > 1 ? 1 : biasVertical < 0 ? 0 : biasVertical;
	}

	public static boolean isModeNone(int mode)
	{
		return mode == 0;
	}

	public static boolean isHorizontalCenter(float horizontalBias)
	{
		// The bounds are exclusive, so only values strictly between 0.49 and 0.51 count as
		// centred.
		final float e = 0.01f;
		return horizontalBias > (0.5f - e) && horizontalBias < (0.5f + e);
	}

	public static boolean isVerticalCenter(float verticalBias)
	{
		final float e = 0.01f;
		return verticalBias > (0.5f - e) && verticalBias < (0.5f + e);
	}

	public int getMode()
	{
		return mode;
	}

	public float getHorizontalBias()
	{
		return horizontalBias;
	}

	public float getVerticalBias()
	{
		return verticalBias;
	}

	public boolean isDefault()
	{
		return isModeNone(mode) && isVerticalCenter(horizontalBias) && isHorizontalCenter(verticalBias);
	}
}
