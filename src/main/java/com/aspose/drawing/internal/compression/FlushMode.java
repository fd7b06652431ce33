/*
 * Defines the integer flush-mode constants None through Finish and registers matching names with
 * the shared Enum registry when the class loads; the private constructor keeps the class from
 * being instantiated.
 */
package com.aspose.drawing.internal.compression;

import com.aspose.drawing.system.Enum;

public final class FlushMode extends Enum
{
	public final static int NONE = 0;

	public final static int PARTIAL = 1;

	public final static int SYNC = 2;

	public final static int FULL = 3;

	public final static int FINISH = 4;

	static
	{
		Enum.register(new FlushModeRegistry());
	}

	private FlushMode()
	{
	}

	private static final class FlushModeRegistry extends Enum.SimpleEnum
	{
		FlushModeRegistry()
		{
			super(FlushMode.class, Integer.class);

			// Each registered value must equal its int constant above; values are given as long,
			// while Integer.class declares the underlying type.
			addConstant("None", 0L);
			addConstant("Partial", 1L);
			addConstant("Sync", 2L);
			addConstant("Full", 3L);
			addConstant("Finish", 4L);
		}
	}
}
