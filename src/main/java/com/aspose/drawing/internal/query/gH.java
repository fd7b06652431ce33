/*
 * On class load, registers four integer constants, 0 to 3, under the names Before, After, Same and
 * Unknown in the Enum registry. The private constructor prevents instances.
 */
package com.aspose.drawing.internal.query;

public final class gH extends com.aspose.drawing.system.Enum
{
	private gH()
	{
		
	}
	static
	{
		com.aspose.drawing.system.Enum.register(new SimpleEnum(gH.class, Integer.class)
		{{
			addConstant("Before", gH.a);
			addConstant("After", gH.b);
			addConstant("Same", gH.c);
			addConstant("Unknown", gH.d);
		}
		});
	}
	
	public final static int a = 0;
	
	public final static int b = 1;
	
	public final static int c = 2;
	
	public final static int d = 3;
}
