/*
 * Integer codes for the five brush kinds, registered with the Enum base under display names. The
 * static block runs register when the class is first initialised. The numbers passed to
 * addConstant must stay equal to the int constants 0 to 4, or the names and codes drift apart.
 */
package com.aspose.drawing.internal.brushes2;

import com.aspose.drawing.system.Enum;

public final class BrushType extends Enum
{
    static
    {
        register(new BrushTypeRegistry()) ;
    }
    
    private BrushType() {}  // final class
    
    public static final int SOLID = 0 ;
	public static final int HATCH = 1 ;
	public static final int TEXTURE = 2 ;
	public static final int LINEAR_GRADIENT = 3 ;
	public static final int PATH_GRADIENT = 4 ;
	
	@SuppressWarnings("unused")
	private static final class BrushTypeRegistry extends SimpleEnum
	{
		BrushTypeRegistry()
		{
			super(BrushType.class, Integer.class) ;
			addConstant("Solid", 0L) ;
			addConstant("Hatch", 1L) ;
			addConstant("Texture", 2L) ;
			addConstant("LinearGradient", 3L) ;
			addConstant("PathGradient", 4L) ;
		}
	}
}
