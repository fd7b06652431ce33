/*
 * Holds twelve long hatch style codes numbered 0 to 11 and registers each under its HS_ name with
 * the Enum base through a nested SimpleDefinition built when the class is initialized. The codes
 * are sequential, not bit flags, so each value names exactly one style.
 */
package com.aspose.drawing.internal.gdi;

import com.aspose.drawing.system.Enum;

/** 
<p>Hatch Styles</p> 
*/ 
public final class HatchStyle2 extends Enum
{
	/** 
	 <p>HS_</p> 
	*/ 
	public static final long Horizontal = 0;
 
	/** 
	 <p>HS_</p> 
	*/ 
	public static final long Vertical = 1;
 
	/** 
	 <p>HS_</p> 
	*/ 
	public static final long FDiagonal = 2;
 
	/** 
	 <p>HS_</p> 
	*/ 
	public static final long BDiagonal = 3;
 
	/** 
	 <p>HS_</p> 
	*/ 
	public static final long Cross = 4;
 
	/** 
	 <p>HS_</p> 
	*/ 
	public static final long DiagCross = 5;
 
	/** 
	 <p>HS_</p> 
	*/ 
	public static final long SolidClr = 6;
 
	/** 
	 <p>HS_</p> 
	*/ 
	public static final long DitheredClr = 7;
 
	/** 
	 <p>HS_</p> 
	*/ 
	public static final long SolidTextClr = 8;
 
	/** 
	 <p>HS_</p> 
	*/ 
	public static final long DitheredTextClr = 9;
 
	/** 
	 <p>HS_</p> 
	*/ 
	public static final long SolidBkClr = 10;
 
	/** 
	 <p>HS_</p> 
	*/ 
	public static final long DitheredBkClr = 11;

	static {
 		register(new HatchStyle2.SimpleDefinition());
 	}

	private HatchStyle2()
	{
		super();
	}
 
	private static final class SimpleDefinition extends SimpleEnum
	{				
		SimpleDefinition()
		{
			super (HatchStyle2.class, Long.class);
			// The first six codes, 0 through 5, are Horizontal, Vertical, FDiagonal, BDiagonal,
			// Cross and DiagCross.
			addConstant("HS_HORIZONTAL", HatchStyle2.Horizontal);
			addConstant("HS_VERTICAL", HatchStyle2.Vertical);
			addConstant("HS_FDIAGONAL", HatchStyle2.FDiagonal);
			addConstant("HS_BDIAGONAL", HatchStyle2.BDiagonal);
			addConstant("HS_CROSS", HatchStyle2.Cross);
			addConstant("HS_DIAGCROSS", HatchStyle2.DiagCross);
			// Codes 6 to 11 come in Solid and Dithered pairs for the plain, text and background
			// color names, and each Dithered code is one above its Solid partner.
			addConstant("HS_SOLIDCLR", HatchStyle2.SolidClr);
			addConstant("HS_DITHEREDCLR", HatchStyle2.DitheredClr);
			addConstant("HS_SOLIDTEXTCLR", HatchStyle2.SolidTextClr);
			addConstant("HS_DITHEREDTEXTCLR", HatchStyle2.DitheredTextClr);
			addConstant("HS_SOLIDBKCLR", HatchStyle2.SolidBkClr);
			addConstant("HS_DITHEREDBKCLR", HatchStyle2.DitheredBkClr);
		}
	}
 }
