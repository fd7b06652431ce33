/*
 * Converts between the public Color and the internal DrawingColor through their packed ARGB int in
 * both directions, mapping an empty DrawingColor to Color's empty value rather than to an ARGB
 * color.
 */
package com.aspose.drawing.internal.colors;

import com.aspose.drawing.Color;
import com.aspose.drawing.internal.text.DrawingColor;

public final class ColorConverter {
    public static Color toColor(DrawingColor c) {
        Color result;
        if (c.isEmpty()) {
            result = Color.getEmpty();
        } else {
            int argb = c.getArgb();
            result = Color.fromArgb(argb);
        }

        return result;
    }

    public static DrawingColor fromColor(Color color) {
        return new DrawingColor(color.toArgb());
    }

}
