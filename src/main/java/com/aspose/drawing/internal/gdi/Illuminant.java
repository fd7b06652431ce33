/*
 * Holds nine int illuminant codes, 0 to 8, and registers each under its ILLUMINANT_ name with the
 * Enum base through a nested SimpleDefinition created in the static initializer. The codes are
 * plain sequential numbers, so each value matches exactly one name.
 */
package com.aspose.drawing.internal.gdi;

import com.aspose.drawing.system.Enum;

/** 
<p>Illuminants</p> 
*/ 
public final class Illuminant extends Enum
{
	/** 
	 <p>ILLUMINANT_*</p> 
	*/ 
	public static final int DeviceDefault = 0;
 
	/** 
	 <p>ILLUMINANT_*</p> 
	*/ 
	public static final int Tungsten = 1;
 
	/** 
	 <p>ILLUMINANT_*</p> 
	*/ 
	public static final int B = 2;
 
	/** 
	 <p>ILLUMINANT_*</p> 
	*/ 
	public static final int Daylight = 3;
 
	/** 
	 <p>ILLUMINANT_*</p> 
	*/ 
	public static final int D50 = 4;
 
	/** 
	 <p>ILLUMINANT_*</p> 
	*/ 
	public static final int D55 = 5;
 
	/** 
	 <p>ILLUMINANT_*</p> 
	*/ 
	public static final int D65 = 6;
 
	/** 
	 <p>ILLUMINANT_*</p> 
	*/ 
	public static final int D75 = 7;
 
	/** 
	 <p>ILLUMINANT_*</p> 
	*/ 
	public static final int Fluorescent = 8;

	static {
 		register(new Illuminant.SimpleDefinition());
 	}

	private Illuminant()
	{
		super();
	}
 
	private static final class SimpleDefinition extends SimpleEnum
	{				
		SimpleDefinition()
		{
			// The value type here is Integer.class to match the int fields, whereas the long-coded
			// classes alongside pass Long.class.
			super (Illuminant.class, Integer.class);
			// Constants are added in ascending value order, 0 through 8, the same order as their
			// field declarations.
			addConstant("ILLUMINANT_DEVICE_DEFAULT", Illuminant.DeviceDefault);
			addConstant("ILLUMINANT_TUNGSTEN", Illuminant.Tungsten);
			addConstant("ILLUMINANT_B", Illuminant.B);
			addConstant("ILLUMINANT_DAYLIGHT", Illuminant.Daylight);
			addConstant("ILLUMINANT_D50", Illuminant.D50);
			addConstant("ILLUMINANT_D55", Illuminant.D55);
			addConstant("ILLUMINANT_D65", Illuminant.D65);
			addConstant("ILLUMINANT_D75", Illuminant.D75);
			addConstant("ILLUMINANT_FLUORESCENT", Illuminant.Fluorescent);
		}
	}
 }
