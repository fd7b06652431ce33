package com.aspose.drawing.internal.recordhandlers;

/**
 * Gives the writer of a WMF escape body by escape function. No escape has a writer of its own, so
 * every function shares the one that keeps the declared byte count and the space it spans.
 */
public final class HandlerRegistry {
    private static final EscapeDataWriter defaultHandler = new EscapeDataWriter();

    private HandlerRegistry() {
    }

    public static EscapeDataWriter getHandler(int escapeFunction) {
        return defaultHandler;
    }
}
