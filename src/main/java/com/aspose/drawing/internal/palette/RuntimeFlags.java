package com.aspose.drawing.internal.palette;

/**
 * Switches of the running library that the font lookup reads.
 */
public final class RuntimeFlags
{
    /**
     * Whether the system font folders and private font files are scanned for extra font
     * information.
     */
    public static volatile boolean enabled = true;

    private RuntimeFlags()
    {
    }
}
