/*
 * Holds one TIFF frame: its tag set, pixel size and a store of extra tags, plus the code that
 * writes the frame into a TIFF stream. Constructors either load pixels from a stream, file or
 * raster through a RasterImageWrapper and `initialize`, or build an empty frame of a given size.
 * Most accessors read or change the tag set and call `invokeHook`. `encodeFrame` clones the
 * options, fixes the layout tags, measures the directory, and streams pixel data after it through
 * `PixelLoader` and `StripWriter`. It then seeks back and writes the directory with the real strip
 * offsets and byte counts. Resize, filter and crop requests go to the progress listener when one
 * is set; otherwise they run on the frame directly.
 */
package com.aspose.drawing.internal.tiff;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.blend.AlphaBlend32;
import com.aspose.drawing.internal.blend.AlphaBlend64;
import com.aspose.drawing.internal.tiffbuilders.ImageBuilder;
import com.aspose.drawing.internal.codecs.ImageWriterFactory;
import com.aspose.drawing.internal.codecs.TagSetFactory;
import com.aspose.drawing.internal.decoding.DefaultValueFilter;
import com.aspose.drawing.internal.dispatch2.FrameDispatcher;
import com.aspose.drawing.internal.errors.TiffReadException;
import com.aspose.drawing.internal.exif.TiffDirectory;
import com.aspose.drawing.internal.contracts2.StreamExporter;
import com.aspose.drawing.internal.geometry2.BlockRenderer;
import com.aspose.drawing.internal.geometry2.DrawingResource;
import com.aspose.drawing.internal.geometry2.OffsetPixelProcessor;
import com.aspose.drawing.internal.geometry2.RasterImageWrapper;
import com.aspose.drawing.internal.geometry2.LongInterlaceProcessor;
import com.aspose.drawing.internal.geometry2.RenderHelper;
import com.aspose.drawing.internal.geometry2.RenderSink;
import com.aspose.drawing.internal.geometry2.ValueReplacer;
import com.aspose.drawing.internal.imaging2.ArgbColor;
import com.aspose.drawing.internal.imaging2.ColorModel;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.DisposableBase;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.ImageOptionsBase;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.ProcessableImage;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RegionRenderer;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.tiffhelpers.Divisions;
import com.aspose.drawing.internal.metadata.TagApplier;
import com.aspose.drawing.internal.pathresource2.PathResource;
import com.aspose.drawing.internal.pathresource2.PathResourceStore;
import com.aspose.drawing.internal.plugin.PluginHost;
import com.aspose.drawing.internal.plugin.RequestState;
import com.aspose.drawing.internal.tagsets.TagSetList;
import com.aspose.drawing.internal.tiff5.StreamWriter2;
import com.aspose.drawing.internal.tiff5.TiffStreamFactory;
import com.aspose.drawing.internal.tiff6.TiffTagSet;
import com.aspose.drawing.internal.tiffvalue.TiffShortValue;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.RuntimeType;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.xmp.XmpMetadata;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

import java.io.InputStream;
import java.util.List;

/// <summary>
/// The main data storage class for Tiff data.
/// </summary>

public final class TiffFrame2 extends ProcessableImage implements DrawingResource {
    /**
     * Tag set that every IFD accessor reads. It is null again after `onDisposed`, which is why the
     * resolution getters and setters check it for null.
     */
    private TiffTagSet settings;
    /**
     * Pixel height. It is set by the sizing constructors, by `initialize` from the source image,
     * and by `setPixelsAt`. `equalizeResolution` and the copy methods read it directly.
     */
    private int height;
    /**
     * Pixel width, kept in step with `height` by the same code paths.
     */
    private int width;
    /**
     * Built from the options in the private constructor. It backs `getNativeTagList` and
     * `setNativeTagList`.
     */
    private final PathResourceStore extraTags;

    /// <summary>
    /// Creates a brand new instance of the <see cref="TiffFrame2" /> class.
    /// </summary>
    /// <param name="imageStream">Stream to be read.</param>
    public TiffFrame2(InputStream imageStream) {
        // Wraps the Java stream and chains to the constructor that uses a fresh default tag set.
        this(Stream.fromJava(imageStream));
    }

    TiffFrame2(Stream imageStream) {
        // A new `TiffTagSet(0)` serves as the default options, so loading never shares a tag set
        // with another frame.
        this(imageStream, new TiffTagSet(0));
    }

    /// <summary>
    /// Creates a new instance of <see cref="TiffFrame2" /> based on the specified <paramref name="imageStream" />.
    /// </summary>
    /// <param name="imageStream">The image stream.</param>
    public static TiffFrame2 fromStream(Stream imageStream) {
        // Plain factory over the package-private stream constructor.
        return new TiffFrame2(imageStream);
    }

    /// <summary>
    /// Creates a brand new instance of the <see cref="TiffFrame2" /> class.
    /// </summary>
    /// <param name="imageStream">Stream to be read.</param>
    /// <param name="options">The image options.</param>
    public TiffFrame2(InputStream imageStream, TiffTagSet options) {
        this(Stream.fromJava(imageStream), options);
    }

    TiffFrame2(Stream imageStream, TiffTagSet options) {
        // The shared setup runs first, with the options as given. The null check therefore runs
        // after the tag store has already been built from them.
        this(options);

        if (options == null) {
            throw new ArgumentNullException("OPTIONS");
        }

        // Loading happens here: the wrapper becomes the owner, and the size and metadata come from
        // the wrapped image.
        initialize(new RasterImageWrapper(imageStream), options);
    }

    /// <summary>
    /// Creates a brand new instance of the <see cref="TiffFrame2" /> class.
    /// </summary>
    /// <param name="imageFileName">Name of the image file.</param>
    public TiffFrame2(String imageFileName) {
        // Same default tag set as the stream path.
        this(imageFileName, new TiffTagSet(0));
    }

    /// <summary>
    /// Creates a brand new instance of the <see cref="TiffFrame2" /> class.
    /// </summary>
    /// <param name="imageFileName">Name of the image file.</param>
    /// <param name="options">The image options.</param>
    public TiffFrame2(String imageFileName, TiffTagSet options) {
        // Same order as the stream constructor: common setup, then the null check, then loading
        // from the named file.
        this(options);

        if (options == null) {
            throw new ArgumentNullException("OPTIONS");
        }

        // The file name is handed to the wrapper, which supplies the image that `initialize`
        // reads.
        initialize(new RasterImageWrapper(imageFileName), options);
    }

    /// <summary>
    /// Creates an instance of the <see cref="TiffFrame2"/> class based on the specified <paramref name="image" />.
    /// </summary>
    /// <param name="image">RasterImage used to initialize a new instance.</param>
    public TiffFrame2(RasterImage image) {
        // Wraps an existing raster with default TIFF options.
        this(image, new TiffTagSet(0));
    }

