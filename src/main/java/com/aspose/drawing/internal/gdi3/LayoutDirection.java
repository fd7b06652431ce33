/*
 * Defines int layout-direction codes and registers them under LAYOUT_ names as a simple enum.
 */
package com.aspose.drawing.internal.gdi3;

import com.aspose.drawing.system.Enum;

public final class LayoutDirection extends Enum
{
	private LayoutDirection()
	{
	}
	public static final int LayoutLtr = 0;
	public static final int LayoutRtl = 1;
	/**
	 * Value 8 sits on a bit apart from LayoutRtl's 1, so a value of 9 carries both bits.
	 */
	public static final int LayoutBitmapOrientationPreserved = 8;
	static
	{
		Enum.register(new LayoutDirectionValues());
	}

	private static final class LayoutDirectionValues extends Enum.SimpleEnum
	{
		LayoutDirectionValues()
		{
			super(LayoutDirection.class, Integer.class);
			addConstant("LAYOUT_LTR", LayoutLtr);
			addConstant("LAYOUT_RTL", LayoutRtl);
			addConstant("LAYOUT_BITMAPORIENTATIONPRESERVED", LayoutBitmapOrientationPreserved);
		}
	}
}
