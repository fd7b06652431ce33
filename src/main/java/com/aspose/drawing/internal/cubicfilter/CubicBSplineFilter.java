/*
 * Cubic B-spline kernel of support 2 on |x|: one cubic below 1, then (2 − |x|)³/6 below 2, then
 * zero; at x = 1 both pieces give about 0.167.
 */
package com.aspose.drawing.internal.cubicfilter;

import com.aspose.drawing.internal.uri.MathUtil;

/**
 * Кубический B-сплайн: неотрицательное ядро с опорой [-2, 2].
 */
public class CubicBSplineFilter extends CubicFilter
{
	public CubicBSplineFilter()
	{
		setSupport(2.0);
	}

	@Override
	public double weight(double x)
	{
		if (x < 0.0)
			x = -x;
		if (x < 1.0)
		{
			double x2 = x * x;
			return (0.5 * x2 * x) - x2 + 0.6666666865348816;
		}
		else if (x < 2.0)
		{
			return MathUtil.pow(2.0 - x, 3.0) / 6.0;
		}
		return 0.0;
	}
}