    /// <summary>
    /// Creates an instance of the <see cref="TiffFrame2"/> class based on the specified <paramref name="image" /> with added TIFF <paramref name="options" />.
    /// </summary>
    /// <param name="image">RasterImage used to initialize a new instance.</param>
    /// <param name="options">The image options.</param>
    public TiffFrame2(RasterImage image, TiffTagSet options) {
        // Same setup and null check order as the other loading constructors.
        this(options);

        if (options == null) {
            throw new ArgumentNullException("OPTIONS");
        }

        // The raster's size, palette and any TIFF metadata are taken over by `initialize`.
        initialize(new RasterImageWrapper(image), options);
    }

    /// <summary>
    /// Creates a brand new frame of the specified <paramref name="width" /> and <paramref name="height" />.
    /// A user can manually fill the frame afterwards using some of the methods
    /// defined in a base class.
    /// </summary>
    /// <param name="settings">The TIFF settings.</param>
    /// <param name="width">The width of the frame in pixels.</param>
    /// <param name="height">The height of the frame in pixels.</param>
    public TiffFrame2(TiffTagSet settings, int width, int height) {
        // Builds an empty frame with no pixel source as owner. The caller or a copy routine fills
        // the pixels later.
        this(settings);

        if (settings == null) {
            throw new ArgumentNullException("OPTIONS");
        }

        this.settings = settings;
        this.width = width;
        this.height = height;
    }

    /**
     * Same as the public sizing constructor, but it can also attach an owner. `createFrame` uses
     * it. A null owner leaves the owner unset.
     */
    private TiffFrame2(TiffTagSet settings, int width, int height, RegionRenderer owner) {
        this(settings);

        if (settings == null) {
            throw new ArgumentNullException("OPTIONS");
        }

        this.settings = settings;
        this.width = width;
        this.height = height;
        if (owner != null) {
            setOwner(owner);
        }
    }

    private TiffFrame2(TiffTagSet options) {
        // Auto-commit is off for every frame built here. `encodeFrame`'s direct byte path checks
        // `getAutoCommit` on the frame it writes.
        setAutoCommit(false);
        // The listener is a FrameDispatcher bound to this frame. While it stays set, `resize`,
        // `applyFilter` and `crop` hand their requests to it rather than changing pixels here.
        setProgressListener(new FrameDispatcher(this));
        extraTags = new PathResourceStore(options);
    }

    /// <summary>
    /// Gets a background color of the frame.
    /// </summary>
    /// <value>
    /// The background color.
    /// </value>
    @Override
    public ArgbColor getBackgroundColor() {
        invokeHook(PluginHost.getNoSupportKey());
        // The colour comes from the tag set, so it is shared with anything that holds the same
        // `TiffTagSet`.
        return this.getIfdSettings().getBackgroundColor();
    }

    /// <summary>
    /// Sets a background color of the frame.
    /// </summary>
    /// <param name="value">The background color.</param>
    @Override
    public void setBackgroundColor(ArgbColor value) {
        // Writes into the tag set first and calls the hook afterwards.
        this.getIfdSettings().setBackgroundColor(value);
        invokeHook(PluginHost.getNoSupportKey());
    }

    @Override
    public boolean isCompressed() {
        // True only when the tag set reports extra samples and the extra-sample value is not 0.
        // `encodeFrame` uses this to decide whether to alpha-blend when the output has no extra
        // sample.
        invokeHook(PluginHost.getNoSupportKey());
        TiffTagSet tiffTagSet = this.getIfdSettings();
        return tiffTagSet.hasExtraSamples()
                && tiffTagSet.getExtraSample() != 0;
    }

    @Override
    public boolean isIndexed() {
        invokeHook(PluginHost.getNoSupportKey());
        TiffTagSet tiffTagSet = this.getIfdSettings();
        // True only when the extra-sample value is exactly 1. So a value of 1 makes both this and
        // `isCompressed` true, while 2 makes only `isCompressed` true.
        return tiffTagSet.hasExtraSamples() && (tiffTagSet.getExtraSample() == 1);
    }

    @Override
    public void saveDirect(boolean startLine) {
        // Does no work beyond the hook; `startLine` is ignored.
        invokeHook(PluginHost.getNoSupportKey());
    }

    /// <summary>
    /// Gets the XMP metadata of the current image.
    /// </summary>
    @Override
    public XmpMetadata getMetadata() {
        invokeHook(PluginHost.getNoSupportKey());
        TiffTagSet tiffTagSet = this.getIfdSettings();
        // The XMP object comes straight from the tag set, not a copy.
        return tiffTagSet.getMetadata();
    }

    /// <summary>
    /// Sets the XMP metadata of the current image.
    /// </summary>
    /// <param name="value">The XMP metadata to set.</param>
    @Override
    public void setMetadata(XmpMetadata value) {
        // Stores the value in the tag set, then calls the hook.
        this.getIfdSettings().setMetadata(value);
        invokeHook(PluginHost.getNoSupportKey());
    }

    /// <summary>
    /// Gets the total bits per pixel of the frame.
    /// </summary>
    @Override
    public int getStride() {
        checkNotDisposed();
        invokeHook(PluginHost.getNoSupportKey());
        // Returns the tag set's total bits per sample, not a row length in bytes. `encodeFrame`
        // compares it against 48 to choose its 64-bit pipeline.
        return this.getIfdSettings().getTotalBitsPerSample();
    }

    /// <summary>
    /// Gets the settings (tag set) used for encoding/decoding of the frame data.
    /// </summary>
    public TiffTagSet getIfdSettings() {
        // Almost every accessor goes through here, so they all share the disposed check before
        // touching `settings`.
        checkNotDisposed();
        invokeHook(PluginHost.getNoSupportKey());
        return this.settings;
    }

    /// <summary>
    /// Gets the height of the current image.
    /// </summary>
    /// <value>
    /// The height.
    /// </value>
    @Override
    public int getHeight4() {
        return this.height;
    }

    /// <summary>
    /// Gets the width of the current image.
    /// </summary>
    /// <value>
    /// The width.
    /// </value>
    @Override
    public int getWidth4() {
        return this.width;
    }

    /// <summary>
    /// Gets metadata.
    /// </summary>
    /// <value>
    /// The metadata.
    /// </value>
    @Override
    public TiffDirectory getMetadata3() {
        invokeHook(PluginHost.getNoSupportKey());
        // Reads the TIFF directory held by the tag set.
        return this.getIfdSettings().getMetadata3();
    }

