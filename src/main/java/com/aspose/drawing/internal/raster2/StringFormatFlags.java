package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.uri.FlagsAttribute;
import com.aspose.drawing.system.Enum;

/**
 * Specifies the data formatting information, such as direction of text and clipping, scaling behavior,
 * and wrapping.
 */
@FlagsAttribute
public final class StringFormatFlags extends Enum {

    /**
     * Right-to-left.
     */
    public static final int DIRECTION_RIGHT_TO_LEFT = 0x01;

    /**
     * Vertical.
     */
    public static final int DIRECTION_VERTICAL = 0x02;

    /**
     * Fit black box.
     */
    public static final int FIT_BLACK_BOX = 0x04;

    /**
     * Display format control.
     */
    public static final int DISPLAY_FORMAT_CONTROL = 0x20;

    /**
     * No font fallback.
     */
    public static final int NO_FONT_FALLBACK = 0x400;

    /**
     * Measure trailing spaces.
     */
    public static final int MEASURE_TRAILING_SPACES = 0x800;

    /**
     * No wrap.
     */
    public static final int NO_WRAP = 0x1000;

    /**
     * Line limit.
     */
    public static final int LINE_LIMIT = 0x2000;

    /**
     * No clip.
     */
    public static final int NO_CLIP = 0x4000;


    static {
        Enum.register(new StringFormatFlagValues());
    }

    private StringFormatFlags() {
    }

    /**
     * Registered as flags because the values are single distinct bits meant to be OR-ed together.
     * Bits 0x08, 0x10 and 0x40 to 0x200 are not defined here.
     */
    private static final class StringFormatFlagValues extends FlaggedEnum {

        StringFormatFlagValues() {
            super(StringFormatFlags.class, Integer.class);

            // Each name and value must stay in step with the constant fields above.
            addConstant("DirectionRightToLeft", 0x01L);
            addConstant("DirectionVertical", 0x02L);
            addConstant("FitBlackBox", 0x04L);
            addConstant("DisplayFormatControl", 0x20L);
            addConstant("NoFontFallback", 0x400L);
            addConstant("MeasureTrailingSpaces", 0x800L);
            addConstant("NoWrap", 0x1000L);
            addConstant("LineLimit", 0x2000L);
            addConstant("NoClip", 0x4000L);
        }
    }
}
