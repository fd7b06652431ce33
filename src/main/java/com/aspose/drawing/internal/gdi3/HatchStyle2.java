/*
 * Defines int hatch-pattern codes 0 through 5 and registers them under HS_ names with Integer as
 * the value type.
 */
package com.aspose.drawing.internal.gdi3;

import com.aspose.drawing.system.Enum;

public final class HatchStyle2 extends Enum
{
	private HatchStyle2()
	{
	}
	public static final int Horizontal = 0;
	public static final int Vertical = 1;
	public static final int FDiagonal = 2;
	public static final int BDiagonal = 3;
	public static final int Cross = 4;
	public static final int DiagCross = 5;
	static
	{
		Enum.register(new HatchStyleValues());
	}

	/**
	 * Although named HatchStyleValues, its super call ties these six names to HatchStyle2.class.
	 */
	private static final class HatchStyleValues extends Enum.SimpleEnum
	{
		HatchStyleValues()
		{
			super(HatchStyle2.class, Integer.class);
			addConstant("HS_HORIZONTAL", Horizontal);
			addConstant("HS_VERTICAL", Vertical);
			addConstant("HS_FDIAGONAL", FDiagonal);
			addConstant("HS_BDIAGONAL", BDiagonal);
			addConstant("HS_CROSS", Cross);
			addConstant("HS_DIAGCROSS", DiagCross);
		}
	}
}
