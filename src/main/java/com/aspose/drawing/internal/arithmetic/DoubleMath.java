/*
 * Static helpers that apply Java's double operators directly, except round and squareRoot, which
 * pass the value to MathUtil.
 */
package com.aspose.drawing.internal.arithmetic;

import com.aspose.drawing.internal.uri.MathUtil;

public class DoubleMath
{

	public static double add(double a, double b)
	{
		return a + b;
	}

	public static double subtract(double a, double b)
	{
		return a - b;
	}

	public static double round(double number)
	{
		return MathUtil.round(number);
	}

	public static double negate(double a)
	{
		return -a;
	}

	/**
	 * IEEE rules apply and nothing is thrown: divide(1, 0) gives positive infinity and divide(0,
	 * 0) gives NaN.
	 */
	public static double divide(double a, double b)
	{
		return a / b;
	}

	public static double multiply(double a, double b)
	{
		return a * b;
	}

	public static double squareRoot(double number)
	{
		return MathUtil.sqrt(number);
	}
}
