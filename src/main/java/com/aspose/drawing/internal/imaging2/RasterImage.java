/*
 * Base class for raster images that routes pixel reads and writes through a pixel source that can
 * be swapped. Most reads build a loader or writer, may wrap it in a PremultiplyFilter, and call
 * writeToStore, which clips the region to the image and renders it through the renderer held by
 * stateHolder. When no source is bound, getRenderer binds a SelfOwner, which serves pixels in
 * chunks through PixelDataSource or RawDataSource. Writes go through storeValues: under syncRoot
 * it marks the image dirty and hands the pixels to the processing strategy, which ends in the
 * subclass's storeRegion.
 */
package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.Exceptions.OutOfMemoryException;
import com.aspose.drawing.internal.Exceptions.OverflowException;
import com.aspose.drawing.internal.RollbackDataLoaderPoint;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers2.BufferOps;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.convolution.FilterRunner;
import com.aspose.drawing.internal.errors.ImageSizeException;
import com.aspose.drawing.internal.errors.TiffReadException;
import com.aspose.drawing.internal.filesystem.FileHelper;
import com.aspose.drawing.internal.filesystem.FileInfo;
import com.aspose.drawing.internal.filters.FilterOptions;
import com.aspose.drawing.internal.geometry2.AlphaRenderer;
import com.aspose.drawing.internal.geometry2.ArrayRenderer;
import com.aspose.drawing.internal.geometry2.BlockRenderer;
import com.aspose.drawing.internal.geometry2.ColorUtils;
import com.aspose.drawing.internal.geometry2.IntPixelLoader;
import com.aspose.drawing.internal.geometry2.LoaderRegistry;
import com.aspose.drawing.internal.geometry2.LongPixelLoader;
import com.aspose.drawing.internal.geometry2.PartialProcessor;
import com.aspose.drawing.internal.geometry2.PixelProcessor;
import com.aspose.drawing.internal.geometry2.PremultiplyFilter;
import com.aspose.drawing.internal.geometry2.ProcessorFactory;
import com.aspose.drawing.internal.geometry2.RectangleProcessorAdapter;
import com.aspose.drawing.internal.geometry2.RendererHolder;
import com.aspose.drawing.internal.geometry2.RenderCache;
import com.aspose.drawing.internal.geometry2.RenderHelper;
import com.aspose.drawing.internal.geometry2.SizedResource;
import com.aspose.drawing.internal.geometry2.ToleranceEncoder;
import com.aspose.drawing.internal.geometry2.WeakStateRegistry;
import com.aspose.drawing.internal.geometry2.XmlNamespacedNode;
import com.aspose.drawing.internal.palette2.PaletteAdjuster;
import com.aspose.drawing.internal.pathmodel.PageSize;
import com.aspose.drawing.internal.plugin.PluginHost;
import com.aspose.drawing.internal.progress.ProgressStage;
import com.aspose.drawing.internal.rendering.RasterSurfaceFactory;
import com.aspose.drawing.internal.deskew.SkewAngleDetector;
import com.aspose.drawing.internal.store.MetadataStore;
import com.aspose.drawing.internal.licensing2.PayloadReader;
import com.aspose.drawing.internal.licensing2.StampCache;
import com.aspose.drawing.internal.transparency.TransparencyAccumulator;
import com.aspose.drawing.internal.uri.DateTimeValue;
import com.aspose.drawing.internal.uri.GuidFormatter;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.xmp.XmpHeader;
import com.aspose.drawing.internal.xmp.XmpMeta;
import com.aspose.drawing.internal.xmp.XmpMetadata;
import com.aspose.drawing.internal.xmp.XmpTrailer;
import com.aspose.drawing.internal.xmp2.XmpPackage;
import com.aspose.drawing.internal.xmpkeys.XmpBasicKeys;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.io.Stream;

import java.util.Arrays;
import java.util.Date;

/**
 * The image is itself a RegionRenderer and ArrayRenderer, so it can be used as a pixel source
 * (clip, render) and as a pixel sink (readInto) by other pipeline code.
 */
public abstract class RasterImage extends Image3 implements RegionRenderer, ArrayRenderer
{
    private final ArgbColor defaultState = ArgbColor.empty();

    private final MetadataStore metadataStore = new MetadataStore();

    /**
     * The image XMP metadata.
     */
    protected XmpMetadata metadata;

    // Source of pixels.
    private RendererHolder stateHolder;

    /**
     * Reported as the color palette of the options built by getPaint.
     */
    private ColorPalette3 colorModel;
    /**
     * Set through setCustomConverter and copied into getPaint's options as the compression.
     */
    private Compression palette;
    /**
     * Written by setBitsPerPixel, read by getBitsPerPixel2 and copied into the options built by
     * getPaint.
     */
    private int bitsPerPixel;

    // A flag that specifies, whether image XMP metadata should be updated.
    private boolean metadataEnabled =  false;

    /**
     * When true, clip, processPixels, drawShapes, getIntPixels, getCmykColors and getPixelValues
     * wrap their writer in a PremultiplyFilter. getPixel, getRowValues, getLongPixels and
     * writeRegion always use the plain loader.
     */
    private boolean useWrapper =  false;

    /**
     * Only stored and reported here; initialize sets it back to true.
     */
    private boolean autoCommit = true;

    /**
     * The strategy that storeValues uses for every write. initialize picks it and applyContext can
     * replace it. A TrackingProcessor is attached to StampCache, and the strategy is detached
     * again when it is replaced or the image is disposed.
     */
    private PixelProcessor processingStrategy;

    /**
     * Passed to LoaderRegistry.update each time the pixel source is bound or unbound, so the
     * registry can keep its rollback points for this image.
     */
    private final Dictionary<GuidFormatter, RollbackDataLoaderPoint> rollbackPoints =
            new Dictionary<GuidFormatter, RollbackDataLoaderPoint>();

    /**
     * Strategy that writes the pixels straight to the subclass through storeRegion, with no extra
     * step.
     */
    private static class DirectProcessor extends PixelProcessor
    {

        /**
         * Hands the bounds and values unchanged to storeRegion.
         */
        @Override
        public void process(RasterImage image, RectangleInt bounds, int[] values)
        {
            image.storeRegion(bounds, values);
        }
    }

    /**
     * Strategy that passes each write to WeakStateRegistry before it stores the pixels.
     */
    private static class TrackingProcessor extends PixelProcessor
    {
        @Override
        public void process(RasterImage image, RectangleInt bounds, int[] values)
        {
            // The key is the image's hashCode XORed with the hash of the registry salt, so each
            // image gets its own key. The guarded step runs before the pixels are stored.
            WeakStateRegistry.applyGuarded(image, bounds, values, image.hashCode() ^ WeakStateRegistry.hashSalt.hashCode());
            image.storeRegion(bounds, values);
        }
    }

    /**
     * Create a RasterImage.
     */
    protected RasterImage()
    {
        // Must run before any pixel access, because getRenderer and the other pixel methods
        // dereference stateHolder, which initialize creates.
        initialize();
    }

