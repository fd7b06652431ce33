/*
 * Integer codes 1 and 2 for process and spot swatches, registered with the Enum registry under the
 * names Process and Spot when the class initializes.
 */
package com.aspose.drawing.internal.xmpcolor;

import com.aspose.drawing.system.Enum;

public final class SwatchType extends Enum
{
	/**
	 * Process
	 */
	public static final int PROCESS = 1;

	/**
	 * Spot
	 */
	public static final int SPOT = 2;

	static
	{
		Enum.register(new SwatchTypeInfo());
	}

	private SwatchType()
	{
	}

	private static final class SwatchTypeInfo extends Enum.SimpleEnum
	{
		SwatchTypeInfo() 
		{
			super(SwatchType.class, Integer.class);
			
			addConstant("Process", PROCESS);
			addConstant("Spot", SPOT);
		}
	}
}
