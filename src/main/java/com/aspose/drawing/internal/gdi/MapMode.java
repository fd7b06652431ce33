/*
 * Holds eight long mapping mode codes numbered 1 to 8 and registers each under its MM_ name with
 * the Enum base through a nested SimpleDefinition created in the static initializer.
 */
package com.aspose.drawing.internal.gdi;

import com.aspose.drawing.system.Enum;

/** 
<p>Map Modes</p> 
*/ 
public final class MapMode extends Enum
{
	/** 
	 <p>MM_*</p> 
	*/ 
	public static final long Text = 1;
 
	/** 
	 <p>MM_*</p> 
	*/ 
	public static final long LoMetric = 2;
 
	/** 
	 <p>MM_*</p> 
	*/ 
	public static final long HiMetric = 3;
 
	/** 
	 <p>MM_*</p> 
	*/ 
	public static final long LoEnglish = 4;
 
	/** 
	 <p>MM_*</p> 
	*/ 
	public static final long HiEnglish = 5;
 
	/** 
	 <p>MM_*</p> 
	*/ 
	public static final long Twips = 6;
 
	/** 
	 <p>MM_*</p> 
	*/ 
	public static final long Isotropic = 7;
 
	/** 
	 <p>MM_*</p> 
	*/ 
	public static final long Anisotropic = 8;

	static {
 		register(new MapMode.SimpleDefinition());
 	}

	private MapMode()
	{
		super();
	}
 
	private static final class SimpleDefinition extends SimpleEnum
	{				
		SimpleDefinition()
		{
			super (MapMode.class, Long.class);
			// Numbering starts at 1, so no constant here has the value 0, and a 0 matches none of
			// the registered names.
			addConstant("MM_TEXT", MapMode.Text);
			addConstant("MM_LOMETRIC", MapMode.LoMetric);
			addConstant("MM_HIMETRIC", MapMode.HiMetric);
			addConstant("MM_LOENGLISH", MapMode.LoEnglish);
			addConstant("MM_HIENGLISH", MapMode.HiEnglish);
			addConstant("MM_TWIPS", MapMode.Twips);
			// Isotropic and Anisotropic, at 7 and 8, close the sequence after Twips at 6.
			addConstant("MM_ISOTROPIC", MapMode.Isotropic);
			addConstant("MM_ANISOTROPIC", MapMode.Anisotropic);
		}
	}
 }
