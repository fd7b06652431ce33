/*
 * Defines two int flood-fill codes, 0 and 1, and registers them under names identical to the
 * fields as a simple, non-flag enum.
 */
package com.aspose.drawing.internal.gdi3;

import com.aspose.drawing.system.Enum;

public final class FloodFillMode extends Enum
{
	private FloodFillMode()
	{
	}
	public static final int FloodFillBorder = 0;
	public static final int FloodFillSurface = 1;
	static
	{
		Enum.register(new FloodFillModeValues());
	}

	private static final class FloodFillModeValues extends Enum.SimpleEnum
	{
		FloodFillModeValues()
		{
			super(FloodFillMode.class, Integer.class);
			addConstant("FloodFillBorder", FloodFillBorder);
			addConstant("FloodFillSurface", FloodFillSurface);
		}
	}
}
