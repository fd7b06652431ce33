/*
 * Pairs a source color with the target color that ColorMapFilter substitutes for it; both stay
 * null until set.
 */
package com.aspose.drawing.internal.raster2;

public class ColorMapping {
    private Color32 source;
    private Color32 target;

    public final Color32 getSource() {
        return source;
    }

    public final void setSource(Color32 value) {
        source = value;
    }

    public final Color32 getTarget() {
        return target;
    }

    public final void setTarget(Color32 value) {
        target = value;
    }
}
