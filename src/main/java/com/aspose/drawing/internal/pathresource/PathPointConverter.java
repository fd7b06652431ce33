/*
 * Converts between knot points in float coordinates and bezier points stored as fixed-point
 * integers, with the integer part in the top 8 bits and the fraction in the low 24. The axes are
 * swapped, so the stored pair holds y first and x second. Both array conversions reject a null
 * array and map elements one to one, in order, through convertAll.
 */
package com.aspose.drawing.internal.pathresource;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.functional.FuncDelegates;
import com.aspose.drawing.internal.imaging2.FloatPoint;
import com.aspose.drawing.internal.imaging2.IntPoint;

import java.util.LinkedList;
import java.util.List;

public final class PathPointConverter
{
	/**
	 * Mask used to clear the integer part of a Bezier point component.
	 */
	private static final int FRACTION_MASK = 0x00FF_FFFF;

	private PathPointConverter()
	{ // utility class
	}

	public static IntPoint[] toBezierPoints(FloatPoint[] knots)
	{
		if (knots == null)
			throw new ArgumentNullException("points");

		return convertAll(knots, new FuncDelegates.Func1<FloatPoint, IntPoint>()
		{
			@Override
			public IntPoint invoke(FloatPoint in)
			{
				return PathPointConverter.toBezierPoint(in);
			}
		}, new IntPoint[0]);
	}

	public static FloatPoint[] toKnotPoints(IntPoint[] bezierPoints)
	{
		if (bezierPoints == null)
			throw new ArgumentNullException("points");

		return convertAll(bezierPoints, new FuncDelegates.Func1<IntPoint, FloatPoint>()
		{
			@Override
			public FloatPoint invoke(IntPoint in)
			{
				return PathPointConverter.toKnotPoint(in);
			}
		}, new FloatPoint[0]);
	}

	private static IntPoint toBezierPoint(FloatPoint knot)
	{
		// The knot's y goes into the point's x slot and its x into the y slot; toKnotPoint swaps
		// them back.
		return new IntPoint(encodeFixed(knot.getY()), encodeFixed(knot.getX()));
	}

	private static FloatPoint toKnotPoint(IntPoint bezierPoint)
	{
		return new FloatPoint(
				decodeFixed(bezierPoint.getY()),
				decodeFixed(bezierPoint.getX()));
	}

	/**
	 * Shifts the floored integer into the top 8 bits and XORs in the fraction scaled by 2^24 - 1.
	 * The fraction term is added only for values below 1, so 1.0 encodes to 0x01000000 and 2.75
	 * keeps only 0x02000000.
	 */
	public static int encodeFixed(float floatValue)
	{
		int integerPart = (int) Math.floor(floatValue);
		int value = (integerPart << 24)
				^ (floatValue < 1f ? TypeHelper.toInt(((1 << 24) - 1) * floatValue) : 0);
		return value;
	}

	/**
	 * The arithmetic shift recovers the signed integer part. An integer part of exactly 1 skips
	 * the fraction, so 0x01000000 decodes to 1.0, while 0x00800000 gives 0 + 8388608 / 16777215,
	 * about 0.5.
	 */
	public static float decodeFixed(int fixedValue)
	{
		int integerPart = fixedValue >> 24;
		return integerPart + (integerPart == 1 ? 0F : (fixedValue & FRACTION_MASK) / (float) ((1 << 24) - 1));
	}

	/**
	 * dummyArr only fixes the runtime type of the result array; the output has one element per
	 * source element, in the same order.
	 */
	static private <T1, T2> T2[] convertAll(T1[] source, FuncDelegates.Func1<T1, T2> converter, T2[] dummyArr)
	{
		List<T2> convArray = new LinkedList<T2>();
		for (T1 element : source)
			convArray.add(converter.invoke(element));
		return convArray.toArray(dummyArr);
	}
}
