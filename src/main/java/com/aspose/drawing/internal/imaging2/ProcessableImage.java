/*
 * Implements the pixel-editing operations of a raster image: fixed, Otsu and adaptive
 * thresholding, grayscale, histogram normalization, contrast, brightness, gamma, dithering,
 * rotate-flip, rotation by an angle, crop, resize and region compositing. Most public overrides
 * forward to a core routine and then call invokeHook with PluginHost's no-support key. The cores
 * lock syncRoot, call enterOperation, advance and write progress stages through BufferOps, build
 * an operation object, run it over the image through RenderCache.renderTracked, dispose it, mark
 * the image dirty, and call exitOperation in a finally block. Rotations pass through
 * applyProcessedImage, which copies the transformed pixels block by block with RegionPixelLoader,
 * while crop, dither, setBitDepth and storeValues build a new image cache and install it with
 * setOwnerWithContext.
 */
package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.internal.pixelconvert.ArrayColorAdapter;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.IDataLoader64;
import com.aspose.drawing.internal.IPixelsSaver64;
import com.aspose.drawing.internal.histogram2.HistogramAdjuster;
import com.aspose.drawing.internal.buffers2.BufferOps;
import com.aspose.drawing.internal.imaging.ImageCache32;
import com.aspose.drawing.internal.imaging.ImageCache64;
import com.aspose.drawing.internal.imaging.ImageCacheBase;
import com.aspose.drawing.internal.imaging.PixelMath;
import com.aspose.drawing.internal.blend.BlendCompositor;
import com.aspose.drawing.internal.arrays2.ExceptionInfo;
import com.aspose.drawing.internal.dithering.Ditherer;
import com.aspose.drawing.internal.errors.ImagingException;
import com.aspose.drawing.internal.convolution.AdaptiveThresholdFilter;
import com.aspose.drawing.internal.convolution.FloatAdjustOperation;
import com.aspose.drawing.internal.convolution.GammaOp;
import com.aspose.drawing.internal.convolution.IntAdjustOperation;
import com.aspose.drawing.internal.convolution.OtsuThresholdFilter;
import com.aspose.drawing.internal.convolution.ThresholdFilter;
import com.aspose.drawing.internal.geometry2.BlockRenderer;
import com.aspose.drawing.internal.geometry2.ArrayRenderer;
import com.aspose.drawing.internal.geometry2.ArrayRenderTarget;
import com.aspose.drawing.internal.geometry2.RenderCache;
import com.aspose.drawing.internal.geometry2.RenderSink;
import com.aspose.drawing.internal.geometry2.RenderTarget;
import com.aspose.drawing.internal.geometry2.Resampler;
import com.aspose.drawing.internal.geometry2.ResourceReleaser;
import com.aspose.drawing.internal.geometry2.SourceHolder;
import com.aspose.drawing.internal.geometry2.OffsetPixelProcessor;
import com.aspose.drawing.internal.geometry2.PartialProcessor;
import com.aspose.drawing.internal.geometry2.ClippedPixelProcessor;
import com.aspose.drawing.internal.histogram.Histogram;
import com.aspose.drawing.internal.buffers.BufferChunk;
import com.aspose.drawing.internal.buffers.IntBuffer2;
import com.aspose.drawing.internal.buffers.LongBuffer;
import com.aspose.drawing.internal.palette2.PaletteAdjuster;
import com.aspose.drawing.internal.plugin.PluginHost;
import com.aspose.drawing.internal.progress.ProgressStage;
import com.aspose.drawing.internal.rotatedraster.ImageSurface;
import com.aspose.drawing.internal.rotatedraster.Int32RotatedWriter;
import com.aspose.drawing.internal.rotatedraster.Int32TransposedWriter;
import com.aspose.drawing.internal.rotatedraster.Int32MirroredWriter;
import com.aspose.drawing.internal.rotatedraster.Int32Writer;
import com.aspose.drawing.internal.rotatedraster.IntDirectWriter;
import com.aspose.drawing.internal.rotatedraster.IntFlippedWriter;
import com.aspose.drawing.internal.rotatedraster.Int32RotatedFlippedWriter;
import com.aspose.drawing.internal.rotatedraster.Int64RotatedWriter;
import com.aspose.drawing.internal.rotatedraster.Int64TransposedWriter;
import com.aspose.drawing.internal.rotatedraster.Int64MirroredWriter;
import com.aspose.drawing.internal.rotatedraster.Int64Writer;
import com.aspose.drawing.internal.rotatedraster.LongDirectWriter;
import com.aspose.drawing.internal.rotatedraster.LongFlippedWriter;
import com.aspose.drawing.internal.rotatedraster.Int64RotatedFlippedWriter;
import com.aspose.drawing.internal.rotatedraster.ManagedImageSurface;
import com.aspose.drawing.internal.rotatedraster.Raster32;
import com.aspose.drawing.internal.rotatedraster.Raster64;
import com.aspose.drawing.internal.rotatedraster.RotatedIntTransform;
import com.aspose.drawing.internal.rotatedraster.RotatedLongTransform;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.holders.SeriesProvider;
import com.aspose.drawing.internal.uri.ByteConverter;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringExtensions;
import com.aspose.drawing.system.io.MemoryStream;

import java.util.Iterator;

/**
 * Abstract raster image that carries the processing pipeline. Subclasses inherit the lock
 * (syncRoot), the enterOperation and exitOperation bracket, and the owner-swap logic used here.
 * They can react to a new pixel owner by overriding onImageChanged.
 */
public abstract class ProcessableImage extends RasterImage
{
    /**
     * Shared message for the three threshold routines: binarizeInternal, invertPixels and
     * colorizePixels. A failure in any of them reports the same text.
     */
    static final String binarizeErrorMessage = "Can't binarize image.";
    /**
     * Static, so one value holds for every instance in the process. The code shown only stores and
     * returns it.
     */
    private static int sizeLimit;
    /**
     * Static limit on the pixel count of one block handled by RegionPixelLoader.release. It starts
     * at 0, and any value of 0 or below turns the check off.
     */
    private static int pixelLimit;
    /**
     * When non-null, this listener receives the parameters of resize, rotate, crop and angle
     * operations before they run. For rotateFlip and resizeByScale it receives the call in place
     * of the pixel work.
     */
    private RenderSink progressListener;

    protected ProcessableImage()
    {
    }

    /**
     * Passes the palette straight to the RasterImage constructor. No pixel owner is created here.
     */
    protected ProcessableImage(ColorPalette2 palette2)
    {
        super(palette2);
    }

    public static int getSizeLimit()
    {
        return sizeLimit;
    }

    public static void setSizeLimit(int value)
    {
        sizeLimit = value;
    }

    public static int getPixelLimit()
    {
        return pixelLimit;
    }

    /**
     * Takes effect at once for every instance. For example, with 1000000 set, a 1200x900 block
     * (1080000 pixels) makes RegionPixelLoader.release throw OutOfMemoryError.
     */
    public static void setPixelLimit(int value)
    {
        pixelLimit = value;
    }

    public final RenderSink getProgressListener()
    {
        return progressListener;
    }

    /**
     * Setting a listener changes behaviour and not only reporting. After this, rotateFlip and
     * resizeByScale hand their arguments to the listener and leave the pixels untouched.
     */
    public final void setProgressListener(RenderSink value)
    {
        progressListener = value;
    }

    /**
     * True only while the current pixel owner is an ArrayRenderer. compositeFrom uses this to
     * decide whether to run beforeWrite first, and applyProcessedImage uses it to decide whether
     * the image can be written in place.
     */
    @Override
    public boolean isSeekable()
    {
        return getOwner2() instanceof ArrayRenderer;
    }

