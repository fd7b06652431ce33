/*
 * Holds three long layout codes and registers them under their LAYOUT_ names with the Enum base
 * through a nested SimpleDefinition built when the class is initialized.
 */
package com.aspose.drawing.internal.gdi;

import com.aspose.drawing.system.Enum;

/** 
<p>Layout modes</p> 
*/ 
public final class LayoutDirection extends Enum
{
	/** 
	 <p>LAYOUT_*</p> 
	*/ 
	public static final long Ltr = 0;
 
	/** 
	 <p>LAYOUT_*</p> 
	*/ 
	public static final long Rtl = 1;
 
	/** 
	 <p>LAYOUT_BITMAPORIENTATIONPRESERVED</p> 
	*/ 
	public static final long BitmapOrientationPreserved = 8;

	static {
 		register(new LayoutDirection.SimpleDefinition());
 	}

	private LayoutDirection()
	{
		super();
	}
 
	private static final class SimpleDefinition extends SimpleEnum
	{				
		SimpleDefinition()
		{
			super (LayoutDirection.class, Long.class);
			addConstant("LAYOUT_LTR", LayoutDirection.Ltr);
			addConstant("LAYOUT_RTL", LayoutDirection.Rtl);
			// BitmapOrientationPreserved is 8, a bit apart from Rtl's 1, so the two values share
			// no bits.
			addConstant("LAYOUT_BITMAPORIENTATIONPRESERVED", LayoutDirection.BitmapOrientationPreserved);
		}
	}
 }
