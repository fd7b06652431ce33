/*
 * Holds the two long graphics modes, Compatible as 1 and Advanced as 2, and registers them under
 * their GM_ names with the Enum base through a nested SimpleDefinition when the class is
 * initialized.
 */
package com.aspose.drawing.internal.gdi;

import com.aspose.drawing.system.Enum;

/** 
<p>Graphics Modes</p> 
*/ 
public final class GraphicsMode extends Enum
{
	/** 
	 <p>GM_*</p> 
	*/ 
	public static final long Compatible = 1;
 
	/** 
	 <p>GM_*</p> 
	*/ 
	public static final long Advanced = 2;

	static {
 		register(new GraphicsMode.SimpleDefinition());
 	}

	private GraphicsMode()
	{
		super();
	}
 
	private static final class SimpleDefinition extends SimpleEnum
	{				
		SimpleDefinition()
		{
			super (GraphicsMode.class, Long.class);
			addConstant("GM_COMPATIBLE", GraphicsMode.Compatible);
			addConstant("GM_ADVANCED", GraphicsMode.Advanced);
		}
	}
 }
