/*
 * Holds three long gradient fill modes and registers them under their GRADIENT_FILL_ names with
 * the Enum base through a nested SimpleDefinition run from the static initializer.
 */
package com.aspose.drawing.internal.gdi;

import com.aspose.drawing.system.Enum;

/** 
<p>GradientFill() Modes</p> 
*/ 
public final class GradientFillMode extends Enum
{
	/** 
	 <p>GRADIENT_FILL_</p> 
	*/ 
	public static final long RectH = 0;
 
	/** 
	 <p>GRADIENT_FILL_</p> 
	*/ 
	public static final long RectV = 1;
 
	/** 
	 <p>GRADIENT_FILL_TRIANGLE</p> 
	*/ 
	public static final long Triangle = 2;

	static {
 		register(new GradientFillMode.SimpleDefinition());
 	}

	private GradientFillMode()
	{
		super();
	}
 
	private static final class SimpleDefinition extends SimpleEnum
	{				
		SimpleDefinition()
		{
			super (GradientFillMode.class, Long.class);
			// The two rectangle modes take 0 and 1 and the triangle mode takes 2; these are
			// sequential codes, not bit flags.
			addConstant("GRADIENT_FILL_RECT_H", GradientFillMode.RectH);
			addConstant("GRADIENT_FILL_RECT_V", GradientFillMode.RectV);
			addConstant("GRADIENT_FILL_TRIANGLE", GradientFillMode.Triangle);
		}
	}
 }
