package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.Color;

/**
 * <p>Helper functions for {@link Color}.</p>
 */
public final class ColorHelper {
    /**
     * <p>Gets a system-defined color that has the specified value.</p>
     */
    public static Color fromKnownColorIndex(int knownColor) {
        // No range check is done here; the index is passed to Color.fromKnownColor unchanged.
        return Color.fromKnownColor(knownColor);
    }

    /**
     * <p>Gets a value indicating whether the specified {@link Color} is a system color.</p>
     *
     * @return  true if this  is a system color; otherwise, false.
     */
    public static boolean isSystemColor(Color color) {
        // color must not be null; it is dereferenced directly.
        return color.isSystemColor();
    }

    /**
     * <p>Gets the known color value of the specified {@link Color}.</p>
     *
     * @return The known color value.
     */
    public static int toKnownColorIndex(Color color) {
        return color.toKnownColor();
    }
}