    /// <summary>
    /// Sets metadata.
    /// </summary>
    /// <value>
    /// The metadata.
    /// </value>
    @Override
    public void setMetadata(TiffDirectory value) {
        invokeHook(PluginHost.getNoSupportKey());
        // Replaces the directory in the tag set. `clearMetadataHolders` passes null here.
        this.getIfdSettings().setMetadata(value);
    }

    /// <summary>
    /// Gets the horizontal resolution, in dots per inch.
    /// </summary>
    /// <value>
    /// The horizontal resolution.
    /// </value>
    @Override
    public float getHorizontalResolution() {
        Rational64 result = null;
        // The tag set's rational value wins. The base value is used only when there is no tag set
        // or no stored resolution, and only that fallback path calls the hook.
        if (this.settings != null) {
            result = this.settings.getXResolution();
        }

        if (result != null) {
            return result.toFloatValue();
        }
        invokeHook(PluginHost.getNoSupportKey());
        return super.getHorizontalResolution();
    }

    /// <summary>
    /// Sets the horizontal resolution, in dots per inch.
    /// </summary>
    /// <value>
    /// The horizontal resolution.
    /// </value>
    @Override
    public void setHorizontalResolution(double value) {
        if (this.settings != null) {
            // The double is turned into an approximate rational before it is stored. The base
            // class keeps the value only when no tag set exists.
            this.settings.setXResolution(Rational64.approximate(value));
        } else {
            super.setHorizontalResolution(value);
        }
        invokeHook(PluginHost.getNoSupportKey());
    }

    /// <summary>
    /// Gets the vertical resolution, in dots per inch.
    /// </summary>
    /// <value>
    /// The vertical resolution.
    /// </value>
    @Override
    public float getVerticalResolution() {
        Rational64 result = null;
        // Same lookup order as the horizontal getter.
        if (this.settings != null) {
            result = this.settings.getYResolution();
        }

        if (result != null) {
            return result.toFloatValue();
        }
        invokeHook(PluginHost.getNoSupportKey());
        return super.getVerticalResolution();
    }

    /// <summary>
    /// Sets the vertical resolution, in dots per inch.
    /// </summary>
    /// <value>
    /// The vertical resolution.
    /// </value>
    @Override
    public void setVerticalResolution(double value) {
        if (this.settings != null) {
            // Same storage rule as the horizontal setter.
            this.settings.setYResolution(Rational64.approximate(value));
        } else {
            super.setVerticalResolution(value);
        }
        invokeHook(PluginHost.getNoSupportKey());
    }

    /// <summary>
    /// Gets Exif tags collection for the frame.
    /// </summary>
    /// <returns>
    /// An enumeration object containing <see cref="PathResource" /> objects within.
    /// </returns>
    public List<PathResource> getExifData() {
        // Converts the native list from `getNativeTagList` into a Java list.
        return com.aspose.drawing.system.collections.Generic.List.toJava(this.getNativeTagList());
    }

    /// <summary>
    /// Gets Exif tags collection for the frame.
    /// </summary>
    /// <returns>
    /// An enumeration object containing <see cref="PathResource" /> objects within.
    /// </returns>
    public com.aspose.drawing.system.collections.Generic.List<PathResource> getNativeTagList() {
        invokeHook(PluginHost.getNoSupportKey());
        // Returns the store's list as held by `extraTags`.
        return this.extraTags.getResources();
    }

    /// <summary>
    /// Sets the native list of tags that reflect EXIF data.
    /// </summary>
    /// <param name="tags">A collection object containing <see cref="PathResource" /> objects within.</param>
    public void setNativeTagList(List<PathResource> tags) {
        // Converts the Java list and delegates to the native overload.
        setNativeTagList(com.aspose.drawing.system.collections.Generic.List.fromJava(tags));
    }

    /// <summary>
    /// Sets the native list of tags that reflect EXIF data.
    /// </summary>
    /// <param name="tags">A collection object containing <see cref="PathResource" /> objects within.</param>
    public void setNativeTagList(com.aspose.drawing.system.collections.Generic.List<PathResource> tags) {
        invokeHook(PluginHost.getNoSupportKey());
        // Replaces the whole tag list in the store.
        this.extraTags.setResources(tags);
    }

    @Override
    public MemoryScope getDisplaySettings() {
        // A frame inside a container uses the container's memory scope rather than its own.
        return this.getContainer() != null ? this.getContainer().getDisplaySettings() : super.getDisplaySettings();
    }

    /// <summary>
    /// Clears color space information from the current image.
    /// </summary>
    @Override
    public void clearMetadataHolders() {
        // Drops the TIFF directory from the tag set before the base class clears its own holders.
        setMetadata((TiffDirectory) null);
        super.clearMetadataHolders();
    }

    /// <summary>
    /// Gets the TIFF settings of the frame.
    /// </summary>
    @Override
    public ImageOptionsBase createOptions() {
        // Returns the live tag set itself, so changes to the result affect this frame.
        return this.getIfdSettings();
    }

    /// <summary>
    /// Equalizes x and y resolution of the frame, by interpolating image data along vertical
    /// or horizontal with a higher resolution.
    /// </summary>
    public void equalizeResolution() {
        // Both tags must be present; if either is missing, only the hook runs.
        TiffTagEntry xtag = this.getIfdSettings().getTag(282);
        TiffTagEntry ytag = this.getIfdSettings().getTag(283);
        if (xtag != null && ytag != null) {
            // Only the first rational of each tag value is used. A branch below replaces that
            // element in the array obtained here.
            Rational64[] xResValue = TypeHelper.castArray(xtag.getValue(), Rational64[].class);
            Rational64[] yResValue = TypeHelper.castArray(ytag.getValue(), Rational64[].class);
            Rational64 xRes = xResValue[0];
            Rational64 yRes = yResValue[0];
            // Numerators and denominators are compared as unsigned 32-bit values, not as ratios.
            // So 300/1 against 600/2 still enters this block; the ratio is 1, and the width is
            // resized to itself while xRes becomes 600/2.
            if ((xRes.getNumerator() & 0xffffffffL) != (yRes.getNumerator() & 0xffffffffL) || (xRes.getDenominator() & 0xffffffffL) != (yRes.getDenominator() & 0xffffffffL)) {
                // Example: x = 300/1, y = 150/1 gives coef 2.0, so a 100-row frame is resized to
                // 200 rows and y becomes 300/1. The reverse case grows the width instead.
                if (xRes.toFloat() > yRes.toFloat()) {
                    // normalize along X axe. Grow up Y
                    double coef = xRes.toFloatValue() / yRes.toFloatValue();
                    int newHeight = TypeHelper.toInt(this.height * coef);
                    this.resize(this.width, newHeight, 6);
                    yResValue[0] = new Rational64(xRes.getNumerator(), xRes.getDenominator());
                } else {
                    // normalize along Y axe. Grow up X
                    double coef = yRes.toFloatValue() / xRes.toFloatValue();
                    int newWidth = TypeHelper.toInt(this.width * coef);
                    this.resize(newWidth, this.height, 6);
                    xResValue[0] = new Rational64(yRes.getNumerator(), yRes.getDenominator());
                }
                // Marked dirty only when the two values differed.
                setDirty(true);
            }
        }
        invokeHook(PluginHost.getNoSupportKey());
    }