    /**
     * Loads the pixels of the rectangle and passes them to the action.
     *
     * @param rectangle The rectangle.
     * @param action The action receiving the pixels.
     * @param buffered Whether the pixel pipeline is enabled for buffering.
     */
    public final void processPixels(RectangleInt rectangle, PixelWriter action, boolean buffered)
    {
        this.checkNotDisposed();
        // The wrapper is chosen on each call from the current useWrapper value, so changing the
        // flag affects only later reads.
        PixelWriter writer = this.getUseWrapper() ? new PremultiplyFilter(action) : action;
        // Buffered reads let the renderer use its pipeline buffering; callers such as getPixel
        // pass false.
        this.writeToStore(rectangle.copy(), writer, buffered);
    }

    protected RasterImage(ColorPalette2 source)
    {
        super(source);
        // Same setup as the no-argument constructor, run after the base class has taken the
        // palette.
        initialize();
    }

    private static void checkRectangleSize(RectangleInt rect)
    {
        // The product is computed as a long so it cannot wrap. For example, 50000 by 50000 is
        // 2,500,000,000, which is larger than Integer.MAX_VALUE (2,147,483,647) and is rejected;
        // in int arithmetic it would have wrapped to a negative number.
        if ((long) rect.getWidth() * rect.getHeight() > Integer.MAX_VALUE)
            throw new ImageSizeException("Too large rectangle! So large array does not support by Java!");
    }

    /**
     * Gets a value indicating whether loaded pixels are passed through a premultiply filter.
     */
    public boolean getUseWrapper()
    {
        return this.useWrapper;
    }

    public void setUseWrapper(boolean value)
    {
        this.useWrapper = value;
    }

    /**
     * Gets a value indicating whether auto commit;
     */
    public boolean getAutoCommit()
    {
        return this.autoCommit;
    }

    public void setAutoCommit(boolean value)
    {
        this.autoCommit = value;
    }

    /**
     * Gets a value indicating whether updating of the XMP metadata is enabled.
     */
    public boolean getMetadataEnabled()
    {
        return this.metadataEnabled;
    }

    public void setMetadataEnabled(boolean value)
    {
        this.metadataEnabled = value;
    }

    public XmpMetadata getMetadata()
    {
        throw new NotImplementedException();
    }

    public void copyRegion(IntPoint destPoint, RasterImage source, RectangleInt srcRect)
    {
        copyRegionWithMode(destPoint, source, srcRect, (byte) -1);
    }

    public void copyRegionWithMode(IntPoint destPoint, RasterImage source, RectangleInt srcRect, byte compositingMode)
    {
        throw new NotImplementedException();
    }

    /**
     * Copies the whole source image.
     *
     * @param destPoint the dest point.
     * @param source the source.
     */
    public final void copy(IntPoint destPoint, RasterImage source)
    {
        copyWithMode(destPoint, source, (byte) -1);
    }

    /**
     * Copies the whole source image.
     *
     * @param destPoint the dest point.
     * @param source the source.
     * @param compositingMode compositing mode.
     */
    public final void copyWithMode(IntPoint destPoint, RasterImage source, byte compositingMode)
    {
        // The source rectangle is a copy of the source image's full bounds, so the whole image is
        // copied to destPoint.
        this.copyRegionWithMode(destPoint, source, source.getBounds().copy(), compositingMode);
    }

    /**
     * Sets the XMP metadata.
     */
    public void setMetadata(XmpMetadata value)
    {
        throw new NotImplementedException();
    }

    public ColorPalette3 getColorModel()
    {
        return this.colorModel;
    }

    public void setColorModel(ColorPalette3 value)
    {
        this.colorModel = value;
    }

    public Compression getCustomConverter()
    {
        return this.palette;
    }

    public void setCustomConverter(Compression value)
    {
        this.palette = value;
    }

    public int getBitsPerPixel2()
    {
        return this.bitsPerPixel;
    }

    public void setBitsPerPixel(int value)
    {
        this.bitsPerPixel = value;
    }

    @Override
    public ImageCreateOptions getPaint()
    {
        // getRenderer binds a SelfOwner first if no source is set. The descriptor it returns is
        // then overwritten with this image's palette, bit value and compression.
        ImageCreateOptions result = this.getRenderer().getDescriptor();
        result.setColorPalette(this.colorModel);
        result.setHeight(this.bitsPerPixel);
        result.setCompression(this.palette);
        return result;
    }

    @Override
    public boolean isAlwaysFalse()
    {
        // Follows the indexed flag of getCapabilities, which is the default ColorModel unless a
        // subclass overrides it.
        return this.getCapabilities().isIndexed();
    }

    /**
     * Gets the optional source to remember from where are pixels pulled.
     */
    public final ColorPalette2 getOptionalSource()
    {
        // The palette is given out only when the capabilities report indexed data; otherwise the
        // result is null.
        return isAlwaysFalse() ? this.getSource2() : null;
    }

    public ColorPalette2 getSource2()
    {
        // Returns the palette, or null when none is set.
        if (this.getPalette() != null)
            return this.getPalette();
        return null;
    }

    /**
     * Returns true if no pixel source is set or the image is its own pixel source.
     */
    public boolean isDefaultOwner()
    {
        // Walks holder, then renderer, then source, and treats null at any step as default. It
        // reads the holder directly rather than through getRenderer, so asking does not bind a
        // SelfOwner.
        RegionRenderer state = this.stateHolder != null && this.stateHolder.getRenderer() != null ? this.stateHolder.getRenderer().getSource() : null;
        return state == null || state instanceof SelfOwner;
    }

    /**
     * Reads the defined rectangle in chunk auto mode.
     *
     * @param rectangle The rectangle.
     * @param action The action to perform on a chunk (stacked set of lines).
     */
    public final void writeRegion(RectangleInt rectangle, BlockRenderer action)
    {
        this.checkNotDisposed();
        // Loads the whole rectangle as long pixels with buffering enabled before the action sees
        // any of it.
        LongPixelLoader loader = new LongPixelLoader(rectangle);
        this.writeToStore(rectangle, loader, true);
        // The action gets the rectangle as a single block, from its location to its right and
        // bottom edges.
        action.renderBlocks(rectangle, loader.getPixels(), rectangle.getLocation(), new IntPoint(rectangle.getRight(), rectangle.getBottom()));
        // Runs the plugin hook once, after the block has been rendered.
        this.invokeHook(PluginHost.getNoSupportKey());
    }

    /**
     * Gets the capabilities of this image.
     *
     * @return A ColorModel instance describing the capabilities.
     */
    public ColorModel getCapabilities()
    {
        // Subclasses override this to report their pixel format; isAlwaysFalse and
        // getOptionalSource depend on it.
        return ColorModel.getDefault();
    }

    /**
     * Gets the number of additional bytes added to an ordinary buffer.
     *
     */
    public int getExtraBytes()
    {
        return 0;
    }

