/*
 * Compares floats within a tolerance, treating two NaNs as equal, and exposes a float's raw bit
 * pattern.
 */
package com.aspose.drawing.internal.convert;

public final class FloatUtils
{
	public static final float EPSILON = 0.000001f;

	private FloatUtils()
	{
	}

	public static boolean nearlyEquals(float a, float b)
	{
		if (Float.isNaN(a) && Float.isNaN(b))
		{
			return true;
		}

		// The comparison is strictly less than, so a difference of exactly EPSILON counts as
		// unequal.
		return Math.abs(a - b) < EPSILON;
	}

	public static boolean nearlyEqualsWithin(float a, float b, float delta)
	{
		if (Float.isNaN(a) && Float.isNaN(b))
		{
			return true;
		}

		return Math.abs(a - b) < delta;
	}

	public static int floatBits(float a)
	{
		return Float.floatToIntBits(a);
	}

}
