/*
 * Defines four text alignment values as plain int constants and registers their names with the
 * Enum support when the class is first initialised.
 */
package com.aspose.drawing.internal.layout3;

import com.aspose.drawing.system.Enum;

/**
 * Text alignments.
 */
public final class TextAlignment extends Enum {
    /**
     * Left alignment.
     */
    public static final int Left = 0;
    /**
     * Center alignment.
     */
    public static final int Center = 1;
    /**
     * Right alignment.
     */
    public static final int Right = 2;
    /**
     * Justify alignment.
     */
    public static final int Justify = 3;

    static {
        Enum.register(new TextAlignmentInfo());
    }

    private TextAlignment() {
    }

    private static final class TextAlignmentInfo extends Enum.SimpleEnum {
        TextAlignmentInfo() {
            super(TextAlignment.class, Integer.class);
            // Names and numbers here must stay in step with the int constants above; for example,
            // Center is 1 in both places.
            addConstant("Left", 0L);
            addConstant("Center", 1L);
            addConstant("Right", 2L);
            addConstant("Justify", 3L);
        }
    }
}