    /**
     * Inside the lock and the operation bracket, re-renders the whole image through getExifData.
     * The owner then holds every pixel before a write.
     */
    @Override
    public void beforeWrite()
    {
        synchronized (syncRoot)
        {
            try
            {
                enterOperation(true);
                {
                    getExifData();
                }
            }
            finally
            {
                exitOperation(true);
            }
        }
    }

    /**
     * Composites a region of another image into this one. compositeFrom already calls invokeHook
     * when the regions overlap, so on that path the hook runs twice.
     */
    @Override
    public void copyRegionWithMode(IntPoint point, RasterImage rasterImage, RectangleInt source, byte mode)
    {
        compositeFrom(point, rasterImage, source, mode);
        // Every public override here ends with the API call hook, under PluginHost's key.
        invokeHook(PluginHost.getNoSupportKey());
    }

    /**
     * Wraps the filter code in a CompressionParameters object and resizes with the resize event
     * enabled.
     */
    @Override
    public void resize(int newWidth, int newHeight, int resamplingFilter)
    {
        resize(newWidth, newHeight, new CompressionParameters(resamplingFilter));
        invokeHook(PluginHost.getNoSupportKey());
    }

    /**
     * Goes straight to resizeCore with the event enabled. Unlike the int overload, it does not
     * call invokeHook.
     */
    @Override
    public void resize(int newWidth, int newHeight, CompressionParameters resizeSettings)
    {
        resizeCore(newWidth, newHeight, resizeSettings, true);
    }

    /**
     * Delegates to setLevelCore. With a progress listener set, that routine only reports the type
     * and does not rotate.
     */
    @Override
    public void rotateFlip(int fillingSide)
    {
        setLevelCore(fillingSide);
        invokeHook(PluginHost.getNoSupportKey());
    }

    /**
     * Rotates by the given angle through scaleCore with the transform event on. A copy of the
     * background colour is passed, so the caller's colour object is not shared with the listener
     * or the transform.
     */
    @Override
    public void applyFilter(float angle, boolean processSeparateChannels, ArgbColor bkColor)
    {
        scaleCore(angle, processSeparateChannels, bkColor.copy(), true);
        invokeHook(PluginHost.getNoSupportKey());
    }

    /**
     * Crops with the crop event enabled. A bad rectangle causes an ArgumentException from
     * cropCore, and in that case the hook is not reached.
     */
    @Override
    public void crop(RectangleInt rectangle)
    {
        cropCore(rectangle, true);
        invokeHook(PluginHost.getNoSupportKey());
    }

    /**
     * Dithers the image, passing the two ints as the ditherer's levels together with the target
     * palette.
     */
    @Override
    public void setPixel(int width, int height, ColorPalette2 palette2)
    {
        applyDither(width, height, palette2);
        invokeHook(PluginHost.getNoSupportKey());
    }

    /**
     * Converts the image, and any fallback source palette, to grayscale.
     */
    @Override
    public void reset()
    {
        applyGrayscale();
        invokeHook(PluginHost.getNoSupportKey());
    }

    /**
     * Runs the two-pass histogram normalization.
     */
    @Override
    public void finish()
    {
        normalizeHistogram();
        invokeHook(PluginHost.getNoSupportKey());
    }

    /**
     * Binarizes the image against the given threshold byte with ThresholdFilter.
     */
    @Override
    public void setTransparency(byte threshold)
    {
        binarizeInternal(threshold);
        invokeHook(PluginHost.getNoSupportKey());
    }

    /**
     * Binarizes with OtsuThresholdFilter, which needs no threshold argument.
     */
    @Override
    public void clearCache()
    {
        invertPixels();
        invokeHook(PluginHost.getNoSupportKey());
    }

    /**
     * Runs adaptive thresholding. The double and the int become the filter's bleed and edge-type
     * arguments.
     */
    @Override
    public void setDpiAndUnit(double resolutionX, int resolutionY)
    {
        colorizePixels(resolutionX, resolutionY);
        invokeHook(PluginHost.getNoSupportKey());
    }

    /**
     * Always passes -1 as the second argument, so every call runs the adaptive threshold with edge
     * type -1.
     */
    @Override
    public void setDpi(double dpi)
    {
        setDpiAndUnit(dpi, -1);
    }

    /**
     * Adjusts brightness through applyBrightness and then runs the hook in its own try.
     */
    @Override
    public void setCompression(int brightness)
    {
        applyBrightness(brightness);
        try
        {
            // Only a failure in the trailing hook is wrapped here. Brightness failures are already
            // wrapped inside applyBrightness.
            invokeHook(PluginHost.getNoSupportKey());
        }
        catch
            (RuntimeException e)
        {
            // Builds the message from the retry action and retry function that ExceptionInfo
            // extracts from the hook failure, and keeps the original exception as the cause.
            throw new ImagingException(StringExtensions.format("Can't hook brightness call at {0} of {1}",
                                                               new Object[]{ExceptionInfo.getRetryAction(e),
                                                               ExceptionInfo.getRetryFunction(e)}), e);
        }
    }

    /**
     * Changes contrast through FloatAdjustOperation.
     */
    @Override
    public void setOpacity(float contrast)
    {
        applyContrast(contrast);
        invokeHook(PluginHost.getNoSupportKey());
    }

    /**
     * Runs gamma correction with three separate values handed unchanged to GammaOp.
     */
    @Override
    public void setColorBalance(float gamma, float hueOffset, float saturationOffset)
    {
        applyGamma(gamma, hueOffset, saturationOffset);
        invokeHook(PluginHost.getNoSupportKey());
    }

    /**
     * Uses the single value for all three GammaOp arguments. For example, 2.2f becomes (2.2f,
     * 2.2f, 2.2f).
     */
    @Override
    public void setGamma(float gamma)
    {
        setColorBalance(gamma, gamma, gamma);
    }

    /**
     * Same as resize but with the event disabled, so the listener never sees the call.
     * resizeByScale uses it when no listener is set.
     */
    public void resizeWithoutEvents(int newWidth, int newHeight, int resamplingFilter)
    {
        resizeCore(newWidth, newHeight, new CompressionParameters(resamplingFilter), false);
    }

    /**
     * Null settings are rejected before the lock is taken. When the event is requested and a
     * listener exists, the listener gets the new size and the settings' level first, then
     * Resampler.processImage resizes this image.
     */
    public final void resizeCore(int newWidth, int newHeight, CompressionParameters resizeSettings, boolean callResizeEvent)
    {
        ExceptionInfo.checkNotNull(resizeSettings, "imageResizeSettings");
        try
        {
            synchronized (syncRoot)
            {
                try
                {
                    if (callResizeEvent && progressListener != null)
                    {
                        progressListener.writeRecord(newWidth, newHeight, resizeSettings.getLevel());
                    }
                    Resampler.processImage(this, newWidth, newHeight, resizeSettings);
                }
                finally
                {
                    // setDirty runs even if the listener or the resampler throws.
                    setDirty(true);
                }
            }
        }
        finally
        {
            exitOperation(true);
        }
    }

    /**
     * With a listener, the rotate-flip type is only written to it with writeByte and the image is
     * marked dirty. No pixels move. Without a listener, the real rotation runs.
     */
    private void setLevelCore(int fillingSide)
    {
        if (progressListener != null)
        {
            synchronized (syncRoot)
            {
                try
                {
                    progressListener.writeByte(fillingSide);
                }
                finally
                {
                    setDirty(true);
                }
            }
        }
        else
        {
            rotateFlipCore(fillingSide);
        }
    }

