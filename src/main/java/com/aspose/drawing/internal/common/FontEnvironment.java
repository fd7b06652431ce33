package com.aspose.drawing.internal.common;

/**
 * Settings of the font search.
 */
public final class FontEnvironment {
    /**
     * Whether the system's font folders are searched along with the folders a font source names.
     */
    public static boolean mergeSystemFonts = true;

    private FontEnvironment() {
    }
}
