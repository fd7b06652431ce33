package com.aspose.drawing.internal.arrays5;

import java.util.Arrays;

class ByteArrayFactory implements ArrayFactory.ArrayCreator
{
	@Override
	public Object create(int size, Object defaultValue)
	{
		// create new array of defined size
		final byte[] array = new byte[size];

		// set array elements with default value
		if (defaultValue instanceof java.lang.Byte)
		{
			// New arrays are already zero, so a null, non-Byte or zero default skips the fill.
			final byte fillValue = (java.lang.Byte) defaultValue;
			if (fillValue != 0)
			{
				Arrays.fill(array, fillValue);
			}
		}

		// return created and optionally prefilled array
		return array;
	}
}