    /// <summary>
    /// Returns a copy of original frame.
    /// </summary>
    /// <param name="tiffFrame">TIFF frame to copy.</param>
    /// <returns>A new instance of <see cref="TiffFrame2" />, with settings and pixel data copied of the original instance.</returns>
    public static TiffFrame2 copyFrame(TiffFrame2 tiffFrame) {
        // Deep copy: the tag set is cloned, and the pixels are copied either through a copy of the
        // owning TiffFrame or by pushing them into the new frame.
        if (tiffFrame == null) {
            throw new ArgumentNullException("tiffFrame");
        }

        // Cloning keeps the copy's tag set separate from the source's, so later tag edits on one
        // do not reach the other.
        TiffTagSet settings = TypeHelper.cast(tiffFrame.getIfdSettings().clone(), TiffTagSet.class);
        // The memory scope comes from the tag set's options, falls back to the frame's display
        // settings, and is then lifted to its root scope.
        MemoryScope memManager = tiffFrame.getIfdSettings().getOptions();
        if (memManager == null) {
            memManager = tiffFrame.getDisplaySettings();
        }

        memManager = MemoryScope.getRootScope(memManager);
        settings.setOptions(memManager);
        // The copy starts empty at the source's size and gets the same root scope.
        TiffFrame2 copy = new TiffFrame2(settings, tiffFrame.width, tiffFrame.height);
        copy.setDisplaySettings(memManager, false);

        // The license is copied before any pixel work on the copy.
        copy.setLicense(tiffFrame.license);

        // When the owner is a TiffFrame, that frame is copied and attached as the copy's owner,
        // with the pixel format set from the copy. Otherwise the source pushes its pixels into the
        // copy through an OffsetPixelProcessor.
        TiffFrame frame = TypeHelper.cast(tiffFrame.getOwner2(), TiffFrame.class);
        if (frame != null) {
            TiffFrame copiedFrame = frame.copy();
            copiedFrame.setPixelFormat(copy);
            copy.setOwner(copiedFrame);
        } else {
            tiffFrame.processPixels(tiffFrame.getBounds(), new OffsetPixelProcessor(copy), false);
        }

        // XMP metadata is duplicated, so the two frames do not share one metadata object.
        XmpMetadata xmp = tiffFrame.getMetadata();
        if (xmp != null) {
            copy.setMetadata(xmp.duplicate());
        }

        tiffFrame.invokeHook(PluginHost.getNoSupportKey());
        // Despite its name, this merges licenses: if `RequestState.tryMerge` fails, the copy takes
        // the source's license.
        copy.copyColorSpaceFrom(tiffFrame);
        return copy;
    }

    /**
     * Unlike `copyFrame`, this uses `tiffOptions` as given without cloning, always copies pixels
     * through `processPixels`, and does not copy XMP metadata.
     */
    public static TiffFrame2 copyFrameWithSettings(TiffFrame2 tiffFrame, TiffTagSet tiffOptions) {
        if (tiffFrame == null) {
            throw new ArgumentNullException("tiffFrame");
        }

        if (tiffOptions == null) {
            throw new ArgumentNullException("OPTIONS");
        }

        // The memory scope from `tiffOptions` wins; otherwise the root of the source's display
        // settings is used.
        MemoryScope memManager = tiffOptions.getOptions();
        if (memManager == null) {
            memManager = MemoryScope.getRootScope(tiffFrame.getDisplaySettings());
        }

        TiffFrame2 copy = new TiffFrame2(tiffOptions, tiffFrame.width, tiffFrame.height);
        copy.setDisplaySettings(memManager, false);

        copy.setLicense(tiffFrame.license);

        tiffFrame.processPixels(tiffFrame.getBounds(), new OffsetPixelProcessor(copy), false);
        tiffFrame.invokeHook(PluginHost.getNoSupportKey());
        copy.copyColorSpaceFrom(tiffFrame);

        return copy;
    }

    /**
     * Pushes a clone of the current tag set into the owning TiffFrame. If the owner is not a
     * TiffFrame, nothing happens.
     */
    public void syncFrameSettings() {
        TiffFrame ownerFrame = TypeHelper.cast(this.getOwner2(), TiffFrame.class);
        if (ownerFrame != null) {
            ownerFrame.setDataOptions(TypeHelper.cast(getIfdSettings().clone(), TiffTagSet.class));
        }
    }

    /**
     * Factory for the owner-aware private constructor.
     */
    public static TiffFrame2 createFrame(TiffTagSet tiffOptions, int width, int height, RegionRenderer owner) {
        return new TiffFrame2(tiffOptions, width, height, owner);
    }

