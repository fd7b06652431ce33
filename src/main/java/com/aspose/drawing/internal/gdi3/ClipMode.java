package com.aspose.drawing.internal.gdi3;

/**
 * The ClipMode enumerator defines the clip mode of WMF file.
 */
public final class ClipMode extends com.aspose.drawing.system.Enum {
    /**
     * The clipSave named constant specifies that the clip data should be saved.
     */
    public static final int clipSave = 0;
    /**
     * The clipRestore named constant specifies that the clip data should be restored.
     */
    public static final int clipRestore = 1;
    /**
     * The clipInclusive named constant specifies that the clip data should be integrated.
     */
    public static final int clipInclusive = 2;

    static {
        // Registration lets the Enum utilities map the values below to the names given in
        // ClipModeValues.
        com.aspose.drawing.system.Enum.register(new ClipModeValues());
    }

    /**
     * Only the int constants are used, so this class is never instantiated.
     */
    private ClipMode() {
    }

    private static final class ClipModeValues extends com.aspose.drawing.system.Enum.SimpleEnum {
        ClipModeValues() {
            super(ClipMode.class, Integer.class);
            // These names are what the Enum utilities report. Each value must match its field
            // above.
            addConstant("CLIP_SAVE", 0L);
            addConstant("CLIP_RESTORE", 1L);
            addConstant("CLIP_INCLUSIVE", 2L);
        }
    }
}