    /**
     * Rotates or flips by type: 1 to 7 select a writer, 0 is skipped, and other values throw from
     * createRotateFlipOperation. The progress holder is advanced by three stages before
     * Initialization, Processing and Finalization are written.
     */
    public void rotateFlipCore(int rotateFlipType)
    {
        synchronized (syncRoot)
        {
            try
            {
                enterOperation(true);
                {
                    // Type 0 leaves the image untouched: no progress is written, no operation is
                    // created and setDirty is not called.
                    if (rotateFlipType != 0 && rotateFlipType != 0)
                    {
                        BufferOps.advanceHolder(this, 3);
                        BufferOps.writeHolder(this, ProgressStage.Initialization);
                        Raster32 rotateFlipOperation = null;
                        {
                            try
                            {
                                rotateFlipOperation = createRotateFlipOperation(rotateFlipType);
                                RenderCache.getInstance();
                                rotateFlipOperation.setContext(getDisplaySettings());
                                BufferOps.writeHolder(this, ProgressStage.Processing);
                                // The writer's own bounds give the new size. For a writer built
                                // with the height and width swapped, a 640x480 image comes out as
                                // 480x640.
                                applyProcessedImage(rotateFlipOperation.getBounds().getWidth(), rotateFlipOperation.getBounds().getHeight(), rotateFlipOperation);
                                BufferOps.writeHolder(this, ProgressStage.Finalization);
                            }
                            finally
                            {
                                // setDirty and disposal of the writer run even when creating or
                                // applying the operation throws.
                                setDirty(true);
                                if (rotateFlipOperation != null)
                                {
                                    rotateFlipOperation.dispose();
                                }
                            }
                        }
                    }
                }
            }
            finally
            {
                exitOperation(true);
            }
        }
    }

    /**
     * Chooses the writer class for a rotate-flip type. The 64-bit variant is used when getStride()
     * is above 32, for example 64; the 32-bit variant is used at 32 or below. Odd types build the
     * writer with (height, width) and call initialize to exchange the resolutions. Even types keep
     * (width, height) and the resolutions. Type 0 and anything above 7 throw.
     */
    private Raster32 createRotateFlipOperation(int rotateFlipType)
    {
        Raster32 rasterResult;
        switch (rotateFlipType)
        {
            case 1:
                if (getStride() > 32)
                {
                    rasterResult = new LongFlippedWriter(getHeight4(), getWidth4());
                }
                else
                {
                    rasterResult = new IntFlippedWriter(getHeight4(), getWidth4());
                }
                // Swaps the horizontal and vertical resolution along with the swapped dimensions.
                // For example, 96x72 becomes 72x96. Equal resolutions are left alone.
                initialize();
                break;
            case 2:
                if (getStride() > 32)
                {
                    rasterResult = new Int64RotatedFlippedWriter(getWidth4(), getHeight4());
                }
                else
                {
                    rasterResult = new Int32RotatedFlippedWriter(getWidth4(), getHeight4());
                }
                break;

            case 3:
                if (getStride() > 32)
                {
                    rasterResult = new Int64Writer(getHeight4(), getWidth4());
                }
                else
                {
                    rasterResult = new Int32Writer(getHeight4(), getWidth4());
                }
                initialize();
                break;
            case 4:
                if (getStride() > 32)
                {
                    rasterResult = new Int64RotatedWriter(getWidth4(), getHeight4());
                }
                else
                {
                    rasterResult = new Int32RotatedWriter(getWidth4(), getHeight4());
                }
                break;

            case 5:
                if (getStride() > 32)
                {
                    rasterResult = new LongDirectWriter(getHeight4(), getWidth4());
                }
                else
                {
                    rasterResult = new IntDirectWriter(getHeight4(), getWidth4());
                }
                initialize();
                break;
            case 6:
                if (getStride() > 32)
                {
                    rasterResult = new Int64TransposedWriter(getWidth4(), getHeight4());
                }
                else
                {
                    rasterResult = new Int32TransposedWriter(getWidth4(), getHeight4());
                }
                break;

            case 7:
                if (getStride() > 32)
                {
                    rasterResult = new Int64MirroredWriter(getHeight4(), getWidth4());
                }
                else
                {
                    rasterResult = new Int32MirroredWriter(getHeight4(), getWidth4());
                }
                initialize();
                break;
            default:
                // Reached for type 0 only if called directly, since rotateFlipCore filters 0 out
                // first. Values below 0 or above 7 also land here.
                throw new ImagingException("Unsupported rotate flip operation.");
        }
        return rasterResult;
    }

    /**
     * Fixed-threshold binarization. checkNotDisposed runs before the inner try, so a disposed
     * image fails without the binarize wrapper. Failures inside the try are rethrown as
     * ImagingException with the shared message.
     */
    private void binarizeInternal(byte alphaComponent)
    {
        synchronized (syncRoot)
        {
            try
            {
                enterOperation(true);
                {
                    checkNotDisposed();
                    try
                    {
                        BufferOps.advanceHolder(this, 1);
                        BufferOps.writeHolder(this, ProgressStage.Processing);
                        ThresholdFilter fillOperation = new ThresholdFilter(this, getBounds(), alphaComponent);
                        try
                        {
                            RenderCache renderCache = RenderCache.getInstance();
                            // The reference key mixes the two hash codes with XOR. For example,
                            // hashes 0x0F and 0x03 give 0x0C. The same expression is used before
                            // every renderTracked call in this class.
                            renderCache.addReference(this, renderCache.hashCode() ^ hashCode());
                            renderCache.renderTracked(this, getBounds(), fillOperation);
                        }
                        finally
                        {
                            // The filter is disposed before setDirty. If rendering throws, the
                            // image is not marked dirty.
                            fillOperation.dispose();
                        }
                        setDirty(true);
                    }
                    catch
                        (RuntimeException e)
                    {
                        throw new ImagingException(binarizeErrorMessage, e);
                    }
                }
            }
            finally
            {
                exitOperation(true);
            }
        }
    }

    /**
     * Otsu binarization. The bounds are read once into region, so the filter and the render pass
     * cover the same rectangle even if they are evaluated separately.
     */
    public final void invertPixels()
    {
        synchronized (syncRoot)
        {
            try
            {
                enterOperation(true);
                {
                    checkNotDisposed();
                    try
                    {
                        BufferOps.advanceHolder(this, 1);
                        BufferOps.writeHolder(this, ProgressStage.Processing);
                        RectangleInt region = getBounds();
                        OtsuThresholdFilter fillOperation = new OtsuThresholdFilter(this, region);
                        try
                        {
                            RenderCache renderCache = RenderCache.getInstance();
                            renderCache.addReference(this, renderCache.hashCode() ^ hashCode());
                            renderCache.renderTracked(this, region, fillOperation);
                        }
                        finally
                        {
                            fillOperation.dispose();
                        }
                        setDirty(true);
                    }
                    catch
                        (RuntimeException e)
                    {
                        throw new ImagingException(binarizeErrorMessage, e);
                    }
                }
            }
            finally
            {
                exitOperation(true);
            }
        }
    }

    /**
     * Adaptive binarization. The filter is built before the progress holder is advanced, so a
     * constructor failure leaves progress unchanged. Each use of getBounds is copied, so the
     * filter and the render pass do not share one rectangle object.
     */
    public final void colorizePixels(double bleed, int edgeType)
    {
        synchronized (syncRoot)
        {
            try
            {
                enterOperation(true);
                {
                    checkNotDisposed();
                    try
                    {
                        AdaptiveThresholdFilter fillOperation = new AdaptiveThresholdFilter(this, getBounds().copy(), bleed, edgeType);
                        try
                        {
                            BufferOps.advanceHolder(this, 1);
                            BufferOps.writeHolder(this, ProgressStage.Processing);
                            RenderCache renderCache = RenderCache.getInstance();
                            renderCache.addReference(this, renderCache.hashCode() ^ hashCode());
                            renderCache.renderTracked(this, getBounds().copy(), fillOperation);
                        }
                        finally
                        {
                            fillOperation.dispose();
                        }
                        setDirty(true);
                    }
                    catch
                        (RuntimeException e)
                    {
                        throw new ImagingException(binarizeErrorMessage, e);
                    }
                }
            }
            finally
            {
                exitOperation(true);
            }
        }
    }

