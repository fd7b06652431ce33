/*
 * Holds three long codes, 0 to 2, for bitmap color table types and registers each under its DIB_
 * name with the Enum base through the nested SimpleDefinition when the class is first initialized.
 */
package com.aspose.drawing.internal.gdi;

import com.aspose.drawing.system.Enum;

/** 
<p>BitmapInfo color table types</p> 
*/ 
public final class DibColorUsage extends Enum
{
	/** 
	 <p>DIB_*</p> 
	*/ 
	public static final long RgbColors = 0;
 
	/** 
	 <p>DIB_*</p> 
	*/ 
	public static final long PalColors = 1;
 
	/** 
	 <p>DIB_*</p> 
	*/ 
	public static final long PalIndices = 2;

	static {
 		register(new DibColorUsage.SimpleDefinition());
 	}

	private DibColorUsage()
	{
		super();
	}
 
	private static final class SimpleDefinition extends SimpleEnum
	{				
		SimpleDefinition()
		{
			// The value type passed here is Long.class, which matches the long fields being
			// registered.
			super (DibColorUsage.class, Long.class);
			addConstant("DIB_RGB_COLORS", DibColorUsage.RgbColors);
			addConstant("DIB_PAL_COLORS", DibColorUsage.PalColors);
			addConstant("DIB_PAL_INDICES", DibColorUsage.PalIndices);
		}
	}
 }
