package com.aspose.drawing.internal.gdiplus;

/**
 * <p>
 * Specifies how to trim characters from a string that does not completely fit into a layout rectangle.
 * </p>
 */
public final class StringTrimming extends com.aspose.drawing.system.Enum {
    /**
     * <p>
     * Specifies no trimming.
     * </p>
     */
    public static final int none = 0;

    /**
     * <p>
     * Specifies trimming to the last visible character.
     * </p>
     */
    public static final int character = 1;

    /**
     * <p>
     * Specifies trimming to the last word that completely fits.
     * </p>
     */
    public static final int word = 2;

    /**
     * <p>
     * Specifies trimming to the last visible character, followed by an ellipsis.
     * </p>
     */
    public static final int ellipsisCharacter = 3;

    /**
     * <p>
     * Specifies trimming to the last word that completely fits, followed by an ellipsis.
     * </p>
     */
    public static final int ellipsisWord = 4;

    /**
     * <p>
     * Treats the text as a path and shortens it in the middle by using an ellipsis.
     * </p>
     */
    public static final int ellipsisPath = 5;

    static {
        // Reading a field such as none is inlined as a compile-time constant and does not trigger
        // this registration.
        register(new StringTrimmingValues());
    }

    private StringTrimming() {
    }

    /**
     * The values run 0 to 5 without gaps, and a zero int reads as none. Each value registered here
     * must stay equal to the field of the same meaning above.
     */
    private static final class StringTrimmingValues extends SimpleEnum {
        StringTrimmingValues() {
            super(StringTrimming.class, Integer.class);
            addConstant("StringTrimmingNone", 0);
            addConstant("StringTrimmingCharacter", 1);
            addConstant("StringTrimmingWord", 2);
            addConstant("StringTrimmingEllipsisCharacter", 3);
            addConstant("StringTrimmingEllipsisWord", 4);
            addConstant("StringTrimmingEllipsisPath", 5);
        }
    }
}
