package com.aspose.drawing.internal.arrays5;

import java.util.Arrays;

class DoubleArrayFactory implements ArrayFactory.ArrayCreator
{
	@Override
	public Object create(int size, Object defaultValue)
	{
		// create new array of defined size
		final double[] array = new double[size];

		// set array elements with default value
		if (defaultValue instanceof java.lang.Double)
		{
			// New arrays are already 0.0, so a null, non-Double or zero default skips the fill.
			// NaN compares unequal to 0 and does fill.
			final double fillValue = (java.lang.Double) defaultValue;
			if (fillValue != 0)
			{
				Arrays.fill(array, fillValue);
			}
		}

		// return created and optionally prefilled array
		return array;
	}
}
