/*
 * Holds the two long flood fill modes, Border as 0 and Surface as 1, and registers them under
 * their FLOODFILL names with the Enum base through a nested SimpleDefinition in the static
 * initializer.
 */
package com.aspose.drawing.internal.gdi;

import com.aspose.drawing.system.Enum;

/** 
<p>ExtFloodFill() modes</p> 
*/ 
public final class FloodFillMode extends Enum
{
	/** 
	 <p>FLOODFILL*</p> 
	*/ 
	public static final long Border = 0;
 
	/** 
	 <p>FLOODFILL*</p> 
	*/ 
	public static final long Surface = 1;

	static {
 		register(new FloodFillMode.SimpleDefinition());
 	}

	private FloodFillMode()
	{
		super();
	}
 
	private static final class SimpleDefinition extends SimpleEnum
	{				
		SimpleDefinition()
		{
			super (FloodFillMode.class, Long.class);
			addConstant("FLOODFILLBORDER", FloodFillMode.Border);
			addConstant("FLOODFILLSURFACE", FloodFillMode.Surface);
		}
	}
 }
