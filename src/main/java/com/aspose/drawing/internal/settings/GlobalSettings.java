package com.aspose.drawing.internal.settings;

import com.aspose.drawing.internal.logging2.DefaultLogProvider;
import com.aspose.drawing.internal.logging2.LogProvider;

/**
 * The settings that the whole library shares.
 */
public final class GlobalSettings
{
    private static final GlobalSettings INSTANCE = new GlobalSettings();

    private final LogProvider logProvider = new DefaultLogProvider();

    private GlobalSettings()
    {
    }

    public static GlobalSettings getInstance()
    {
        return INSTANCE;
    }

    /**
     * @return the provider of the log that diagnostics are written to.
     */
    public LogProvider getLogProvider()
    {
        return logProvider;
    }
}
