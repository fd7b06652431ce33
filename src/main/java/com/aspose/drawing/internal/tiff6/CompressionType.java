/*
 * Defines compression choices as int constants rather than a Java enum. Their display names are
 * registered through Enum.register in a static initializer, so registration happens once, when the
 * class is first initialized.
 */
package com.aspose.drawing.internal.tiff6;

import com.aspose.drawing.system.Enum;

public final class CompressionType extends Enum {
    public static final int auto = 0;
    public static final int none = 1;
    public static final int rle = 2;
    public static final int flate = 3;
    public static final int lzwBaselinePredictor = 4;
    public static final int lzwOptimizedPredictor = 5;
    public static final int jpeg = 6;
    public static final int ccitt3 = 7;
    public static final int ccitt4 = 8;

    /**
     * Private, so the class is never instantiated and serves only as a holder for its constants.
     */
    private CompressionType() {
    }

    static {
        Enum.register(new CompressionTypeConstants());
    }

    private static final class CompressionTypeConstants extends SimpleEnum {
        CompressionTypeConstants() {
            // Each int constant is widened to long for addConstant and paired with the name given
            // beside it; Integer is passed as the value type.
            super(CompressionType.class, Integer.class);
            addConstant("Auto", (long) auto);
            addConstant("None", (long) none);
            addConstant("Rle", (long) rle);
            addConstant("Flate", (long) flate);
            addConstant("LzwBaselinePredictor", (long) lzwBaselinePredictor);
            addConstant("LzwOptimizedPredictor", (long) lzwOptimizedPredictor);
            addConstant("Jpeg", (long) jpeg);
            addConstant("Ccitt3", (long) ccitt3);
            addConstant("Ccitt4", (long) ccitt4);
        }
    }
}
