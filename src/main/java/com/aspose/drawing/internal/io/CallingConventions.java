/*
 * A flag enumeration of calling-convention bits registered with the shared Enum registry, so names
 * map to values and can be combined bitwise.
 */
package com.aspose.drawing.internal.io;

import com.aspose.drawing.internal.uri.FlagsAttribute;

@FlagsAttribute
public final class CallingConventions extends com.aspose.drawing.system.Enum
{
	
	static
	{
		// The registration runs once, at class initialization, and mirrors the public constants
		// below.
		com.aspose.drawing.system.Enum.register(new com.aspose.drawing.system.Enum.FlaggedEnum(CallingConventions.class, Integer.class)	
        {
            {
				addConstant("Standard", 1);
				addConstant("VarArgs", 2);
				// Any is the union of the two bits, 1 | 2 = 3.
				addConstant("Any", 1 | 2);
				addConstant("HasThis", 32);
				addConstant("ExplicitThis", 64);
            }
        });
	}
	
	public static final int Standard=1;
	
	public static final int VarArgs=2;
	
	public static final int Any = Standard | VarArgs;
	
	public static final int HasThis=32;
	
	public static final int ExplicitThis=64;

	private CallingConventions()
	{
	}
}
