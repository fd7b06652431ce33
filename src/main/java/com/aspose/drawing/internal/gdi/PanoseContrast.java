/*
 * Holds ten byte contrast codes, 0 to 9, and registers each under its PAN_ name with the Enum base
 * through a nested SimpleDefinition built in the static initializer.
 */
package com.aspose.drawing.internal.gdi;

import com.aspose.drawing.system.Enum;

/** 
<p>PANOSE contrast values</p> 
*/ 
public final class PanoseContrast extends Enum
{
	/** 
	 <p>PAN_*</p> 
	*/ 
	public static final byte Any = 0;
 
	/** 
	 <p>PAN_*</p> 
	*/ 
	public static final byte NoFit = 1;
 
	/** 
	 <p>PAN_CONTRAST_*</p> 
	*/ 
	public static final byte ContrastNone = 2;
 
	/** 
	 <p>PAN_CONTRAST_*</p> 
	*/ 
	public static final byte ContrastVeryLow = 3;
 
	/** 
	 <p>PAN_CONTRAST_*</p> 
	*/ 
	public static final byte ContrastLow = 4;
 
	/** 
	 <p>PAN_CONTRAST_*</p> 
	*/ 
	public static final byte ContrastMediumLow = 5;
 
	/** 
	 <p>PAN_CONTRAST_*</p> 
	*/ 
	public static final byte ContrastMedium = 6;
 
	/** 
	 <p>PAN_CONTRAST_*</p> 
	*/ 
	public static final byte ContrastMediumHigh = 7;
 
	/** 
	 <p>PAN_CONTRAST_*</p> 
	*/ 
	public static final byte ContrastHigh = 8;
 
	/** 
	 <p>PAN_CONTRAST_*</p> 
	*/ 
	public static final byte ContrastVeryHigh = 9;

	static {
 		register(new PanoseContrast.SimpleDefinition());
 	}

	private PanoseContrast()
	{
		super();
	}
 
	private static final class SimpleDefinition extends SimpleEnum
	{				
		SimpleDefinition()
		{
			// The fields are byte, so Byte.class is given as the value type; every code is small
			// enough to fit in a signed byte.
			super (PanoseContrast.class, Byte.class);
			// Any (0) and NoFit (1) are registered as PAN_ANY and PAN_NO_FIT, names that
			// PanoseFamily also registers with the same values for its own class.
			addConstant("PAN_ANY", PanoseContrast.Any);
			addConstant("PAN_NO_FIT", PanoseContrast.NoFit);
			// The contrast codes run from ContrastNone at 2 to ContrastVeryHigh at 9, one step
			// apart, in the order their names go from none to very high.
			addConstant("PAN_CONTRAST_NONE", PanoseContrast.ContrastNone);
			addConstant("PAN_CONTRAST_VERY_LOW", PanoseContrast.ContrastVeryLow);
			addConstant("PAN_CONTRAST_LOW", PanoseContrast.ContrastLow);
			addConstant("PAN_CONTRAST_MEDIUM_LOW", PanoseContrast.ContrastMediumLow);
			addConstant("PAN_CONTRAST_MEDIUM", PanoseContrast.ContrastMedium);
			addConstant("PAN_CONTRAST_MEDIUM_HIGH", PanoseContrast.ContrastMediumHigh);
			addConstant("PAN_CONTRAST_HIGH", PanoseContrast.ContrastHigh);
			addConstant("PAN_CONTRAST_VERY_HIGH", PanoseContrast.ContrastVeryHigh);
		}
	}
 }
