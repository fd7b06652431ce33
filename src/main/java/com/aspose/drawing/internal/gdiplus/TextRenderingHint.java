package com.aspose.drawing.internal.gdiplus;

/**
 * <p>
 * Specifies the quality of text rendering.
 * </p>
 */
public final class TextRenderingHint extends com.aspose.drawing.system.Enum {
    /**
     * <p>
     * Specifies that the text is rendered using the system default setting.
     * </p>
     */
    public static final byte systemDefault = 0;

    /**
     * <p>
     * Specifies single bit per pixel rendering with grid fitting.
     * </p>
     */
    public static final byte singleBitPerPixelGridFit = 1;

    /**
     * <p>
     * Specifies single bit per pixel rendering.
     * </p>
     */
    public static final byte singleBitPerPixel = 2;

    /**
     * <p>
     * Specifies antialiased rendering with grid fitting.
     * </p>
     */
    public static final byte antialiasGridFit = 3;

    /**
     * <p>
     * Specifies antialiased rendering.
     * </p>
     */
    public static final byte antialias = 4;

    /**
     * <p>
     * Specifies ClearType rendering with grid fitting.
     * </p>
     */
    public static final byte clearTypeGridFit = 5;

    static {
        // Reading a field such as antialias is inlined as a compile-time constant and does not run
        // this block.
        register(new TextRenderingHintValues());
    }

    private TextRenderingHint() {
    }

    /**
     * The byte values run 0 to 5 without gaps, and a zero byte reads as systemDefault.
     */
    private static final class TextRenderingHintValues extends SimpleEnum {
        TextRenderingHintValues() {
            // Byte.class matches the byte fields. The int literals passed to addConstant must stay
            // within byte range.
            super(TextRenderingHint.class, Byte.class);
            addConstant("TextRenderingHintSystemDefault", 0);
            addConstant("TextRenderingHintSingleBitPerPixelGridFit", 1);
            addConstant("TextRenderingHintSingleBitPerPixel", 2);
            addConstant("TextRenderingHintAntialiasGridFit", 3);
            addConstant("TextRenderingHintAntialias", 4);
            addConstant("TextRenderingHintClearTypeGridFit", 5);
        }
    }
}
