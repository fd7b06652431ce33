/*
 * Declares the two background-mode values, 1 and 2, as int constants, and registers them through
 * Enum.register under the names Transparent and Opaque.
 */
package com.aspose.drawing.internal.metafile4;

/**
 * The Background mode.
 */
final class BackgroundMode extends com.aspose.drawing.system.Enum {
    /**
     * The Transparent.
     */
    public static final int transparent = 1;
    /**
     * The Opaque.
     */
    public static final int opaque = 2;

    private BackgroundMode() {
    }

    static {
        // Registration runs once when the class loads, and the private constructor means no
        // instance is ever made.
        com.aspose.drawing.system.Enum.register(new BackgroundModeEnum());
    }

    private static final class BackgroundModeEnum extends com.aspose.drawing.system.Enum.SimpleEnum {
        BackgroundModeEnum() {
            super(BackgroundMode.class, Integer.class);
            addConstant("Transparent", 1L);
            addConstant("Opaque", 2L);
        }
    }
}
