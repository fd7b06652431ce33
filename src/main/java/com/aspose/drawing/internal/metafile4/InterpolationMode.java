/*
 * Image interpolation codes kept as ints, with the modes numbered 0 through 7 and one sentinel. A
 * nested SimpleEnum table, registered with Enum when the class loads, names each value.
 */
package com.aspose.drawing.internal.metafile4;

import com.aspose.drawing.system.Enum;

final class InterpolationMode extends Enum
{
	private InterpolationMode() {}

	public static final int DEFAULT = 0;
	public static final int LOW = 1;
	public static final int HIGH = 2;
	public static final int BILINEAR = 3;
	public static final int BICUBIC = 4;
	public static final int NEAREST_NEIGHBOR = 5;
	public static final int HIGH_QUALITY_BILINEAR = 6;
	public static final int HIGH_QUALITY_BICUBIC = 7;
	/**
	 * INVALID is -1, outside the 0 to 7 range of the real modes, so it cannot collide with any of
	 * them.
	 */
	public static final int INVALID = -1;

	static
	{
		Enum.register(new Constants());
	}

	private static final class Constants extends Enum.SimpleEnum
	{
		Constants()
		{
			super(InterpolationMode.class, Integer.class);

			addConstant("Default", DEFAULT);
			addConstant("Low", LOW);
			addConstant("High", HIGH);
			addConstant("Bilinear", BILINEAR);
			addConstant("Bicubic", BICUBIC);
			addConstant("NearestNeighbor", NEAREST_NEIGHBOR);
			addConstant("HighQualityBilinear", HIGH_QUALITY_BILINEAR);
			addConstant("HighQualityBicubic", HIGH_QUALITY_BICUBIC);
			addConstant("Invalid", INVALID);
		}
	}
}
