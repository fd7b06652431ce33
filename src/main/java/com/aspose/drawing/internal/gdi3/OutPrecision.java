/*
 * Holds byte output-precision codes and registers them under OUT_..._PRECIS names as a simple enum
 * with Byte values.
 */
package com.aspose.drawing.internal.gdi3;

import com.aspose.drawing.system.Enum;

public final class OutPrecision extends Enum
{
	private OutPrecision()
	{
	}
	public static final byte OutDefault = 0;
	/**
	 * No constant has value 2; the sequence jumps from OutString at 1 to OutStroke at 3, so a 2
	 * has no name here.
	 */
	public static final byte OutString = 1;
	public static final byte OutStroke = 3;
	public static final byte OutTt = 4;
	public static final byte OutDevice = 5;
	public static final byte OutRaster = 6;
	public static final byte OutTtOnly = 7;
	public static final byte OutOutline = 8;
	public static final byte OutScreenOutline = 9;
	/**
	 * Every value lies from 0 to 10, so each literal fits a byte without a cast.
	 */
	public static final byte OutPsOnly = 10;
	static
	{
		Enum.register(new OutPrecisionValues());
	}

	private static final class OutPrecisionValues extends Enum.SimpleEnum
	{
		OutPrecisionValues()
		{
			super(OutPrecision.class, Byte.class);
			addConstant("OUT_DEFAULT_PRECIS", OutDefault);
			addConstant("OUT_STRING_PRECIS", OutString);
			addConstant("OUT_STROKE_PRECIS", OutStroke);
			addConstant("OUT_TT_PRECIS", OutTt);
			addConstant("OUT_DEVICE_PRECIS", OutDevice);
			addConstant("OUT_RASTER_PRECIS", OutRaster);
			addConstant("OUT_TT_ONLY_PRECIS", OutTtOnly);
			addConstant("OUT_OUTLINE_PRECIS", OutOutline);
			addConstant("OUT_SCREEN_OUTLINE_PRECIS", OutScreenOutline);
			addConstant("OUT_PS_ONLY_PRECIS", OutPsOnly);
		}
	}
}
