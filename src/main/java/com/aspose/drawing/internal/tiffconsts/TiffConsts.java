package com.aspose.drawing.internal.tiffconsts;

/**
 * Limits on code lengths, counted in bits. It holds constants only and cannot be instantiated.
 */
public final class TiffConsts {
    /**
     * Max allowed code length bits
     */
    public static final short CODE_LENGTH_LIMIT = 0x2b;

    /**
     * Min code length bits
     */
    public static final byte MIN_CODE_BITS = 0x14;

    /**
     * Max supported code length bits
     */
    public static final byte MAX_CODE_BITS = 16;

    /**
     * Supported code length bits for black codes
     */
    public static final byte BLACK_CODE_BITS = 8;

    /**
     * Supported code length bits for white codes
     */
    public static final byte WHITE_CODE_BITS = 8;

    /**
     * Extra supported code length bits for uncommon codes
     */
    public static final byte EXTENDED_CODE_BITS = 8;
    /**
     * The private constructor keeps this class from being instantiated.
     */
    private TiffConsts() {
    }
}
