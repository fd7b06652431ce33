/*
 * Registers three layout names with numeric codes in the base enum registry; the int constants
 * below repeat those same codes.
 */
package com.aspose.drawing.internal.io2;

/**
 * Kinds of object layout.
 */
public final class LayoutKind extends com.aspose.drawing.system.Enum
{
	static
	{
		com.aspose.drawing.system.Enum.register(new com.aspose.drawing.system.Enum.SimpleEnum(LayoutKind.class, Integer.class)
		{
			{
				addConstant("Auto", 3L);
				addConstant("Explicit", 2L);
				addConstant("Sequential", 0L);
			}
		});
	}

	public static final int AUTO = 3;

	public static final int EXPLICIT = 2;

	public static final int SEQUENTIAL = 0;

}