    /**
     * Returns true if raw data is available.
     */
    @Override
    public boolean isReady()
    {
        this.checkNotDisposed();
        // With a SelfOwner bound this is always true, because SelfOwner.isReady returns true.
        return this.getRenderer().isReady();
    }

    /**
     * HorizontalResolution
     */
    public float getHorizontalResolution()
    {
        // Fixed at 96 in both directions, and the setters ignore their argument. exportTo uses
        // these values when the options have no resolution.
        return 96.0f;
    }

    public void setHorizontalResolution(double value)
    {
    }

    /**
     * VerticalResolution
     */
    public float getVerticalResolution()
    {
        return 96.0f;
    }

    public void setVerticalResolution(double value)
    {
    }

    /**
     * Whether the data we take from the implementing class is not compressed and uses the palette of the image.
     *
     */
    public boolean isIndexed()
    {
        return false;
    }

    /**
     * Whether the data we take from the implementing class is compressed.
     *
     */
    public boolean isCompressed()
    {
        return false;
    }

    public ArgbColor createDefaultColor()
    {
        return ArgbColor.empty();
    }

    /**
     * Whether or not pixel should be saved directly.
     *
     */
    public void saveDirect(boolean value)
    {
    }

    public void applyDefaultState(ArgbColor state)
    {
        state.copyTo(defaultState);
    }

    public float computeCoverage()
    {
        // Runs the accumulator over the whole image in chunks, with progress, and returns the
        // average it collected.
        TransparencyAccumulator transparentPixelsCalculator = new TransparencyAccumulator(this);
        PartialProcessor.processWithProgress(this.getBounds(), transparentPixelsCalculator, this);
        return transparentPixelsCalculator.getAverage();
    }

    protected RegionRenderer getOwner2()
    {
        // Uses getRenderer, so reading the owner binds a SelfOwner when none is set.
        return this.getRenderer().getSource();
    }

    protected void setOwner(RegionRenderer value)
    {
        // A null source is rejected here. Only disposal unbinds the source, through unbindOwner.
        if (value == null)
            throw new ArgumentNullException("value");

        this.bindOwner(value);
    }

    /**
     * Switches the pixel processing strategy according to the type read from the context.
     */
    public void applyContext(Object context)
    {
        // A RenderContext is unwrapped to its state first, so callers can pass either the context
        // or its state.
        if (TypeHelper.isInstanceOf(context, RenderContext.class))
            context = ((RenderContext) context).getState();

        // A null context keeps type 0, which matches neither branch and leaves the current
        // strategy as it is.
        int type = 0;
        if (context != null)
        {
            type = PayloadReader.readValue(context);
        }

        // Type 2 selects the direct strategy and type 1 the tracking one; any other value leaves
        // the strategy unchanged. The old strategy is detached from StampCache before it is
        // replaced, and only the tracking one is attached again.
        if (type == 2)
        {
            StampCache.detach(this.processingStrategy);
            this.processingStrategy = new DirectProcessor();
        }
        else if (type == 1)
        {
            StampCache.detach(this.processingStrategy);
            this.processingStrategy = new TrackingProcessor();
            StampCache.attach(this.processingStrategy, this);
        }
    }

    /**
     * Gets the palette to fall back on.
     */
    public ColorPalette2 getFallbackSource()
    {
        if (this.getPalette() != null)
            return this.getPalette();
        return null;
    }

    /**
     * Replaces the palette if one is already set.
     *
     * @param state The palette.
     * @return boolean Value of false means that no palette was set.
     */
    public boolean replaceSourceIfPresent(ColorPalette2 state)
    {
        // Returns false and changes nothing when no palette is set. Otherwise the state becomes
        // the new source through setOwner, which throws if state is null.
        boolean result = this.getPalette() != null;
        if (result)
            this.setOwner(state);
        return result;
    }

    private com.aspose.drawing.internal.geometry2.ImageRenderer getRenderer()
    {
        // Binds the image to itself on first use, so an image with no external source serves its
        // own pixels through SelfOwner.
        if (this.stateHolder.getRenderer() == null)
            this.bindOwner(new SelfOwner(this));

        return this.stateHolder.getRenderer();
    }

    private void bindOwner(RegionRenderer state)
    {
        // Binding and unbinding both go through LoaderRegistry with this image's holder and
        // rollback points.
        LoaderRegistry.update(this.stateHolder, state, this.rollbackPoints);
    }

    @Override
    public void exportTo(Stream stream, ImageOptionsBase optionsBase, RectangleInt boundsRectangle)
    {
        this.checkNotDisposed();
        if (optionsBase == null)
        {
            throw new ArgumentNullException("optionsBase");
        }

        // Fill in the image resolution when the options have none.
        if (optionsBase.getResolutionSettings() == null)
        {
            double horizontal = this.getHorizontalResolution();
            double vertical = this.getVerticalResolution();
            // Only positive values are copied. With the default 96 by 96 the options get a 96 by
            // 96 setting; options that already have a resolution keep it.
            if (horizontal > 0.0 && vertical > 0.0)
            {
                optionsBase.setResolutionSettings(new ResolutionSetting(horizontal, vertical));
            }
        }

        // The base class does the export after the resolution has been filled in.
        super.exportTo(stream, optionsBase, boundsRectangle);
    }

    /**
     * Pixel source bound when the image has no other one. It answers clip through processWith and
     * raw rendering through processWithHandler, so both are served in progress-reported chunks.
     */
    private static class SelfOwner implements RegionRenderer
    {
        private final RasterImage owner;
        public SelfOwner(RasterImage owner)
        {
            this.owner = owner;
        }

        @Override
        public boolean isReady()
        {
            return true;
        }

        @Override
        public ImageCreateOptions getPaint()
        {
            ImageCreateOptions result = new ImageCreateOptions();
            result.setFilter(ColorModel.getRgb32());
            // Reports 32-bit RGB with a row depth of four bytes per pixel; a 100-pixel-wide image
            // gives 400.
            result.setDepth(owner.getWidth4() * 4);
            return result;
        }

        @Override
        public final void clip(RectangleInt rectangle, PixelWriter action)
        {
            // Serves ARGB ints chunk by chunk through PixelDataSource.
            this.owner.processWith(rectangle, action);
        }

        @Override
        public void render(RectangleInt bounds, ImageCreateOptions options, ImageRenderer renderer) {
            // Serves raw bytes chunk by chunk through RawDataSource, using the given options for
            // the layout.
            this.owner.processWithHandler(bounds, renderer, options);
        }
    }

    /**
     * Used to give pixels to the RasterImage.
     */
    private static class PixelDataSource implements SizedResource
    {
        /**
         * Receives each chunk that release fills.
         */
        private final PixelWriter writer;
        private final RasterImage owner;

        PixelDataSource(RasterImage image, PixelWriter writer)
        {
            this.owner = image;
            this.writer = writer;
        }

        @Override
        public final MemoryScope getContext() {
            // The memory scope is always the image's display settings; it cannot be replaced.
            return owner.getDisplaySettings();
        }

        @Override
        public final void setContext(MemoryScope value) {
            // The context comes from the image, so setting it is refused.
            throw new NotSupportedException();
        }

