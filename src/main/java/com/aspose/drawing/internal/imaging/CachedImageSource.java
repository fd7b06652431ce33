package com.aspose.drawing.internal.imaging;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.geometry2.OffsetPixelProcessor;
import com.aspose.drawing.internal.geometry2.PartialProcessor;
import com.aspose.drawing.internal.geometry2.ProcessorFactory;
import com.aspose.drawing.internal.geometry2.RectangleProcessorAdapter;
import com.aspose.drawing.internal.geometry2.RenderTarget;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.DisposableBase;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RegionRenderer;
import com.aspose.drawing.internal.imaging2.RenderSurface;
import com.aspose.drawing.internal.uri.Disposable;

/**
 * Until first use, delegates to the source loader. The first read, render or clip copies cacheArea
 * from the source into the image set by setImage, then disposes the source and drops it; later
 * calls use only that image. setImage must be called before any of these calls or before the
 * palette accessors.
 */
public class CachedImageSource extends DisposableBase implements RenderTarget {
    // Fields
    /**
     * Defines desired caching area
     */
    private final RectangleInt cacheArea = new RectangleInt();

    /**
     * The cache data loader
     */
    private final ProcessorFactory cacheLoader;

    /**
     * Defines the source pixels loader
     */
    private RegionRenderer sourceLoader;

    /**
     * Defines the instance of cached image source
     */
    private RenderTarget imageSource;

    /**
     * Guards the one-time copy in materializeSource.
     */
    private final Object lock = new Object();

    public CachedImageSource(ProcessorFactory cacheDataLoader,
                             RegionRenderer sourcePixelLoader,
                             RectangleInt desiredArea) {
        if (cacheDataLoader == null) {
            throw new ArgumentNullException("cacheDataLoader");
        }

        if (sourcePixelLoader == null) {
            throw new ArgumentNullException("sourcePixelLoader");
        }

        // The area must be non-empty; it is copied, so later changes to the caller's rectangle do
        // not move the cache.
        if (desiredArea.getWidth() <= 0 || desiredArea.getHeight() <= 0) {
            throw new ArgumentException("Desired area cannot be empty", "desiredArea");
        }

        this.cacheLoader = cacheDataLoader;
        this.sourceLoader = sourcePixelLoader;

        desiredArea.copyTo(this.cacheArea);
    }

    /**
     * Gets the value indicating whether the current image is not blocked for an asynchronous read/write operation.
     *
     * @return {@code true} if the current image is not blocked for an asynchronous read/write operation; otherwise, {@code false}.
     */
    @Override
    public final boolean isReady() {
        // Answers from the source loader until the copy has run, then from the cached image.
        return this.currentSource().isReady();
    }

    /**
     * Gets the paint mode.
     *
     * @return The mode.
     */
    @Override
    public final ImageCreateOptions getPaint() {
        return this.currentSource().getPaint();
    }

    /**
     * Gets the palette.
     *
     * @return The palette.
     */
    @Override
    public ColorPalette2 getValue()
    {
        return getPalette();
    }

    public final ColorPalette2 getPalette() {
        return this.imageSource.getValue();
    }

    /**
     * Sets the image palette.
     *
     * @param value Palette object.
     */
    @Override
    public void setValue(ColorPalette2 value)
    {
        setPalette(value);
    }

    public final void setPalette(ColorPalette2 value) {
        this.imageSource.setValue(value);
    }

    // Methods
    private RenderSurface currentSource() {
        RegionRenderer lDataLoader = this.sourceLoader;
        // Reads the field once, so a null set by materializeSource cannot land between the check
        // and the use.
        return lDataLoader != null ? lDataLoader : this.imageSource;
    }

    /**
     * Sets the image.
     *
     * @param image The image to set.
     */
    public final void setImage(RasterImage image) {
        if (image == null) {
            throw new ArgumentNullException("image");
        }

        this.imageSource = cacheLoader.createProcessor(image);
    }

    /**
     * Reads into.
     *
     * @param area   The area.
     * @param pixels The pixels.
     */
    @Override
    public final void readInto(RectangleInt area, int[] pixels) {
        this.materializeSource();
        this.imageSource.readInto(area, pixels);
    }

    /**
     * Transforms the specified area, and passes result to specified image renderer
     *
     * @param area     The area to use
     * @param paint    The paint mode to transform
     * @param consumer The consumer
     */
    @Override
    public final void render(RectangleInt area, ImageCreateOptions paint, ImageRenderer consumer) {
        this.materializeSource();
        this.currentSource().render(area, paint, consumer);
    }

    @Override
    public final void clip(RectangleInt area, PixelWriter output) {
        this.materializeSource();
        this.imageSource.clip(area, output);
    }

    /**
     * Implements release of managed resources.
     */
    @Override
    protected void onDisposed() {
        // After the copy, sourceLoader is null, so only the cached image is disposed here.
        Disposable disposable = TypeHelper.as(
                this.sourceLoader, Disposable.class);

        if (disposable != null) {
            disposable.dispose();
        }

        disposable = TypeHelper.as(
                this.imageSource, Disposable.class);

        if (disposable != null) {
            disposable.dispose();
        }

        super.onDisposed();
    }

    // Copies the source pixels of the cached area into the image source once, then drops the source loader.
    private void materializeSource() {
        if (this.sourceLoader != null) {
            synchronized (lock) {
                // Checked again under the lock, so only the first caller copies and later ones
                // skip straight to the cached image.
                if (this.sourceLoader != null) {
                    RectangleProcessorAdapter p = new RectangleProcessorAdapter(
                            this.sourceLoader,
                            new OffsetPixelProcessor(this.imageSource));

                    // Reads the cached area from the source and writes it into imageSource through
                    // the offset processor.
                    PartialProcessor.process(this.cacheArea, p);

                    if (this.sourceLoader instanceof Disposable) {
                        ((Disposable) this.sourceLoader).dispose();
                    }

                    // Clearing this switches currentSource to the cached image and makes later
                    // calls skip the copy.
                    this.sourceLoader = null;
                }
            }
        }
    }
}
