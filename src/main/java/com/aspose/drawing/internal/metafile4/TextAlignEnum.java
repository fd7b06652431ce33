/*
 * Describes text alignment as three fields in one int and registers every constant through a
 * FlaggedEnum descriptor. Bit 0 picks whether the current position is updated. Bits 1–2 hold
 * horizontal alignment, bits 3–4 hold vertical alignment, and bit 8 marks right-to-left reading.
 * horizontal and vertical double as masks for their fields.
 */
package com.aspose.drawing.internal.metafile4;

import com.aspose.drawing.internal.uri.FlagsAttribute;
import com.aspose.drawing.system.Enum;

@FlagsAttribute
final class TextAlignEnum extends Enum {

    private static final class TextAlignInfo extends FlaggedEnum {

        TextAlignInfo() {
            super(TextAlignEnum.class, Integer.class);
            addConstant("NoUpdateCP", noUpdateCp);
            addConstant("UpdateCP", updateCp);
            addConstant("Left", left);
            addConstant("Right", right);
            addConstant("Center", center);
            addConstant("Top", top);
            addConstant("Bottom", bottom);
            addConstant("Baseline", baseline);
            addConstant("RtlReading", rtlReading);
            addConstant("Horizontal", horizontal);
            addConstant("Vertical", vertical);
        }
    }

    /**
     * Several names share a value: noUpdateCp, left and top are all 0, center equals horizontal
     * (6), and baseline equals vertical (24). A combined value therefore cannot always be turned
     * back into one unique name.
     */
    public static final int noUpdateCp = 0;
    public static final int updateCp = 1;
    public static final int left = 0;
    public static final int right = 2;
    /**
     * center (6) contains the right bit (2), so read the field with value & horizontal and
     * compare. For example, 26 & 6 = 2 means right, 26 & 24 = 24 means baseline, and 26 & 1 = 0
     * means the position is not updated.
     */
    public static final int center = 6;
    public static final int top = 0;
    public static final int bottom = 8;
    public static final int baseline = 24;
    public static final int rtlReading = 256;
    public static final int horizontal = 6;
    public static final int vertical = 24;

    static {
        register(new TextAlignInfo());
    }

    private TextAlignEnum() {
        // Private constructor to prevent direct instantiation
    }
}
