/*
 * Defines integer disposal codes 0 to 4 and registers their display names with the shared Enum
 * registry, so values can be turned into names.
 */
package com.aspose.drawing.internal.gifformat;

public final class DisposalMethod extends com.aspose.drawing.system.Enum
{
	private DisposalMethod()
	{
	}

	/**
	 * Registration runs once when the class loads; the names added below are the strings the
	 * registry reports for each value.
	 */
	static
	{
		com.aspose.drawing.system.Enum.register(new com.aspose.drawing.internal.gifformat.DisposalMethod.DisposalMethodDefinition());
	}

	public static final int NONE = 0;
	public static final int PRESERVE = 1;	
	public static final int RESTORE = 2;	
	public static final int PREVIOUS = 3;
	public static final int UNDEFINED = 4;		
	
	
	private static final class DisposalMethodDefinition extends com.aspose.drawing.system.Enum.SimpleEnum
	{
		DisposalMethodDefinition()
		{
			super(DisposalMethod.class, Integer.class);
			addConstant("None", 0L);
			addConstant("Preserve", 1L);
			addConstant("Restore", 2L);
			addConstant("Previuos", 3L);
			addConstant("Undefined", 4L);
		}
	}
}
