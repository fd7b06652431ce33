package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RegionRenderer;
import com.aspose.drawing.internal.uri.Disposable;

import java.lang.ref.WeakReference;

public class ImageRenderer {
    /**
     * The image is held weakly so the renderer does not keep it alive. get() returns null once the
     * image has been collected.
     */
    protected final WeakReference<RasterImage> targetRef;

    /**
     * <p>The instance of {@link RegionRenderer}, can be used to call directly.</p>
     */
    protected final RegionRenderer source;

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean value) {
        this.enabled = value;
    }

    /**
     * Defaults to false; neither render method here reads it.
     */
    private boolean enabled;

    /**
     * <p>Initializes new instance of the {@link ImageRenderer}.</p>
     *
     * @param target The target image.
     * @param source The region renderer.
     */
    public ImageRenderer(RasterImage target, RegionRenderer source) {
        this.targetRef = new WeakReference<RasterImage>(target);
        this.source = source;
    }

    /**
     * <p>Gets a Renderer Descriptor.</p>
     *
     * @return The descriptor of the provided {@link RegionRenderer}.
     */
    public ImageCreateOptions getDescriptor() {
        return this.source.getPaint();
    }

    /**
     * <p>Check if renderer can receive the pixel data.</p>
     *
     * @return True if renderer is ready for usage.
     */
    public boolean isReady() {
        return this.source.isReady();
    }

    /**
     * <p>Gets the source Renderer.</p>
     *
     * @return An instance of {@link RegionRenderer}.
     */
    public RegionRenderer getSource() {
        return this.source;
    }

    /**
     * <p>Perform the rendering for specified rectangle.</p>
     *
     * @param rectangle     The processing rectangle.
     * @param pixelsContext The pixel block for replace data.
     */
    public void render(RectangleInt rectangle, PixelWriter pixelsContext) {
        PixelWriter writer;

        writer = pixelsContext;

        RasterImage owner;

        // Read once so that the filter choice and progress reporting use the same image.
        owner = this.targetRef.get();
        // A block renderer target gets the long-based filter wrapping it; any other writer gets
        // the int-based filter.
        if (RenderHelper.isSupported(owner)) {
            BlockRenderer blockRenderer = TypeHelper.<BlockRenderer>tryCast(pixelsContext, BlockRenderer.class);
            if (blockRenderer == null) {
                writer = new IntPixelFilter(owner, pixelsContext);
            } else {
                writer = new LongPixelFilter(owner, blockRenderer);
            }
        }

        try {
            PartialProcessor.processWithProgress(rectangle, new RectangleProcessorAdapter(this.source, writer), owner);

        } finally {
            // Runs even when processing throws. Without a filter the writer is the caller's
            // pixelsContext, so a disposable context is disposed here; with a filter only the
            // wrapper is disposed.
            if (TypeHelper.<Disposable>isInstance(writer, Disposable.class)) {
                ((Disposable) writer).dispose();
            }
        }
    }

    /**
     * <p>Perform the rendering for specified rectangle with provided descriptor.</p>
     *
     * @param rectangle         The processing rectangle.
     * @param renderDescriptor  The pixel block descriptor for reference.
     * @param contextRenderer   The render for processing provided data.
     */
    public void renderWithOptions(RectangleInt rectangle, ImageCreateOptions renderDescriptor, com.aspose.drawing.internal.imaging2.ImageRenderer contextRenderer) {
        com.aspose.drawing.internal.imaging2.ImageRenderer renderer;

        renderer = contextRenderer;

        RasterImage owner;

        owner = this.targetRef.get();
        // Without a descriptor no filter is applied, even when the image needs one.
        if (RenderHelper.isSupported(owner) && (renderDescriptor != null)) {
            renderer = new RawDataFilter(owner, renderDescriptor, contextRenderer);
        }

        try {
            PartialProcessor.processWithProgress(rectangle,
                    new BufferedPixelWriter(this.source, renderDescriptor, renderer), owner);

        } finally {
            // As in render, a disposable contextRenderer that was passed in unwrapped is disposed
            // here.
            if (renderer instanceof Disposable) {
                ((Disposable) renderer).dispose();
            }
        }
    }
}
