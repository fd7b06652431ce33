package com.aspose.drawing;

/**
 * Allows to control existence of certain features.
 */
public final class Features
{
    /**
     * A single static switch shared by all callers in the JVM, not per thread. It defaults to
     * true.
     */
    private static boolean vectorRegions = true;
    
    /**
     * Gets value indicating whether regions are kept as paths instead of being converted
     * to rasterized form. True by default.
     */
    public static boolean getVectorRegions()
    {
        return vectorRegions;
    }
    
    /**
     * Sets value indicating whether regions are kept as paths instead of being converted
     * to rasterized form. True by default.
     */
    public static void setVectorRegions(boolean value)
    {
        vectorRegions = value;
    }
}
