/*
 * Replaces each pixel whose ARGB value equals a mapping's source with that mapping's target, and
 * leaves other pixels unchanged.
 */
package com.aspose.drawing.internal.raster2;

public class ColorMapFilter extends PixelFilter {
    private ColorMapping[] mappings;

    public ColorMapFilter(ColorMapping[] map) {
        this.mappings = map;
    }

    @Override
    protected Color32 transformPixel(Color32 pix) {
        // Mappings are tried in array order, so when sources repeat the first match wins.
        for (ColorMapping m : mappings) {
            if (m.getSource().toArgb() == pix.toArgb())
                return m.getTarget();
        }
        return pix;
    }
}