        @Override
        public void release(RectangleInt rectangle)
        {
            // Each chunk is given to the writer with the pixels of the image's source loaded into
            // it; an image that is its own source has none, so it gives the fill value.
            int[] pixels = owner.isDefaultOwner() ? owner.createFilledBuffer(rectangle) : owner.getIntPixels(rectangle);
            // The writer gets the chunk as one block, from its location to its right and bottom
            // edges.
            this.writer.write(rectangle, pixels, rectangle.getLocation(), 
                new IntPoint(rectangle.getRight(), rectangle.getBottom()));
        }

        @Override
        public final long getLength(RectangleInt rectangle) {
            // Total bytes are row bytes times rows; a chunk 100 wide and 10 high is 400 times 10,
            // or 4000 bytes.
            return getCapacity(rectangle) * rectangle.getHeight();
        }

        @Override
        public final long getCapacity(RectangleInt rectangle) {
            // Each pixel is one 4-byte ARGB int, so a row of width w takes 4w bytes.
            return getBytesPerPixel() * rectangle.getWidth();
        }

        @Override
        public final long getBytesPerPixel() {
            return 4;
        }
    }

    /**
     * Used to give raw data to the RasterImage.
     */
    private static class RawDataSource implements SizedResource
    {
        /**
         * Receives each raw chunk that release allocates.
         */
        private final ImageRenderer imageRenderer;
        private final RasterImage owner;
        /**
         * Supplies the bit depth and full-row depth used to size the buffers.
         */
        private final ImageCreateOptions options;

        RawDataSource(RasterImage image, ImageRenderer imageRenderer, ImageCreateOptions options)
        {
            this.owner = image;
            this.imageRenderer = imageRenderer;
            this.options = options;
        }

        @Override
        public final MemoryScope getContext() {
            return owner.getDisplaySettings();
        }

        @Override
        public final void setContext(MemoryScope value) {
            throw new NotSupportedException();
        }

        @Override
        public void release(RectangleInt rectangle)
        {
            // The buffer is sized by createRawBuffer with the same formula as getCapacity, then
            // passed to the renderer to draw the chunk from its location to its right and bottom
            // edges.
            byte[] bytes = owner.createRawBuffer(rectangle, options);
            this.imageRenderer.drawImage(rectangle, bytes, rectangle.getLocation(),
                new IntPoint(rectangle.getRight(), rectangle.getBottom()));
        }

        @Override
        public final long getLength(RectangleInt rectangle) {
            // Row bytes times rows, as in the ARGB source.
            return getCapacity(rectangle) * rectangle.getHeight();
        }

        @Override
        public final long getCapacity(RectangleInt rectangle)
        {
            long capacity;
            int left = rectangle.getLeftEdge();
            int right = rectangle.getRight();
            // A full-width chunk uses the row depth from the options, so any row padding counted
            // in that depth is kept.
            if (left == 0 && right == this.owner.getWidth4())
            {
                capacity = this.options.getDepth();
            }
            else
            {
                int bpp = options.getFilter().getBitsPerPixel();
                // For a partial row the size is the span of whole bytes that covers bits from left
                // to right. With 4 bits per pixel, left 3 and right 10: offset is 12/8 = 1, the
                // end is (40+7)/8 = 5, so the capacity is 4 bytes. With 1 bit per pixel, left 3
                // and right 13: (13+7)/8 - 0 = 2 bytes.
                int offset = bpp * left / 8;
                capacity = (bpp * right + 7) / 8 - offset;
            }

            return capacity;
        }

        @Override
        public final long getBytesPerPixel() {
            // Fixed at 4 whatever the bit depth in the options.
            return 4;
        }
    }

    /**
     * Gets the time when the image was last modified.
     *
     * @param forTiff Whether the file modification date is preferred when it can be read.
     * @return The last modified date.
     */
    public Date getLastModifiedDate(boolean forTiff)
    {
        // Converts the value chosen by getModifyDateValue to a Date, so the same order of sources
        // and the same failures apply.
        return DateTimeValue.toDate(this.getModifyDateValue(forTiff));
    }

    /**
     * Looks for a date in this order: the source file's last write time, then the first XMP
     * package that has a modify date, and finally the file date again as a fallback. With forTiff
     * set, a file date that could be read wins over XMP; without it, XMP wins.
     */
    public DateTimeValue getModifyDateValue(boolean forTiff)
    {
        String fileModifyDate = StringFormatter.EMPTY;

        String dateFormat = "G";

        boolean fileModifyDateRetrieved = false;

        try
        {
            try
            {
                String fileName = this.getSourceName();
                // Only an existing file with a non-empty name is read; otherwise fileModifyDate
                // stays empty.
                if (!StringFormatter.isNullOrEmpty(fileName) && FileHelper.fileExists(fileName))
                {
                    FileInfo fileInfo = new FileInfo(fileName);

                    // Refreshes the file info before reading the write time.
                    fileInfo.refresh();

                    fileModifyDate = fileInfo.getLastWriteTime().format(dateFormat);

                    fileModifyDateRetrieved = true;
                }
            }
            catch (RuntimeException ex)
            {
                // A failure while reading the file is logged and ignored, so the XMP lookup still
                // runs.
                Debug.writeLine3(StringFormatter.concat(new String[] { "Exception on RasterImage.GetModifyDate: ", ex.toString() }));
            }

            if (forTiff && fileModifyDateRetrieved)
            {
                return DateTimeValue.parse(fileModifyDate);
            }

            XmpMetadata xmpMetadata = this.getMetadata();
            if (xmpMetadata != null)
            {
                // Only the first XmpPackage that contains a modify date is used; nodes of other
                // types are skipped.
                for (XmlNamespacedNode curPacket : xmpMetadata.getPackages())
                {
                    XmpPackage xmpPackage = TypeHelper.<XmpPackage>safeCast(curPacket, XmpPackage.class);

                    if (xmpPackage != null && xmpPackage.containsAttribute(XmpBasicKeys.MODIFY_DATE))
                    {
                        try
                        {
                            // The attribute may be held either as a date value or as text. A
                            // failed cast falls back to parsing it as a string.
                            return TypeHelper.cast(xmpPackage.getAttribute(XmpBasicKeys.MODIFY_DATE), DateTimeValue.class);
                        }
                        catch (ClassCastException e)
                        {
                            return DateTimeValue.parse((String) xmpPackage.getAttribute(XmpBasicKeys.MODIFY_DATE));
                        }
                    }
                }
            }
        }
        catch (RuntimeException ex)
        {
            // Any other runtime failure in the lookup, such as a parse error, is rethrown as a
            // TiffReadException with the cause attached.
            throw new TiffReadException("Couldn't get the last modified date for the image", ex);
        }

        // Reached when no XMP date was found; a file date read earlier is used even when forTiff
        // is false.
        if (!StringFormatter.isNullOrEmpty(fileModifyDate))
        {
            return DateTimeValue.parse(fileModifyDate);
        }

        // Neither the file nor the metadata gave a date.
        throw new TiffReadException("Couldn't get the last modified date for the image");
    }

