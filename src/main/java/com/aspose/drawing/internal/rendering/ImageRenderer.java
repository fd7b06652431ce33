package com.aspose.drawing.internal.rendering;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.imaging.ImageFormat;
import com.aspose.drawing.internal.common.RowSizedBase;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.imaging.PixelBufferImage;
import com.aspose.drawing.internal.imaging2.FloatSize;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.imaging2.ImageOptionsBase;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.VectorImage;
import com.aspose.drawing.internal.tiff6.ViewState;
import com.aspose.drawing.internal.geometry2.ColorUtils;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.geometry2.PartialProcessor;
import com.aspose.drawing.internal.encoding2.UnitConverter;
import com.aspose.drawing.internal.sources2.StreamSource;
import com.aspose.drawing.internal.metafile3.MetafileRenderer;
import com.aspose.drawing.internal.pathmodel.PageSize;
import com.aspose.drawing.internal.pathmodel.StyledPath;
import com.aspose.drawing.internal.pathmodel.TransformedCanvas;
import com.aspose.drawing.internal.pixels.BitmapPixels;
import com.aspose.drawing.internal.renderer.GraphicsRenderer;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.io.Stream;

/**
 * Renders vector images into raster images, bitmaps and streams.
 *
 * <p>The fast path draws the page through {@link MetafileRenderer} into a {@link Bitmap}
 * and copies its pixels into a {@link RasterImage}. The fallback path draws the page
 * directly into the target {@link RasterImage} through an
 * {@link com.aspose.drawing.internal.imaging2.ImageCanvas}.
 */
public final class ImageRenderer
{
    private ImageRenderer()
    {
    }

    // ── Public entry points ──────────────────────────────────────────────

    /**
     * (PUBLIC/API) Renders using the fast path and writes the result to a stream.
     */
    public static void writeRendered(Object source, PageSize pageSize, Stream stream, ImageOptionsBase options,
                                     boolean hasAlpha)
    {
        int pixelWidth = 0;
        int pixelHeight = 0;
        // Single-element arrays act as out parameters; renderPixels overwrites the zero start
        // values with the bitmap's own width and height.
        int[] pixelWidthRef = { pixelWidth };
        int[] pixelHeightRef = { pixelHeight };
        // The returned array holds width times height pixels in row order; the bitmap it came from
        // is already disposed.
        int[] rgbPixels = renderPixels(pageSize, options.getResources(), hasAlpha, pixelWidthRef, pixelHeightRef);
        writePixelsToStream(source, stream, options, pixelWidthRef[0], pixelHeightRef[0], rgbPixels);
    }

    /**
     * Renders a vector image and returns the result as a {@link RasterImage}.
     */
    public static RasterImage renderToImage(VectorImage vectorImage, ImageOptionsBase options, RectangleInt rect)
    {
        // A negative footprint means the pixel count overflowed; the fast path is then skipped.
        // Allocation failures on the fast path fall back to drawing directly into the image.
        PageSize pageSize = vectorImage.renderPage(options, 2, rect);
        // The page is rendered with alpha when its background (the fill brush) is not opaque.
        boolean hasAlpha = options.getResources().getFillBrush().getAlpha() != (byte) 0xFF;
        // Footprint is the byte count at 4 bytes per pixel in int arithmetic. For example, 30000 x
        // 20000 x 4 = 2,400,000,000 exceeds Integer.MAX_VALUE and wraps to -1,894,967,296.
        int footprint = rect.getWidth() * rect.getHeight() * 4;
        // Limited containers always take the fallback path, whatever the size.
        boolean useFastPath = !vectorImage.getContainer().isMemoryLimited() && footprint >= 0;

        if (useFastPath)
        {
            try
            {
                // ArgumentException comes from renderBitmap rewrapping a Bitmap constructor
                // failure, and NegativeArraySizeException comes from the pixel array allocation in
                // renderPixels.
                return createImage(vectorImage.getUserData(), pageSize, options, hasAlpha);
            }
            catch (ArgumentException
                   | OutOfMemoryError
                   | NegativeArraySizeException allocationProblem)
            {
                // This fallback reuses the caller's options as given; only the non-fast branch
                // below clamps the flags.
                return createImageWithFallback(vectorImage.getUserData(), pageSize, options, hasAlpha);
            }
        }
        else
        {
            // Cloned so that setFlags below does not change the caller's options.
            ImageOptionsBase fallbackOptions = options.clone();
            // Flags are kept within 1..getMemoryLimit. Zero, negative or too large values become the
            // maximum. With a maximum of 4, 0 and 7 both become 4, and 3 stays.
            if (fallbackOptions.getFlags() > vectorImage.getMemoryLimit() || fallbackOptions.getFlags() <= 0)
            {
                fallbackOptions.setFlags(vectorImage.getMemoryLimit());
            }
            return createImageWithFallback(vectorImage.getUserData(), pageSize, fallbackOptions, hasAlpha);
        }
    }

