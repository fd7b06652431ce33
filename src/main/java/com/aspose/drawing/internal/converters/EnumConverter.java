/*
 * Lets any registered Enum type act as an EnumHelper by passing parsing and formatting to the
 * static Enum methods.
 */
package com.aspose.drawing.internal.converters;

import com.aspose.drawing.internal.serialization9.EnumHelper;
import com.aspose.drawing.system.Enum;

public class EnumConverter<T> extends EnumHelper
{
	private final Class enumType;

	public EnumConverter(Class<T> enumType)
	{
		this.enumType = enumType;
	}

	@Override
	protected int parseName(String s)
	{
		// Passes true to Enum.parse and narrows its long result to int.
		return (int)Enum.parse(enumType, s, true);
	}

	@Override
	protected String formatName(int value)
	{
		return Enum.toString(enumType, value);
	}
}
