/*
 * Tests whether a long, cut to its low 32 bits, is a positive power of two.
 */
package com.aspose.drawing.internal.util;

public final class BitMath
{



	private BitMath()
	{
	}

	public static boolean isPowerOfTwo(long candidate)
	{
		int value = (int) candidate;

		while (value > 1)
		{
			if (value % 2 != 0)
			{
				break;
			}

			value >>= 1;
		}

		return value == 1;
	}

}
