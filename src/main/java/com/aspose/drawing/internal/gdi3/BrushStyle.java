/*
 * Lists int brush-style codes 0 through 9 and registers them under BS_ names as a simple, non-flag
 * enum when the class initializes.
 */
package com.aspose.drawing.internal.gdi3;

import com.aspose.drawing.system.Enum;

public final class BrushStyle extends Enum
{
	/**
	 * Private, so the class is never instantiated; it exists only for its constants and their
	 * registration.
	 */
	private BrushStyle()
	{
	}
	public static final int Solid = 0;
	public static final int Null = 1;
	public static final int Hatched = 2;
	public static final int Pattern = 3;
	public static final int Indexed = 4;
	public static final int DibPattern = 5;
	public static final int DibPatternPt = 6;
	public static final int Pattern8x8 = 7;
	public static final int DibPattern8x8 = 8;
	public static final int MonoPattern = 9;
	static
	{
		Enum.register(new BrushStyleValues());
	}

	/**
	 * Each addConstant call pairs a string with a value, and that string, not the Java field name,
	 * is the name given, so BrushStyle.Null goes in as "BS_NULL".
	 */
	private static final class BrushStyleValues extends Enum.SimpleEnum
	{
		BrushStyleValues()
		{
			super(BrushStyle.class, Integer.class);
			addConstant("BS_SOLID", Solid);
			addConstant("BS_NULL", Null);
			addConstant("BS_HATCHED", Hatched);
			addConstant("BS_PATTERN", Pattern);
			addConstant("BS_INDEXED", Indexed);
			addConstant("BS_DIBPATTERN", DibPattern);
			addConstant("BS_DIBPATTERNPT", DibPatternPt);
			addConstant("BS_PATTERN8X8", Pattern8x8);
			addConstant("BS_DIBPATTERN8X8", DibPattern8x8);
			addConstant("BS_MONOPATTERN", MonoPattern);
		}
	}
}
