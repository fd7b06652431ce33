/*
 * Integer codes 0 to 3 for the contour building mode, each registered with the base enum type
 * under its name (NoChange, Intersecting, Walking, FixWinding) by the nested definition class when
 * the class loads.
 */
package com.aspose.drawing.internal.raster2;

/** 
 The contour building mode.
*/

public final class ContourMode extends com.aspose.drawing.system.Enum
{
    /** 
     No change is applied to the contours.
    */
    
    public static final int NO_CHANGE = 0;
    
    /** 
     Contour intersections are resolved.
    */
    
    public static final int INTERSECTING = 1;
    
    
    public static final int WALKING = 2;
    
    
    public static final int FIX_WINDING = 3;
    
    static
    {
        register(new ContourModeDefinition());
    }
    
    private static final class ContourModeDefinition extends com.aspose.drawing.system.Enum.SimpleEnum
    {
        ContourModeDefinition()
        {
            super(ContourMode.class, Integer.class);
            this.addConstant("NoChange", 0L);
            this.addConstant("Intersecting", 1L);
            this.addConstant("Walking", 2L);
            this.addConstant("FixWinding", 3L);
        }
    }
    
    /**
     * Private, so no instances are made; only the constants are used.
     */
    private ContourMode()
    {
    }
}
