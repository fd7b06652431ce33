/*
 * Defines two int background-mode codes, 1 and 2, and registers them under names matching the
 * fields as a simple enum when the class initializes.
 */
package com.aspose.drawing.internal.gdi3;

import com.aspose.drawing.system.Enum;

public final class BackgroundMode extends Enum
{
	private BackgroundMode()
	{
	}
	public static final int Transparent = 1;
	public static final int Opaque = 2;
	static
	{
		Enum.register(new BackgroundModeValues());
	}

	private static final class BackgroundModeValues extends Enum.SimpleEnum
	{
		BackgroundModeValues()
		{
			super(BackgroundMode.class, Integer.class);
			addConstant("Transparent", Transparent);
			addConstant("Opaque", Opaque);
		}
	}
}
