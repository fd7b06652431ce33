/*
 * Element flag codes kept as ints and registered by name with Enum; NULL is 0 and the other three
 * each use a single bit: 1, 2 or 4.
 */
package com.aspose.drawing.internal.metafile4;

import com.aspose.drawing.system.Enum;

final class ElementFlags extends Enum
{
	private ElementFlags() {}

	public static final int NULL = 0;
	public static final int EXPLICIT = 2;
	public static final int NOCOLLAPSE = 4;
	/**
	 * RESERVED takes the lowest bit, 1, even though it is declared last.
	 */
	public static final int RESERVED = 1;

	static
	{
		Enum.register(new Constants());
	}

	private static final class Constants extends Enum.SimpleEnum
	{
		Constants()
		{
			super(ElementFlags.class, Integer.class);

			addConstant("Null", NULL);
			addConstant("Explicit", EXPLICIT);
			addConstant("Nocollapse", NOCOLLAPSE);
			addConstant("Reserved", RESERVED);
		}
	}
}