    public void resetPixel(int x, int y)
    {
        // Resets the pixel by passing a null state to the subclass's setPixel.
        this.setPixel(x, y, null);
    }

    public abstract void setPixel(int x, int y, ColorPalette2 state);

    public void processWith(RectangleInt rectangle, PixelWriter action)
    {
        // Splits the rectangle into chunks through PartialProcessor, reports progress against this
        // image, and fills each chunk through PixelDataSource.
        PartialProcessor.processWithProgress(rectangle, new PixelDataSource(this, action), this);
    }

    /**
     * Processes the raw data with the specified rectangle and size.
     *
     * @param rectangle The rectangle.
     * @param action The action.
     * @param rawDataSettings The raw data settings.
     */
    public void processWithHandler(RectangleInt rectangle, ImageRenderer action, ImageCreateOptions rawDataSettings)
    {
        // Same chunking as processWith, but each chunk is a raw byte buffer laid out by
        // rawDataSettings.
        PartialProcessor.processWithProgress(rectangle, new RawDataSource(this, action, rawDataSettings), this);
    }

    /**
     * Returns the filled buffer with the specified size.
     *
     * @return The buffer.
     * @param rectangle The rectangle.
     */
    public int[] createFilledBuffer(RectangleInt rectangle)
    {
        // The fill is palette entry 0 when a palette is set, and the ARGB of the empty color
        // otherwise.
        int fillValue = ArgbColor.empty().toArgb();
        if (this.getPalette() != null)
            fillValue = this.getPalette().getArgb(0);

        int[] buffer;
        try
        {
            // The pixel count is computed as a long before it is cast to the array size.
            buffer = new int[(int)((long) rectangle.getWidth() * rectangle.getHeight())];
        }
        catch (OverflowException e)
        {
            throw new OutOfMemoryException();
        }
        // Every element gets the same fill value.
        Arrays.fill(buffer, fillValue);
        return buffer;
    }

    /**
     * Create raw buffer for the specified image properties.
     *
     * @param rectangle The rectangle.
     * @param rawDataSettings The raw data settings
     * @return The raw buffer.
     */
    public byte[] createRawBuffer(RectangleInt rectangle, ImageCreateOptions rawDataSettings)
    {
        if (rawDataSettings == null)
        {
            throw new ArgumentNullException("rawDataSettings");
        }

        long byteCapacity;

        // The size per row follows the same rule as RawDataSource.getCapacity: the row depth for
        // full-width rows, and the covering byte span for partial ones.
        int left = rectangle.getLeftEdge();
        int right = rectangle.getRight();
        if (left == 0 && right == this.getWidth4())
        {
            byteCapacity = rawDataSettings.getDepth();
        }
        else
        {
            int bpp = rawDataSettings.getFilter().getBitsPerPixel();
            int offset = bpp * left / 8;
            byteCapacity = (bpp * right + 7) / 8 - offset;
        }

        // Multiplied by the row count. For example, a full-width rectangle 10 rows high with a
        // depth of 300 gives 3000 bytes.
        byteCapacity *= rectangle.getHeight();
        byte[] bufferBytes;

        try
        {
            bufferBytes = new byte[(int) byteCapacity];
        }
        catch (OverflowException e)
        {
            throw new OutOfMemoryException();
        }

        return bufferBytes;
    }

    public int getPixel(int x, int y)
    {
        this.checkNotDisposed();
        int[] pixel;

        // Reads a 1 by 1 rectangle without buffering and without the premultiply wrapper.
        RectangleInt rectangle = new RectangleInt(x, y, 1, 1);

        IntPixelLoader loader = new IntPixelLoader(rectangle);

        this.writeToStore(rectangle, loader, false);

        pixel = loader.getPixels();

        // A loader that produced no pixel is reported as a TiffReadException instead of an index
        // error.
        if (pixel == null || pixel.length == 0)
        {
            throw new TiffReadException("Cannot get pixel in evaluation mode. Please set license first.");
        }

        return pixel[0];
    }

    public ArgbColor getColor(int x, int y)
    {
        return ArgbColor.fromArgb(getPixel(x, y));
    }

    public void setPixelValue(int x, int y, int value)
    {
        // A single-pixel write through storeValues, so it is synchronized, marks the image dirty
        // and uses the current strategy.
        this.storeValues(new RectangleInt(x, y, 1, 1), new int[] { value });
    }

    public void setColor(int x, int y, ArgbColor color)
    {
        this.storeValues(new RectangleInt(x, y, 1, 1), new int[] {color.toArgb()});
    }

    public ArgbColor[] getRowColors(int row)
    {
        return ColorUtils.toColorArray(this.getRowValues(row));
    }

    public int[] getRowValues(int row)
    {
        this.checkNotDisposed();
        // A full-width, one-row rectangle; writeToStore clips it to the image.
        RectangleInt rectangle = new RectangleInt(0, row, this.getWidth4(), 1);
        IntPixelLoader loader = new IntPixelLoader(rectangle);
        this.writeToStore(rectangle, loader, false);

        return loader.getPixels();
    }

    public void setRowColors(int row, ArgbColor[] colors)
    {
        this.setRowValues(row, ColorUtils.toArgbArray(colors));
    }

    public void setRowValues(int row, int[] values)
    {
        this.checkNotDisposed();
        // Writes the row through storeValues across the full image width.
        this.storeValues(new RectangleInt(0, row, this.getWidth4(), 1), values);
    }

    @Override
	public void clip(RectangleInt rectangle, PixelWriter action)
    {
        this.checkNotDisposed();
        // Unbuffered, and wrapped in a PremultiplyFilter when useWrapper is set.
        this.writeToStore(rectangle, this.getUseWrapper() ? new PremultiplyFilter(action) : action, false);
    }

    public void drawShapes(RectangleInt rectangle, ShapeRenderer action)
    {
        this.checkNotDisposed();
        // The adapter turns each chunk's ARGB ints into ArgbColor values for the shape renderer.
        PixelArrayAdapter writePixels = new PixelArrayAdapter(action);
        this.writeToStore(rectangle, this.getUseWrapper() ? new PremultiplyFilter(writePixels) : writePixels, false);
    }

    /**
     * Adapts a ShapeRenderer to the PixelWriter interface by converting pixel ints into ArgbColor
     * arrays.
     */
    private static class PixelArrayAdapter implements PixelWriter
    {
        private final ShapeRenderer shapeRenderer;
        PixelArrayAdapter(ShapeRenderer shapeRenderer)
        {
            this.shapeRenderer = shapeRenderer;
        }

        @Override
        public void write(RectangleInt rectangle, int[] pixelsArray, IntPoint sourcePoint, IntPoint destinationPoint)
        {
            writePixels(rectangle, pixelsArray, sourcePoint, destinationPoint);
        }

