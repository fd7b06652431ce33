package com.aspose.drawing.internal.support;

/**
 * How errors in font data are handled: mode 0 throws them, mode 1 logs them and goes on.
 */
public final class ErrorHandlingOptions {
    private static final ErrorHandlingOptions INSTANCE = new ErrorHandlingOptions();

    private volatile int mode;

    private ErrorHandlingOptions() {
    }

    public static ErrorHandlingOptions getInstance() {
        return INSTANCE;
    }

    public int getMode() {
        return mode;
    }
}
