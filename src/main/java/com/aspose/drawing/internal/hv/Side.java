/*
 * Integer constants 0 to 3 naming the four border sides, also registered by name with the Enum
 * helper; BorderBuilder uses them as indexes into its edge array.
 */
package com.aspose.drawing.internal.hv;

import com.aspose.drawing.system.Enum;

final class Side extends Enum
{
	public static final int LEFT = 0;
	public static final int TOP = 1;
	public static final int RIGHT = 2;
	public static final int BOTTOM = 3;
	static
	{
		Enum.register(new SideRegistration());
	}

	private static final class SideRegistration extends Enum.SimpleEnum
	{
		SideRegistration()
		{
			super(Side.class, Integer.class);
			addConstant("Left", Side.LEFT);
			addConstant("Top", Side.TOP);
			addConstant("Right", Side.RIGHT);
			addConstant("Bottom", Side.BOTTOM);
		}
	}
	private Side()
	{
	}
}
