/*
 * Integer codes 1, 2 and 3 for the CMYK, RGB and LAB modes that colorant subclasses pass to their
 * base. Class initialization registers them under the names Cmyk, Rgb and Lab.
 */
package com.aspose.drawing.internal.xmpcolor;

import com.aspose.drawing.system.Enum;

public final class ColorMode extends Enum
{
	/**
	 * CMYK
	 */
	public static final int CMYK = 1;

	/**
	 * RGB
	 */
	public static final int RGB = 2;

	/**
	 * LAB
	 */
	public static final int LAB = 3;

	static
	{
		Enum.register(new ColorModeInfo());
	}

	private ColorMode()
	{
	}

	private static final class ColorModeInfo extends Enum.SimpleEnum
	{
		ColorModeInfo() 
		{
			super(ColorMode.class, Integer.class);
			
			addConstant("Cmyk", CMYK);
			addConstant("Rgb", RGB);
			addConstant("Lab", LAB);
		}
	}
}
