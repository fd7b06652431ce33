/*
 * Two fill-mode codes registered by name with Enum; numbering starts at 1, so the value 0 matches
 * neither ALTERNATE nor WINDING.
 */
package com.aspose.drawing.internal.metafile4;

import com.aspose.drawing.system.Enum;

final class FillMode2 extends Enum
{
	private FillMode2() {}

	public static final int ALTERNATE = 1;
	public static final int WINDING = 2;

	static
	{
		Enum.register(new Constants());
	}

	private static final class Constants extends Enum.SimpleEnum
	{
		Constants()
		{
			super(FillMode2.class, Integer.class);

			addConstant("Alternate", ALTERNATE);
			addConstant("Winding", WINDING);
		}
	}
}