    /// <summary>
    /// Encodes the frame into the TIFF stream.
    /// </summary>
    @SuppressWarnings("unchecked")
    public static void encodeFrame(RasterImage frame, StreamWriter2 writeStream, boolean doClose, TiffTagSet opt,
                                   RectangleInt bounds) {
        TiffTagSet options2;
        // The clone is taken under a lock on the caller's options. Every later edit in this method
        // goes to `options2`, so the caller's tag set is not changed by them.
        synchronized (opt) {
            options2 = (TiffTagSet) opt.clone();
        }

        try {

            options2.validate();

            // Empty bounds mean the whole frame. Otherwise only that rectangle is encoded, and its
            // size becomes the image width and length written.
            RectangleInt desiredBounds = bounds.isEmpty() ? frame.getBounds() : bounds;
            long desiredWidth = desiredBounds.getWidth();
            options2.setImageWidth(desiredWidth);
            long desiredHeight = desiredBounds.getHeight();
            options2.setImageLength(desiredHeight);

            boolean isTiled = options2.isTiled();
            // For tiles, a tile width or length that is 0 (as unsigned) defaults to the full
            // image, giving one tile. The single-zero offset and byte-count arrays are
            // placeholders, replaced after the pixel data is written.
            if (isTiled) {
                long tileWidth = options2.getTileWidth();
                options2.setTileWidth((tileWidth & 0xffffffffL) > 0 ? tileWidth : desiredWidth);
                long tileHeight = options2.getTileLength();
                options2.setTileLength((tileHeight & 0xffffffffL) > 0 ? tileHeight : desiredHeight);
                options2.setTileOffsets(new long[]{0});
                options2.setTileByteCounts(new long[]{0});
            } else {
                // Rows per strip are kept only if they lie in 1..height; otherwise the image is
                // one strip. Example: with height 100, a value of 0 or 150 becomes 100, while 16
                // stays 16.
                long rowsPerStrip = options2.getRowsPerStrip();
                options2.setRowsPerStrip(
                        ((rowsPerStrip & 0xffffffffL) > 0 && (rowsPerStrip & 0xffffffffL) <= (desiredHeight & 0xffffffffL))
                                ? rowsPerStrip : desiredHeight);
                options2.setStripByteCounts(new long[]{0});
                options2.setStripOffsets(new long[]{0});
            }

            int photometricInterpretation = options2.getPhotometricInterpretation();
            int compression = options2.getCompression();
            // For these two compression values, a frame that RenderHelper supports is written as a
            // single tile or strip covering the whole bounds.
            if (compression == 7 || compression == 6) {
                if (RenderHelper.isSupported(frame)) {
                    if (isTiled) {
                        options2.setTileWidth(desiredWidth);
                        options2.setTileLength(desiredHeight);
                    } else {
                        options2.setRowsPerStrip(desiredHeight);
                    }
                }

                // Subsampling is set only when tag 530 is absent: {2, 2} for photometric 6,
                // otherwise {1, 1}.
                if (!options2.hasTag(530)) {
                    options2.setYCbCrSubsampling(
                            photometricInterpretation == 6 ? new int[]{2, 2} : new int[]{1, 1});
                }
            }

            // Photometric 6 gets the {2, 2} default even under other compression values, again
            // only when tag 530 is absent.
            if (photometricInterpretation == 6 && !options2.hasTag(530)) {
                // default subsampling
                options2.setYCbCrSubsampling(new int[]{2, 2});
            }

            // A tag list is built from the options and an image builder for the frame and bounds;
            // the tags are applied to the builder. The merged entries then replace `options2`'s
            // tags before the entry collection is built from them.
            TagSetList tagList = TagSetFactory.create(options2);
            ImageBuilder dataRenderer = ImageWriterFactory.create(options2, frame, desiredBounds.copy());
            new TagApplier(dataRenderer, tagList, true).applyTags(options2);
            options2.setTags(dataRenderer.mergeEntries(false));


            com.aspose.drawing.internal.geometry2.RenderContext renderContext =
                    new com.aspose.drawing.internal.geometry2.RenderContext(frame, options2);
            TiffEntryCollection encoder = new TiffEntryCollection(options2.getTags(), renderContext, options2.isTransparent(),
                    true);

            // The current position is where the IFD is written. Pixel data starts right after the
            // directory records computeByteSize counts, masked to a 32-bit offset.
            long position = writeStream.getPosition();
            // Measures the size of the directory records for this stream without writing them yet.
            long imageDataSize = encoder.computeByteSize(writeStream);
            // Pixel data starts right after the directory. Example: position 8 and a directory
            // size of 200 put the first strip at offset 208.
            PixelLoader streamLoader = new PixelLoader(options2, (position + imageDataSize) & 0xffffffffL, writeStream,
                    desiredBounds.getWidth(), desiredBounds.getHeight(), frame.getDisplaySettings(),
                    frame.license);

            // Only the overlap of the requested bounds and the frame is read. With no overlap, no
            // pixels are processed, but `flushRemaining` below still runs.
            RectangleInt frameBounds = RectangleInt.intersect(desiredBounds, frame.getBounds());
            // When both the frame and the output use at least 48 bits, the 64-bit wrappers are
            // chosen and the data goes through `writeRegion`. Otherwise the 32-bit wrappers and
            // `processPixels` are used.
            boolean isRawDataMode =
                    frame.getStride() >= 48 && options2.getTotalBitsPerSample() >= 48; //48,64 bit is enough
            LongInterlaceProcessor pixelSaver = new LongInterlaceProcessor(frame, desiredBounds, streamLoader, options2,
                    true);
            try {
                if (frameBounds.getWidth() > 0 && frameBounds.getHeight() > 0) {
                    // The direct byte path needs all of these: a ready, auto-committing frame,
                    // photometric 5, and an RGB or grayscale colour model. In that case bytes go
                    // straight to the codec through RawDataLoader, bypassing the wrappers.
                    boolean rawDataMode = frame.isReady() && frame.getAutoCommit()
                            && photometricInterpretation == 5 && frame.getCapabilities() != null
                            && (ColorModel.areEqual(frame.getCapabilities(), ColorModel.rgb()) || ColorModel.areEqual(
                            frame.getCapabilities(), ColorModel.grayscale()));
                    if (rawDataMode) {
                        ImageCreateOptions imageCreateOptions = new ImageCreateOptions();
                        imageCreateOptions.setFilter(frame.getCapabilities());
                        // Depth is bits per pixel times frame width. For example, a 24-bit model
                        // on a 100-pixel-wide frame gives 2400.
                        imageCreateOptions.setDepth(imageCreateOptions.getFilter().getBitsPerPixel() * frame.getWidth4());
                        RawDataLoader rawLoader = new RawDataLoader(streamLoader, imageCreateOptions);
                        // This path processes the frame's full bounds, not the intersected
                        // `frameBounds`.
                        frame.processWithHandler(frame.getBounds(), rawLoader, imageCreateOptions);
                    } else {
                        PixelWriter rasterData = pixelSaver;
                        // Indexed frames pass through a wrapper built from the frame's default
                        // color and the color returned by getBackgroundColor. The 64-bit-path
                        // variant is used when both source and output have at least 48 bits.
                        if (frame.isIndexed()) {
                            rasterData = isRawDataMode
                                    ? new DefaultValueFilter(frame.createDefaultColor().toArgb(),
                                    frame.getBackgroundColor().toArgb(), rasterData)
                                    : new ValueReplacer(frame.createDefaultColor().toArgb(),
                                    frame.getBackgroundColor().toArgb(), rasterData);
                        }

                        // Blending onto the output background colour is added only when the source
                        // reports non-zero extra samples and the output has extra sample 0. It
                        // wraps outside any indexed-colour wrapper.
                        if (frame.isCompressed() && options2.getExtraSample() == 0) {
                            rasterData = isRawDataMode
                                    ? new AlphaBlend64(options2.getBackgroundColor().toArgb(),
                                    rasterData)
                                    : new AlphaBlend32(options2.getBackgroundColor().toArgb(),
                                    rasterData);
                        }

                        if (isRawDataMode) {
                            // The 64-bit writer chain is used as a BlockRenderer for region
                            // writing.
                            frame.writeRegion(frameBounds, TypeHelper.cast(rasterData, BlockRenderer.class));
                        } else {
                            frame.processPixels(frameBounds, rasterData, true);
                        }
                    }
                }

                // Flushes any rows still held, so the last partial strip or tile is written even
                // when no pixels were processed.
                pixelSaver.flushRemaining();
            } finally {
                // Disposal runs even when pixel writing throws.
                pixelSaver.dispose();
            }

            // Finally, write the additional TagEntries.
            com.aspose.drawing.system.collections.Generic.List writtenTags =
                    new com.aspose.drawing.system.collections.Generic.List<>();
            // The real offsets and byte counts collected by the strip writer replace the
            // placeholders. The listed tags are the ones whose directory entries get rewritten.
            if (isTiled) {
                options2.setTileByteCounts(streamLoader.getStripByteCounts());
                options2.setTileOffsets(streamLoader.getStripOffsets());
                writtenTags.addItem(options2.getTag(322));
                writtenTags.addItem(options2.getTag(323));
                writtenTags.addItem(options2.getTag(325));
                writtenTags.addItem(options2.getTag(324));
            } else {
                // Rows per strip are also taken back from the strip writer, which may have
                // replaced a 0 with the height.
                options2.setStripByteCounts(streamLoader.getStripByteCounts());
                options2.setStripOffsets(streamLoader.getStripOffsets());
                options2.setRowsPerStrip(streamLoader.getStripWriter().getRowsPerStrip());
                writtenTags.addItem(options2.getTag(278));
                writtenTags.addItem(options2.getTag(279));
                writtenTags.addItem(options2.getTag(273));
            }

            // For photometric 5, the first value of tag 317, if present, is set to 1 in the
            // entries written.
            if (photometricInterpretation == 5) {
                if (options2.hasTag(317)) {
                    TiffShortValue tagValue = TypeHelper.cast(options2.getTag(317), TiffShortValue.class);
                    tagValue.getValues()[0] = 1;
                    writtenTags.addItem(tagValue);
                }
            }

            // The pixel data has already been encoded with compression 6. Only the value held in
            // `options2` is changed to 7 afterwards.
            if (compression == 6) {
                options2.setCompression(7);
            }

            // Swaps the collected entries into the encoder before the directory is written.
            encoder.replaceEntries(writtenTags);

            // The end of pixel data is read before seeking back, so writeEntries knows where the
            // file content ends.
            long streamEnd = streamLoader.getStripWriter().getCurrentOffset();
            // Locks the same snapshot object that StripWriter locks, then seeks back to the
            // reserved position to write the directory over the space measured earlier.
            synchronized (writeStream.getSnapshot()) {
                writeStream.setPosition(position);
                encoder.writeEntries(writeStream, streamEnd, doClose);
            }
        } finally {

        }
    }

