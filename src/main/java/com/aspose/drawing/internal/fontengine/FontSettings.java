package com.aspose.drawing.internal.fontengine;

/**
 * Settings that the font readers share: how reading errors are handled, and which platform's
 * names are preferred.
 */
public final class FontSettings {
    private static final FontSettings instance = new FontSettings();

    /**
     * 0 raises reading errors; 1 tolerates damaged or truncated font data.
     */
    private int errorMode;

    /**
     * The platform whose name records win when no record is marked preferred: 3 is Windows.
     */
    private int preferredPlatformId = 3;

    private FontSettings() {
    }

    /**
     * Gets the shared settings.
     *
     * @return The settings.
     */
    public static FontSettings getInstance() {
        return instance;
    }

    /**
     * Gets the error mode.
     *
     * @return 0 to raise reading errors, 1 to tolerate damaged font data.
     */
    public int getErrorMode() {
        return errorMode;
    }

    /**
     * Gets the preferred platform of name records.
     *
     * @return The platform ID.
     */
    public int getPreferredPlatformId() {
        return preferredPlatformId;
    }
}
