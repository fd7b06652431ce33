/*
 * Defines parse result codes 0 and 1, registered with the Enum base as Success and
 * ParsedWithErrors.
 */
package com.aspose.drawing.internal.fonts4;

import com.aspose.drawing.system.Enum;

public final class ParseResult extends Enum
{
	public static final int SUCCESS = (int)0L;
	public static final int PARSED_WITH_ERRORS = (int)1L;

	static
	{
		register(new ParseResultRegistry());
	}

	private ParseResult()
	{
	}

	private static final class ParseResultRegistry extends Enum.SimpleEnum
	{
		ParseResultRegistry()
		{
			super(ParseResult.class, Integer.class);
			addConstant("Success", 0L);
			addConstant("ParsedWithErrors", 1L);
		}
	}
}
