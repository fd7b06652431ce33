/*
 * Four switch codes registered by name with Enum. ON is 2 and OFF is 1, so the order of
 * declaration does not follow the numbers; QUERY and DONE_OUTSIDE_DC take 3 and 4.
 */
package com.aspose.drawing.internal.metafile4;

import com.aspose.drawing.system.Enum;

final class SwitchState extends Enum
{
	private SwitchState() {}

	public static final int ON = 2;
	public static final int OFF = 1;
	public static final int QUERY = 3;
	public static final int DONE_OUTSIDE_DC = 4;

	static
	{
		Enum.register(new Constants());
	}

	private static final class Constants extends Enum.SimpleEnum
	{
		Constants()
		{
			super(SwitchState.class, Integer.class);

			addConstant("On", ON);
			addConstant("Off", OFF);
			addConstant("Query", QUERY);
			addConstant("DoneOutSideDc", DONE_OUTSIDE_DC);
		}
	}
}
