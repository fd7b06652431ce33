/*
 * Piecewise cubic kernel of support 3 on |x| with float coefficients: weight(0) is 1, and at x = 3
 * the last piece gives about 2.25 − 6 + 5.25 − 1.5 = 0.
 */
package com.aspose.drawing.internal.cubicfilter;

/**
 * Кубический фильтр с опорой [-3, 3].
 */
public class CubicSupport3Filter extends CubicFilter
{
	public CubicSupport3Filter()
	{
		setSupport(3.0);
	}

	@Override
	public double weight(double x)
	{
		if (x < 0.0)
			x = -x;
		double x2 = x * x;
		if (x <= 1.0)
			return 1.333333373f * x2 * x - 2.333333254f * x2 + 1;
		else if (x <= 2.0)
			return -0.583333313f * x2 * x + 3 * x2 - 4.916666508f * x + 2.5f;
		else if (x <= 3.0)
			return 0.083333336f * x2 * x - 0.666666687f * x2 + 1.75f * x - 1.5f;
		return 0.0;
	}
}