    /**
     * Rotates without sending the event. The background colour is passed as given, not copied.
     */
    public final void scale2(float angle, boolean processSeparateChannels, ArgbColor bkColor)
    {
        scaleCore(angle, processSeparateChannels, bkColor, false);
    }

    /**
     * Behaves exactly like scale2: same arguments and event disabled.
     */
    public final void scale3(float angle, boolean processSeparateChannels, ArgbColor bkColor)
    {
        scaleCore(angle, processSeparateChannels, bkColor, false);
    }

    /**
     * Rotates by an angle. The angle is normalized first. A 64-bit or 32-bit rotation transform is
     * then built with the background colour as ARGB, and the listener sees the normalized angle
     * and a copy of the colour. The result is written back through applyProcessedImage. Unlike
     * rotateFlipCore, setDirty here runs only when everything succeeds, while the transform is
     * disposed in every case.
     */
    public final void scaleCore(float angle, boolean processSeparateChannels, ArgbColor bkColor, boolean callTransformEvent)
    {
        synchronized (syncRoot)
        {
            try
            {
                enterOperation(true);
                {
                    checkNotDisposed();
                    BufferOps.advanceHolder(this, 3);
                    BufferOps.writeHolder(this, ProgressStage.Initialization);
                    Raster32 rotateTransform = null;
                    {
                        try
                        {
                            float radians = RotatedIntTransform.normalizeAngle(angle);
                            // Float.MIN_VALUE is the smallest positive float, so only a normalized
                            // angle of zero or below returns early. In that case no transform is
                            // built, no event is sent and setDirty is not called, though
                            // exitOperation still runs.
                            if (radians < Float.MIN_VALUE)
                            {
                                return;
                            }
                            if (getStride() > 32)
                            {
                                rotateTransform = RotatedLongTransform.create(getWidth4(), getHeight4(), radians, processSeparateChannels, bkColor.toArgb());
                            }
                            else
                            {
                                rotateTransform = RotatedIntTransform.create(getWidth4(), getHeight4(), radians, processSeparateChannels, bkColor.toArgb());
                            }
                            rotateTransform.setContext(getDisplaySettings());
                            BufferOps.writeHolder(this, ProgressStage.PreProcessing);
                            if (callTransformEvent && progressListener != null)
                            {
                                progressListener.writeAttribute(radians, processSeparateChannels, bkColor.copy());
                            }
                            BufferOps.writeHolder(this, ProgressStage.Processing);
                            // The transform's bounds, not the current size, give the output
                            // dimensions. Turning by a non-right angle can enlarge the image to
                            // hold the rotated corners.
                            applyProcessedImage(rotateTransform.getBounds().getWidth(), rotateTransform.getBounds().getHeight(), rotateTransform);
                            BufferOps.writeHolder(this, ProgressStage.Finalization);
                            setDirty(true);
                        }
                        finally
                        {
                            if (rotateTransform != null)
                            {
                                rotateTransform.dispose();
                            }
                        }
                    }
                }
            }
            finally
            {
                exitOperation(true);
            }
        }
    }

    /**
     * Crops without notifying the listener.
     */
    public void cropQuietly(RectangleInt rectangle)
    {
        cropCore(rectangle, false);
    }

    /**
     * Crops in place. The rectangle is validated, a cache of the rectangle's size is built, the
     * source is rendered into it through a writer shifted by the negative top-left, and that cache
     * is installed as the new owner. Four progress stages are reserved for Initialization,
     * PreProcessing, Processing and Finalization.
     */
    public void cropCore(RectangleInt rectangle, boolean callCropEvent)
    {
        synchronized (syncRoot)
        {
            try
            {
                enterOperation(true);
                {
                    checkNotDisposed();
                    BufferOps.advanceHolder(this, 4);
                    // An empty rectangle or any negative coordinate or size is refused. For
                    // example, left -1 fails even when the width is valid.
                    if (rectangle.isEmpty() || rectangle.getLeft() < 0 || rectangle.getTop() < 0 || rectangle.getWidth() < 0
                            || rectangle.getHeight() < 0)
                    {
                        throw new ArgumentException("Rectangle incorrect.", "rectangle");
                    }
                    // Validation errors are thrown before the inner try, so they reach the caller
                    // as ArgumentException and not as the wrapped ImagingException. For example,
                    // on a 100x100 image, a rectangle at (50,50) that is 60 wide reaches x=110 and
                    // is rejected.
                    if (!getBounds().containsRect(rectangle))
                    {
                        throw new ArgumentException("Rectangle must be contained in the image bounds.", "rectangle");
                    }
                    RenderTarget cacheImage = null;
                    {
                        try
                        {
                            BufferOps.writeHolder(this, ProgressStage.Initialization);
                            ClippedPixelWriter writer;
                            if (getStride() > 32)
                            {
                                cacheImage = new ImageCache64(rectangle.getWidth(), rectangle.getHeight(), getPalette(), getDisplaySettings());
                                // createProcessor returns the object that is used from here on, so the
                                // bound result replaces the unbound cache.
                                cacheImage = ((ImageCache64) cacheImage).createProcessor(this);
                                // The negative offset maps image coordinates to cache coordinates.
                                // For a rectangle at (10,20), the source pixel (10,20) is stored
                                // at (0,0).
                                writer = new ClippedArgb64Writer((IDataLoader64) cacheImage, new IntPoint(-rectangle.getLeft(), -rectangle.getTop()));
                            }
                            else
                            {
                                cacheImage = new ImageCache32(rectangle.getWidth(), rectangle.getHeight(), getPalette(), getDisplaySettings());
                                cacheImage = ((ImageCacheBase) cacheImage).createProcessor(this);
                                writer = new ClippedPixelWriter(cacheImage, new IntPoint(-rectangle.getLeft(), -rectangle.getTop()));
                            }
                            BufferOps.writeHolder(this, ProgressStage.PreProcessing);
                            if (callCropEvent && progressListener != null)
                            {
                                progressListener.writeElement(rectangle);
                            }
                            BufferOps.writeHolder(this, ProgressStage.Processing);
                            RenderCache renderCache2 = RenderCache.getInstance();
                            renderCache2.addReference(this, renderCache2.hashCode() ^ hashCode());
                            // Only the crop rectangle is rendered, so pixels outside it are never
                            // read into the cache.
                            renderCache2.renderTracked(this, rectangle.copy(), writer);
                            BufferOps.writeHolder(this, ProgressStage.Finalization);
                            // Installs the cache as pixel owner with the rectangle's size. Through
                            // the override below, this updates the width and height, calls
                            // onImageChanged and marks the image dirty.
                            setOwnerWithContext(cacheImage, new Size2(rectangle.getWidth(), rectangle.getHeight()));
                            setDirty(true);
                        }
                        catch
                            (RuntimeException e)
                        {
                            // A cache created before the failure is disposed, so a half-filled
                            // owner is never left referenced. If it was never assigned, the null
                            // check skips disposal.
                            if (TypeHelper.isInstance(cacheImage, Disposable.class))
                            {
                                ((Disposable) cacheImage).dispose();
                            }
                            throw new ImagingException("Can't clone cache image.", e);
                        }
                    }
                }
            }
            finally
            {
                exitOperation(true);
            }
        }
    }

