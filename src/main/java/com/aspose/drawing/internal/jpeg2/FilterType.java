/*
 * Enum-style integer constants None = 0, Line = 1 and Sample = 2, registered with the Enum base
 * through a SimpleEnum table that pairs each name with its value.
 */
package com.aspose.drawing.internal.jpeg2;

import com.aspose.drawing.system.Enum;

public final class FilterType extends Enum
{
	private static final class FilterTypeTable extends SimpleEnum
	{
		FilterTypeTable()
		{
			super(FilterType.class, Integer.class);

			addConstant("None", NONE);
			addConstant("Line", LINE);
			addConstant("Sample", SAMPLE);
		}
	}

	private FilterType()
	{
	};

	public static final int NONE = 0;
	public static final int LINE = 1;
	public static final int SAMPLE = 2;

	static
	{
		// Registration happens once, when the class is initialised; the private constructor means
		// no instances exist.
		register(new FilterTypeTable());
	}
}
