package com.aspose.drawing.internal.raster2;

/**
 * Composite mode for how drawn colors should be mixed with the existing backdrop color.
 *
 */
public final class CompositeMode extends com.aspose.drawing.system.Enum
{
    /**
     * Color values are drawn on top of the backdrop. Pixel blending is enabled.
     *
     */
    public final static int SOURCE_OVER = 0;
    
    /**
     * Color values are drawn on the backdrop. Pixel blending is disabled.
     *
     */
    public final static int SOURCE_COPY = 1;
    
    /**
     * Registers the names SourceOver and SourceCopy for 0 and 1. A new mode needs both a constant
     * and a matching addConstant entry.
     */
    static
    {
        com.aspose.drawing.system.Enum.register(new CompositeModeConstants());
    }

    private CompositeMode() {}private static final class CompositeModeConstants extends com.aspose.drawing.system.Enum.SimpleEnum
    {
        CompositeModeConstants()
        {
            super(CompositeMode.class, Integer.class);
            
            addConstant("SourceOver", (long)0);
            
            addConstant("SourceCopy", (long)1);
        }
    }
}