    /// <summary>
    /// Sets a new memory manager for the image. Not allowed for a frame that belongs to an image.
    /// </summary>
    /// <param name="manager">The new memory manager.</param>
    /// <param name="contentOwned">Indicates whether the content is owned by the memory manager.</param>
    @Override
    public void setDisplaySettings(MemoryScope manager, boolean contentOwned) {
        // Frames inside a container take their memory scope from the container (see
        // `getDisplaySettings`), so changing it here is refused.
        if (this.getContainer() != null) {
            throw new NotSupportedException("Setting a memory manager for an image-related frame is not allowed.");
        }

        super.setDisplaySettings(manager, contentOwned);
    }

    /**
     * Receives pixel blocks from the writers and passes each one, together with the StripWriter,
     * to the codec made by TiffCodecFactory. The StripWriter receives the output bytes.
     */
    private static class PixelLoader extends DisposableBase implements BlockRenderer {
        private final StripWriter stripWriter;
        private TiffTileReader decoder;
        private ImageCreateOptions outputFormat;

        public PixelLoader(TiffTagSet options, long offset, StreamWriter2 writeStream, int width, int height,
                           MemoryScope memManager, RequestState license) {
            // The codec is built for the encoded width and height. Its height, as unsigned, sizes
            // the strip writer.
            this.decoder = TiffCodecFactory.createCodec(options, width, height, memManager, license);
            long rowsPerStrip = options.getRowsPerStrip();
            // The flag is true only when the codec's tags report fill order 2. It makes
            // StripWriter run `applyInverseLookup` on every strip's bytes.
            stripWriter = new StripWriter(options, writeStream, offset, decoder.getHeight() & 0xffffffffL, rowsPerStrip,
                    decoder.getTags().getFillOrder() == 2);
        }

        public long[] getStripOffsets() {
            return this.stripWriter.getStripOffsets();
        }

        public long[] getStripByteCounts() {
            return this.stripWriter.getStripByteCounts();
        }

        public StripWriter getStripWriter() {
            return this.stripWriter;
        }

        public ImageCreateOptions getOutputFormat() {
            return outputFormat;
        }

        public void setOutputFormat(ImageCreateOptions value) {
            this.outputFormat = value;
        }

        @Override
        public void write(RectangleInt src, int[] dst, IntPoint startRow, IntPoint lastRow) {
            // The int path used by the 32-bit writers delegates to `decodeIntSamples`.
            decodeIntSamples(src, dst, startRow, lastRow);
        }

        public void decodeIntSamples(RectangleInt src, int[] dst, IntPoint startRow, IntPoint lastRow) {
            // OutOfMemoryError from the codec is rethrown as a TiffReadException with the error as
            // its cause; the same rule holds in the two methods below.
            try {
                decoder.decodeLine(dst, src, this.stripWriter);
            } catch (OutOfMemoryError error) {
                throw new TiffReadException("Fatal error", error);
            }
        }

        public void decodeByteSamples(RectangleInt src, byte[] dst, ImageCreateOptions dstCapabilities) {
            try {
                // The byte path used by RawDataLoader, with the target colour model passed along.
                decoder.decodeLineWithColorMap(dst, src, this.stripWriter, dstCapabilities);
            } catch (OutOfMemoryError error) {
                throw new TiffReadException("Fatal error", error);
            }
        }

        @Override
        public final void renderBlocks(RectangleInt src, long[] blockSizes, IntPoint startRow, IntPoint lastRow) {
            try {
                // The 64-bit block path from `writeRegion`.
                decoder.readStrips(blockSizes, src, stripWriter);
            } catch (OutOfMemoryError error) {
                throw new TiffReadException("Fatal error", error);
            }
        }

        @Override
        protected void onDisposed() {
            // Disposes the codec once; clearing the field makes later calls skip it.
            if (this.decoder != null) {
                this.decoder.dispose();
                this.decoder = null;
            }

            super.onDisposed();
        }
    }

