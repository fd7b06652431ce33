package com.aspose.drawing.internal.gdiplus;

/**
 * <p>
 * Specifies whether smoothing (antialiasing) is applied to lines and curves and the edges of filled areas.
 * </p>
 */
public final class SmoothingMode extends com.aspose.drawing.system.Enum {
    /**
     * <p>
     * Default smoothing mode.
     * </p>
     */
    public static final byte modeDefault = 0;

    /**
     * <p>
     * Specifies high speed, low quality rendering.
     * </p>
     */
    public static final byte highSpeed = 1;

    /**
     * <p>
     * Specifies high quality, low speed rendering.
     * </p>
     */
    public static final byte highQuality = 2;

    /**
     * <p>
     * Specifies no antialiasing.
     * </p>
     */
    public static final byte none = 3;

    /**
     * <p>
     * Specifies antialiased rendering with an 8x4 grid.
     * </p>
     */
    public static final byte antiAlias8x4 = 4;

    /**
     * <p>
     * Specifies antialiased rendering with an 8x8 grid.
     * </p>
     */
    public static final byte antiAlias8x8 = 5;

    static {
        register(new SmoothingModeValues());
    }

    private SmoothingMode() {
    }

    /**
     * The byte values run 0 to 5 without gaps, and a zero byte reads as modeDefault. Values 0 to 3
     * are numbered the same as in PixelOffsetMode.
     */
    private static final class SmoothingModeValues extends SimpleEnum {
        SmoothingModeValues() {
            // addConstant receives int literals, each within byte range to match the byte fields.
            super(SmoothingMode.class, Byte.class);
            addConstant("SmoothingModeDefault", 0);
            addConstant("SmoothingModeHighSpeed", 1);
            addConstant("SmoothingModeHighQuality", 2);
            addConstant("SmoothingModeNone", 3);
            addConstant("SmoothingModeAntiAlias8x4", 4);
            addConstant("SmoothingModeAntiAlias8x8", 5);
        }
    }
}
