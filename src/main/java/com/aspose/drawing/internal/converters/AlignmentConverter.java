/*
 * Converts alignment names to the integers 0 through 4 and back for EnumHelper. Parsing
 * upper-cases the input first, so "left" and "Left" both give 3, and formatting returns mixed-case
 * names.
 */
package com.aspose.drawing.internal.converters;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.arrays4.StringIndexMap;
import com.aspose.drawing.internal.serialization9.EnumHelper;
import com.aspose.drawing.internal.uri.StringFormatter;

public class AlignmentConverter extends EnumHelper
{
	private final static StringIndexMap alignmentNames = new StringIndexMap("CENTER","INSET","OUTSET","LEFT","RIGHT");

	@Override
	protected int parseName(String name)
	{
		switch(alignmentNames.indexOf(StringFormatter.toUpper(name)))
		{
			case 0:
				return 0;

			case 1:
				return 1;

			case 2:
				return 2;

			case 3:
				return 3;

			case 4:
				return 4;

			// A name not found in the table, or an int outside 0 to 4 when formatting, throws
			// ArgumentException.
			default:
				throw new ArgumentException();
		}
	}

	@Override
	protected String formatName(int value)
	{
		switch(value)
		{
			case 0:
				return "Center";

			case 1:
				return "Inset";

			case 2:
				return "Outset";

			case 3:
				return "Left";

			case 4:
				return "Right";

			default:
				throw new ArgumentException();
		}
	}
}