    /**
     * Adapts the ImageRenderer calls from `processWithHandler` to PixelLoader's byte path.
     * `renderOptions` is not used.
     */
    private static class RawDataLoader implements ImageRenderer {
        private final PixelLoader frame;
        private final ImageCreateOptions pixelFormat;

        public RawDataLoader(PixelLoader frame, ImageCreateOptions pixelFormat) {
            this.frame = frame;
            this.pixelFormat = pixelFormat;
        }

        @Override
        public void drawImage(RectangleInt src, byte[] args, IntPoint startRow, IntPoint lastRow) {
            drawImageWithOptions(src, args, startRow, lastRow, null);
        }

        @Override
        public void drawImageWithOptions(RectangleInt src, byte[] args, IntPoint startRow, IntPoint lastRow,
                              RenderContext renderOptions) {
            // Only grayscale and RGB models are accepted; any other model throws
            // NotSupportedException naming the model.
            if (ColorModel.areEqual(pixelFormat.getFilter(), ColorModel.grayscale())
                    || ColorModel.areEqual(pixelFormat.getFilter(), ColorModel.rgb())) {
                frame.decodeByteSamples(src, args, pixelFormat);
            } else {
                throw new NotSupportedException(
                        StringFormatter.format("PixelDataFormat {0} does not support raw data loading.",
                                new Object[]{pixelFormat.getFilter()}));
            }
        }
    }

    /**
     * Writes encoded bytes at a running offset and records where each strip or tile starts and how
     * many bytes it has. `skip` decides strip boundaries by counting rows.
     */
    private static class StripWriter implements StreamExporter {
        private final StreamWriter2 output;
        private final long rowsPerStrip;
        private final long[] stripOffsets;
        private final long[] stripByteCounts;
        private final long secondaryRowsPerStrip;
        private final boolean applyPredictor;
        private long offset;
        private long rowCount;
        private long stripIndex;
        private long stripBytes;

        public StripWriter(TiffTagSet options, StreamWriter2 writeStream, long offset, long height,
                           long rowsPerStrip, boolean applyPredictor) {
            this.applyPredictor = applyPredictor;
            this.output = writeStream;
            this.offset = offset;

            long stripsPerImage;
            // For tiles, the strip count is tiles across times tiles down. Example: a 100×100
            // image with 64×64 tiles gives 2 × 2 = 4.
            if (options.isTiled()) {
                this.rowsPerStrip = options.getTileLength();
                long tilesAcross = Divisions.ceilDiv(options.getImageWidth() & 0xffffffffL,
                        options.getTileWidth() & 0xffffffffL);
                long tilesDown = Divisions.ceilDiv(options.getImageLength() & 0xffffffffL,
                        options.getTileLength() & 0xffffffffL);
                stripsPerImage = tilesAcross * tilesDown & 0xffffffffL;
            } else {
                // A rows-per-strip of 0 becomes the height. Example: height 100 with 16 rows gives
                // 6 full strips plus 1 partial strip, so 7.
                this.rowsPerStrip = (rowsPerStrip & 0xffffffffL) == 0 ? height : rowsPerStrip;
                stripsPerImage = (height & 0xffffffffL) / (this.rowsPerStrip & 0xffffffffL) & 0xffffffffL;
                if ((height & 0xffffffffL) % (this.rowsPerStrip & 0xffffffffL) != 0) {
                    // set the final strip
                    stripsPerImage++;
                }
            }

            // numberOfPlanes
            long stripCount =
                    options.getPlanarConfiguration() == 1
                            ? stripsPerImage
                            : ((stripsPerImage & 0xffffffffL) * (options.getSamplesPerPixel() & 0xffff) & 0xffffffffL)
                            & 0xffffffffL;

            // Both arrays have one slot per strip. Byte counts and later offsets are filled in by
            // `skip`.
            this.stripOffsets = new long[(int) (stripCount & 0xffffffffL)];
            this.stripByteCounts = new long[(int) (stripCount & 0xffffffffL)];

            // The first strip starts at the pixel data offset. Later offsets are filled in by
            // skip.
            this.getStripOffsets()[0] = TypeHelper.parseLong(Long.valueOf(offset), 10);
            // A second row boundary used by `skip`. For tiles it is the height rounded up to a
            // multiple of the tile length (100 with 64 gives 128); for strips it is the height, so
            // the last partial strip closes when the row count reaches it.
            this.secondaryRowsPerStrip =
                    options.isTiled()
                            ? (Divisions.roundUpToMultipleOf(height & 0xffffffffL, options.getTileLength() & 0xffffffffL)
                            & 0xffffffffL)
                            : height;
        }

        public long[] getStripOffsets() {
            return this.stripOffsets;
        }

        public long[] getStripByteCounts() {
            return this.stripByteCounts;
        }

        public long getRowsPerStrip() {
            return this.rowsPerStrip;
        }

        /**
         * The byte position just past the last written data. `encodeFrame` reads it as the end of
         * file content.
         */
        public long getCurrentOffset() {
            return this.offset;
        }

        @Override
        public void write(byte[] strip, int length) {
            // The transform runs in place, so the caller's array is changed before it is written.
            if (this.applyPredictor) {
                TiffColorDecoder.applyInverseLookup(strip, 0, length);
            }

            // Seeks and writes under the snapshot lock, so the seek and the write are not split by
            // other code holding the same lock, such as the directory write in `encodeFrame`.
            synchronized (output.getSnapshot()) {
                output.setPosition(offset);
                output.writeBytesRange(strip, 0, length);
            }

            // length: byte length of strip
            offset = (offset + length) & 0xffffffffL;
            stripBytes = (stripBytes & 0xffffffffL) + (length & 0xffffffffL) & 0xffffffffL;
        }

        @Override
        public void export(MemoryStream stripStream) {
            // The strip length is the whole stream length.
            int length = (int) stripStream.getLength();

            // With the flag set, the stream is read into a new array and transformed before
            // writing; otherwise the stream is written as is.
            if (this.applyPredictor) {
                byte[] strip = new byte[length];
                stripStream.read(strip, 0, length);
                TiffColorDecoder.applyInverseLookup(strip, 0, length);
                synchronized (output.getSnapshot()) {
                    output.setPosition(offset);
                    output.writeBytesRange(strip, 0, length);
                }
            } else {
                synchronized (output.getSnapshot()) {
                    output.setPosition(offset);
                    output.writeStream(stripStream);
                }
            }

            // length: byte length of strip
            offset = offset + length;
            stripBytes = (stripBytes & 0xffffffffL) + (length & 0xffffffffL) & 0xffffffffL;
        }

        @Override
        public void flush() {
            // A flush counts one more row, which can close a strip.
            skip(1);
        }

