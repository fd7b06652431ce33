/*
 * Unit codes 0 through 6, from WORLD to MILLIMETR, kept as int constants in a class that cannot be
 * instantiated. The static initializer registers a SimpleEnum table with Enum that maps each code
 * to the name given in addConstant.
 */
package com.aspose.drawing.internal.metafile4;

import com.aspose.drawing.system.Enum;

final class GraphicsUnit2 extends Enum
{
	private GraphicsUnit2() {}

	public static final int WORLD = 0;
	public static final int DISPLAY = 1;
	public static final int PIXEL = 2;
	public static final int POINT = 3;
	public static final int INCH = 4;
	public static final int DOCUMENT = 5;
	public static final int MILLIMETR = 6;

	static
	{
		Enum.register(new Constants());
	}

	private static final class Constants extends Enum.SimpleEnum
	{
		Constants()
		{
			super(GraphicsUnit2.class, Integer.class);

			addConstant("World", WORLD);
			addConstant("Display", DISPLAY);
			addConstant("Pixel", PIXEL);
			addConstant("Point", POINT);
			addConstant("Inch", INCH);
			addConstant("Document", DOCUMENT);
			addConstant("Millimetr", MILLIMETR);
		}
	}
}
