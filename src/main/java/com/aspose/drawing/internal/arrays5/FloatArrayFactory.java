package com.aspose.drawing.internal.arrays5;

import java.util.Arrays;

class FloatArrayFactory implements ArrayFactory.ArrayCreator
{
	@Override
	public Object create(int size, Object defaultValue)
	{
		// create new array of defined size
		final float[] array = new float[size];

		// set array elements with default value
		if (defaultValue instanceof java.lang.Float)
		{
			// New arrays are already 0.0f, so a null, non-Float or zero default skips the fill.
			// NaN compares unequal to 0 and does fill.
			final float fillValue = (java.lang.Float) defaultValue;
			if (fillValue != 0)
			{
				Arrays.fill(array, fillValue);
			}
		}

		// return created and optionally prefilled array
		return array;
	}
}
