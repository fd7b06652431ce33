/*
 * Integer constants for the four colour channels, with alpha at 0. A static block registers them
 * with the library's enum system.
 */
package com.aspose.drawing.internal.geometry2;

final class ColorChannel extends com.aspose.drawing.system.Enum {
    public static final int ALPHA = 0;
    public static final int RED = 1;
    public static final int GREEN = 2;
    public static final int BLUE = 3;

    private ColorChannel() {
    }

    static {
        // The registered names carry the same numbers as the int constants above, so a change to
        // one set must be matched in the other.
        com.aspose.drawing.system.Enum.register(new com.aspose.drawing.system.Enum.SimpleEnum(ColorChannel.class, Integer.class) {
            {
                addConstant("Alpha", 0L);
                addConstant("Red", 1L);
                addConstant("Green", 2L);
                addConstant("Blue", 3L);
            }
        });
    }
}
