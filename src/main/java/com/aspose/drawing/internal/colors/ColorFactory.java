package com.aspose.drawing.internal.colors;

import com.aspose.drawing.Color;
import com.aspose.drawing.internal.imaging2.ArgbColor;

public final class ColorFactory {
    private ColorFactory() {
    }

    /**
     * An empty color maps to Color.getEmpty, a named one to the color of that name (a known color
     * when the name is one), and any other to its ARGB value.
     */
    public static Color toColor(ArgbColor c) {
        if (c.isEmpty()) {
            return Color.getEmpty();
        }
        if (c.hasName()) {
            return Color.fromName(c.getName());
        }
        return Color.fromArgb(c.toArgb());
    }
}
