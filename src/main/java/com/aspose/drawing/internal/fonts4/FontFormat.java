/*
 * Defines integer codes 0, 1 and 2 for TrueType, Type1 and CFF fonts and registers them with the
 * Enum base under display names.
 */
package com.aspose.drawing.internal.fonts4;

import com.aspose.drawing.system.Enum;

public final class FontFormat extends Enum
{
	/**
	 * TrueType
	 *
	 */
	public static final int TTF = (int)0L;
	/**
	 * Type1 font format.
	 *
	 */
	public static final int TYPE1 = (int)1L;
	/**
	 * CFF format.
	 *
	 */
	public static final int CFF = (int)2L;

	static
	{
		register(new FormatRegistry());
	}

	private FontFormat()
	{
	}

	private static final class FormatRegistry extends Enum.SimpleEnum
	{
		FormatRegistry()
		{
			super(FontFormat.class, Integer.class);
			addConstant("TTF", 0L);
			// The registered name for TYPE1 is Type1, not the Java field name.
			addConstant("Type1", 1L);
			addConstant("CFF", 2L);
		}
	}
}
