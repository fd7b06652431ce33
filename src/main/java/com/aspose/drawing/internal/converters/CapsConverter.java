/*
 * Converts caps names to the integers 1 and 2 and back for EnumHelper, upper-casing the input
 * before lookup.
 */
package com.aspose.drawing.internal.converters;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.arrays4.StringIndexMap;
import com.aspose.drawing.internal.serialization9.EnumHelper;
import com.aspose.drawing.internal.uri.StringFormatter;

public class CapsConverter extends EnumHelper
{
	private final static StringIndexMap capsNames = new StringIndexMap("NORMAL","SMALLCAPS");

	@Override
	protected int parseName(String name)
	{
		switch(capsNames.indexOf(StringFormatter.toUpper(name)))
		{
			// The values are the table index plus one: NORMAL at index 0 gives 1, and SMALLCAPS
			// gives 2.
			case 0:
				return 1;

			case 1:
				return 2;

			default:
				throw new ArgumentException();
		}
	}

	@Override
	protected String formatName(int value)
	{
		switch(value)
		{
			case 1:
				return "Normal";

			case 2:
				return "SmallCaps";

			// Formatting 0 or any value other than 1 and 2 throws.
			default:
				throw new ArgumentException();
		}
	}
}
