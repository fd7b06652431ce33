/*
 * Collects int pen codes registered under PS_ names as a simple enum; the values fall in three bit
 * ranges, with line style in the low bits, end caps at 0x100 and 0x200, and joins at 0x1000 and
 * 0x2000.
 */
package com.aspose.drawing.internal.gdi3;

import com.aspose.drawing.system.Enum;

public final class PenStyle extends Enum
{
	private PenStyle()
	{
	}
	/**
	 * Four names share 0, so a pen value with no cap or join bits reads as Cosmetic, EndCapRound,
	 * JoinRound and Solid at once.
	 */
	public static final int Cosmetic = 0;
	public static final int EndCapRound = 0;
	public static final int JoinRound = 0;
	public static final int Solid = 0;
	public static final int Dash = 1;
	public static final int Dot = 2;
	public static final int DashDot = 3;
	public static final int DashDotDot = 4;
	public static final int Null = 5;
	public static final int InsideFrame = 6;
	public static final int UserStyle = 7;
	public static final int Alternate = 8;
	/**
	 * Parts combine with OR, e.g. Dash | EndCapFlat | JoinMiter is 1 + 0x200 + 0x2000 = 0x2201,
	 * and masking with 0xF gives back the style 1.
	 */
	public static final int EndCapSquare = 0x100;
	public static final int EndCapFlat = 0x200;
	public static final int JoinBevel = 0x1000;
	public static final int JoinMiter = 0x2000;
	static
	{
		Enum.register(new PenStyleValues());
	}

	private static final class PenStyleValues extends Enum.SimpleEnum
	{
		PenStyleValues()
		{
			super(PenStyle.class, Integer.class);
			addConstant("PS_COSMETIC", Cosmetic);
			addConstant("PS_ENDCAP_ROUND", EndCapRound);
			addConstant("PS_JOIN_ROUND", JoinRound);
			addConstant("PS_SOLID", Solid);
			addConstant("PS_DASH", Dash);
			addConstant("PS_DOT", Dot);
			addConstant("PS_DASHDOT", DashDot);
			addConstant("PS_DASHDOTDOT", DashDotDot);
			addConstant("PS_NULL", Null);
			addConstant("PS_INSIDEFRAME", InsideFrame);
			addConstant("PS_USERSTYLE", UserStyle);
			addConstant("PS_ALTERNATE", Alternate);
			addConstant("PS_ENDCAP_SQUARE", EndCapSquare);
			addConstant("PS_ENDCAP_FLAT", EndCapFlat);
			addConstant("PS_JOIN_BEVEL", JoinBevel);
			addConstant("PS_JOIN_MITER", JoinMiter);
		}
	}
}
