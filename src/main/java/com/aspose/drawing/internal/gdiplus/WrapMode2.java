package com.aspose.drawing.internal.gdiplus;

/**
 * Specifies how an image or gradient is tiled when it is smaller than the area being filled.
 */
public final class WrapMode2 extends com.aspose.drawing.system.Enum {
    /**
     * Tiles the gradient or image across the area.
     */
    public static final long WrapModeTile = 0L;

    /**
     * Reverses the image horizontally before tiling.
     */
    public static final long WrapModeTileFlipX = 1L;

    /**
     * Reverses the image vertically before tiling.
     */
    public static final long WrapModeTileFlipY = 2L;

    /**
     * @skip
     */
    public static final long WrapModeTileFlipXY = 3L;

    /**
     * Does not tile.
     */
    public static final long WrapModeClamp = 4L;

    static {
        // Registers the names once, at class initialization.
        com.aspose.drawing.system.Enum.register(new WrapModeValues());
    }

    private static final class WrapModeValues extends com.aspose.drawing.system.Enum.SimpleEnum {
        WrapModeValues() {
            // Long matches the long fields, so keep the two in step if the field type changes.
            super(WrapMode2.class, Long.class);
            addConstant("WrapModeTile", WrapModeTile);
            addConstant("WrapModeTileFlipX", WrapModeTileFlipX);
            addConstant("WrapModeTileFlipY", WrapModeTileFlipY);
            // This is registered as a plain code, not a flag set, even though 3 equals FlipX |
            // FlipY (1 | 2).
            addConstant("WrapModeTileFlipXY", WrapModeTileFlipXY);
            addConstant("WrapModeClamp", WrapModeClamp);
        }
    }

    /**
     * Can not create object.
     */
    private WrapMode2() {
    }
}
