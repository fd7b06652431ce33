/*
 * Static helpers for the rasterizer: a bit-subdividing fraction mapping, picking pair or rectangle
 * components by index parity, tolerance-based containment, CurveSampler comparators and a walk up
 * a contour's parent chain.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.contracts.Debug;

public class ChannelUtil
{
	/*
	 *	Returns a position in (0, 1) for value >> 1 that subdivides the interval more finely
	 *	at each power of two; the lowest bit of value is stored in bit[0].
	 */
	public static double toFraction(int value, int[] bit)
	{
		// Example: value 6 gives bit[0] = 0 and half = 3; the loop runs twice, leaving level 2 and
		// fraction 0.125, then adds 0.125*2*((3-1)&3) = 0.5 for 0.625. Values 0 and 1 return 0.5.
		double fraction = 0.5;

		bit[0] = value & 1;
		int half = value >> 1;
		int level = 0;

		while ((value >>= 1) != 0)
		{
			fraction /= 2;
			level++;
		}

		if (level != 0)
			fraction += fraction * 2 * ((half - 1) & ((1 << level) - 1));

		return fraction;
	}

	public static int parity(int index)
	{
		return index & 1;
	}

	public static float pickEvenFloat(FloatPoint pair, int index)
	{
		return (parity(index) == 0 ? pair.x : pair.y);
	}

	public static float pickOddFloat(FloatPoint pair, int index)
	{
		return (parity(index) == 1 ? pair.x : pair.y);
	}

	public static double pickEvenDouble(DoublePair pair, int index)
	{
		return (parity(index) == 0 ? pair.first() : pair.second());
	}

	public static double pickOddDouble(DoublePair pair, int index)
	{
		return (parity(index) == 1 ? pair.first() : pair.second());
	}

	public static float componentAt(FloatRectangle rect, int index)
	{
		switch (index)
		{
			case 0: return rect.left;
			case 1: return rect.top;
			case 2: return rect.right;
			case 3: return rect.bottom;
		}

		// Any index outside 0..3 trips the assertion and yields 0.
		Debug.assertTrue(false);
		return 0;
	}

	public static boolean containsPoint(FloatRectangle bounds, FloatPoint point, int index)
	{
		// Odd indices test x against left and right, even ones test y against top and bottom.
		return parity(index) == 1 ? FuzzyMath.approximatelyBetween(bounds.left, point.x, bounds.right) : FuzzyMath.approximatelyBetween(bounds.top, point.y, bounds.bottom);
	}

	public static boolean isSecondBitClear(int x)
	{
		return (x & 0x2) == 0;
	}


	public static int compareByX(CurveSampler x, CurveSampler y)
	{
		// NaN coordinates compare as equal to everything.
		return (x.point.x > y.point.x ? 1 : (x.point.x < y.point.x ? -1 : 0));
	}

	public static int compareByXDescending(CurveSampler x, CurveSampler y)
	{
		return (y.point.x > x.point.x ? 1 : (y.point.x < x.point.x ? -1 : 0));
	}

	public static int compareByY(CurveSampler x, CurveSampler y)
	{
		return (x.point.y > y.point.y ? 1 : (x.point.y < y.point.y ? -1 : 0));
	}

	public static int compareByYDescending(CurveSampler x, CurveSampler y)
	{
		return (y.point.y > x.point.y ? 1 : (y.point.y < x.point.y ? -1 : 0));
	}

	public static boolean hasSignParity(DoublePair pair, int index)
	{
		// The right side is true for index 1 and 2 and false for 0 and 3, because it tests bit 1
		// of index + 1.
		return ((pickOddDouble(pair, index) > 0)) == (((((index + 1) & 2)) != 0));
	}

	public static Edge2 findAvailableEntry(Contour startContour)
	{
		int count = 0;
		// Each pass walks from startContour up through its parents and returns the first
		// intersection found by an incomplete contour; after 10 passes without one, null is
		// returned.
		while (count < 10)
		{
			Contour contour = startContour;
			do
			{
				if (!contour.isComplete())
				{
					Edge2 result = contour.findIntersection(startContour);
					if (result != null)
						return result;
				}
			}
			while ((contour = contour.getParent()) != null);

			++count;
		}

		return null;
	}

}
