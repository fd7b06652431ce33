/*
 * Holds six byte family codes, 0 to 5, and registers each under its PAN_ name with the Enum base
 * through a nested SimpleDefinition created when the class is initialized.
 */
package com.aspose.drawing.internal.gdi;

import com.aspose.drawing.system.Enum;

/** 
<p>PANOSE family kinds</p> 
*/ 
public final class PanoseFamily extends Enum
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
	 <p>PAN_FAMILY_*</p> 
	*/ 
	public static final byte TextDisplay = 2;
 
	/** 
	 <p>PAN_FAMILY_*</p> 
	*/ 
	public static final byte Script = 3;
 
	/** 
	 <p>PAN_FAMILY_*</p> 
	*/ 
	public static final byte Decorative = 4;
 
	/** 
	 <p>PAN_FAMILY_*</p> 
	*/ 
	public static final byte Pictorial = 5;

	static {
 		register(new PanoseFamily.SimpleDefinition());
 	}

	private PanoseFamily()
	{
		super();
	}
 
	private static final class SimpleDefinition extends SimpleEnum
	{				
		SimpleDefinition()
		{
			// Byte.class matches the byte fields.
			super (PanoseFamily.class, Byte.class);
			// Any and NoFit take 0 and 1 here, as in PanoseContrast, so the family kinds proper
			// start at 2.
			addConstant("PAN_ANY", PanoseFamily.Any);
			addConstant("PAN_NO_FIT", PanoseFamily.NoFit);
			addConstant("PAN_FAMILY_TEXT_DISPLAY", PanoseFamily.TextDisplay);
			addConstant("PAN_FAMILY_SCRIPT", PanoseFamily.Script);
			addConstant("PAN_FAMILY_DECORATIVE", PanoseFamily.Decorative);
			addConstant("PAN_FAMILY_PICTORIAL", PanoseFamily.Pictorial);
		}
	}
 }
