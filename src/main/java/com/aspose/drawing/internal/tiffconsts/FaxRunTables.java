package com.aspose.drawing.internal.tiffconsts;

/**
 * Mode and flag constants plus accessors for the fax code tables and lookup tables. The accessors
 * return the stored arrays themselves, not copies.
 */
public final class FaxRunTables {
    /**
     * Pass mode.
     */
    public static final int PASS_MODE = 0;

    /**
     * Horizontal mode.
     */
    public static final int HORIZONTAL_MODE = 1;

    /**
     * Vertical mode.
     */
    public static final int VERTICAL_MODE = 2;

    /**
     * Uncompressed flag.
     */
    public static final int UNCOMPRESSED_FLAG = 1;

    /**
     * Is mode extension flag
     */
    public static final int EXTENSION_FLAG = 4;

    /**
     * Fill flag.
     */
    public static final int FILL_FLAG = 8;

    /**
     * Image Default Width
     */
    public static final int DEFAULT_WIDTH = 96;

    /**
     * Image Default Height
     */
    public static final int DEFAULT_HEIGHT = 96;

    /**
     * Mask to force code to UINT32 type
     */
    public static final long MAX_UINT32 = 0xffffffffL;

    /**
     * Max buffer size, 100 MB
     */
    public static final int MAX_BUFFER_SIZE = 104857600;

    /**
     * Resolution code.
     */
    public static final short RESOLUTION_CODE = 42;

    /**
     * Maximum code word.
     */
    public static final int MAX_CODE_WORD = 12;

    /**
     * Max Run Length Word bit size
     */
    public static final int MAX_RUN_LENGTH = 8;

    /**
     * Size of a short code word, 4-bit code word
     */
    public static final byte SHORT_CODE_BITS = 4;

    /**
     * Mode code bits.
     */
    public static final byte MODE_CODE_BITS = 2;

    /**
     * Extra code bits.
     */
    public static final byte EXTRA_CODE_BITS = 4;

    /**
     * EOL Code - End Of Line
     */
    static final short EOL_CODE = -0x1;

    /**
     * Error code.
     */
    static final short ERROR_CODE = -0x2;

    /**
     * Bit lengths by index.
     */
    private static final int[] BIT_LENGTHS = new int[]{0, 1, 1, 2, 4, 8, 1, 1, 2, 4, 8, 4, 8};

    /**
     * Gets the black run codes.
     *
     * @return The black runcodes.
     */
    public static int[] getBlackRunCodes() {
        // Every caller gets the same array instance, so writing into it changes the table for all
        // later decoding.
        return FaxCodeTables.blackRunTable;
    }

    /**
     * Gets white run codes.
     *
     * @return The white runcodes.
     */
    public static int[] getWhiteRunCodes() {
        // This is the shared instance, as with the black table, so callers must treat it as
        // read-only.
        return FaxCodeTables.whiteRunTable;
    }

    /**
     * extended makeup code
     *
     * @return The extended makeup code.
     */
    public static int[] getExtendedMakeupCodes() {
        // This array is shared the same way, and its entries also appear near the end of both run
        // tables.
        return FaxCodeTables.extendedMakeupTable;
    }

    /**
     * Gets black lut.
     *
     * @return The blacklut.
     */
    public static int[] getBlackLut() {
        // This returns null if reading the resource fails with an IOException.
        return FaxBlackLut.getBlackLut();
    }

    /**
     * Gets white lut.
     *
     * @return The whitelut.
     */
    public static int[] getWhiteLut() {
        // This returns null if reading the resource fails with an IOException.
        return FaxWhiteLut.getWhiteLut();
    }

    /**
     * The stored array is returned directly, so an element written by a caller stays changed for
     * every later call.
     */
    public static int[] getBitLengths() {
        return BIT_LENGTHS;
    }

    /**
     * The mode table is returned without copying, so callers must not modify it.
     */
    public static int[] getModeCodes() {
        return FaxCodeTables.modeTable;
    }

    private FaxRunTables() {
    }
}