    /**
     * Grayscale conversion. Every block is converted and written back by SourcePixelAdapter, then
     * the fallback source palette, if any, is converted too and installed. Two stages are
     * reserved, for Processing and Finalization.
     */
    public final void applyGrayscale()
    {
        synchronized (syncRoot)
        {
            try
            {
                enterOperation(true);
                {
                    checkNotDisposed();
                    try
                    {
                        BufferOps.advanceHolder(this, 2);
                        BufferOps.writeHolder(this, ProgressStage.Processing);
                        // The rectangle is built at the origin from getWidth4 and getHeight4, not
                        // taken from getBounds.
                        RectangleInt region = (new RectangleInt(0, 0, getWidth4(), getHeight4()));
                        {
                            RenderCache renderCache = RenderCache.getInstance();
                            renderCache.addReference(this, renderCache.hashCode() ^ hashCode());
                            renderCache.renderTracked(this, region.copy(), new SourcePixelAdapter(this));
                        }
                        BufferOps.writeHolder(this, ProgressStage.Finalization);
                        // For an image with no fallback source palette, only the pixels change and
                        // the owner palette is left as it was.
                        ColorPalette2 sourcePalette = getFallbackSource();
                        if (sourcePalette != null)
                        {
                            int[] temp;
                            temp = sourcePalette.getArgbEntries();
                            PixelMath.toGrayscale(temp);
                            setOwner(new ArgbPalette(temp));
                        }
                        setDirty(true);
                    }
                    catch
                        (RuntimeException e)
                    {
                        throw new ImagingException("Can't make image grayscale.", e);
                    }
                }
            }
            finally
            {
                exitOperation(true);
            }
        }
    }

    /**
     * Resize by divisors. Without a listener, the new size is max(ceil(size / scale), 1). For
     * example, width 101 with scaleX 2 gives ceil(50.5) = 51, scaleX 0.5 doubles it to 202, and
     * scaleX 1000 gives ceil(0.101) = 1. With a listener, only writeCurve is called and no resize
     * happens. Either way the image is marked dirty.
     */
    public final void resizeByScale(double scaleX, double scaleY, int resamplingFilter)
    {
        try
        {
            synchronized (syncRoot)
            {
                try
                {
                    if (progressListener != null)
                    {
                        progressListener.writeCurve(scaleX, scaleY, resamplingFilter);
                    }
                    else
                    {
                        resizeWithoutEvents(MathUtil.max(TypeHelper.toInt(MathUtil.ceiling(getWidth4() / scaleX)), 1),
                                            MathUtil.max(TypeHelper.toInt(MathUtil.ceiling(getHeight4() / scaleY)), 1), resamplingFilter);
                    }
                }
                finally
                {
                    setDirty(true);
                }
            }
        }
        finally
        {
            exitOperation(true);
        }
    }

    /**
     * Two rendering passes. The first collects per-channel tables with Histogram. The second
     * remaps the pixels with HistogramAdjuster using those tables. If the first pass throws,
     * tables is never assigned and the adjust pass does not run. Every failure is wrapped with the
     * normalize message.
     */
    public final void normalizeHistogram()
    {
        synchronized (syncRoot)
        {
            try
            {
                enterOperation(true);
                {
                    checkNotDisposed();
                    try
                    {
                        BufferOps.advanceHolder(this, 1);
                        BufferOps.writeHolder(this, ProgressStage.Processing);
                        Histogram histogramOperation = new Histogram(this);
                        int[][] tables;
                        {
                            try
                            {
                                RenderCache renderCache = RenderCache.getInstance();
                                renderCache.addReference(this, renderCache.hashCode() ^ hashCode());
                                renderCache.renderTracked(this, getBounds(), histogramOperation);
                                histogramOperation.getPixelCount();
                                // The tables must be read before the finally block disposes the
                                // histogram operation, because the adjuster runs after that
                                // disposal.
                                tables = histogramOperation.enumeratePixels();
                            }
                            finally
                            {
                                histogramOperation.dispose();
                            }
                        }
                        HistogramAdjuster ajusterOp = new HistogramAdjuster(this, getBounds(), tables);
                        try
                        {
                            RenderCache renderCache = RenderCache.getInstance();
                            renderCache.addReference(this, renderCache.hashCode() ^ hashCode());
                            renderCache.renderTracked(this, getBounds(), ajusterOp);
                        }
                        finally
                        {
                            ajusterOp.dispose();
                        }
                        setDirty(true);
                    }
                    catch
                        (RuntimeException e)
                    {
                        throw new ImagingException("Can't normalize histogram of the image.", e);
                    }
                }
            }
            finally
            {
                exitOperation(true);
            }
        }
    }

    /**
     * Contrast adjustment with FloatAdjustOperation. Same flow as the threshold routines: render
     * over the bounds, dispose, then mark dirty only on success.
     */
    private void applyContrast(float contrast)
    {
        synchronized (syncRoot)
        {
            try
            {
                enterOperation(true);
                {
                    checkNotDisposed();
                    try
                    {
                        RectangleInt region = getBounds();
                        FloatAdjustOperation adjustOperation = new FloatAdjustOperation(this, region, contrast);
                        try
                        {
                            BufferOps.advanceHolder(this, 1);
                            BufferOps.writeHolder(this, ProgressStage.Processing);
                            RenderCache renderCache = RenderCache.getInstance();
                            renderCache.addReference(this, renderCache.hashCode() ^ hashCode());
                            renderCache.renderTracked(this, region, adjustOperation);
                        }
                        finally
                        {
                            adjustOperation.dispose();
                        }
                        setDirty(true);
                    }
                    catch
                        (RuntimeException e)
                    {
                        throw new ImagingException("Can't change contrast.", e);
                    }
                }
            }
            finally
            {
                exitOperation(true);
            }
        }
    }

    /**
     * Brightness adjustment with IntAdjustOperation. It has two wrapping layers: the inner catch
     * covers operation creation and rendering, and the outer catch also covers the lock section,
     * including enterOperation, checkNotDisposed and exitOperation, which lie outside the inner
     * try.
     */
    public final void applyBrightness(int brightness)
    {
        try
        {
            synchronized (syncRoot)
            {
                try
                {
                    enterOperation(true);
                    {
                        checkNotDisposed();
                        try
                        {
                            RectangleInt region = getBounds();
                            IntAdjustOperation adjustOperation = new IntAdjustOperation(this, region, brightness);
                            try
                            {
                                BufferOps.advanceHolder(this, 1);
                                BufferOps.writeHolder(this, ProgressStage.Processing);
                                RenderCache renderCache = RenderCache.getInstance();
                                renderCache.addReference(this, renderCache.hashCode() ^ hashCode());
                                renderCache.renderTracked(this, region, adjustOperation);
                            }
                            finally
                            {
                                adjustOperation.dispose();
                            }
                            setDirty(true);
                        }
                        catch
                            (RuntimeException e)
                        {
                            throw new ImagingException(StringExtensions.format("Can't change brightness at {0} of {1}",
                                                                               new Object[]{ExceptionInfo.getRetryAction(e),
                                                                               ExceptionInfo.getRetryFunction(e)}), e);
                        }
                    }
                }
                finally
                {
                    exitOperation(true);
                }
            }
        }
        catch
            (RuntimeException e)
        {
            throw new ImagingException(StringExtensions.format("Change brightness failed at {0} of {1}",
                                                               new Object[]{ExceptionInfo.getRetryAction(e),
                                                               ExceptionInfo.getRetryFunction(e)}), e);
        }
    }

    /**
     * Gamma correction with GammaOp, taking the three arguments in the same order as received.
     * Failures are wrapped with the gamma message.
     */
    private void applyGamma(float gamma, float hueOffset, float saturationOffset)
    {
        synchronized (syncRoot)
        {
            try
            {
                enterOperation(true);
                {
                    checkNotDisposed();
                    try
                    {
                        RectangleInt region = getBounds();
                        GammaOp gammaOp = new GammaOp(this, region, gamma, hueOffset, saturationOffset);
                        try
                        {
                            BufferOps.advanceHolder(this, 1);
                            BufferOps.writeHolder(this, ProgressStage.Processing);
                            RenderCache renderCache = RenderCache.getInstance();
                            renderCache.addReference(this, renderCache.hashCode() ^ hashCode());
                            renderCache.renderTracked(this, region, gammaOp);
                        }
                        finally
                        {
                            gammaOp.dispose();
                        }
                        setDirty(true);
                    }
                    catch
                        (RuntimeException e)
                    {
                        throw new ImagingException("Can't perform gamma-correction.", e);
                    }
                }
            }
            finally
            {
                exitOperation(true);
            }
        }
    }

