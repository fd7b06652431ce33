package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.imaging2.DisposableBase;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RegionRenderer;
import com.aspose.drawing.system.io.Stream;

/**
 * Wrapping general image objects into the RegionRenderer interface.
 */
public class RasterImageWrapper extends DisposableBase implements RegionRenderer {

    private RasterImage image;
    private boolean ownsImage;

    /**
     * Create renderer from the provided image source.
     *
     * @param source external image source
     */
    public RasterImageWrapper(final Stream source) {
        // Images loaded from a stream or a path belong to the wrapper and are disposed with it.
        initialize(Image3.load(source, null), true);
    }

    public RasterImageWrapper(final String source) {
        initialize(Image3.open(source, null), true);
    }

    /**
     * A caller-supplied image is not owned, so disposing the wrapper leaves it open.
     */
    public RasterImageWrapper(final RasterImage image) {
        this(image, false);
    }

    @Override
    protected void onDisposed() {
        if (ownsImage) {
            image.dispose();
        }
        super.onDisposed();
    }

    /**
     * Current image wrapped
     *
     * @return image wrapped
     */
    public RasterImage getImage() {
        return image;
    }

    public RasterImageWrapper(final RasterImage image, final boolean releaseImageWithWrapper) {
        initialize(image, releaseImageWithWrapper);
    }

    /**
     * A null source throws before the try block, so there is nothing to release in that case.
     */
    private void initialize(final Image3 sourceImage, final boolean releaseImageWithWrapper) {
        if (sourceImage == null) {
            throw new ArgumentException("image");
        }

        boolean releaseImageOnException = true;

        try {
            final RasterImage loadedImg = com.aspose.drawing.internal.arrays4.TypeHelper.as(sourceImage, RasterImage.class);
            if (loadedImg == null) {
                throw new ArgumentException("The image is not a RasterImage type.");
            }

            image = loadedImg;
            ownsImage = releaseImageWithWrapper;
            releaseImageOnException = false;
        } finally {
            // If the loaded object is not a RasterImage, it is disposed here when ownership was
            // requested. Otherwise the wrapper would hold no reference to release it later.
            if (releaseImageOnException && releaseImageWithWrapper) {
                sourceImage.dispose();
            }
        }
    }

    /**
     * Calls the original method of the current image.
     *
     * @return the readiness of the current image.
     */
    @Override
    public boolean isReady() {
        return image.isReady();
    }

    /**
     * Calls the original method of the current image.
     *
     * @return the options of the current image.
     */
    @Override
    public ImageCreateOptions getPaint() {
        return image.getPaint();
    }

    /**
     * Calls the original method of the current image.
     *
     * @param rect The area which should be filled.
     * @param options The settings of how the output data supposed to be look like.
     * @param renderer A renderer which obtains data from the current image.
     */
    @Override
    public void render(RectangleInt rect, ImageCreateOptions options, ImageRenderer renderer) {
        image.render(rect, options, renderer);
    }

    /**
     * Calls the original method of the current image.
     *
     * @param rect The area which should be filled.
     * @param t A writer to fill with data.
     */
    @Override
    public void clip(RectangleInt rect, PixelWriter t) {
        image.clip(rect, t);
    }
}
