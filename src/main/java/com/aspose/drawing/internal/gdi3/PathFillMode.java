/*
 * Defines two int path-fill codes, 1 and 2, registered under names matching the fields as a simple
 * enum.
 */
package com.aspose.drawing.internal.gdi3;

import com.aspose.drawing.system.Enum;

public final class PathFillMode extends Enum
{
	private PathFillMode()
	{
	}
	public static final int Alternate = 1;
	public static final int Winding = 2;
	static
	{
		Enum.register(new PathFillModeValues());
	}

	private static final class PathFillModeValues extends Enum.SimpleEnum
	{
		PathFillModeValues()
		{
			super(PathFillMode.class, Integer.class);
			addConstant("Alternate", Alternate);
			addConstant("Winding", Winding);
		}
	}
}
