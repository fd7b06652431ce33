/*
 * Catmull-Rom kernel of support 2 on |x|: weight(0) is 1 and weight(1) and weight(2) are 0, so
 * other integer offsets contribute nothing.
 */
package com.aspose.drawing.internal.cubicfilter;

/**
 * Фильтр Catmull-Rom с опорой [-2, 2].
 */
public class CatmullRomFilter extends CubicFilter
{
	public CatmullRomFilter()
	{
		setSupport(2.0);
	}

	@Override
	public double weight(double x)
	{
		if (x < 0.0)
			x = -x;

		double x2 = x * x;
		if (x <= 1.0)
			return 1.5 * x2 * x - 2.5 * x2 + 1.0;

		if (x <= 2.0)
			return -0.5 * x2 * x + 2.5 * x2 - 4.0 * x + 2.0;
		return 0.0;
	}
}
