package com.aspose.drawing.internal.imaging2;

/**
 * A positioned animation frame: an image page that sits at an offset inside its animation, shows
 * for a time and is disposed of in a given way, and can be turned into a plain raster.
 */
public interface ShortConverter {
    /**
     * @return the left offset of the frame inside the animation, in pixels
     */
    int getLeft();

    /**
     * @return the top offset of the frame inside the animation, in pixels
     */
    int getTop();

    /**
     * @return how long the frame shows, in milliseconds
     */
    int getDuration();

    /**
     * @return how the frame is disposed of before the next one (0 = keep, 1 = restore to the
     *         background, 2 = restore to the previous frame)
     */
    int getDisposalMode();

    /**
     * @return the number of animation frames this page holds
     */
    int getFrameCount();

    /**
     * @return the frame as a plain raster image
     */
    RasterImage toRasterImage();

    /**
     * @return a new raster image with the frame's pixels; the caller closes it
     */
    RasterImage convert();
}
