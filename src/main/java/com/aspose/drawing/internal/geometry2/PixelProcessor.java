package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;

/**
 * Extension point which allows to process pixels of a rectangle inside an image.
 */
public abstract class PixelProcessor {

    /**
     * This method is called with a piece of pixels that belongs to the certain rectangle inside the current image.
     *
     * @param current The instance of the image where these pixels should be applied
     * @param rect Area of the image covered by the pixels.
     * @param pixels Pixels data.
     */
    abstract public void process(RasterImage current, RectangleInt rect, int[] pixels);
}
