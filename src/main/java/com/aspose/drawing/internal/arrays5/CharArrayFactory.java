package com.aspose.drawing.internal.arrays5;

import java.util.Arrays;

class CharArrayFactory implements ArrayFactory.ArrayCreator
{
	@Override
	public Object create(int size, Object defaultValue)
	{
		// create new array of defined size
		final char[] array = new char[size];

		// set array elements with default value
		if (defaultValue instanceof java.lang.Character)
		{
			// New arrays already hold char 0, so a null, non-Character or zero default skips the
			// fill.
			final char fillValue = (java.lang.Character) defaultValue;
			if (fillValue != 0)
			{
				Arrays.fill(array, fillValue);
			}
		}

		// return created and optionally prefilled array
		return array;
	}
}