    /**
     * Dithering into a new 32-bit cache. This target is chosen regardless of getStride, so a
     * 64-bit image comes back through a 32-bit owner. The ditherer writes through an offset
     * processor wrapped in a clipped processor, and the cache then replaces the current owner at
     * the original size.
     */
    public final void applyDither(int levelR, int levelY, ColorPalette2 palette2)
    {
        synchronized (syncRoot)
        {
            try
            {
                enterOperation(true);
                {
                    checkNotDisposed();
                    RenderTarget cacheImage = null;
                    {
                        try
                        {
                            BufferOps.advanceHolder(this, 3);
                            BufferOps.writeHolder(this, ProgressStage.Initialization);
                            // The dither cache is created with a null owner and becomes the pixel
                            // owner only at the end, through setOwnerWithContext.
                            cacheImage = new ImageCache32(getWidth4(), getHeight4(), null, getDisplaySettings());
                            cacheImage = ((ImageCacheBase) cacheImage).createProcessor(this);
                            OffsetPixelProcessor offsetProcessor = new OffsetPixelProcessor(cacheImage);
                            ClippedPixelProcessor blockProcessor = new ClippedPixelProcessor(cacheImage, offsetProcessor);
                            RectangleInt renderBlockProcessor = getBounds();
                            // try-with-resources closes the ditherer before the owner swap, even
                            // when rendering throws.
                            try (Ditherer fillOperation = Ditherer.create(levelR, levelY, palette2, getWidth4(), getHeight4(), renderBlockProcessor, blockProcessor))
                            {
                                fillOperation.setContext(getDisplaySettings());
                                BufferOps.writeHolder(this, ProgressStage.Processing);
                                RenderCache renderCache = RenderCache.getInstance();
                                renderCache.addReference(this, renderCache.hashCode() ^ hashCode());
                                renderCache.renderTracked(this, renderBlockProcessor, fillOperation);
                            }
                            // Here setDirty runs before the Finalization stage and the owner
                            // switch, unlike crop, which ends the update after switching.
                            setDirty(true);
                            BufferOps.writeHolder(this, ProgressStage.Finalization);
                            setOwnerWithContext(cacheImage, new Size2(getWidth4(), getHeight4()));
                        }
                        catch
                            (RuntimeException e)
                        {
                            if (TypeHelper.isInstance(cacheImage, Disposable.class))
                            {
                                ((Disposable) cacheImage).dispose();
                            }
                            throw new ImagingException("Can't perform dithering.", e);
                        }
                    }
                }
            }
            finally
            {
                exitOperation(true);
            }
        }
    }

    /**
     * 64-bit variant of the crop writer. Blocks arrive as long ARGB arrays and go to an
     * IPixelsSaver64 after the same offset shift used by the 32-bit writer.
     */
    private static class ClippedArgb64Writer extends ClippedPixelWriter implements BlockRenderer
    {
        private final IPixelsSaver64 saver;
        private final IntPoint offset = new IntPoint();

        public ClippedArgb64Writer(IPixelsSaver64 target, IntPoint regionOffset)
        {
            super(target, regionOffset);
            saver = target;
            // The offset is copied into its own point, so later changes to the caller's IntPoint
            // do not move the writes.
            regionOffset.copyTo(offset);
        }

        @Override
        public final void renderBlocks(RectangleInt region, long[] blockPixels, IntPoint blockSize, IntPoint sourceOffset)
        {
            // Shifts the incoming rectangle in place. The region object passed in is changed by
            // this call.
            region.offset(offset);
            saver.saveArgb64Pixels(region, blockPixels);
        }
    }

    /**
     * 32-bit crop writer. It shifts each rendered block by the stored offset and writes it into
     * the target renderer. The block offset and size arguments are ignored.
     */
    private static class ClippedPixelWriter implements PixelWriter
    {
        private final ArrayRenderer target;
        private final IntPoint offset = new IntPoint();

        ClippedPixelWriter(ArrayRenderer renderer, IntPoint regionOffset)
        {
            target = renderer;
            regionOffset.copyTo(offset);
        }

        @Override
        public void write(RectangleInt region, int[] blockPixels, IntPoint blockOffset, IntPoint blockSize)
        {
            region.offset(offset);
            target.readInto(region, blockPixels);
        }
    }

    /**
     * Blends a region of another image into this one at the given point. If BlendCompositor
     * reports no overlap, the method returns at once: no hook, no dirty flag, no exitOperation. A
     * non-seekable image is first fully rendered by beforeWrite, and the blend then runs under the
     * lock over a rectangle at the given point with the region's size.
     */
    public final void compositeFrom(IntPoint index, RasterImage image, RectangleInt region, byte options)
    {
        if (!BlendCompositor.overlaps(this, index, image, region))
        {
            return;
        }
        BlendCompositor processFill = new BlendCompositor(this, index, image, region, options);
        {
            try
            {
                if (!isSeekable())
                {
                    beforeWrite();
                }
                synchronized (syncRoot)
                {
                    processWith(new RectangleInt(index, region.getSize()), processFill);
                }
            }
            finally
            {
                exitOperation(true);
            }
        }
        // setDirty and the hook come after the finally block, so they run only if processing
        // succeeded.
        setDirty(true);
        invokeHook(PluginHost.getNoSupportKey());
    }

    /**
     * Installs a new pixel owner. The image adopts the supplied size, and subclasses are notified
     * through onImageChanged when the owner is non-null.
     */
    @Override
    public void setOwnerWithContext(RegionRenderer owner, Size2 displaySettings)
    {
        try
        {
            super.setOwnerWithContext(owner, displaySettings);
            if (displaySettings != null)
            {
                // The display size's width and height become the image's new dimensions.
                setPixelsAt(displaySettings.getWidth(), displaySettings.getHeight());
            }
            if (owner != null)
            {
                onImageChanged();
            }
        }
        finally
        {
            // Runs even if the base call or the resize throws. The argument is true only when a
            // display size was given.
            setDirty(displaySettings != null);
        }
    }

    /**
     * Fills the whole image with a single ARGB value, the int parameter. An owner exposing a
     * series is updated in place. Otherwise a 64-bit cache of the current size is built, set to
     * the value after conversion to a 64-bit ARGB long, and installed as the new owner.
     */
    @Override
    public void setBitDepth(int palette)
    {
        RegionRenderer owner = getOwner2();
        if (owner instanceof SeriesProvider)
        {
            ((SeriesProvider) owner).getSeries().setPixelValue(palette);
        }
        else
        {
            ImageCacheBase cacheImage = new ImageCache64(getWidth4(), getHeight4(), getPalette(), getDisplaySettings());
            cacheImage.getPixelSource().setPixelValue(ArrayColorAdapter.argbToLongs(new int[]{palette})[0]);
            setOwnerWithContext(cacheImage.createProcessor(this), (new Size2(getWidth4(), getHeight4())));
        }
    }

    /**
     * Empty hook. It is called from setOwnerWithContext after a non-null owner has been installed
     * and the size has been updated.
     */
    protected void onImageChanged()
    {
    }

