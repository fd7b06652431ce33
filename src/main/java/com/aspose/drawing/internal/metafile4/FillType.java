/*
 * Fill-kind codes 0 through 4, for solid, hatch, textured, path-gradient and linear-gradient
 * fills, kept as int constants. A Constants table registered with Enum in the static block gives
 * each code a name.
 */
package com.aspose.drawing.internal.metafile4;

import com.aspose.drawing.system.Enum;

final class FillType extends Enum
{
	private FillType() {}

	public static final int SOLID = 0;
	public static final int HATCH = 1;
	public static final int TEXTURED = 2;
	public static final int PATH_GRADIENT = 3;
	public static final int LINEAR_GRADIENT = 4;

	static
	{
		Enum.register(new Constants());
	}

	private static final class Constants extends Enum.SimpleEnum
	{
		Constants()
		{
			super(FillType.class, Integer.class);

			addConstant("Solid", SOLID);
			addConstant("Hatch", HATCH);
			addConstant("Textured", TEXTURED);
			addConstant("PathGradient", PATH_GRADIENT);
			addConstant("LinearGradient", LINEAR_GRADIENT);
		}
	}
}
