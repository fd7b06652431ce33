/*
 * Integer brush-style codes for the metafile4 package, kept as int constants in a class that
 * cannot be instantiated. The static initializer hands a nested Constants table to Enum.register,
 * so each code is paired with the display name passed to addConstant.
 */
package com.aspose.drawing.internal.metafile4;

import com.aspose.drawing.system.Enum;

final class BrushStyle extends Enum
{
	private BrushStyle() {}

	public static final int SOLID = 0;
	public static final int NULL_BRUSH = 1;
	/**
	 * HOLLOW has the same value, 1, as NULL_BRUSH, so the table below registers two names for one
	 * code.
	 */
	public static final int HOLLOW = NULL_BRUSH;
	public static final int HATCHED = 2;
	public static final int PATTERN = 3;
	public static final int INDEXED = 4;
	public static final int DIB_PATTERN = 5;
	public static final int DIB_PATTERN_PT = 6;
	public static final int PATTERN_8X8 = 7;
	public static final int DIB_PATTERN_8X8 = 8;
	public static final int MONO_PATTERN = 9;
	public static final int TEXTURED = 240;

	static
	{
		Enum.register(new Constants());
	}

	private static final class Constants extends Enum.SimpleEnum
	{
		Constants()
		{
			super(BrushStyle.class, Integer.class);

			addConstant("Solid", SOLID);
			addConstant("Null", NULL_BRUSH);
			addConstant("Hollow", HOLLOW);
			addConstant("Hatched", HATCHED);
			addConstant("Pattern", PATTERN);
			addConstant("Indexed", INDEXED);
			addConstant("DibPattern", DIB_PATTERN);
			addConstant("DibPatternPt", DIB_PATTERN_PT);
			addConstant("Pattern8x8", PATTERN_8X8);
			addConstant("DibPattern8x8", DIB_PATTERN_8X8);
			addConstant("MonoPattern", MONO_PATTERN);
			addConstant("Textured", TEXTURED);
		}
	}
}
