package com.aspose.drawing.text;

import com.aspose.drawing.system.Enum;

/**
 * Specifies the quality of text rendering.
 */
public final class TextRenderingHint extends Enum
{

    /**
     * The rendering hint is obtained from the operating system.
     */
    public static final int SystemDefault = 0;

    /**
     * Each character is drawn using its glyph bitmap with hinting.
     */
    public static final int SingleBitPerPixelGridFit = 1;

    /**
     * Each character is drawn using its glyph bitmap without hinting.
     */
    public static final int SingleBitPerPixel = 2;

    /**
     * Each character is drawn using its anti-aliased glyph bitmap with hinting.
     */
    public static final int AntiAliasGridFit = 3;

    /**
     * Each character is drawn using its anti-aliased glyph bitmap without hinting.
     */
    public static final int AntiAlias = 4;

    /**
     * Each character is drawn using its glyph ClearType bitmap with hinting.
     */
    public static final int ClearTypeGridFit = 5;

    /**
     * Registers the names at class load so Enum can map between names and values. Any constant
     * added above must also be added below with the same value.
     */
    static
    {
        Enum.register(new TextRenderingHintConstants());
    }

    private TextRenderingHint()
    {
    }

    /**
     * Integer is the underlying type; each value is passed as a long and must equal the public
     * field of the same name.
     */
    private static final class TextRenderingHintConstants extends Enum.SimpleEnum
    {
        TextRenderingHintConstants()
        {
            super(TextRenderingHint.class, Integer.class);
            addConstant("SystemDefault", 0L);
            addConstant("SingleBitPerPixelGridFit", 1L);
            addConstant("SingleBitPerPixel", 2L);
            addConstant("AntiAliasGridFit", 3L);
            addConstant("AntiAlias", 4L);
            addConstant("ClearTypeGridFit", 5L);
        }
    }
}
