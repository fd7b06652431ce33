/*
 * Defines int line-cap codes and registers them under names with a PostScript prefix that the
 * field names lack.
 */
package com.aspose.drawing.internal.gdi3;

import com.aspose.drawing.system.Enum;

public final class LineCap2 extends Enum
{
	private LineCap2()
	{
	}
	/**
	 * -2 lies outside the 0 to 2 range of the actual caps, so it marks a cap that has not been
	 * chosen.
	 */
	public static final int NotSet = -2;
	public static final int FlatCap = 0;
	public static final int RoundCap = 1;
	public static final int SquareCap = 2;
	static
	{
		Enum.register(new LineCapValues());
	}

	private static final class LineCapValues extends Enum.SimpleEnum
	{
		LineCapValues()
		{
			super(LineCap2.class, Integer.class);
			addConstant("PostScriptNotSet", NotSet);
			addConstant("PostScriptFlatCap", FlatCap);
			addConstant("PostScriptRoundCap", RoundCap);
			addConstant("PostScriptSquareCap", SquareCap);
		}
	}
}
