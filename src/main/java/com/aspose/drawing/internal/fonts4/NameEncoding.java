/*
 * Defines codes 0 and 1 for the name encodings registered as ASCIIStringName and Int32Index, the
 * registered names of the Java fields ASCII_STRING_NAME and INT32_INDEX.
 */
package com.aspose.drawing.internal.fonts4;

import com.aspose.drawing.system.Enum;

public final class NameEncoding extends Enum
{
	public static final int ASCII_STRING_NAME = (int)0L;
	/**
	 * Int32Index.
	 *
	 */
	public static final int INT32_INDEX = (int)1L;

	static
	{
		register(new NameEncodingRegistry());
	}

	private NameEncoding()
	{
	}

	private static final class NameEncodingRegistry extends Enum.SimpleEnum
	{
		NameEncodingRegistry()
		{
			super(NameEncoding.class, Integer.class);
			addConstant("ASCIIStringName", 0L);
			addConstant("Int32Index", 1L);
		}
	}
}
