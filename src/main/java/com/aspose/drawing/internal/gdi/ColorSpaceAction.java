/*
 * Holds three long codes for color space actions, 1 through 3, and registers them under their CS_
 * names with the Enum base through a nested SimpleDefinition built in the static initializer.
 */
package com.aspose.drawing.internal.gdi;

import com.aspose.drawing.system.Enum;

/** 
<p>Wraps enum CS_*</p> 
*/ 
public final class ColorSpaceAction extends Enum
{
	/** 
	 <p>CS_*</p> 
	*/ 
	public static final long Enable = 1;
 
	/** 
	 <p>CS_*</p> 
	*/ 
	public static final long Disable = 2;
 
	/** 
	 <p>CS_*</p> 
	*/ 
	public static final long DeleteTransform = 3;

	static {
 		register(new ColorSpaceAction.SimpleDefinition());
 	}

	/**
	 * Private, so no code outside this class can create instances; callers use the long fields
	 * directly.
	 */
	private ColorSpaceAction()
	{
		super();
	}
 
	private static final class SimpleDefinition extends SimpleEnum
	{				
		SimpleDefinition()
		{
			super (ColorSpaceAction.class, Long.class);
			addConstant("CS_ENABLE", ColorSpaceAction.Enable);
			addConstant("CS_DISABLE", ColorSpaceAction.Disable);
			addConstant("CS_DELETE_TRANSFORM", ColorSpaceAction.DeleteTransform);
		}
	}
 }
