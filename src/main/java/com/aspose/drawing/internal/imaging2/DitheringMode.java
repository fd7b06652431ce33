/*
 * Integer dithering choices, registered with the Enum system so that each value has a name. Value
 * 0 is ThresholdDithering and 1 is FloydSteinbergDithering.
 */
package com.aspose.drawing.internal.imaging2;

public final class DitheringMode extends com.aspose.drawing.system.Enum
{
    static {
        com.aspose.drawing.system.Enum.register(new Values());
    }
    /**
     * Threshold dithering.
     * 
     */
    public static final int THRESHOLD = 0;
    /**
     * Floyd-Steinberg dithering.
     * 
     */
    public static final int FLOYD_STEINBERG = 1;
    private static class Values extends com.aspose.drawing.system.Enum.SimpleEnum
    {
        public Values()
        {
            super(DitheringMode.class, Integer.class);
            // The registered names differ from the Java constant names, so name lookups must use
            // these strings.
            addConstant("ThresholdDithering", 0L);
            addConstant("FloydSteinbergDithering", 1L);
        }
    }
    private DitheringMode()
    {
    }
}
