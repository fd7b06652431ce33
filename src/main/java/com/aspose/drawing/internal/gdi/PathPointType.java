/*
 * Holds four byte path point type codes, marks the class with FlagsAttribute, and registers the
 * codes under their PT_ names with the Enum base through a nested FlaggedDefinition.
 */
package com.aspose.drawing.internal.gdi;

import com.aspose.drawing.internal.uri.FlagsAttribute;
import com.aspose.drawing.system.Enum;

/** 
<p>Path point types</p> 
*/ 
@FlagsAttribute
public final class PathPointType extends Enum
{
	/** 
	 <p>PT_*</p> 
	*/ 
	public static final byte CloseFigure = 1;
 
	/** 
	 <p>PT_*</p> 
	*/ 
	public static final byte LineTo = 2;
 
	/** 
	 <p>PT_*</p> 
	*/ 
	public static final byte BezierTo = 4;
 
	/** 
	 <p>PT_*</p> 
	*/ 
	public static final byte MoveTo = 6;

	static {
 		register(new PathPointType.FlaggedDefinition());
 	}

	private PathPointType()
	{
		super();
	}
 
	private static final class FlaggedDefinition extends FlaggedEnum
	{				
		FlaggedDefinition()
		{
			super (PathPointType.class, Byte.class);
			addConstant("PT_CLOSEFIGURE", PathPointType.CloseFigure);
			addConstant("PT_LINETO", PathPointType.LineTo);
			addConstant("PT_BEZIERTO", PathPointType.BezierTo);
			// MoveTo is 6, the bitwise OR of LineTo (2) and BezierTo (4), so a single-bit test for
			// either of those is also true for MoveTo; CloseFigure (1) can be ORed onto LineTo to
			// give 3.
			addConstant("PT_MOVETO", PathPointType.MoveTo);
		}
	}
 }
