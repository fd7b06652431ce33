package com.aspose.drawing.internal.raster2;

/**
 * Specifies how gray pixels should be handled.
 *
 */
public final class GrayHandling extends com.aspose.drawing.system.Enum
{
    /**
     * Default behavior: apply matrix to every pixel.
     *
     */
    public final static int DEFAULT = 0;
    
    /**
     * Skip gray pixels (r == g == b).
     *
     */
    public final static int SKIP_GRAYS = 1;
    
    /**
     * Use alternative matrix for gray pixels.
     *
     */
    public final static int ALT_GRAYS = 2;
    
    /**
     * Registers the names Default, SkipGrays and AltGrays for 0, 1 and 2. These must stay in step
     * with the int constants above, because MatrixFilter switches on the raw ints.
     */
    static
    {
        com.aspose.drawing.system.Enum.register(new GrayHandlingConstants());
    }

    private GrayHandling() {}private static final class GrayHandlingConstants extends com.aspose.drawing.system.Enum.SimpleEnum
    {
        GrayHandlingConstants()
        {
            super(GrayHandling.class, Integer.class);
            
            addConstant("Default", (long)0);
            
            addConstant("SkipGrays", (long)1);
            
            addConstant("AltGrays", (long)2);
        }
    }
}
