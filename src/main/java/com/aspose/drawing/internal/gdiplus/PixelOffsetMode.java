package com.aspose.drawing.internal.gdiplus;

/**
 * <p>
 * Specifies the pixel offset mode.
 * </p>
 */
public final class PixelOffsetMode extends com.aspose.drawing.system.Enum {
    /**
     * <p>
     * Default pixel offset mode.
     * </p>
     */
    public static final byte modeDefault = 0;

    /**
     * <p>
     * Specifies high speed, low quality pixel offset.
     * </p>
     */
    public static final byte highSpeed = 1;

    /**
     * <p>
     * Specifies high quality, low speed pixel offset.
     * </p>
     */
    public static final byte highQuality = 2;

    /**
     * <p>
     * Specifies no pixel offset.
     * </p>
     */
    public static final byte none = 3;

    /**
     * <p>
     * Specifies a half pixel offset.
     * </p>
     */
    public static final byte half = 4;

    static {
        // Reading a field such as half is inlined as a compile-time constant and does not run this
        // block.
        register(new PixelOffsetModeValues());
    }

    private PixelOffsetMode() {
    }

    /**
     * The byte values run 0 to 4, and a zero byte reads as modeDefault. Values 0 to 3 are numbered
     * the same as in SmoothingMode.
     */
    private static final class PixelOffsetModeValues extends SimpleEnum {
        PixelOffsetModeValues() {
            super(PixelOffsetMode.class, Byte.class);
            addConstant("PixelOffsetModeDefault", 0);
            addConstant("PixelOffsetModeHighSpeed", 1);
            addConstant("PixelOffsetModeHighQuality", 2);
            addConstant("PixelOffsetModeNone", 3);
            addConstant("PixelOffsetModeHalf", 4);
        }
    }
}
