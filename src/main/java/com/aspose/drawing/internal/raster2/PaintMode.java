package com.aspose.drawing.internal.raster2;

/** 
 Modes in which a style is applied when drawing a shape.
*/

public final class PaintMode extends com.aspose.drawing.system.Enum
{
    
    /** 
     The shape is filled.
    */

    public static final int FILL = 0;
    
    
    /** 
     The shape is stroked.
    */

    public static final int STROKE = 1;
    
    
    /** 
     The shape is both stroked and filled.
    */
    public static final int STROKE_AND_FILL = 2;
    
    
    
    /**
     * Each value passed to addConstant must equal the constant above it, for example 2 for
     * "StrokeAndFill". The definition is what maps values to names.
     */
    static
    {
        register(new PaintModeDefinition());
    }
    
    private static final class PaintModeDefinition extends com.aspose.drawing.system.Enum.SimpleEnum
    {
        PaintModeDefinition()
        {
            super(PaintMode.class, Integer.class);
            this.addConstant("Fill", 0L);
            this.addConstant("Stroke", 1L);
            this.addConstant("StrokeAndFill", 2L);
        }
    }
    
    
    
    private PaintMode()
    {
    }
}
