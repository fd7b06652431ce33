package com.aspose.drawing.internal.raster2;

/**
 * Base class for the renderers that write straight into a 32-bit raster.
 */
public abstract class ScanlineBlitter extends BitmapRenderer {
    private final IntRaster2 source;

    /**
     * @param source Raster to draw on.
     */
    protected ScanlineBlitter(IntRaster2 source) {
        this.source = source;
    }

    /**
     * Raster that the spans are written to.
     */
    public final IntRaster2 getSource() {
        return source;
    }
}
