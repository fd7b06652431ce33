/*
 * Lanczos kernel of radius 3 on |x|: sinc(x)·sinc(x/3) below 3, else 0. sinc returns 1 when |x| is
 * within EPSILON, so weight(0) is 1.
 */
package com.aspose.drawing.internal.cubicfilter;

import com.aspose.drawing.internal.uri.MathUtil;

/**
 * Окно Ланцоша радиуса 3: sinc(x)·sinc(x/3).
 */
public class Lanczos3Filter extends CubicFilter
{
	public Lanczos3Filter()
	{
		setSupport(3.0);
	}

	private static double sinc(double x)
	{
		if (MathUtil.abs(x) > CubicFilter.EPSILON)
		{
			x *= Math.PI;
			return MathUtil.sin(x) / x;
		}
		return 1.0;
	}

	@Override
	public double weight(double x)
	{
		if (x < 0.0)
			x = -x;

		if (x < 3.0)
			return sinc(x) * sinc(x / 3.0);
		return 0.0;
	}
}
