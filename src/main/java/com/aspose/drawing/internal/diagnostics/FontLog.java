package com.aspose.drawing.internal.diagnostics;

/**
 * Writes warnings about font files that are read on regardless to the debug log.
 */
public final class FontLog {
    private FontLog() {
    }

    public static void warn(String message) {
        com.aspose.drawing.internal.logging.DebugLog.debug(message);
    }
}
