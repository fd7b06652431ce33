/*
 * Registers two named integer constants with the Enum registry in a static block: Append as 0 and
 * Extend as 1. The private constructor keeps the class from being instantiated.
 */
package com.aspose.drawing.internal.raster2;

public final class AppendMode extends com.aspose.drawing.system.Enum
{
	private static final class ConstantsRegistrar extends com.aspose.drawing.system.Enum.SimpleEnum
	{
		ConstantsRegistrar()
		{
			super(AppendMode.class, Integer.class);
			addConstant("Append", 0L);
			addConstant("Extend", 1L);
		}
	}

	static
	{
		com.aspose.drawing.system.Enum.register(new ConstantsRegistrar());
	}

	public static final int Append = 0;

	public static final int Extend = 1;

	private AppendMode()
	{
	}
}
