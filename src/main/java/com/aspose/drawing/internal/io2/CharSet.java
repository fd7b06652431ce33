/*
 * Registers four character-set names with numeric codes in the base enum registry and mirrors each
 * code as an int constant.
 */
package com.aspose.drawing.internal.io2;

public final class CharSet extends com.aspose.drawing.system.Enum
{
	static
	{
		com.aspose.drawing.system.Enum.register(new com.aspose.drawing.system.Enum.SimpleEnum(CharSet.class, Integer.class)
		{
			{
				addConstant("Ansi", 2L);
				addConstant("Auto", 4L);
				addConstant("None", 1L);
				addConstant("Unicode", 3L);
			}
		});
	}


	public static final int ANSI = 2;

	public static final int AUTO = 4;

	public static final int NONE = 1;

	public static final int UNICODE = 3;

}
