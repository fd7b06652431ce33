/*
 * Holds four long codes for color management modes and, when the class is initialized, registers
 * them with the Enum base through a nested SimpleDefinition that pairs each code with its ICM_
 * name.
 */
package com.aspose.drawing.internal.gdi;

import com.aspose.drawing.system.Enum;

/** 
<p>Color Management Modes</p> 
*/ 
public final class ColorManagementMode extends Enum
{
	/** 
	 <p>ICM_*</p> 
	*/ 
	public static final long Off = 1;
 
	/** 
	 <p>ICM_*</p> 
	*/ 
	public static final long On = 2;
 
	/** 
	 <p>ICM_*</p> 
	*/ 
	public static final long Query = 3;
 
	/** 
	 <p>ICM_DONE_OUTSIDEDC</p> 
	*/ 
	public static final long DoneOutsideDc = 4;

	static {
 		// Runs once, when the JVM initializes this class, and hands the definition to the Enum
 		// base.
 		register(new ColorManagementMode.SimpleDefinition());
 	}

	private ColorManagementMode()
	{
		super();
	}
 
	private static final class SimpleDefinition extends SimpleEnum
	{				
		SimpleDefinition()
		{
			super (ColorManagementMode.class, Long.class);
			addConstant("ICM_OFF", ColorManagementMode.Off);
			addConstant("ICM_ON", ColorManagementMode.On);
			addConstant("ICM_QUERY", ColorManagementMode.Query);
			addConstant("ICM_DONE_OUTSIDEDC", ColorManagementMode.DoneOutsideDc);
		}
	}
 }