        @Override
        public void skip(int count) {
            // Adds the rows to the count. A strip closes when the count is a multiple of
            // `rowsPerStrip` or of `secondaryRowsPerStrip`. Example: with height 100 and 16 rows
            // per strip, strips close at 16, 32, …, 96 and then at 100.
            rowCount = (rowCount & 0xffffffffL) + (count & 0xffffffffL) & 0xffffffffL;
            if (((rowCount & 0xffffffffL) % (this.rowsPerStrip & 0xffffffffL) & 0xffffffffL) == 0
                    || ((rowCount & 0xffffffffL) % (this.secondaryRowsPerStrip & 0xffffffffL)
                    & 0xffffffffL) == 0) {
                // Stores the current strip's bytes and moves to the next slot. The next strip's
                // start offset is set only while a slot remains, and the byte counter is then
                // reset.
                this.stripByteCounts[(int) stripIndex++] = stripBytes;
                if ((stripIndex & 0xffffffffL) < this.stripOffsets.length) {
                    this.stripOffsets[(int) stripIndex] = offset;
                }

                this.stripBytes = 0;
            }
        }
    }

    @Override
    public void resize(int newWidth, int newHeight, int resizeType) {
        try {
            // With a progress listener, the resize is only recorded through it and the image is
            // not resized here. exitOperation always runs.
            synchronized (this.syncRoot) {
                try {
                    RenderSink dispatcher = this.getProgressListener();
                    if (dispatcher != null) {
                        // The listener only records the new size and resize type; no pixels or
                        // fields change here.
                        dispatcher.writeRecord(newWidth, newHeight, resizeType);
                    } else {
                        this.resizeWithoutEvents(newWidth, newHeight, resizeType);
                        invokeHook(PluginHost.getNoSupportKey());
                    }

                    this.setDirty(true);
                } finally {
                    this.setDirty(true);
                }
            }
        } finally {
            // `exitOperation(true)` runs even when the resize or recording throws.
            this.exitOperation(true);
        }
    }

    @Override
    public void applyFilter(float radiusX, boolean resample, ArgbColor borderVal) {
        // With a listener the filter arguments are only recorded; otherwise `scaleCore` runs with
        // its last argument false.
        RenderSink dispatcher = this.getProgressListener();
        if (dispatcher != null) {
            dispatcher.writeAttribute(radiusX, resample, borderVal);
        } else {
            this.scaleCore(radiusX, resample, borderVal, false);
        }
    }

    @Override
    public void crop(RectangleInt cropArea) {
        if (this.getProgressListener() != null) {
            // A copy of the rectangle is passed on, so the caller's rectangle is not handed to the
            // listener or `cropQuietly`.
            this.getProgressListener().writeElement(cropArea.copy());
        } else {
            this.cropQuietly(cropArea.copy());
        }
    }

    @Override
    protected void setPixelsAt(int width, int height) {
        // The base class calls this with new dimensions; the fields change and the frame is marked
        // dirty.
        this.width = width;
        this.height = height;
        this.setDirty(true);
    }

    private void initialize(RasterImageWrapper imageByteHelper, TiffTagSet settings) {
        // The owner is set twice: first to the wrapper, then, after the size is read, to the
        // wrapped image's palette.
        this.setOwner(imageByteHelper);
        this.settings = settings;

        // Width and height come from the wrapped image, so the frame starts at the source's size.
        this.width = imageByteHelper.getImage().getWidth4();
        this.height = imageByteHelper.getImage().getHeight4();
        this.setOwner(imageByteHelper.getImage().getPalette());

        // Only a TiffImage source supplies its TIFF directory, XMP metadata and license; other
        // sources leave them at their defaults.
        TiffImage tiffImage = TypeHelper.cast(imageByteHelper.getImage(), TiffImage.class);
        if (tiffImage != null) {
            this.setMetadata(tiffImage.getMetadata3());
            this.metadata = tiffImage.getMetadata();

            this.setLicense(tiffImage.license);
        }
    }

    private void copyColorSpaceFrom(TiffFrame2 frame) {
        // Keeps the merged license when `tryMerge` succeeds; otherwise takes the other frame's
        // license.
        if (!RequestState.tryMerge(this.license, frame.license))
            this.license = frame.license;
    }

    @Override
    public ColorPalette2 getFallbackSource() {
        // The base source wins; the tag set's source is used only when the base has none and
        // settings exist.
        ColorPalette2 source = super.getFallbackSource();
        TiffTagSet settings = this.getIfdSettings();
        if (source == null && settings != null) {
            return settings.getSource();
        }

        return source;
    }

    @Override
    public boolean replaceSourceIfPresent(ColorPalette2 sourceToReplace) {
        // The base class is tried first. Failing that, the tag set's source is replaced only if it
        // already holds one, and that result is returned.
        boolean replaced = super.replaceSourceIfPresent(sourceToReplace);
        if (!replaced) {
            TiffTagSet settings = this.getIfdSettings();
            replaced = settings.getSource() != null;
            if (replaced) {
                settings.setSource(sourceToReplace);
            }
        }

        return replaced;
    }

    private void verifyFrame() {
        TiffFrame frame = TypeHelper.cast(this.getOwner2(), TiffFrame.class);
        if (frame != null) {
        }
    }

    @Override
    protected void onDispose() {
        verifyFrame();
        super.onDispose();
    }

    /**
     * `settings` is cleared after the base disposal, so base disposal code can still reach the tag
     * set.
     */
    @Override
    protected void onDisposed() {
        verifyFrame();
        super.onDisposed();
        this.settings = null;
    }

    @Override
    protected void writeData(Stream stream) {
        checkNotDisposed();

        // Byte order and writer type come from the container when it is a TiffImage; otherwise the
        // defaults are used.
        TiffImage container = TypeHelper.cast(this.getContainer(), TiffImage.class);
        // 18761 is 0x4949, the little-endian byte order mark
        int byteOrder = container == null ? 18761 : container.getByteOrder();
        // The last argument to the writer factory is true only when the container's runtime type
        // is not TiffImage itself.
        RuntimeType type = container == null ? TypeHelper.runtimeType(TiffImage.class) : ObjectUtils.typeOf(container);
        OffsetStream offsetStream = new OffsetStream(stream);
        try {
            // Encodes the whole frame with its own tag set and closes through the writer, since
            // `doClose` is true. The offset stream is disposed afterwards even if encoding fails.
            encodeFrame(this, TiffStreamFactory.createWriterOptimized(offsetStream, byteOrder,
                    type != TypeHelper.runtimeType(TiffImage.class)), true, settings, this.getBounds());
        } finally {
            offsetStream.dispose();
        }
    }
}
