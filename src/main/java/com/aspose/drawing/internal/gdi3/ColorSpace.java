/*
 * Defines three int color-space codes and registers them under LCS_ names as a simple enum.
 */
package com.aspose.drawing.internal.gdi3;

import com.aspose.drawing.system.Enum;

public final class ColorSpace extends Enum
{
	private ColorSpace()
	{
	}
	public static final int CalibratedRgb = 0;
	/**
	 * Registered as single values of a simple enum rather than as bits to be combined with
	 * CalibratedRgb or each other.
	 */
	public static final int SRgb = 0x73524742;
	public static final int WindowsColorSpace = 0x57696E20;
	static
	{
		Enum.register(new ColorSpaceValues());
	}

	private static final class ColorSpaceValues extends Enum.SimpleEnum
	{
		ColorSpaceValues()
		{
			super(ColorSpace.class, Integer.class);
			addConstant("LCS_CALIBRATED_RGB", CalibratedRgb);
			addConstant("LCS_sRGB", SRgb);
			addConstant("LCS_WINDOWS_COLOR_SPACE", WindowsColorSpace);
		}
	}
}