        public void writePixels(RectangleInt rectangle, int[] pixelsArray, IntPoint sourcePoint, IntPoint destinationPoint) {
            // The chunk is converted with ColorUtils, and its points are passed through unchanged.
            shapeRenderer.draw(rectangle, ColorUtils.toColorArray(pixelsArray), sourcePoint, destinationPoint);
        }
    }

    public int[] getIntPixels(RectangleInt rectangle)
    {
        this.checkNotDisposed();
        // Checks the size before the loader allocates, so a rectangle too large for one Java array
        // fails early with ImageSizeException.
        checkRectangleSize(rectangle);
        // Subclasses can override createIntBuffer to supply their own loader.
        IntPixelLoader loader = createIntBuffer(rectangle);
        this.writeToStore(rectangle, this.getUseWrapper() ? new PremultiplyFilter(loader) : loader, false);

        return loader.getPixels();
    }

    public long[] getLongPixels(RectangleInt rectangle)
    {
        this.checkNotDisposed();
        checkRectangleSize(rectangle);
        // Long pixels are never passed through the premultiply wrapper.
        LongPixelLoader loader = new LongPixelLoader(rectangle);
        this.writeToStore(rectangle, loader, false);
        return loader.getPixels();
    }

    /**
     * Loads a specified rectangle of an image.
     *
     * @param rectangle The rectangle.
     * @return Array that is requested rectangle of an image.
     */
    public ArgbColor[] getColors(RectangleInt rectangle)
    {
        // Also checked inside getIntPixels; here it fails before any conversion work is done.
        checkRectangleSize(rectangle);
        return ColorUtils.toColorArray(this.getIntPixels(rectangle));
    }

    /**
     * Loads a specified rectangle of an image.
     *
     * @param rectangle The rectangle.
     * @return Array that is requested rectangle of an image.
     * @see #getIntPixels(RectangleInt)
     */
    @Deprecated
    public CmykColor[] getCmykColors(RectangleInt rectangle)
    {
        this.checkNotDisposed();
        checkRectangleSize(rectangle);
        IntPixelLoader loader = new IntPixelLoader(rectangle);
        this.writeToStore(rectangle, this.getUseWrapper() ? new PremultiplyFilter(loader) : loader, false);

        int[] pixels = loader.getPixels();
        CmykColor[] colors = null;
        // A loader that produced no pixels gives null instead of an empty array.
        if (pixels != null)
            colors = CmykColor.fromRgbArray(pixels);

        return colors;
    }

    /**
     * Loads a specified rectangle of an image as CMYK pixel values.
     *
     * @param rectangle The rectangle.
     * @return CMYK pixels of the specified rectangle.
     * @see #getIntPixels(RectangleInt)
     */
    public int[] getPixelValues(RectangleInt rectangle)
    {
        this.checkNotDisposed();
        IntPixelLoader loader = new IntPixelLoader(rectangle);
        this.writeToStore(rectangle, this.getUseWrapper() ? new PremultiplyFilter(loader) : loader, false);
        int[] pixels = loader.getPixels();
        int[] colors = null;
        // RGB ints are converted to CMYK ints; a null pixel array gives null.
        if (pixels != null)
            colors = CmykConverter.rgbToCmyk(pixels);
        return colors;
    }

    @Override
	public void render(RectangleInt rectangle, ImageCreateOptions rawDataProc, ImageRenderer action)
    {
        this.checkNotDisposed();

        // Zero or negative width or height is rejected before the size check and before the
        // renderer is looked up.
        if (rectangle.getWidth() <= 0 || rectangle.getHeight() <= 0)
        {
            throw new ArgumentException("The rectangle is empty or width and height is negative. Cannot proceed.");
        }

        checkRectangleSize(rectangle);

        com.aspose.drawing.internal.geometry2.ImageRenderer renderer = this.getRenderer();
        // Unlike writeToStore, the rectangle is passed unchanged to the renderer, with the options
        // for the raw layout.
        renderer.renderWithOptions(rectangle, rawDataProc, action);
    }

    public void processArea(RectangleInt rectangle, RectangleInt rectangle2, ImageCreateOptions rawDataProc, ImageRenderer action)
    {
        this.checkNotDisposed();

        // Only the part the two rectangles share is rendered.
        RectangleInt area = RectangleInt.intersect(rectangle, rectangle2);

        if (area.getWidth() <= 0 || area.getHeight() <= 0)
        {
            throw new ArgumentException("The rectangle has no common processing area. Cannot proceed.");
        }

        // The check uses the first rectangle. The intersection is never larger, so when it passes
        // the area also fits in one array.
        checkRectangleSize(rectangle);

        com.aspose.drawing.internal.geometry2.ImageRenderer renderer = this.getRenderer();
        renderer.renderWithOptions(area, rawDataProc, action);
    }

    public void setRawData(byte[] data, int line, RectangleInt rectangle, ImageCreateOptions rawDataProc)
    {
        throw new NotImplementedException();
    }

    @Override
	public void readInto(RectangleInt rectangle, int[] pixels)
    {
        // Incoming pixels are stored through storeValues, so the strategy and the dirty flag
        // apply.
        this.storeValues(rectangle, pixels);
    }

    public void setRegionColors(RectangleInt rectangle, ArgbColor[] colors)
    {
        // Colors are turned into ARGB ints before they are stored.
        this.storeValues(rectangle, ColorUtils.toArgbArray(colors));
    }

    public Bitmap toBitmap()
    {
        Bitmap result = new Bitmap(this.getWidth4(), this.getHeight4());
        // Reads every pixel of the image, with the premultiply wrapper if it is enabled, and
        // writes them into a bitmap of the same size together with the palette.
        BitmapPixels.writePixels(result, this.getIntPixels(this.getBounds()), this.getBounds(), this.getPalette());
        return result;
    }

    /**
     * Sets an image rectangle data.  From specified CMYK values, copies pixels from starting in location defined by Rectangle
     *
     * @param rectangle Rectangle
     * @param values CMYK values
     */
    @Deprecated
    public void setRegionFormats(RectangleInt rectangle, CmykColor[] values)
    {
        // CMYK colors are converted to ARGB ints and stored through readInto.
        this.readInto(rectangle, CmykColor.toArgbIntArray(values));
    }

    public void setRegionValues(RectangleInt rectangle, int[] values)
    {
        // The values are passed through CmykConverter.copyPixels before they are stored.
        this.readInto(rectangle, CmykConverter.copyPixels(values));
    }

    public void setResolution(double horizontal,double vertical) 
    {
    }    

    /**
     * Sets the palette, optionally rewriting the current pixels with it.
     */
    @Override
    public void applyOwner(ColorPalette2 source, boolean updateColors)
    {
        // With updateColors the pixels are read under the old source, the source is swapped, and
        // the same ARGB values are written back, so the image keeps its look under the new
        // palette. Without it only the source changes.
        if (updateColors)
        {
            synchronized (this.syncRoot)
            {
                try
                {
                    // The whole read, swap and write sequence runs under syncRoot inside one
                    // tracked operation, and exitOperation runs even if a step throws.
                    this.enterOperation(true);

                    RectangleInt bounds = getBounds();
                    int[] valueArray = getIntPixels(bounds);

                    setOwner(source);

                    readInto(bounds, valueArray);
                }
                finally
                {
                    this.exitOperation(true);
                }
            }
        }
        else
        {
            this.setOwner(source);
        }
    }

