/*
 * Mitchell-Netravali kernel of support 2 on |x|: weight(0) is (16/3)/6 ≈ 0.889, and both pieces
 * give 1/18 at x = 1, so the curve is continuous there.
 */
package com.aspose.drawing.internal.cubicfilter;

/**
 * Filter of Mitchell-Netravali
 * B=1/3
 * C=1/3
 * B + 2C = 1
 */
public class MitchellFilter extends CubicFilter
{
	private static final double ONE_THIRD = 1.0 / 3.0;

	public MitchellFilter()
	{
		setSupport(2.0);
	}

	@Override
	public double weight(double x)
	{
		if (x < 0.0)
			x = -x;

		double x2 = x * x;
		if (x < 1.0)
			return ((7.0 * (x * x2)) + (-12.0 * x2) + (16.0 * ONE_THIRD)) / 6.0;

		if (x < 2.0)
			return ((-7.0 / 3.0 * (x * x2)) + (12.0 * x2) + (-20.0 * x) + (32.0 * ONE_THIRD)) / 6.0;
		return 0.0;
	}
}
