/*
 * Holds long pen style codes grouped into four bit fields, which StyleMask, EndCapMask, JoinMask
 * and TypeMask select. It marks the class with FlagsAttribute and registers every code and mask
 * under a name with the Enum base through a nested FlaggedDefinition. Because the fields occupy
 * separate bits, one style value can carry one choice from each field at once.
 */
package com.aspose.drawing.internal.gdi;

import com.aspose.drawing.internal.uri.FlagsAttribute;
import com.aspose.drawing.system.Enum;

/** 
<p>Pen Styles</p> 
*/ 
@FlagsAttribute
public final class PenStyle extends Enum
{
	/** 
	 <p>PS_*</p> 
	*/ 
	public static final long Cosmetic = 0;
 
	/** 
	 <p>PS_*</p> 
	*/ 
	public static final long EndCapRound = 0;
 
	/** 
	 <p>PS_*</p> 
	*/ 
	public static final long JoinRound = 0;
 
	/** 
	 <p>PS_*</p> 
	*/ 
	public static final long Solid = 0;
 
	/** 
	 <p>PS_*</p> 
	*/ 
	public static final long Dash = 1;
 
	/** 
	 <p>PS_*</p> 
	*/ 
	public static final long Dot = 2;
 
	/** 
	 <p>PS_*</p> 
	*/ 
	public static final long DashDot = 3;
 
	/** 
	 <p>PS_*</p> 
	*/ 
	public static final long DashDotDot = 4;
 
	/** 
	 <p>PS_*</p> 
	*/ 
	public static final long Null = 5;
 
	/** 
	 <p>PS_*</p> 
	*/ 
	public static final long InsideFrame = 6;
 
	/** 
	 <p>PS_*</p> 
	*/ 
	public static final long UserStyle = 7;
 
	/** 
	 <p>PS_*</p> 
	*/ 
	public static final long Alternate = 8;
 
	/** 
	 <p>PS_*</p> 
	*/ 
	public static final long EndCapSquare = 256;
 
	/** 
	 <p>PS_*</p> 
	*/ 
	public static final long EndCapFlat = 512;
 
	/** 
	 <p>PS_*</p> 
	*/ 
	public static final long JoinBevel = 4096;
 
	/** 
	 <p>PS_*</p> 
	*/ 
	public static final long JoinMiter = 8192;
 
	/** 
	 <p>PS_*</p> 
	*/ 
	public static final long Geometric = 65536;
 
	/** 
	 <p>Mask of the style bits</p> 
	*/ 
	public static final long StyleMask = 15;
 
	/** 
	 <p>Mask of the end cap bits</p> 
	*/ 
	public static final long EndCapMask = 3840;
 
	/** 
	 <p>Mask of the join bits</p> 
	*/ 
	public static final long JoinMask = 61440;
 
	/** 
	 <p>Mask of the type bits</p> 
	*/ 
	public static final long TypeMask = 983040;

	static {
 		register(new PenStyle.FlaggedDefinition());
 	}

	private PenStyle()
	{
		super();
	}
 
	private static final class FlaggedDefinition extends FlaggedEnum
	{				
		FlaggedDefinition()
		{
			super (PenStyle.class, Long.class);
			// Cosmetic, EndCapRound, JoinRound and Solid all equal 0, the default within their
			// fields, so a value of 0 cannot tell these four names apart.
			addConstant("PS_COSMETIC", PenStyle.Cosmetic);
			addConstant("PS_ENDCAP_ROUND", PenStyle.EndCapRound);
			addConstant("PS_JOIN_ROUND", PenStyle.JoinRound);
			addConstant("PS_SOLID", PenStyle.Solid);
			// The line styles 0 to 8 are sequential numbers within the low four bits, not separate
			// flags; Dash | Dot gives 3, which is DashDot.
			addConstant("PS_DASH", PenStyle.Dash);
			addConstant("PS_DOT", PenStyle.Dot);
			addConstant("PS_DASHDOT", PenStyle.DashDot);
			addConstant("PS_DASHDOTDOT", PenStyle.DashDotDot);
			addConstant("PS_NULL", PenStyle.Null);
			addConstant("PS_INSIDEFRAME", PenStyle.InsideFrame);
			addConstant("PS_USERSTYLE", PenStyle.UserStyle);
			addConstant("PS_ALTERNATE", PenStyle.Alternate);
			addConstant("PS_ENDCAP_SQUARE", PenStyle.EndCapSquare);
			addConstant("PS_ENDCAP_FLAT", PenStyle.EndCapFlat);
			addConstant("PS_JOIN_BEVEL", PenStyle.JoinBevel);
			addConstant("PS_JOIN_MITER", PenStyle.JoinMiter);
			addConstant("PS_GEOMETRIC", PenStyle.Geometric);
			// The masks are registered as constants too, under their field names rather than PS_
			// names. For example, Geometric | Dash | EndCapFlat | JoinMiter is 74241, and ANDing
			// it with StyleMask, EndCapMask, JoinMask and TypeMask yields 1, 512, 8192 and 65536.
			addConstant("StyleMask", PenStyle.StyleMask);
			addConstant("EndCapMask", PenStyle.EndCapMask);
			addConstant("JoinMask", PenStyle.JoinMask);
			addConstant("TypeMask", PenStyle.TypeMask);
		}
	}
 }
