/*
 * Enum with CLOCKWISE = 0 and COUNTER_CLOCKWISE = 1, registered under the names "Clockwise" and
 * "CounterClockwise" when the class is loaded.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.system.Enum;

public final class RotationDirection extends Enum
{
	public static final int CLOCKWISE = 0;
	public static final int COUNTER_CLOCKWISE = 1;

	private RotationDirection()
	{
	}

	static
	{
		register(new RotationDirection.RotationDirectionDefinition());
	}

	private static final class RotationDirectionDefinition extends SimpleEnum
	{
		RotationDirectionDefinition()
		{
			super(RotationDirection.class, Integer.class);
			addConstant("Clockwise", 0);
			addConstant("CounterClockwise", 1);
		}
	}
}
