package com.aspose.drawing;

/**
 * Provides access to global drawing settings.
 */
public final class DrawingSettings
{
    /**
     * A single static value shared by the whole process. It defaults to false.
     */
    private static boolean strictMode = false;
    
    /**
     * Gets a value indicating whether strict mode is enabled.
     * Default value is false.
     */
    public static boolean getStrictMode()
    {
        return strictMode;
    }
    
    /**
     * Sets a value indicating whether strict mode is enabled.
     * Default value is false.
     */
    public static void setStrictMode(boolean value)
    {
        strictMode = value;
    }
}
