package com.aspose.drawing.imaging;

import com.aspose.drawing.Color;
import com.aspose.drawing.internal.arrays4.TypeHelper;

/**
 * Defines a map for converting colors.
 */
public final class ColorMap {
    /**
     * The color of a bitmap or metafile to be converted.
     */
    private Color oldColor = (Color) TypeHelper.createDefault(Color.class);

    /**
     * Gets or sets the color of a bitmap or metafile to be converted.
     */
    public Color getOldColor() {
        // Returns the held instance, not a copy, so changing it changes this map.
        return this.oldColor;
    }

    /**
     * Copies into the existing field with CloneTo instead of keeping the caller's reference; a
     * null value throws NullPointerException.
     */
    public void setOldColor(Color value) {
        value.CloneTo(this.oldColor);
    }

    /**
     * The new color to which the color specified by oldColor is converted.
     */
    private Color newColor = (Color) TypeHelper.createDefault(Color.class);

    /**
     * Gets or sets the new color to which the color specified by oldColor is converted.
     */
    public Color getNewColor() {
        return this.newColor;
    }

    /**
     * Same copy rule as setOldColor: the field object is reused and filled from the value.
     */
    public void setNewColor(Color value) {
        value.CloneTo(this.newColor);
    }
}
