/*
 * Registers the names None, MayFail and Success under codes 0 to 2 with the base enum registry and
 * exposes the same codes as int constants.
 */
package com.aspose.drawing.internal.reliability;

/// <summary>
/// The outcome declared by a <see cref="ReliabilityContract"/>.
/// </summary>
public final class Outcome extends com.aspose.drawing.system.Enum
{
	static
	{
		com.aspose.drawing.system.Enum.register(new com.aspose.drawing.system.Enum.SimpleEnum(Outcome.class, Integer.class)
		{
			{
				addConstant("None", 0L);
				addConstant("MayFail", 1L);
				addConstant("Success", 2L);
			}
		});
	}


	public static final int NONE = 0;

	public static final int MAY_FAIL = 1;

	public static final int SUCCESS = 2;

}
