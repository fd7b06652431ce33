package com.aspose.drawing.internal.arrays5;

import java.util.Arrays;

class ShortArrayFactory implements ArrayFactory.ArrayCreator
{
	@Override
	public Object create(int size, Object defaultValue)
	{
		// create new array of defined size
		final short[] array = new short[size];

		// set array elements with default value
		if (defaultValue instanceof java.lang.Short)
		{
			// New arrays are already zero, so a null, non-Short or zero default skips the fill.
			final short fillValue = (java.lang.Short) defaultValue;
			if (fillValue != 0)
			{
				Arrays.fill(array, fillValue);
			}
		}

		// return created and optionally prefilled array
		return array;
	}
}
