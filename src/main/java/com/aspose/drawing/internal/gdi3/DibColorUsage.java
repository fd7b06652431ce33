/*
 * Gives three consecutive int codes, 0 to 2, and registers them under DIB_ names as a simple enum.
 */
package com.aspose.drawing.internal.gdi3;

import com.aspose.drawing.system.Enum;

public final class DibColorUsage extends Enum
{
	/**
	 * Private, so no instances exist; only the constants are used.
	 */
	private DibColorUsage()
	{
	}
	public static final int DibRgbColors = 0;
	public static final int DibPalColors = 1;
	public static final int DibPalIndices = 2;
	static
	{
		Enum.register(new DibColorUsageValues());
	}

	private static final class DibColorUsageValues extends Enum.SimpleEnum
	{
		DibColorUsageValues()
		{
			super(DibColorUsage.class, Integer.class);
			addConstant("DIB_RGB_COLORS", DibRgbColors);
			addConstant("DIB_PAL_COLORS", DibPalColors);
			addConstant("DIB_PAL_INDICES", DibPalIndices);
		}
	}
}
