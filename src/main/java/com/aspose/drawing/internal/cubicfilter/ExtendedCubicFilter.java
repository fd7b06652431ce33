package com.aspose.drawing.internal.cubicfilter;

/**
 * Bell filter of radius 1.5: a piecewise quadratic that is 0.75 at the centre, falls to 0.125 at
 * 0.5 and to 0 at 1.5.
 */
public class ExtendedCubicFilter extends CubicFilter
{
	public ExtendedCubicFilter()
	{
		setSupport(1.5);
	}

	@Override
	public double weight(double x)
	{
		if (x < 0.0)
			x = -x;

		if (x < 0.5)
			return 0.75 - x * x;
		if (x < 1.5)
		{
			double t = x - 1.5;
			return 0.5 * t * t;
		}
		return 0.0;
	}
}