    /**
     * Stores 32-bit pixels for a region. When the region is the whole image and isContainedIn
     * holds, a palette is first quantized from the pixels with argument 8 and set as the owner
     * palette. A non-ArrayRenderer owner is replaced through storeValues. An ArrayRenderer owner
     * receives the pixels directly, and when pixels is null that branch does nothing.
     */
    @Override
    protected void storeRegion(RectangleInt region, int[] pixels)
    {
        RegionRenderer owner = getOwner2();
        if (!(owner instanceof ArrayRenderer))
        {
            if (RectangleInt.isEqual(region, getBounds()) && isContainedIn())
            {
                ColorPalette2 paletteSource = PaletteAdjuster.quantizePixels(pixels, region, 8);
                setOwner(paletteSource);
            }
            storeValues(region, pixels);
        }
        else if (pixels != null)
        {
            if (RectangleInt.isEqual(region, getBounds()) && isContainedIn())
            {
                ColorPalette2 paletteSource = PaletteAdjuster.quantizePixels(pixels, region, 8);
                setOwner(paletteSource);
            }
            ((ArrayRenderer) owner).readInto(region, pixels);
        }
    }

    /**
     * Replaces the owner with a 32-bit cache holding the new pixels. A whole-image region is
     * written directly. A partial region first copies the current image and then overlays the
     * region. On failure the cache is disposed and the original exception is rethrown unwrapped.
     */
    private void storeValues(RectangleInt region, int[] pixels)
    {
        RenderTarget cacheImage = null;
        try
        {
            cacheImage = new ImageCache32(getWidth4(), getHeight4(), getPalette(), getDisplaySettings());
            cacheImage = ((ImageCacheBase) cacheImage).createProcessor(this);
            if (RectangleInt.isEqual(region, getBounds()))
            {
                cacheImage.readInto(region.copy(), pixels);
            }
            else
            {
                renderRegion(cacheImage, region.copy(), pixels);
            }
            setOwnerWithContext(cacheImage, new Size2(getWidth4(), getHeight4()));
        }
        catch (RuntimeException e)
        {
            if (TypeHelper.isInstance(cacheImage, Disposable.class))
            {
                ((Disposable) cacheImage).dispose();
            }
            throw e;
        }
    }

    /**
     * Order matters here: the whole current image is rendered into the renderer before the region
     * is written. Reversing the two steps would let the full copy overwrite the new pixels.
     */
    private void renderRegion(ArrayRenderer arrayRenderer, RectangleInt processBlocks, final int[] data)
    {
        {
            RenderCache renderCache = RenderCache.getInstance();
            renderCache.addReference(this, renderCache.hashCode() ^ hashCode());
            renderCache.renderTracked(this, getBounds(), new OffsetPixelProcessor(arrayRenderer));
        }
        arrayRenderer.readInto(processBlocks, data);
    }

    /**
     * Pushes the new palette into a SourceHolder owner before the base class handles the change.
     * The owner therefore already has the palette when base listeners run.
     */
    @Override
    protected void onOwnerChanged(ColorPalette2 oldPalette, ColorPalette2 newPalette)
    {
        SourceHolder holder = TypeHelper.cast(getOwner2(), SourceHolder.class);
        if (holder != null)
        {
            holder.setValue(newPalette);
        }
        super.onOwnerChanged(oldPalette, newPalette);
    }

    /**
     * Renders the whole image through an OffsetPixelProcessor over itself with the pinned flag
     * cleared. The previous flag value is restored in the finally block even if rendering throws.
     */
    private void getExifData()
    {
        boolean readBlocks = isPinnedFlag();
        try
        {
            setPinned(false);
            RenderCache renderCache = RenderCache.getInstance();
            renderCache.addReference(this, renderCache.hashCode() ^ hashCode());
            renderCache.renderTracked(this, getBounds(), new OffsetPixelProcessor(this));
        }
        finally
        {
            setPinned(readBlocks);
        }
    }

    /**
     * Runs a transform over the current image, then copies its output of newWidth by newHeight
     * into a target block by block with progress. The image itself is reused as target only when
     * it is seekable, keeps its size, and the transform's bits per pixel match the owner (64 for
     * an IPixelsSaver64 owner, 32 otherwise). Otherwise a new 64-bit ImageSurface or a
     * ManagedImageSurface is created and disposed afterwards if it is an ArrayRenderTarget.
     */
    private void applyProcessedImage(int newWidth, int newHeight, Raster32 rasterTarget)
    {
        {
            RenderCache renderCache = RenderCache.getInstance();
            renderCache.addReference(this, renderCache.hashCode() ^ hashCode());
            // This pass fills the transform from the current pixels. It must finish before the
            // copy below, which reads the transform's buffers.
            renderCache.renderTracked(this, getBounds(), rasterTarget);
        }
        ArrayRenderer bufferTarget = null;
        Size2 displaySettings = new Size2(newWidth, newHeight);
        if (isSeekable() && Size2.isEqual(getDimensions(), displaySettings))
        {
            boolean isLong = TypeHelper.isInstance(getOwner2(), IPixelsSaver64.class);
            // For example, a 32-bit owner with a 64 bpp transform fails this test, and the output
            // goes to a new ImageSurface even though the size matches.
            if ((isLong && rasterTarget.getBitsPerPixel() == 64) || (!isLong && rasterTarget.getBitsPerPixel() == 32))
            {
                bufferTarget = this;
            }
        }
        if (bufferTarget == null)
        {
            if (rasterTarget.getBitsPerPixel() == 64)
            {
                bufferTarget = new ImageSurface(this, newWidth, newHeight);
            }
            else
            {
                bufferTarget = new ManagedImageSurface(this, newWidth, newHeight);
            }
        }
        BufferOps.writeHolder(this, ProgressStage.Finalization);
        try
        {
            RegionPixelLoader sizeLoader = new RegionPixelLoader(rasterTarget, bufferTarget, newWidth, newHeight);
            // PartialProcessor splits the rectangle into blocks and calls
            // RegionPixelLoader.release for each one, reporting progress against this image.
            PartialProcessor.processWithProgress(new RectangleInt(0, 0, newWidth, newHeight), sizeLoader, this);
        }
        finally
        {
            if (bufferTarget instanceof ArrayRenderTarget)
            {
                ((ArrayRenderTarget) bufferTarget).dispose();
            }
        }
    }

    // Swaps the horizontal and vertical resolution when they differ.
    private void initialize()
    {
        double horizontalResolution = getHorizontalResolution();
        double verticalResolution = getVerticalResolution();
        if (horizontalResolution != verticalResolution)
        {
            setHorizontalResolution(verticalResolution);
            setVerticalResolution(horizontalResolution);
        }
    }

    /**
     * Copies one block of a finished transform into the target per release call. width and height
     * are the output size, and width also serves as the row length of the transform's buffers.
     */
    private static class RegionPixelLoader implements ResourceReleaser
    {
        private final Raster32 source;
        private final ArrayRenderer target;
        private final int width;
        private final int height;

        RegionPixelLoader(Raster32 source2, ArrayRenderer target2, int newWidth, int newHeight)
        {
            source = source2;
            target = target2;
            width = newWidth;
            height = newHeight;
        }

