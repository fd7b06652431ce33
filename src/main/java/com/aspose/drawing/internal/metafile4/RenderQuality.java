/*
 * Rendering-quality codes 0 through 4 plus one sentinel, kept as ints and named through a
 * SimpleEnum table that the static initializer registers with Enum.
 */
package com.aspose.drawing.internal.metafile4;

import com.aspose.drawing.system.Enum;

final class RenderQuality extends Enum
{
	private RenderQuality() {}

	public static final int DEFAULT = 0;
	public static final int HIGH_SPEED = 1;
	public static final int HIGH_QUALITY = 2;
	public static final int GAMMA_CORRECTED = 3;
	public static final int ASSUME_LINEAR = 4;
	/**
	 * INVALID, -1, lies below the 0 to 4 range of the real settings.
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
			super(RenderQuality.class, Integer.class);

			addConstant("Default", DEFAULT);
			addConstant("HighSpeed", HIGH_SPEED);
			addConstant("HighQuality", HIGH_QUALITY);
			addConstant("GammaCorrected", GAMMA_CORRECTED);
			addConstant("AssumeLinear", ASSUME_LINEAR);
			addConstant("Invalid", INVALID);
		}
	}
}
