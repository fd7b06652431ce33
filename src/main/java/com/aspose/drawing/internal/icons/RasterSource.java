package com.aspose.drawing.internal.icons;

import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.RectangleInt;

/**
*
* This abstract class is facade for getting raster data.
**/
public abstract class RasterSource {

    private int width;
    private int height;

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    // Gets bounds of the image
    public RectangleInt getBounds() {
        // Placed at the origin; subclasses with a location override this.
        return new RectangleInt(0, 0, getWidth(), getHeight());
    }

    public byte getTransparentIndex() {
        // Defaults: transparent index -1 and no alpha.
        return (byte) -1;
    }

    public boolean hasAlpha() {
        return false;
    }

    /**
     * By default the interest is ignored and this same instance is returned.
     */
    public RasterSource subImage(RectangleInt interest) {
        return this;
    }

    // Reads source pixels.
    public abstract int[] readPixels(RectangleInt interest, ColorPalette2 srcPalette);

    // Draws raster into a byte buffer of the given format.
    public abstract void drawInto(RectangleInt interest, byte[] dstPixels, RectangleInt dstBounds,
            ImageCreateOptions source, Object customData, int convertColorProgrssEvent);
}
