/*
 * Holds four long world transform modes numbered 1 to 4 and registers them under their MWT_ names
 * with the Enum base through a nested SimpleDefinition created in the static initializer.
 */
package com.aspose.drawing.internal.gdi;

import com.aspose.drawing.system.Enum;

/** 
<p>SetWorldTransform modes</p> 
*/ 
public final class WorldTransformMode extends Enum
{
	/** 
	 <p>MWT_*</p> 
	*/ 
	public static final long Identity = 1;
 
	/** 
	 <p>MWT_*</p> 
	*/ 
	public static final long LeftMultiply = 2;
 
	/** 
	 <p>MWT_*</p> 
	*/ 
	public static final long RightMultiply = 3;
 
	/** 
	 <p>MWT_*</p> 
	*/ 
	public static final long Set = 4;

	static {
 		register(new WorldTransformMode.SimpleDefinition());
 	}

	private WorldTransformMode()
	{
		super();
	}
 
	private static final class SimpleDefinition extends SimpleEnum
	{				
		SimpleDefinition()
		{
			super (WorldTransformMode.class, Long.class);
			// The modes are sequential codes rather than flags, so Identity | LeftMultiply gives
			// 3, which is the code for RightMultiply rather than a combination of the two.
			addConstant("MWT_IDENTITY", WorldTransformMode.Identity);
			addConstant("MWT_LEFTMULTIPLY", WorldTransformMode.LeftMultiply);
			addConstant("MWT_RIGHTMULTIPLY", WorldTransformMode.RightMultiply);
			addConstant("MWT_SET", WorldTransformMode.Set);
		}
	}
 }
