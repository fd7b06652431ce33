package com.aspose.drawing.internal.diagnostics;

/**
 * Writes diagnostic messages to the debug log (see {@link com.aspose.drawing.internal.logging.DebugLog}).
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static void write(String message) {
        com.aspose.drawing.internal.logging.DebugLog.debug(message);
    }
}