    /**
     * (PUBLIC/API) Renders a vector image and saves it as BMP to the target stream.
     * Delegates directly to {@link #renderBitmap} and the BMP encoder.
     */
    public static void saveAsBmp(VectorImage image, ViewState cache, Stream stream)
    {
        PageSize bitmapSettings = image.getPageSize(cache, 2, RectangleInt.empty());
        Bitmap bitmap = renderBitmap(bitmapSettings, cache);
        // The bitmap is disposed even when saving fails.
        try
        {
            bitmap.save(stream.toOutputStream(), ImageFormat.getBmp().getTypeCode());

        }
        finally
        {
            bitmap.dispose();
        }
    }

    // ── Scaling helper ───────────────────────────────────────────────────

    /**
     * Sets the canvas transform that maps the source bounds onto the destination
     * rectangle, and clips to that rectangle when it has a positive offset.
     */
    public static void drawScaledImage(TransformedCanvas canvas, float srcWidth, float srcHeight,
                                       float dx, float dy, float resolution,
                                       RectangleF bounds, RectangleF srcBounds)
    {
        // Convert pixel values to points at the specified resolution
        float widthPt = (float) UnitConverter.pixelsToPointsAtDpi(srcWidth, resolution);
        float heightPt = (float) UnitConverter.pixelsToPointsAtDpi(srcHeight, resolution);
        float dxPt = (float) UnitConverter.pixelsToPointsAtDpi(dx, resolution);
        float dyPt = (float) UnitConverter.pixelsToPointsAtDpi(dy, resolution);

        // Source bounds count only when both sides are positive; otherwise the destination bounds
        // size serves as the source size.
        boolean hasSrcBounds = srcBounds.getWidth() > 0 && srcBounds.getHeight() > 0;
        float srcW = hasSrcBounds ? srcBounds.getWidth() : bounds.getWidth();
        float srcH = hasSrcBounds ? srcBounds.getHeight() : bounds.getHeight();
        // Scale is destination points over source units. A width of 144 pt over srcW 72 gives
        // scaleX 2.
        float scaleX = widthPt / srcW;
        float scaleY = heightPt / srcH;

        var matrix = new Matrix2();
        // These steps must stay in this order; with unequal scales, moving a translation across
        // the scale changes the final offset.
        matrix.translate(dxPt, dyPt, 0);
        matrix.scale(scaleX, scaleY, 0);
        matrix.translate(-bounds.getX(), -bounds.getY(), 0);
        if (hasSrcBounds)
        {
            // The source bounds offset is applied in addition to the bounds offset, not instead of
            // it.
            matrix.translate(-srcBounds.getX(), -srcBounds.getY(), 0);
        }

        canvas.setMatrix(matrix);
        // The negated comparisons also send NaN offsets to the no-clip branch.
        if (!(dxPt > 0) && !(dyPt > 0))
        {
            canvas.setLayer((StyledPath) null);
        }
        else
        {
            // The clip rectangle is in destination points; the transform is set first and the
            // inverse maps the clip back into the space the canvas draws in.
            canvas.setLayer(StyledPath.fromRectangle(new RectangleF(dxPt, dyPt, widthPt, heightPt)));
            canvas.getLayer().applyTransform2(matrix.getInverse());
        }
    }

    // ── Image creation ───────────────────────────────────────────────────

    /**
     * Fast render path: draws the page into a {@link Bitmap}, copies its pixels into a
     * new {@link RasterImage} and returns it.
     */
    public static RasterImage createImage(Object obj, PageSize bitmapSettings, ImageOptionsBase options,
                                          boolean hasAlpha)
    {
        int pixelWidth = 0;
        int pixelHeight = 0;
        int[] pixelWidthRef = { pixelWidth };
        int[] pixelHeightRef = { pixelHeight };
        int[] rgbPixels = renderPixels(bitmapSettings, options.getResources(), hasAlpha, pixelWidthRef,
                                       pixelHeightRef);
        // Falls back to a blank pixel-buffer image when image creation fails, so the pixels below
        // still have a target.
        RasterImage image = openImageOrPlaceholder(obj, options, pixelWidthRef[0], pixelHeightRef[0]);
        {
            // The pixel array length must equal width times height of the image bounds.
            image.readInto(image.getBounds(), rgbPixels);
        }
        return image;
    }

