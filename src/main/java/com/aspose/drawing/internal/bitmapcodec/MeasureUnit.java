/*
 * Integer codes for resolution units, registered by name with the shared Enum registry at class
 * load.
 */
package com.aspose.drawing.internal.bitmapcodec;

public final class MeasureUnit extends com.aspose.drawing.system.Enum
{
	/**
	 * Codes start at 1, so an int left at 0 matches none of them.
	 */
	public static final int NONE = 1;

	public static final int INCH = 2;

	public static final int CENTIMETER = 3;

	private MeasureUnit()
	{
	}

	private static final class MeasureUnitValues extends com.aspose.drawing.system.Enum.SimpleEnum
	{
		MeasureUnitValues()
		{
			super(MeasureUnit.class, Integer.class);
			addConstant("None", NONE);
			addConstant("Inch", INCH);
			addConstant("Centimeter", CENTIMETER);
		}
	}

	static
	{
		com.aspose.drawing.system.Enum.register(new MeasureUnitValues());
	}
}
