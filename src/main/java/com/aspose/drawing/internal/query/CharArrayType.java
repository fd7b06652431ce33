/*
 * Describes a value type with code 53 whose values are TimeSpan objects. Both parse and parseValue
 * turn text into a TimeSpan through StringConversions.parseTimeSpan, and the flags report the type
 * as not nullable, not numeric and not date-like, with priority 1.
 */
package com.aspose.drawing.internal.query;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.CloneableBase;
import com.aspose.drawing.internal.uri.RuntimeType;
import com.aspose.drawing.internal.uri.TimeSpan;

class CharArrayType extends TypeDescriptor
{
	@Override
	public int getTypeCode()
	{
		return 53;
	}

	@Override
	public RuntimeType getRuntimeType()
	{
		return TypeHelper.typeOf(TimeSpan.class);
	}

	@Override
	public Object parse(String text, ParseOptions options, QueryContext ctx)
	{
		// parse returns exactly what parseValue returns, so parsing behaviour is changed in one
		// place only.
		return parseValue(text, options, ctx);
	}

	@Override
	CloneableBase parseValue(String text, ParseOptions options, QueryContext ctx)
	{
		return StringConversions.parseTimeSpan(asString(text));
	}

	@Override
	public boolean isNullable()
	{
		return false;
	}

	@Override
	public boolean isNumeric()
	{
		return false;
	}

	@Override
	public boolean isDateLike()
	{
		return false;
	}

	@Override
	public int getPriority()
	{
		return 1;
	}
}
