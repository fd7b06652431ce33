/*
 * Defines bit flags for brush data in which each constant is a distinct power of two, so several
 * can be joined with bitwise OR into a single long. For example, BrushDataPath |
 * BrushDataTransform gives 1 | 2 = 3, and testing (value & BrushDataPresetColors) != 0 checks one
 * flag. The FlagsAttribute annotation and the FlaggedEnum registration mark the type as a set of
 * flags rather than a one-of code.
 */
package com.aspose.drawing.internal.gdiplus;

import com.aspose.drawing.internal.uri.FlagsAttribute;

/**
 * @skip
 */
@FlagsAttribute
public final class BrushDataFlags extends com.aspose.drawing.system.Enum {
    /**
     * @skip
     */
    public static final long BrushDataPath = 1L;

    /**
     * @skip
     */
    public static final long BrushDataTransform = 2L;

    /**
     * @skip
     */
    public static final long BrushDataPresetColors = 4L;

    /**
     * @skip
     */
    public static final long BrushDataBlendFactorsH = 8L;

    /**
     * @skip
     */
    public static final long BrushDataBlendFactorsV = 16L;

    /**
     * @skip
     */
    public static final long BrushDataFocusScales = 64L;

    /**
     * @skip
     */
    public static final long BrushDataIsGammaCorrected = 128L;

    /**
     * @skip
     */
    public static final long BrushDataDoNotTransform = 256L;

    static {
        // Reading the constant fields does not trigger this block, because Java inlines them; it
        // runs once when BrushDataFlags is initialized.
        com.aspose.drawing.system.Enum.register(new BrushDataConstants());
    }

    /**
     * FlaggedEnum is used here to match the annotation. The values jump from 16 to 64, so the bit
     * for 32 has no name among these constants.
     */
    private static final class BrushDataConstants extends com.aspose.drawing.system.Enum.FlaggedEnum {
        BrushDataConstants() {
            super(BrushDataFlags.class, Long.class);
            addConstant("BrushDataPath", BrushDataPath);
            addConstant("BrushDataTransform", BrushDataTransform);
            addConstant("BrushDataPresetColors", BrushDataPresetColors);
            addConstant("BrushDataBlendFactorsH", BrushDataBlendFactorsH);
            addConstant("BrushDataBlendFactorsV", BrushDataBlendFactorsV);
            addConstant("BrushDataFocusScales", BrushDataFocusScales);
            addConstant("BrushDataIsGammaCorrected", BrushDataIsGammaCorrected);
            addConstant("BrushDataDoNotTransform", BrushDataDoNotTransform);
        }
    }

    /**
     * Can not create object.
     */
    private BrushDataFlags() {
    }
}
