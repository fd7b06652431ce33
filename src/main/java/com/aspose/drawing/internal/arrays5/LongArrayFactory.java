package com.aspose.drawing.internal.arrays5;

import java.util.Arrays;

class LongArrayFactory implements ArrayFactory.ArrayCreator
{
	@Override
	public Object create(int size, Object defaultValue)
	{
		// create new array of defined size
		final long[] array = new long[size];

		// set array elements with default value
		if (defaultValue instanceof java.lang.Long)
		{
			// New arrays are already zero, so a null, non-Long or zero default skips the fill.
			final long fillValue = (java.lang.Long) defaultValue;
			if (fillValue != 0)
			{
				Arrays.fill(array, fillValue);
			}
		}

		// return created and optionally prefilled array
		return array;
	}
}
