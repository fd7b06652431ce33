package com.aspose.drawing.internal.arrays5;

import java.util.Arrays;

class BooleanArrayFactory implements ArrayFactory.ArrayCreator
{
	@Override
	public Object create(int size, Object defaultValue)
	{
		// create new array of defined size
		final boolean[] array = new boolean[size];

		// set array elements with default value
		if (defaultValue instanceof java.lang.Boolean)
		{
			// Java zero-fills new arrays, so a null, non-Boolean or false default needs no fill.
			final boolean fillValue = (java.lang.Boolean) defaultValue;
			if (fillValue)
			{
				Arrays.fill(array, true);
			}
		}

		// return created and optionally prefilled array
		return array;
	}
}
