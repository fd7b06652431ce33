/*
 * Declares four int rendering-intent flags, each a distinct power of two, and registers them as a
 * flagged enum under LCS_GM_ names.
 */
package com.aspose.drawing.internal.gdi3;

import com.aspose.drawing.internal.uri.FlagsAttribute;
import com.aspose.drawing.system.Enum;

@FlagsAttribute
public final class ColorRenderingIntent extends Enum
{
	private ColorRenderingIntent()
	{
	}
	/**
	 * Declared out of numeric order; GmBusiness | GmImages gives 5, while 8 alone is
	 * GmAbsColorimetric.
	 */
	public static final int GmAbsColorimetric = 8;
	public static final int GmBusiness = 1;
	public static final int GmGraphics = 2;
	public static final int GmImages = 4;
	static
	{
		Enum.register(new ColorRenderingIntentValues());
	}

	private static final class ColorRenderingIntentValues extends Enum.FlaggedEnum
	{
		ColorRenderingIntentValues()
		{
			super(ColorRenderingIntent.class, Integer.class);
			addConstant("LCS_GM_ABS_COLORIMETRIC", GmAbsColorimetric);
			addConstant("LCS_GM_BUSINESS", GmBusiness);
			addConstant("LCS_GM_GRAPHICS", GmGraphics);
			addConstant("LCS_GM_IMAGES", GmImages);
		}
	}
}