    @Override
    public void resize(int newWidth, int newHeight, int resizeType)
    {
        throw new NotImplementedException();
    }

    @Override
    public void resize(int newWidth, int newHeight, CompressionParameters settings)
    {
        throw new NotImplementedException();
    }

    @Override
    public void crop(RectangleInt rectangle)
    {
        throw new NotImplementedException();
    }

    public void setTransparency(byte value)
    {
        throw new NotImplementedException();
    }

    public void clearCache()
    {
        throw new NotImplementedException();
    }

    public void setDpi(double horizontal)
    {
        this.setDpiAndUnit(horizontal, -1);
    }

    public void setDpiAndUnit(double horizontal, int visibility)
    {
        throw new NotImplementedException();
    }

    public void reset()
    {
        throw new NotImplementedException();
    }

    public void finish()
    {
        throw new NotImplementedException();
    }

    public void setCompression(int value)
    {
        throw new NotImplementedException();
    }

    public void setOpacity(float value)
    {
        throw new NotImplementedException();
    }

    public void setColorBalance(float redGamma, float greenGamma, float blueGamma)
    {
        throw new NotImplementedException();
    }

    public void setGamma(float gamma)
    {
        throw new NotImplementedException();
    }

    @Override
    public void crop(int leftShift, int rightShift, int topShift, int bottomShift)
    {
        // All four shifts zero means nothing to crop, so the lock is not taken.
        if (leftShift == 0 && rightShift == 0 && topShift == 0 && bottomShift == 0)
        {
            return;
        }

        synchronized (this.syncRoot)
        {
            // The shifts are margins taken from each side. With a 100 by 80 image and shifts left
            // 10, right 5, top 2, bottom 3, the rectangle is (10, 2, 85, 75).
            this.crop(new RectangleInt(leftShift, topShift, this.getWidth4() - leftShift - rightShift, this.getHeight4() - topShift - bottomShift));
        }
    }

    public void applyFilter(float angle, boolean backupEnabled, ArgbColor backColor)
    {
        throw new NotImplementedException();
    }

    @Override
    public void rotate(float angle)
    {
        // Rotation goes through applyFilter with backup enabled and the empty color as background.
        this.applyFilter(angle, true, ArgbColor.empty());
    }

    public final float calculateScore()
    {
        // The detector is closed by try-with-resources after it has visited the pixels.
        try (SkewAngleDetector visitor = new SkewAngleDetector(this))
        {
            RenderCache cache = RenderCache.getInstance();
            // Registers this image with the shared cache under a key made from the cache's and the
            // image's hash codes, then renders the whole image into the detector.
            cache.addReference(this, cache.hashCode() ^ this.hashCode());
            cache.renderTracked(this, this.getBounds(), visitor);

            // The detector's result is narrowed to float.
            return (float) visitor.enumeratePixels();
        }
    }

    public final void fillWithDefault()
    {
        // Uses backup and the empty color as background.
        fillWithColor(true, ArgbColor.empty());
    }

    public void fillWithColor(boolean backupEnabled, ArgbColor backColor)
    {
        // The negated result of calculateScore is passed as the angle to applyFilter.
        this.applyFilter(-this.calculateScore(), backupEnabled, backColor);
    }

    public void applyOperation(RectangleInt source, FilterOptions record)
    {
        synchronized (this.syncRoot)
        {
            // isFlagSet(4) is true in this class unless a subclass overrides it, so the operation
            // is tracked by default.
            boolean exists = this.isFlagSet(4);

            try
            {
                this.enterOperation(exists);

                // Progress goes through Initialization, then Processing, then Finalization.
                BufferOps.advanceHolder(this, 3);
                BufferOps.writeHolder(this, ProgressStage.Initialization);

                // The area is clamped to the image bounds before the filter runner is built, so
                // the filter never works outside the image.
                source = RectangleInt.intersect(source, this.getBounds());
                FilterRunner invokeFilter = new FilterRunner(this, source, record);
                try
                {
                    RectangleProcessorAdapter adapter = new RectangleProcessorAdapter(this, invokeFilter);
                    source = RectangleInt.intersect(source, this.getBounds());
                    BufferOps.writeHolder(this, ProgressStage.Processing);

                    adapter.release(source);
                }
                finally
                {
                    // The runner is disposed even if processing throws.
                    invokeFilter.dispose();
                }

                BufferOps.writeHolder(this, ProgressStage.Finalization);

                // For an image with a palette, the result is quantized again to the same number of
                // entries, and the new palette, if any, is bound as the source.
                if (this.getPalette() != null)
                {
                    ColorPalette2 checker = PaletteAdjuster.quantizeImage(this, this.getPalette().getCount());

                    if (checker != null)
                    {
                        this.setOwner(checker);
                    }
                }
            }
            finally
            {
                // Ends the tracked operation on every path, including when an exception is thrown.
                this.exitOperation(exists);
            }
        }
    }

    /**
     * Blends one interval of colors to another within the specified tolerance.
     * @param oldColor Old color.
     * @param tolerance Color matching tolerance.
     * @param newColor New color.
     * @see #blendPixels(int, byte, int)
     */
    public void blendColors(ArgbColor oldColor, byte tolerance, ArgbColor newColor)
    {
        // Converts both colors to ARGB ints and delegates.
        this.blendPixels(oldColor.toArgb(), tolerance, newColor.toArgb());
    }

    /**
     * Blends one interval of colors to another within the specified tolerance.
     * @param source Source int value representing ARGB color.
     * @param tolerance Color matching tolerance.
     * @param destination Destination int value representing ARGB color.
     * @see #blendColors(ArgbColor, byte, ArgbColor)
     */
    public void blendPixels(int source, byte tolerance, int destination)
    {
        this.checkNotDisposed();
        // The encoder is run over the whole image in chunks, with progress reported against this
        // image.
        ToleranceEncoder blendColor = new ToleranceEncoder(source, tolerance, destination, this, false);
        PartialProcessor.processWithProgress(this.getBounds(), blendColor, this);
    }

    public void fillColor(ArgbColor backgroundColor)
    {
        // Converts the color to an ARGB int and fills through fillValue.
        this.fillValue(backgroundColor.toArgb());
    }

    @Override
	public PageSize renderPage(ImageOptionsBase options, int index, RectangleInt rectangle)
    {
        RasterImage image;
        // When the options flag is set and the image can convert itself, a converted image is
        // rendered instead.
        if (options.isFlagM() && TypeHelper.isInstanceOf(this, ShortConverter.class))
            image = ((ShortConverter) this).convert();
        else
            image = this;

        PageSize result = RasterSurfaceFactory.createRasterSurface(image, index, Size2.toSizeF(rectangle.getSize()));
        // Only an image created here is closed, never this instance.
        if (image != this)
            image.close();
        return result;
    }