    /**
     * Fallback render path: draws straight into a page-sized {@link RasterImage} via an
     * {@code ImageCanvas} and {@code GraphicsRenderer}, then optionally fills transparent
     * pixels with white block by block.
     */
    private static RasterImage createImageWithFallback(Object obj, PageSize bitmapSettings, ImageOptionsBase options,
                                                       boolean hasAlpha)
    {
        // The image is sized from the page's pixel dimensions, not from a rendered bitmap.
        RasterImage image = openImageOrPlaceholder(
            obj,
            options,
            bitmapSettings.getPixelWidth(),
            bitmapSettings.getPixelHeight());

        var canvas = new com.aspose.drawing.internal.imaging2.ImageCanvas(image);
        {
            canvas.setPageUnit(2);
            // These take the same two getters that renderBitmap applies from a ViewState.
            canvas.setOffsetY(options.getResources().getZOrder());
            canvas.setOffsetX(options.getResources().getPageIndex());
            new GraphicsRenderer(canvas).fitNodeScale(bitmapSettings, new FloatSize(bitmapSettings.getWidth(),
                                                                                    bitmapSettings.getHeight()), 0, 0,
                                                      bitmapSettings.getPixelWidth(), bitmapSettings.getPixelHeight());
        }

        // Filling block by block avoids loading the whole image at once; only zero pixels are
        // changed.
        if (hasAlpha)
        {
            // Fill transparent pixels block by block
            PartialProcessor.processWithProgress(image.getBounds(), new PixelArrayOperation(image), image);
        }

        return image;
    }

    // ── Private helpers ────────────────────────────────────────────────

    /**
     * Allocates a {@link Bitmap} at the page-size pixel dimensions, draws the document
     * via {@link MetafileRenderer}, and returns the bitmap.
     * Always disposes the graphics before returning.
     */
    private static Bitmap renderBitmap(PageSize bitmapSettings, ViewState cache)
    {
        var metafileRenderer = new MetafileRenderer();
        try
        {
            // Allocated inside the try so that an IllegalArgumentException from the constructor is
            // rewrapped with the requested size.
            var bitmap = new Bitmap(bitmapSettings.getPixelWidth(), bitmapSettings.getPixelHeight());
            Graphics graphics = null;
            try
            {
                bitmap.setResolution(96, 96);
                graphics = Graphics.fromImage(bitmap);
                graphics.setPageUnit(3);
                // A null view state leaves the graphics defaults for text rendering and smoothing.
                if (cache != null)
                {
                    graphics.setTextRenderingHint(cache.getZOrder());
                    graphics.setSmoothingMode(cache.getPageIndex());
                }

                metafileRenderer.setTargetBitmap(bitmap);

                SizeF renderSize = bitmapSettings.getSize();
                metafileRenderer.computeFitScale(bitmapSettings, renderSize, graphics, 0, 0, renderSize.getWidth(),
                                                 renderSize.getHeight());
            }
            catch (RuntimeException | Error e)
            {
                bitmap.dispose();
                throw e;
            }
            finally
            {
                if (graphics != null)
                {
                    graphics.dispose();
                }
            }

            // The caller owns the returned bitmap and must dispose it.
            return bitmap;
        }
        catch (IllegalArgumentException ex)
        {
            // ArgumentException is one of the exceptions renderToImage catches to switch to the
            // fallback path.
            throw new ArgumentException(
                StringFormatter.format("new Bitmap({0}, {1}) caused {2}", new Object[] { bitmapSettings.getPixelWidth(),
                                       bitmapSettings.getPixelHeight(), ex.getMessage() }), ex);
        }
    }

