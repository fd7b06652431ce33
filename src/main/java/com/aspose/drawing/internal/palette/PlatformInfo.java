package com.aspose.drawing.internal.palette;

import java.util.Locale;

/**
 * The operating system the library runs on.
 */
public final class PlatformInfo
{
    /**
     * Windows.
     */
    public static final int WINDOWS = 0;

    /**
     * Linux and the other Unix systems.
     */
    public static final int LINUX = 1;

    /**
     * macOS.
     */
    public static final int MAC = 2;

    private PlatformInfo()
    {
    }

    /**
     * @return {@link #WINDOWS}, {@link #MAC} or {@link #LINUX}, from the os.name system property.
     */
    public static int getPlatform()
    {
        String name = System.getProperty("os.name", "").toLowerCase(Locale.ROOT);
        if (name.startsWith("windows"))
        {
            return WINDOWS;
        }

        return name.startsWith("mac") || name.contains("darwin") ? MAC : LINUX;
    }
}
