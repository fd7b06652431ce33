package com.aspose.drawing.internal.arrays5;

import java.util.Arrays;

class IntArrayFactory implements ArrayFactory.ArrayCreator
{
	@Override
	public Object create(int size, Object defaultValue)
	{
		// create new array of defined size
		final int[] array = new int[size];

		// set array elements with default value
		if (defaultValue instanceof java.lang.Integer)
		{
			// New arrays are already zero, so a null, non-Integer or zero default skips the fill.
			final int fillValue = (java.lang.Integer) defaultValue;
			if (fillValue != 0)
			{
				Arrays.fill(array, fillValue);
			}
		}

		// return created and optionally prefilled array
		return array;
	}
}