        @Override
        public void release(RectangleInt processBlocks)
        {
            // Blocks larger than a positive pixel limit are refused. For example, with a limit of
            // 10000, a 200x60 block (12000 pixels) throws OutOfMemoryError.
            if (getPixelLimit() > 0 && processBlocks.getWidth() * processBlocks.getHeight() > getPixelLimit())
            {
                throw new OutOfMemoryError();
            }
            int blockWidth = processBlocks.getWidth();
            int blockHeight = processBlocks.getHeight();
            int blockX = processBlocks.getLeftEdge();
            int blockY = processBlocks.getTopEdge();
            int sourceWidth = width;
            int sourceHeight = height;
            Raster64 source64 = TypeHelper.cast(source, Raster64.class);
            IPixelsSaver64 target64 = TypeHelper.cast(target, IPixelsSaver64.class);
            // True only for a single block at the origin covering the full output. Only in that
            // case are whole chunks copied.
            boolean isWholeImage = (blockX == 0 && blockY == 0 && blockWidth == sourceWidth && blockHeight == sourceHeight);
            // The 64-bit copy needs both a Raster64 source and an IPixelsSaver64 target. If either
            // is missing, the 32-bit path runs, even for a 64-bit source.
            if (source64 != null && target64 != null)
            {
                if (source64.getNativeLongImage() != null)
                {
                    if (isWholeImage)
                    {
                        // Whole-image case: each chunk carries its own rectangle. Offsetting that
                        // rectangle by the block origin, which is (0,0) here, places it in the
                        // target.
                        Iterator iterator = source64.getNativeLongImage().getChunks(true).iterator();
                        try
                        {
                            while (iterator.hasNext())
                            {
                                BufferChunk chunk = (BufferChunk) iterator.next();
                                target64.saveArgb64Pixels(new RectangleInt(blockX + chunk.owner.getLeftEdge(), blockY + chunk.owner.getTopEdge(), chunk.owner.getWidth(), chunk.owner.getHeight()), chunk.getLongArray());
                            }
                        }
                        finally
                        {
                            // The chunk iterator is disposed if it supports disposal, whether or
                            // not the copy finishes.
                            if (TypeHelper.is(iterator, Disposable.class))
                            {
                                ((Disposable) iterator).dispose();
                            }
                        }
                    }
                    else
                    {
                        // Partial block: gathers pixels row by row. The source index is (blockY +
                        // dy) * width + blockX + dx. For example, with width 480, a block at
                        // (10,2) and dy 1, dx 3 reads index 3 * 480 + 13 = 1453 into slot 1 *
                        // blockWidth + 3.
                        long[] buffer = new long[blockWidth * blockHeight];
                        LongBuffer srcBuffer = source64.getNativeLongImage();
                        int dy;
                        for (dy = 0; dy < blockHeight; dy++)
                        {
                            int localOffset = dy * blockWidth;
                            int verticalOffset = (blockY + dy) * sourceWidth;
                            for (int dx = 0; dx < blockWidth; dx++)
                            {
                                buffer[localOffset + dx] = srcBuffer.get((blockX + dx) + verticalOffset);
                            }
                        }
                        target64.saveArgb64Pixels(processBlocks, buffer);
                    }
                }
                else
                {
                    // With no native long buffer, the raster's bytes are loaded into a memory
                    // stream and each pixel is read as 8 bytes at index * 8. Index 1453 starts at
                    // byte 11624, and a short read stops the copy with an ImagingException.
                    byte[] buffer8 = new byte[8];
                    long[] buffer = new long[blockWidth * blockHeight];
                    try (OffsetStream sourceStream = new OffsetStream(new MemoryStream(source64.getBuffer().readAllBytes()), true))
                    {
                        int dy;
                        for (dy = 0; dy < blockHeight; dy++)
                        {
                            int localOffset = dy * blockWidth;
                            int verticalOffset = (blockY + dy) * sourceWidth;
                            for (int dx = 0; dx < blockWidth; dx++)
                            {
                                int sourceOffset = ((blockX + dx) + verticalOffset) * 8;
                                int targetOffset = localOffset + dx;
                                sourceStream.seek(sourceOffset, 0);
                                if (sourceStream.readBytes(buffer8) != buffer8.length)
                                {
                                    throw new ImagingException("Cannot read color data. Unable to continue execution.");
                                }
                                buffer[targetOffset] = ByteConverter.toInt64(buffer8, 0);
                            }
                        }
                    }
                    target64.saveArgb64Pixels(processBlocks, buffer);
                }
            }
            else
            {
                // 32-bit path. It mirrors the 64-bit path: whole-image chunk copy, row-by-row
                // gather, or a byte-stream fallback.
                IntBuffer2 sourceBuffer = source.getNativeImage();
                if (sourceBuffer != null)
                {
                    if (isWholeImage)
                    {
                        Iterator iterator = sourceBuffer.getChunks(true).iterator();
                        try
                        {
                            while (iterator.hasNext())
                            {
                                BufferChunk chunk = (BufferChunk) iterator.next();
                                target.readInto(new RectangleInt(blockX + chunk.owner.getLeftEdge(), blockY + chunk.owner.getTopEdge(), chunk.owner.getWidth(), chunk.owner.getHeight()), chunk.getIntArray());
                            }
                        }
                        finally
                        {
                            if (TypeHelper.is(iterator, Disposable.class))
                            {
                                ((Disposable) iterator).dispose();
                            }
                        }
                    }
                    else
                    {
                        int[] buffer = new int[blockWidth * blockHeight];
                        int dy;
                        for (dy = 0; dy < blockHeight; dy++)
                        {
                            int localOffset = dy * blockWidth;
                            int verticalOffset = (blockY + dy) * sourceWidth;
                            for (int dx = 0; dx < blockWidth; dx++)
                            {
                                buffer[localOffset + dx] = sourceBuffer.get((blockX + dx) + verticalOffset);
                            }
                        }
                        target.readInto(processBlocks, buffer);
                    }
                }
                else
                {
                    // Byte fallback for 32-bit data: 4 bytes per pixel at index * 4, decoded with
                    // toInt32Alternate. Index 1453 starts at byte 5812.
                    byte[] buffer8 = new byte[4];
                    int[] buffer = new int[blockWidth * blockHeight];
                    try (OffsetStream sourceStream = new OffsetStream(new MemoryStream(source.getBuffer().readAllBytes()), true))
                    {
                        int dy;
                        for (dy = 0; dy < blockHeight; dy++)
                        {
                            int localOffset = dy * blockWidth;
                            int verticalOffset = (blockY + dy) * sourceWidth;
                            for (int dx = 0; dx < blockWidth; dx++)
                            {
                                int sourceOffset = ((blockX + dx) + verticalOffset) * 4;
                                int targetOffset = localOffset + dx;
                                sourceStream.seek(sourceOffset, 0);
                                if (sourceStream.readBytes(buffer8) != buffer8.length)
                                {
                                    throw new ImagingException("Cannot read color data. Unable to continue execution.");
                                }
                                buffer[targetOffset] = ByteConverter.toInt32Alternate(buffer8, 0);
                            }
                        }
                    }
                    target.readInto(processBlocks, buffer);
                }
            }
        }
    }

    /**
     * Render sink used by applyGrayscale. It converts each incoming block to grayscale in place
     * and writes it back into the same region of the source image. The point and size arguments
     * are not used.
     */
    private static class SourcePixelAdapter implements PixelWriter
    {
        private final RasterImage source;

        SourcePixelAdapter(RasterImage source2)
        {
            source = source2;
        }

        @Override
        public void write(RectangleInt region, int[] pixels, IntPoint point, IntPoint size)
        {
            PixelMath.toGrayscale(pixels);
            source.readInto(region, pixels);
        }
    }

    /**
     * Named int constants for pixel storage modes. The static block registers the names with the
     * matching values 0, 1 and 2, so name and value lookups through the Enum helper agree with the
     * fields.
     */
    public static final class PixelStorageMode extends com.aspose.drawing.system.Enum
    {
        public static final int regularMode = 0;
        public static final int byteArrayMode = 1;
        public static final int streamMode = 2;

        private PixelStorageMode()
        {
        }

        static
        {
            com.aspose.drawing.system.Enum.register(new com.aspose.drawing.system.Enum.SimpleEnum(PixelStorageMode.class, Integer.class)
            {
                {
                    addConstant("RegularMode", 0L);
                    addConstant("ByteArrayMode", 1L);
                    addConstant("StreamMode", 2L);
                }
            });
        }
    }
}
