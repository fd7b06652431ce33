package com.aspose.drawing.internal.rotatedraster;

import com.aspose.drawing.internal.imaging2.ProcessableImage;
import com.aspose.drawing.internal.resample.LongPixelLoader;

/**
 * Class ImageSurface.
 */
public class ImageSurface extends LongPixelLoader {
    /**
     * Initializes a new instance of the ImageSurface class.
     *
     * @param image The image.
     * @param width The width.
     * @param height The height.
     */
    public ImageSurface(ProcessableImage image, int width, int height) {
        // Passes straight to LongPixelLoader. Unlike ManagedImageSurface, it passes no owner and
        // adds no disposal step.
        super(image, width, height);
    }
}
