/*
 * Defines ten string format flags, each a distinct single bit in a long, and registers them in a
 * FlaggedEnum descriptor, so values can be combined with OR and tested with AND. For example,
 * noWrap | noClip gives 0x5000, and 0x5000 & noClip is nonzero.
 */
package com.aspose.drawing.internal.gdiplus;

import com.aspose.drawing.internal.uri.FlagsAttribute;

/**
 * <p>
 * Specifies the display and layout information for text strings.
 * </p>
 */
@FlagsAttribute
public final class StringFormatFlags extends com.aspose.drawing.system.Enum {
    public static final long directionRightToLeft = 0x00000001L;

    public static final long directionVertical = 0x00000002L;

    public static final long noFitBlackBox = 0x00000004L;

    public static final long displayFormatControl = 0x00000020L;

    public static final long noFontFallback = 0x00000400L;

    public static final long measureTrailingSpaces = 0x00000800L;

    public static final long noWrap = 0x00001000L;

    public static final long lineLimit = 0x00002000L;

    public static final long noClip = 0x00004000L;

    /**
     * The L suffix keeps this top bit positive at 2147483648. As an int literal, 0x80000000 would
     * be negative, and widening it to long would set every upper bit as well.
     */
    public static final long bypassGdi = 0x80000000L;

    static {
        register(new StringFormatFlagsValues());
    }

    private StringFormatFlags() {
    }

    private static final class StringFormatFlagsValues extends FlaggedEnum {
        StringFormatFlagsValues() {
            // Long.class matches the fields, which need bit 31. The literals below duplicate the
            // field values and must stay in step with them.
            super(StringFormatFlags.class, Long.class);
            addConstant("StringFormatDirectionRightToLeft", 0x00000001L);
            addConstant("StringFormatDirectionVertical", 0x00000002L);
            addConstant("StringFormatNoFitBlackBox", 0x00000004L);
            addConstant("StringFormatDisplayFormatControl", 0x00000020L);
            addConstant("StringFormatNoFontFallback", 0x00000400L);
            addConstant("StringFormatMeasureTrailingSpaces", 0x00000800L);
            addConstant("StringFormatNoWrap", 0x00001000L);
            addConstant("StringFormatLineLimit", 0x00002000L);
            addConstant("StringFormatNoClip", 0x00004000L);
            addConstant("StringFormatBypassGdi", 0x80000000L);
        }
    }
}