    /**
     * Fills an image with the specified value.
     * @param backgroundValue Background pixel value.
     * @see #fillColor(ArgbColor)
     */
    public void fillValue(int backgroundValue)
    {
        this.checkNotDisposed();
        // The alpha renderer is applied to the whole image in chunks, with progress.
        AlphaRenderer fillAlpha = new AlphaRenderer(backgroundValue, this, false);
        PartialProcessor.processWithProgress(this.getBounds(), fillAlpha, this);
    }

    public void setOwnerWithContext(RegionRenderer state, Size2 dpi)
    {
        // A factory is replaced by the processor it creates for this image before it is bound.
        if (state instanceof ProcessorFactory)
            state = ((ProcessorFactory) state).createProcessor(this);

        this.bindOwner(state);
    }

    public void attachOwner(RegionRenderer newState)
    {
        // Same factory handling as setOwnerWithContext.
        if (newState instanceof ProcessorFactory)
        {
            newState = ((ProcessorFactory) newState).createProcessor(this);
        }

        this.bindOwner(newState);
    }

    @Override
    protected boolean isFlagSet(int bit)
    {
        // Bit 4 is always reported as set, so applyOperation always enters its operation as
        // tracked; other bits come from the base class.
        if (bit == 4)
        {
            return true;
        }

        return super.isFlagSet(bit);
    }

    /**
     * Updates the XMP metadata with the current time as modify date when metadata updating is enabled.
     */
    protected void updateMetadata()
    {
        // Does nothing unless metadata updating has been enabled.
        if (this.metadataEnabled)
        {
            try
            {
                XmpMetadata xmpMetadata = this.getMetadata();
                if (xmpMetadata == null)
                {
                    // Without existing metadata, a new packet is built from a header with a fresh
                    // GUID, a trailer and an empty meta node.
                    XmpHeader header = new XmpHeader(GuidFormatter.newGuid().toString());
                    XmpTrailer trailer = new XmpTrailer(true);
                    XmpMeta meta = new XmpMeta();
                    xmpMetadata = new XmpMetadata(header, trailer, meta);
                }

                XmpPackage xmpPackage = null;
                for (XmlNamespacedNode curPacket : xmpMetadata.getPackages())
                {
                    // Stops at the first node that is an XmpPackage.
                    if ((xmpPackage = TypeHelper.<XmpPackage>safeCast(curPacket, XmpPackage.class)) != null)
                    {
                        break;
                    }
                }

                // Adds a package when none exists, so the modify date always has somewhere to go.
                if (xmpPackage == null)
                {
                    xmpPackage = new XmpPackage();
                    xmpMetadata.addPackage(xmpPackage);
                }

                // The modify date is the current time, and the metadata is stored back through
                // setMetadata.
                xmpPackage.setModifyDate(DateTimeValue.now());
                this.setMetadata(xmpMetadata);
            }
            catch (RuntimeException ex)
            {
                // Failures are logged and swallowed, so updating metadata never breaks the caller.
                Debug.writeLine3(StringFormatter.concat(new String[] { "Exception on RasterImage.UpdateMetadata: ", ex.toString() }));
            }
        }
    }

    public abstract void setBitDepth(int value);

    protected abstract void storeRegion(RectangleInt bounds, int[] array);

    @Override
    protected void onDisposed()
    {
        // Releases this image's own resources first, then runs the base disposal.
        this.disposeResources2();
        super.onDisposed();
    }

    public IntPixelLoader createIntBuffer(RectangleInt rectangle)
    {
        // Subclasses can override this to supply the loader that getIntPixels uses.
        return new IntPixelLoader(rectangle);
    }

    private void initialize()
    {
        // The holder must exist before the first getRenderer call; the renderer itself is bound
        // lazily later.
        stateHolder = new RendererHolder(this);
        autoCommit = true;

        // Picks the tracking strategy and attaches it to StampCache when RenderHelper supports
        // this image; otherwise stores go straight to storeRegion.
        if (RenderHelper.isSupported(this))
        {
            processingStrategy = new TrackingProcessor();
            StampCache.attach(processingStrategy, this);
        }
        else
        {
            processingStrategy = new DirectProcessor();
        }
    }

    /**
     * Releases all resources used by the current instance.
     */
    public void disposeResources2()
    {
        // Releases the weak state and detaches the strategy before the source is unbound.
        WeakStateRegistry.releaseState(this);

        StampCache.detach(this.processingStrategy);
        // The holder is checked directly so that disposal does not bind a SelfOwner just to unbind
        // it.
        if (this.stateHolder.getRenderer() != null)
            this.unbindOwner();
        super.onDisposed();
    }

    private void unbindOwner()
    {
        // Binding null through LoaderRegistry removes the current pixel source.
        LoaderRegistry.update(this.stateHolder, null, this.rollbackPoints);
    }

    private void writeToStore(RectangleInt region, PixelWriter action, boolean buffered)
    {
        this.checkNotDisposed();
        // The region is clipped to the image first, so out-of-range parts of a request are
        // dropped.
        RectangleInt rectangle = clipToImage(region);
        com.aspose.drawing.internal.geometry2.ImageRenderer renderer = this.getRenderer();

        // The buffering flag is set on every call, so one call's setting never leaks into the
        // next.
        renderer.setEnabled(buffered);
        renderer.render(rectangle, action);
    }

    // Stores the pixels through the current processing strategy while the operation is tracked.
    private void storeValues(RectangleInt bounds, int[] array)
    {
        synchronized (this.syncRoot)
        {
            // isFlagSet(6) decides whether the write is tracked as an operation; exitOperation
            // gets the same value in the finally block.
            boolean exists = this.isFlagSet(6);

            try
            {
                this.enterOperation(exists);
                this.checkNotDisposed();
                // The image is marked dirty before the strategy runs, so it is flagged even if the
                // store throws.
                this.setDirty(true);
                this.processingStrategy.process(this, bounds, array);
            }
            finally
            {
                exitOperation(exists);
            }
        }
    }

    /**
     * Sets the width and height that the subclass reports.
     */
    protected abstract void setPixelsAt(int x, int y);

    protected static RectangleInt toRegionOfSource(Image3 source, RectangleInt region)
    {
        // Maps the region into the coordinates of the source image's own bounds.
        return RasterImage.offsetRectangle(source.getBounds(), region);
    }

    public static RectangleInt offsetRectangle(RectangleInt bounds, RectangleInt region)
    {
        // result is the caller's region object, so any in-place change by intersectWith and offset
        // also shows up in the caller's rectangle.
        RectangleInt result = region;
        result.intersectWith(bounds);
        // After the region is clipped to bounds, it is moved so that the bounds' top-left becomes
        // the origin. With bounds (10, 20, 100, 50) and region (0, 0, 30, 30), the intersection is
        // (10, 20, 20, 10) and the result is (0, 0, 20, 10).
        result.offset(-bounds.getLeft(), -bounds.getTop());

        return result;
    }
}