    /**
     * Allocates a {@link Bitmap} at the page-size pixel dimensions, draws the document
     * via {@link MetafileRenderer}, reads pixels into an int array,
     * and optionally fills transparent pixels with white.
     */
    private static int[] renderPixels(PageSize bitmapSettings, ViewState viewState,
                                      boolean hasAlpha, int[] pixelWidthRef, int[] pixelHeightRef)
    {
        Bitmap bitmap = renderBitmap(bitmapSettings, viewState);
        int[] renderedPixels;
        try
        {
            pixelWidthRef[0] = bitmap.getWidth();
            pixelHeightRef[0] = bitmap.getHeight();
            // Width times height is int arithmetic; an overflow to a negative count raises
            // NegativeArraySizeException here.
            renderedPixels = new int[pixelWidthRef[0] * pixelHeightRef[0]];
            BitmapPixels.readPixels(bitmap, renderedPixels);
        }
        finally
        {
            // The bitmap is released before the white fill, which works on the copied array only.
            bitmap.dispose();
        }

        if (hasAlpha)
        {
            fillZeroPixels(renderedPixels);
        }

        return renderedPixels;
    }

    /**
     * Writes rendered pixels to the target stream using an alpha-enabled RasterImage.
     */
    private static void writePixelsToStream(Object obj, Stream stream,
                                            ImageOptionsBase options,
                                            int pixelWidth, int pixelHeight,
                                            int[] rgbPixels)
    {
        // The clone carries the stream source and alpha flag, leaving the caller's options
        // untouched; it is disposed in the finally block.
        ImageOptionsBase savingOptions = options.clone();
        try
        {
            savingOptions.setSourceStream(new StreamSource(stream, false));
            savingOptions.setFlagJ(true);
            RasterImage image = (RasterImage)Image3.createNew(savingOptions, pixelWidth,
                                                           pixelHeight);

            try
            {
                image.applyContext(obj);
                image.readInto(image.getBounds(), rgbPixels);
                // Marked modified before saving, as openImageOrPlaceholder also does for new
                // images.
                image.setDirty(true);
                image.exportTo(stream, savingOptions, RectangleInt.empty());
            }
            finally
            {
                image.close();
            }
        }
        finally
        {
            if (savingOptions != null)
            {
                savingOptions.dispose();
            }
        }
    }

    /**
     * Creates an alpha-enabled {@link RasterImage} from a copy of the options, or a
     * blank {@link PixelBufferImage} placeholder when that fails, and attaches the
     * given object to the image.
     */
    private static RasterImage openImageOrPlaceholder(Object obj, ImageOptionsBase options, int pixelWidth,
                                                      int pixelHeight)
    {
        RasterImage image;
        try
        {
            // The cloned options live only for the creation call and are closed right after it.
            ImageOptionsBase usingOptions = options.clone();
            try
            {
                usingOptions.setSourceStream(new StreamSource());
                usingOptions.setFlagJ(true);
                image = (RasterImage)Image3.createNew(usingOptions, pixelWidth,
                                                   pixelHeight);
            }
            finally
            {
                usingOptions.close();
            }
        }
        catch (com.aspose.drawing.internal.errors.ImageCreationException ex)
        {
            // Only ImageCreationException leads to the placeholder; any other failure propagates.
            image = new PixelBufferImage(null, pixelWidth, pixelHeight);
        }

        image.applyContext(obj);
        image.setDirty(true);
        return image;
    }

    /**
     * Replaces all fully transparent (zero) pixels with opaque white.
     *
     * @param rgbPixels pixel array (modified in-place)
     */
    private static void fillZeroPixels(int[] rgbPixels)
    {
        int white = ColorUtils.white();
        for (int i = 0; i < rgbPixels.length; i++)
        {
            // Only the exact value 0 is replaced; transparent pixels with non-zero colour bits are
            // left as they are.
            if (rgbPixels[i] == 0)
            {
                rgbPixels[i] = white;
            }
        }
    }

    // ── Nested types ─────────────────────────────────────────────────────────────

    /**
     * Block-wise {@link RowSizedBase} that reads the pixels of each block and fills
     * transparent pixels with white.
     */
    private static class PixelArrayOperation extends RowSizedBase
    {
        private final RasterImage target;

        public PixelArrayOperation(RasterImage target)
        {
            super(target.getContainer().getDisplaySettings());
            this.target = target;
        }

        @Override
        public void release(RectangleInt rect)
        {
            // Each block is loaded, filled and saved back to the same rectangle.
            int[] pixels = this.target.getIntPixels(rect);
            fillZeroPixels(pixels);
            this.target.readInto(rect, pixels);
        }

        @Override
        public long getBytesPerPixel()
        {
            return 4;
        }
    }
}
