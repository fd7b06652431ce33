package com.aspose.drawing.internal.fontconfig;

import com.aspose.drawing.internal.diagnostics.ErrorReporterHolder;
import com.aspose.drawing.internal.diagnostics.ErrorReporterProvider;

/**
 * Diagnostics settings of the font code: where its loggers come from.
 */
public final class DiagnosticsConfig {
    private static final DiagnosticsConfig instance = new DiagnosticsConfig();

    private final ErrorReporterProvider loggerFactory = new ErrorReporterHolder();

    private DiagnosticsConfig() {
    }

    /**
     * Gets the shared settings.
     *
     * @return The settings.
     */
    public static DiagnosticsConfig getInstance() {
        return instance;
    }

    /**
     * Gets the provider of the loggers.
     *
     * @return The provider.
     */
    public ErrorReporterProvider getLoggerFactory() {
        return loggerFactory;
    }
}
