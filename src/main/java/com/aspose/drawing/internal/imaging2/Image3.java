/*
 * Abstract image base that opens images from file paths, URLs, random-access files and streams,
 * creates blank images, builds composites, checks whether data can be loaded, and exports to files
 * or streams. Loading starts in a public open overload, passes through openSource or an
 * OffsetStream wrapper, and ends in loadFromSource. That method asks ImageLoaderRegistry for a
 * loader, retries once on a temporary copy, and then attaches the source, an owned MemoryScope,
 * optional custom fonts, a progress log and the RequestState that runLoaders built. Saving runs
 * through exportTo, which coordinates with concurrent operations through the inherited syncRoot,
 * bufferLock and activeOps state, gets an Exporter from ExporterRegistry and writes through a
 * SharedStream from StreamCache. The static imageLoaders, streamHandlers and pixelHandlers lists
 * are shared by every instance. Disposal in clearState and onDisposed releases the scope, caches,
 * registered fonts and source streams that loading acquired.
 */
package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.IO.FileNotFoundException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.geometry2.ApiCallHandler;
import com.aspose.drawing.internal.geometry2.CompositeImage;
import com.aspose.drawing.internal.geometry2.ImageHandlerRegistry;
import com.aspose.drawing.internal.geometry2.LongArrayDelegate;
import com.aspose.drawing.internal.geometry2.LongArrayStreamDelegate;
import com.aspose.drawing.internal.geometry2.RandomAccessFileStream;
import com.aspose.drawing.internal.geometry2.SavePlan;
import com.aspose.drawing.internal.geometry2.SharedStream;
import com.aspose.drawing.internal.geometry2.StreamCache;
import com.aspose.drawing.internal.plugin.RequestState;
import com.aspose.drawing.internal.plugin.Context;
import com.aspose.drawing.internal.plugin.LicenseManager;
import com.aspose.drawing.internal.plugin.PluginHost;
import com.aspose.drawing.internal.plugin.TypedContext;
import com.aspose.drawing.internal.arrays2.ExceptionInfo;
import com.aspose.drawing.internal.arrays4.Flag;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.Action;
import com.aspose.drawing.internal.uri.GuidFormatter;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.convert.ImageHelper;
import com.aspose.drawing.internal.allocation.ContextFactory;
import com.aspose.drawing.internal.allocation.ContextHolder;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.buffers2.BufferHolder;
import com.aspose.drawing.internal.buffers2.BufferSource;
import com.aspose.drawing.internal.customdraw.NodeFile;
import com.aspose.drawing.internal.encoding2.ByteWriter;
import com.aspose.drawing.internal.encoding2.TempFileStream;
import com.aspose.drawing.internal.progress.ProgressEvent;
import com.aspose.drawing.internal.progress.ProgressStage;
import com.aspose.drawing.internal.exif.IExifHolder;
import com.aspose.drawing.internal.sources2.StreamSource;
import com.aspose.drawing.internal.font3.FontProvider;
import com.aspose.drawing.internal.font3.FontRegistry;
import com.aspose.drawing.internal.fonts.FontSource;
import com.aspose.drawing.internal.filesystem.FileHelper;
import com.aspose.drawing.internal.utils.DelegateEvent;
import com.aspose.drawing.internal.util2.TempFontCache;
import com.aspose.drawing.internal.adapters.StreamOutputStream;
import com.aspose.drawing.internal.licenseinit.LicenseInitTask;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.pathmodel.CompositeNode;
import com.aspose.drawing.internal.pathmodel.PageSize;
import com.aspose.drawing.internal.streamio.StreamUtils;
import com.aspose.drawing.internal.threadstate.CancellationState;
import com.aspose.drawing.internal.threadstate.DefaultCancellationState;
import com.aspose.drawing.internal.tiff6.FlatImageOptions;
import com.aspose.drawing.internal.tiff6.HandlerBinding;
import com.aspose.drawing.internal.tiff6.ViewState;
import com.aspose.drawing.internal.xmp.XmpMetadataHolder;
import com.aspose.drawing.system.io.FileStream;
import com.aspose.drawing.system.io.Stream;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Subclasses supply stride, width, height, rotateFlip, applyOwner and the CompressionParameters
 * resize. The three-int resize, rotate, crop(RectangleInt), getSettings and setFormatter throw
 * NotImplementedException unless a subclass overrides them.
 */
public abstract class Image3 extends BaseSaver implements Image2, BufferSource, BufferHolder {
    // region Fields

    public static final DelegateEvent<LongArrayStreamDelegate> streamHandlers = new DelegateEvent<LongArrayStreamDelegate>();
    /**
     * Notified only by createImage, with the new image's buffer and its pixel count as a long,
     * unless the options set isFlagJ.
     */
    public static final DelegateEvent<LongArrayDelegate> pixelHandlers = new DelegateEvent<LongArrayDelegate>();
    /**
     * Handlers consulted by runLoaders for each open or create call and by invokeHook on an
     * existing image. Each receives a key, a RequestState and an optional Context, and each caller
     * uses the boolean result in its own way.
     */
    public static final DelegateEvent<ApiCallHandler> imageLoaders = new DelegateEvent<ApiCallHandler>();
    /**
     * Used when neither the direct load nor the retry on a temporary copy finds a loader.
     */
    private static final String unsupportedFormatMessage = "Cannot open an image. The image file format may be not supported at the moment.";
    /**
     * Per-thread flag set just before loadFromSource recurses on a temporary copy. The nested call
     * reads and removes it at entry, so only that one call sees true, and a second failure throws
     * instead of copying again.
     */
    private static final ThreadLocal<Boolean> loadRetry = new ThreadLocal<Boolean>();
    // endregion
    // region Fields
    private final AtomicReference<MemoryScope> displaySettings = new AtomicReference<MemoryScope>(null);
    /**
     * Background colour instance. setBackgroundColor copies into it rather than replacing it, so a
     * reference obtained from getBackgroundColor keeps seeing later changes.
     */
    private final ArgbColor resourceManager = ArgbColor.knownColor164();
    /**
     * The license.
     */
    public RequestState license;
    /**
     * Set by loadFromSource to the caller's stream when the image had to be loaded from a
     * temporary copy. save copies the working source back into it, and onDisposed releases it.
     */
    protected OffsetStream sourceStream;
    /**
     * Guard that lets renderPage detect a re-entrant call made through renderToStream.
     */
    private int recursionDepth = 0;
    /**
     * Held weakly, so a contained image does not keep its container reachable. getContainer yields
     * null once the container is collected or when none was set.
     */
    private WeakReference<Image3> container = new WeakReference<Image3>(null);
    private ColorPalette2 owner;
    private Object userData;
    /**
     * Reset to false by loadFromSource on every successful load.
     */
    private boolean isSaved = false;
    /**
     * The load mode of the options that this image was loaded with; 0 when it had none.
     */
    private int loadMode;
    /**
     * Read by isContainedIn, where a pinned image counts as contained even without a container.
     */
    private boolean isPinned;
    /**
     * Only stored and returned by its accessors in this class.
     */
    private DefaultCancellationState progressCallback;
    /**
     * Progress log for load, create and export. It is created with a total of 4 when the options
     * supply a handler, and exportTo adds 4 to an existing log's total when an export brings no
     * handler of its own.
     */
    private ProgressEvent processingLog;
    /**
     * FontProvider that collects the custom font sources from the load options. It is registered
     * with FontRegistry during load and unregistered by clearState.
     */
    private FontProvider colorProfile;
    private boolean isDirty = false;
    /**
     * Created lazily by getFontCache and disposed and cleared by clearState.
     */
    private TempFontCache cachedData;
    /**
     * True when the scope in displaySettings belongs to this image and must be disposed when it is
     * replaced or cleared.
     */
    private boolean ownsSettings;

    // endregion
    // region Constructors
    static {
        // Runs once when the class is initialised, before any static open or create method of this
        // class can run.
        new LicenseInitTask().run();
    }

    protected Image3() {
    }

    /**
     * The palette is stored directly, without the onOwnerChanging and onOwnerChanged notifications
     * that setOwner sends.
     */
    protected Image3(ColorPalette2 img) {
        owner = img;
    }

    // endregion
    // region Methods

    // region Detect
    public static boolean isLoadableFile(String filePath) {
        return isLoadable(filePath, null);
    }

    /**
     * Checks a file without keeping it open: the stream is disposed in finally whether or not the
     * check throws. The whole open, check and dispose sequence runs under lockObject, so
     * path-based checks are serialised with each other.
     */
    public static boolean isLoadable(String filePath, RenderContext loadOptions) {
        ExceptionInfo.checkNotNull(filePath, "filePath");
        synchronized (lockObject) {
            FileStream fs = FileHelper.openStream(filePath, 3, 3, 3);
            try {
                return isLoadable(fs, loadOptions);
            } finally {
                fs.dispose();
            }
        }
    }

    public static boolean isLoadable(InputStream stream) {
        ExceptionInfo.checkNotNull(stream, "stream");
        return isLoadable(Stream.fromJava(stream));
    }

    public static boolean isLoadable(Stream stream) {
        return isLoadable(stream, null);
    }

    public static boolean isLoadable(InputStream stream, RenderContext loadOptions) {
        ExceptionInfo.checkNotNull(stream, "stream");
        return isLoadable(Stream.fromJava(stream), loadOptions);
    }

    /**
     * Wraps the stream in a SharedStream from StreamCache and checks it while holding the lock of
     * openStream(). The stream goes back to the cache through store in finally, even if the check
     * throws. Returns true exactly when ImageLoaderRegistry finds a loader; no image is built.
     */
    public static boolean isLoadable(Stream stream, RenderContext loadOptions) {
        SharedStream shared = StreamCache.getInstance().load(stream);
        try {
            synchronized (shared.openStream()) {
                return ImageLoaderRegistry.loadImage(shared, loadOptions) != null;
            }
        } finally {
            StreamCache.getInstance().store(shared);
        }
    }
    // endregion

    // region Create new
    public static Image3 createNew(ImageOptionsBase imageOptions, int width, int height) {
        // Every argument is validated before any stream or license work, so a bad size creates
        // nothing. Example: width 0 throws for "width"; width 10 with height -1 throws for
        // "height".
        if (imageOptions == null) {
            throw new ArgumentNullException("imageOptions");
        }

        if (width <= 0) {
            throw new ArgumentOutOfRangeException("width", "Expected positive width value.");
        }

        if (height <= 0) {
            throw new ArgumentOutOfRangeException("height", "Expected positive height value.");
        }

        // createImage reads getSourceStream().getPaint() unconditionally, so options without a
        // source get a fresh StreamSource for the duration of the call. The finally block puts
        // null back, leaving the caller's options as they were.
        Paint stream = imageOptions.getSourceStream();
        if (stream == null) {
            imageOptions.setSourceStream(new StreamSource());
        }

        try {
            boolean[] __flush_required = new boolean[]{false};
            // Argument order matters here. runLoaders runs first and fills __flush_required, then
            // createImage runs with the RequestState it returned, and only then is the flag read
            // and passed with the new image to ImageHelper.flushIf. The other factory methods
            // follow the same pattern.
            return ImageHelper.flushIf(createImage(imageOptions, width, height, runLoaders(PluginHost.qualifyWithCaller(Image3.class.getSimpleName()), null, __flush_required)), __flush_required[0]);
        } finally {
            if (stream == null) {
                imageOptions.setSourceStream((Paint) null);
            }
        }
    }
    // endregion

    // region Concatenate
    public static Image3 fromImages(Image3[] images) {
        // This overload checks for null and runs the loaders under CompositeImage's simple name.
        // The overload with a dispose flag below uses Image3's name and does no null check of its
        // own.
        ExceptionInfo.checkNotNull(images, "images");

        boolean[] __flush_required = new boolean[]{false};
        return ImageHelper.flushIf(new CompositeImage(images, false, runLoaders(PluginHost.qualifyWithCaller(CompositeImage.class.getSimpleName()), null, __flush_required)), __flush_required[0]);
    }

    public static Image3 fromBinding(HandlerBinding bindings) {
        // Builds the composite without calling runLoaders, so no RequestState is created here.
        return new CompositeImage(bindings);
    }

    public static Image3 fromPaths(String[] paths, boolean deleteSourceFiles) {
        // Like fromBinding, builds the composite without running the loaders. The flag is passed
        // to CompositeImage as its second argument.
        return new CompositeImage(paths, deleteSourceFiles);
    }

    public static Image3 fromPaths(String[] paths) {
        return new CompositeImage(paths, false);
    }

    public static Image3 fromImages(Image3[] images, boolean dispose) {
        boolean[] __flush_required = new boolean[]{false};
        return ImageHelper.flushIf(new CompositeImage(images, dispose, runLoaders(PluginHost.qualifyWithCaller(Image3.class.getSimpleName()), null, __flush_required)), __flush_required[0]);
    }
    // endregion

    // region Get Image Data Size
    public static long computeFileSize(String filePath) {
        // Opens the file, registers it in StreamCache through the two-flag load overload, and
        // measures it through getSize. After the entry is stored back, the shared stream is
        // disposed only when its reference count has fallen to zero or below, so a stream still
        // held elsewhere stays open.
        ExceptionInfo.checkNotNull(filePath, "filePath");

        FileStream stream = FileHelper.openStream(filePath, 3, 1, 1);
        SharedStream sharedStream = StreamCache.getInstance().load(stream, false, true);
        try {
            return getSize(sharedStream);
        } finally {
            StreamCache.getInstance().store(sharedStream);
            if (sharedStream.getRefCount() <= 0) {
                sharedStream.dispose();
            }
        }
    }
    // endregion

    // region Open
    public static Image3 open(String filePath, RenderContext loadOptions) {
        // openSource resolves the string as a file path or a URL. The OffsetStream is disposed
        // only when loading throws; on success the returned image keeps it. This overload passes
        // loadOptions to runLoaders as well as to loadFromSource.
        OffsetStream os = openSource(filePath);
        boolean released = true;
        try {
            boolean[] __flush_required = new boolean[]{false};
            Image3 result = ImageHelper.flushIf(loadFromSource(os, loadOptions, runLoaders(PluginHost.qualifyWithCaller(Image3.class.getSimpleName()), loadOptions, __flush_required)), __flush_required[0]);
            released = false;
            return result;
        } finally {
            if (released) {
                os.dispose();
            }
        }
    }

    public static Image3 open(String filePath) {
        OffsetStream os = openSource(filePath);
        boolean released = true;
        try {
            boolean[] __flush_required = new boolean[]{false};
            Image3 result = ImageHelper.flushIf(loadFromSource(os, null, runLoaders(PluginHost.qualifyWithCaller(Image3.class.getSimpleName()), null, __flush_required)), __flush_required[0]);
            released = false;
            return result;
        } finally {
            if (released) {
                os.dispose();
            }
        }
    }

    /**
     * The RandomAccessFile is adapted to a Stream and handed to open(Stream, RenderContext). The
     * adapter is closed only if that call throws, so a successfully opened image keeps reading
     * from the file.
     */
    public static Image3 open(RandomAccessFile file, RenderContext loadOptions) {
        ExceptionInfo.checkNotNull(file, "file");

        RandomAccessFileStream stream = new RandomAccessFileStream(file);
        boolean released = true;
        try {
            Image3 result = open(stream, loadOptions);
            released = false;
            return result;
        } finally {
            if (released) {
                stream.close();
            }
        }
    }

    public static Image3 open(RandomAccessFile file) {
        ExceptionInfo.checkNotNull(file, "file");

        RandomAccessFileStream stream = new RandomAccessFileStream(file);
        boolean released = true;
        try {
            Image3 result = open(stream, null);
            released = false;
            return result;
        } finally {
            if (released) {
                stream.close();
            }
        }
    }

    public static Image3 open(InputStream stream, RenderContext loadOptions) {
        ExceptionInfo.checkNotNull(stream, "stream");
        return open(Stream.fromJava(stream), loadOptions);
    }

    public static Image3 open(Stream stream, RenderContext loadOptions) {
        // The options' auxiliary flag becomes the third OffsetStream argument; it is false when
        // there are no options. Unlike open(String, RenderContext), this overload gives runLoaders
        // null options.
        boolean disposeSource = loadOptions != null && loadOptions.isAuxiliaryFlag();
        OffsetStream os = new OffsetStream(stream, 0, disposeSource);
        boolean released = true;
        try {
            boolean[] __flush_required = new boolean[]{false};
            Image3 result = ImageHelper.flushIf(loadFromSource(os, loadOptions, runLoaders(PluginHost.qualifyWithCaller(Image3.class.getSimpleName()), null, __flush_required)), __flush_required[0]);
            released = false;
            return result;
        } finally {
            if (released) {
                os.dispose();
            }
        }
    }

    public static Image3 open(InputStream stream) {
        ExceptionInfo.checkNotNull(stream, "stream");
        return open(Stream.fromJava(stream));
    }

    public static Image3 open(Stream stream) {
        boolean[] __flush_required = new boolean[]{false};
        // Runs the loaders first, then loads through open(Stream, RenderContext, RequestState),
        // which wraps the stream without any cleanup of its own on failure.
        return ImageHelper.flushIf(open(stream, null, runLoaders(PluginHost.qualifyWithCaller(Image3.class.getSimpleName()), null, __flush_required)), __flush_required[0]);
    }

    public static Image3 load(Stream stream, RenderContext loadOptions) {
        boolean[] __flush_required = new boolean[]{false};
        // Same path as open(Stream), except that loadOptions reach the loader.
        return ImageHelper.flushIf(open(stream, loadOptions, runLoaders(PluginHost.qualifyWithCaller(Image3.class.getSimpleName()), null, __flush_required)), __flush_required[0]);
    }

    /**
     * Lower-level entry point that takes an existing RequestState. The stream is wrapped with
     * false as the third argument and passed straight to loadFromSource, whose finally closes the
     * shared wrapper if loading fails.
     */
    public static Image3 open(Stream stream, RenderContext loadOptions, RequestState licenseHolder) {
        OffsetStream offsetStream = new OffsetStream(stream, 0, false);
        return loadFromSource(offsetStream, loadOptions, licenseHolder);
    }

    public static Image3 open(Stream stream, long offset, RenderContext loadOptions, RequestState licenseHolder) {
        // The wrapper is built at origin 0 and then positioned at offset, and close() is called on
        // it only if loading fails. licenseHolder may be null, as both overloads below pass; the
        // image then has no license of its own, and getLicenseLevel falls back to its container or
        // to 0.
        boolean disposeSource = loadOptions != null && loadOptions.isAuxiliaryFlag();
        OffsetStream os = new OffsetStream(stream, 0, disposeSource);
        os.setPosition(offset);

        boolean released = true;
        try {
            Image3 result = loadFromSource(os, loadOptions, licenseHolder);
            released = false;
            return result;
        } finally {
            if (released) {
                os.close();
            }
        }
    }
    // endregion

    // region Open partial
    public static Image3 open(Stream stream, long offset) {
        return open(stream, offset, null, null);
    }

    public static Image3 openStream(Stream s) {
        return open(s, 0, null, null);
    }
    // endregion

    // region Common metadata operations
    public static long getSize(InputStream stream) {
        ExceptionInfo.checkNotNull(stream, "stream");
        return getSize(Stream.fromJava(stream));
    }

    public static long getSize(Stream source) {
        // Measures through a cached SharedStream while locked on its snapshot, storing the entry
        // back in finally. Passing recheckOnError false allows computeDataSize to try one
        // temporary copy.
        SharedStream shared = StreamCache.getInstance().load(source);
        synchronized (shared.getSnapshot()) {
            try {
                return computeDataSize(shared, false);
            } finally {
                StreamCache.getInstance().store(shared);
            }
        }
    }

    /**
     * Returns the size reported by the loader that matches the stream, or 0 when none matches. A
     * stream that is past its start is rewound to 0 before the check.
     */
    private static long computeDataSize(Stream source, boolean recheckOnError) {
        ExceptionInfo.checkNotNull(source, "stream");

        long rv = 0;
        long originalPosition = source.getPosition();
        if (originalPosition > 0) {
            source.setPosition(0);
        }

        LoaderDescriptor result = ImageLoaderRegistry.loadImage(source, null, false);
        if (result != null) {
            rv = result.getSize();
        } else {
            // This is the nested call on the temporary copy, so it returns 0 instead of copying
            // again, which limits the recursion to one level.
            if (recheckOnError) {
                return rv;
            }
            // The caller's position is restored before the copy is made, and again in finally,
            // whatever position the check left behind.
            if (originalPosition >= 0 && originalPosition != source.getPosition()) {
                source.setPosition(originalPosition);
            }
            // Retry on a temporary copy of the stream.
            try {
                String[] outPath = new String[1];
                boolean copyFailed = !StreamUtils.extractToTempFile(source, outPath);
                String tmpFile = outPath[0];
                if (copyFailed) {
                    return rv;
                }
                TempFileStream tmpStream = new TempFileStream(tmpFile, true, 3, 1);
                try {
                    // The nested call runs with recheckOnError true, and its result then goes
                    // through a fixed remapping of three values: 4096 becomes 0x4000000, 16384
                    // becomes 0x10000000 and 32768 becomes 0x8000000. Any other value is kept as
                    // it is.
                    rv = computeDataSize(tmpStream, true);
                    switch ((int) rv) {
                        case 4096:
                            rv = 0x4000000L;
                            break;
                        case 16384:
                            rv = 0x10000000L;
                            break;
                        case 32768:
                            rv = 0x8000000L;
                            break;
                    }
                } finally {
                    tmpStream.dispose();
                }
            } catch (RuntimeException ignored) {
                // Any runtime failure while copying or measuring again yields 0 instead of an
                // exception.
                rv = 0;
            } finally {
                if (originalPosition >= 0 && originalPosition != source.getPosition()) {
                    source.setPosition(originalPosition);
                }
            }
        }
        return rv;
    }

    public static RectangleInt clipToArea(RectangleInt r, int width, int height) {
        // Clips r to the rectangle that starts at the origin and has the given width and height,
        // both converted through MathUtil.toDimension. Throws ArgumentException when the overlap
        // lacks a positive width or height, so callers never receive an empty area.
        RectangleInt result = RectangleInt.intersect(r, new RectangleInt(new IntPoint(), new Size2(MathUtil.toDimension(width), MathUtil.toDimension(height))));
        if (result.getWidth() <= 0 || result.getHeight() <= 0) {
            throw new ArgumentException("The rectangle has no common processing area. Cannot proceed.");
        }
        return result;
    }
    // endregion

    // region Other
    public static RectangleInt clipToPixels(RectangleInt bounds, int[] pixels, int width, int height) {
        if (pixels == null) {
            throw new ArgumentNullException("pixels");
        }

        RectangleInt clipped = clipToArea(bounds, width, height);
        // The array must hold at least width×height of the clipped area. For example, a 10×20 clip
        // needs 200 entries, and an array of 150 throws ImageArgumentException reporting 200
        // expected and 150 passed. Larger arrays are accepted.
        if (pixels.length < clipped.getWidth() * clipped.getHeight()) {
            throw new com.aspose.drawing.internal.errors.ImageArgumentException(StringFormatter.format("The passed rectangle does not correspond to pixels array size. Expected: {0} pixels, passed: {1} pixels.", new Object[]{clipped.getWidth() * clipped.getHeight(), pixels.length}));
        }
        return clipped;
    }

    public static int scaleByRatio(int inputMeasure, int outputMeasure, int coord) {
        // Scales coord by inputMeasure/outputMeasure in double arithmetic and adds 0.5 before
        // TypeHelper.roundToInt. applyRangeByValue uses it to derive a width from a new height:
        // for a 200×150 image and height 50, 50/150×200 gives 66.67, plus 0.5 gives 67.17, so the
        // result is 67.
        return TypeHelper.roundToInt((double) coord / (double) outputMeasure * (double) inputMeasure + 0.5);
    }

    public static int scaleByRatioInverse(int inputMeasure, int outputMeasure, int coord) {
        // Mirror of scaleByRatio using outputMeasure/inputMeasure, used to derive a height from a
        // new width. For a 200×150 image and width 90, 90/200×150 gives 67.5, plus 0.5 gives 68.0,
        // so the result is 68.
        return TypeHelper.roundToInt((double) coord / (double) inputMeasure * (double) outputMeasure + 0.5);
    }

    protected static void notifyStreamHandlers(long[] buffer, Stream source) {
        // Calls each streamHandlers entry in list order with the image buffer and the source
        // stream. loadFromSource does this after each successful load unless the options are
        // suspended. An exception from one handler stops the remaining handlers and propagates.
        for (LongArrayStreamDelegate handler : streamHandlers.getInvocationList()) {
            handler.invoke(buffer, source);
        }
    }

    private static void notifyPixelHandlers(long[] buffer, long length) {
        // Same pattern for pixelHandlers, called only from createImage with the pixel count of the
        // new image.
        for (LongArrayDelegate handler : pixelHandlers.getInvocationList()) {
            handler.invoke(buffer, length);
        }
    }

    /**
     * Resets the out flag, then delivers any pending license change before handlers run. A fresh
     * A RequestState is always created. Each handler's return value
     * overwrites flagIndicator[0], so only the last one counts. Returns null when there is no
     * handler list.
     */
    public static RequestState runLoaders(String filePath, RenderContext loadOptions, boolean[] flagIndicator) {
        flagIndicator[0] = false;

        // A pending license change is delivered before any handler runs, with callbacks that pass
        // the Integer they receive to PluginHost.registerModel and the Boolean to
        // PluginHost.shutdown. invokeHook repeats this step, and setLicense throws while a change
        // is still pending.
        boolean licenseChanged = LicenseManager.isChanged();
        if (licenseChanged) {
            LicenseManager.tryDeliver(new Action<Integer>() {
                @Override
                public void invoke(Integer x) {
                    PluginHost.registerModel(x);
                }
            }, new Action<Boolean>() {
                @Override
                public void invoke(Boolean x) {
                    PluginHost.shutdown(x);
                }
            });
        }

        List<ApiCallHandler> loaders = imageLoaders.getInvocationList();
        if (loaders != null) {
            RequestState localRequestState = new RequestState();

            for (ApiCallHandler loader : loaders) {
                // The Context argument is null here; only invokeHook passes one through.
                flagIndicator[0] = loader.handle(filePath, localRequestState, null);
            }

            return localRequestState;
        }

        return null;
    }
    // endregion

    private static OffsetStream openSource(String uriString) {
        OffsetStream os;
        // An existing file path is opened through TemporaryFileStream.openExisting with true. Any
        // other string is treated as a URL: its content is downloaded into a temporary file, which
        // is then opened the same way. A null or empty string throws ArgumentNullException.
        if (StringFormatter.isNullOrEmpty(uriString)) {
            throw new ArgumentNullException("filePath/uriString");
        }
        if (FileHelper.fileExists(uriString)) {
            os = TemporaryFileStream.openExisting(uriString, true);
        } else {
            String errorMessage = StringFormatter.concat(new String[]{"Incorrect image location: ", uriString});
            try {
                String localPath;
                try (InputStream webStream = new URL(uriString).openStream()) {
                    // Cancellation is checked once, after the connection is open and before any
                    // bytes are copied. A cancelled thread gets OperationInterruptedException
                    // naming the URI.
                    CancellationState cts = DefaultCancellationState.current();
                    if (cts != null && cts.isCancelled()) {
                        throw new com.aspose.drawing.internal.errors.OperationInterruptedException(StringFormatter.format("Interrupted the loading file {0}", new Object[]{uriString}));
                    }

                    TempFileStream tmpStream = new TempFileStream(0, false);
                    try {
                        // The temporary file's name is captured before writing, because the stream
                        // is disposed before the file is reopened for reading.
                        localPath = tmpStream.getName();
                        ByteWriter.copyStream(webStream, tmpStream);
                        tmpStream.dispose();
                    } finally {
                        tmpStream.dispose();
                    }
                }
                os = TemporaryFileStream.openExisting(localPath, true);
            } catch (MalformedURLException ex) {
                String exceptionMessage = ex.toString();
                throw new FileNotFoundException(StringFormatter.concat(new String[]{errorMessage, "\n", exceptionMessage}));
            } catch (IOException ex) {
                String exceptionMessage = ex.toString();
                throw new com.aspose.drawing.internal.Exceptions.IO.IOException(StringFormatter.concat(new String[]{errorMessage, "\n", exceptionMessage}));
            }
        }
        return os;
    }

    private static void notifyStage(ProgressEvent progress, ProgressStage stage) {
        // Tolerates a null log, so callers without a progress handler can advance stages
        // unconditionally.
        if (progress != null) {
            progress.advance(stage);
        }
    }

    // region Helpers
    private static Image3 createImage(ImageOptionsBase options, int width, int height, RequestState localRequestState) {
        // Creates a blank image through the Creator that CreatorRegistry picks for the options,
        // then attaches the source stream, an owned MemoryScope and the RequestState, advancing
        // the progress stages in order. It requires options.getSourceStream() to be non-null,
        // which createNew ensures.
        StreamSource streamSource = TypeHelper.castAs(options.getSourceStream(), StreamSource.class);
        Stream stream = streamSource != null ? streamSource.getStream() : null;
        // Locks on the sync root that SharedStream gives for the source stream; when there is no
        // stream, a new Object is passed as the fallback.
        synchronized (SharedStream.getSyncRoot(stream, stream == null ? new Object() : stream)) {
            ProgressEvent logManager = null;
            if (options.getSettings() != null) {
                // The total of 4 matches the four stages advanced below, Initialization through
                // Finalization.
                logManager = ProgressEvent.create(4);
                logManager.addHandler(options.getSettings());
            }

            notifyStage(logManager, ProgressStage.Initialization);

            boolean released = true;
            OffsetStream sourceStream = options.getSourceStream().getPaint();
            try {
                Creator loader = CreatorRegistry.createSaver(options);
                if (loader == null) {
                    // This ImageLoadException is caught by the handler below and reaches the
                    // caller wrapped in ImageCreateException.
                    throw new com.aspose.drawing.internal.errors.ImageLoadException("Cannot create a new image. The image file format may be not supported at the moment.");
                }

                notifyStage(logManager, ProgressStage.PreProcessing);

                Image3 result = loader.create(sourceStream, options, width, height);
                try {
                    result.processingLog = logManager;
                    notifyStage(logManager, ProgressStage.Processing);
                    result.setSource(sourceStream);
                    result.setDisplaySettings(options.getOptions() != null ? options.getOptions().createScope() : ContextFactory.createContext(options), true);
                    result.setLicense(localRequestState);
                    notifyStage(logManager, ProgressStage.Finalization);

                    if (!options.isFlagJ()) {
                        // Width and height are multiplied as longs so that large images cannot
                        // overflow int: 50000×50000 gives 2500000000, which is beyond
                        // Integer.MAX_VALUE.
                        notifyPixelHandlers(result.buffer, (long) result.getWidth4() * (long) result.getHeight4());
                    }

                    released = false;
                    return result;
                } finally {
                    if (released) {
                        // If any setup step after creation throws, the partly built image is
                        // closed before the exception continues.
                        result.close();
                    }
                }
            } catch (RuntimeException | Error ex) {
                // Any runtime exception or Error, including the ImageLoadException above, is
                // rethrown as ImageCreateException with the original as its cause.
                throw new com.aspose.drawing.internal.errors.ImageCreateException("Image creation failed.", ex);
            } finally {
                if (released) {
                    // The source stream is closed only on failure; a returned image owns it.
                    sourceStream.close();

                }
            }
        }
    }

    /**
     * Loads an image from source, retrying once on a temporary file copy when no loader recognises
     * the stream directly. While released is still true, the finally block closes the shared
     * source, unregisters any custom fonts and closes the MemoryScope. On success all three pass
     * to the image instead.
     */
    private static Image3 loadFromSource(OffsetStream source, RenderContext loadOptions, RequestState localRequestState) {
        boolean released = true;
        MemoryScope cnt = null;
        FontProvider customProvider = null;
        // Reads and clears the per-thread retry flag at entry, so it applies only to the call made
        // right after it was set.
        boolean isRetry = Boolean.TRUE.equals(loadRetry.get());
        loadRetry.remove();
        String arg = "Cannot open an image. The image size can not be 0!";
        try {
            // An empty source throws before any lock or loader lookup. Like other runtime failures
            // inside the try, it reaches the caller wrapped in a second ImageLoadException.
            if (source.getLength() == 0) {
                throw new com.aspose.drawing.internal.errors.ImageLoadException(arg);
            }
            synchronized (source.getSnapshot()) {
                ProgressEvent logManager = null;
                if (loadOptions != null && loadOptions.getData() != null) {
                    logManager = ProgressEvent.create(4);
                    logManager.addHandler(loadOptions.getData());
                }

                notifyStage(logManager, ProgressStage.Initialization);
                LoadedImage loader = ImageLoaderRegistry.loadImageInfo(source.getStream(), loadOptions, false);
                if (loader == null) {
                    // This is the second failure, on the temporary copy, so it reports an
                    // unsupported format instead of copying again.
                    if (isRetry) {
                        throw new com.aspose.drawing.internal.errors.ImageLoadException(unsupportedFormatMessage);
                    }
                    String[] outPath = new String[1];
                    boolean copyFailed = !StreamUtils.extractToTempFile(source.getStream(), outPath);
                    String tmpFile = outPath[0];
                    if (copyFailed) {
                        throw new com.aspose.drawing.internal.errors.ImageLoadException(unsupportedFormatMessage);
                    }

                    // The copy gets its own OffsetStream, and the recursive call sees loadRetry as
                    // true.
                    OffsetStream tmpStream = new OffsetStream(new TempFileStream(tmpFile), true);
                    try {
                        loadRetry.set(Boolean.TRUE);
                        Image3 result = loadFromSource(tmpStream, loadOptions, localRequestState);
                        // The image reads from the temporary copy while sourceStream keeps the
                        // caller's stream, which save later writes back into and onDisposed
                        // releases. released becomes false here as well, so this call's finally
                        // leaves the original source open.
                        result.sourceStream = source;
                        released = false;
                        return result;
                    } finally {
                        if (released) {
                            tmpStream.close();
                        }
                    }
                }

                notifyStage(logManager, ProgressStage.PreProcessing);

                // The scope comes from the clip options when they exist, otherwise from
                // ContextFactory. A loader that implements ContextHolder receives it before
                // loading.
                cnt = loadOptions != null && loadOptions.getClip() != null ? loadOptions.getClip().createScope() : ContextFactory.createContext(loadOptions);
                if (TypeHelper.isInstanceOf(loader, ContextHolder.class)) ((ContextHolder) loader).setContext(cnt);

                // Every FontSource from the options is added to a single FontProvider, and each
                // added source is registered with FontRegistry before loading. The provider is
                // stored on the image as colorProfile so that clearState can unregister it.
                if (loadOptions != null && loadOptions.getEvents() != null) {
                    customProvider = new FontProvider();
                    FontRegistry registry = FontRegistry.getInstance();
                    for (FontSource sourceLoader : loadOptions.getEvents()) {
                        registry.addSource(customProvider.addSource(sourceLoader.createEnumerator()));
                    }
                }

                notifyStage(logManager, ProgressStage.Processing);
                Image3 image = loader.load(source, loadOptions);
                OffsetStream osx = image.getSource();
                // If the loader left a different source on the image, that stream is disposed
                // unless it is already disposed, and the image is pointed at the stream it was
                // loaded from.
                if (osx != source) {
                    if (osx != null && !osx.isDisposed()) {
                        osx.dispose();
                    }
                    image.setSource(source);
                }

                // With own set to true, the image takes over the scope, so from here on the
                // image's disposal ends it instead of this method.
                image.setDisplaySettings(cnt, true);
                image.processingLog = logManager;
                notifyStage(logManager, ProgressStage.Finalization);
                if (customProvider != null) {
                    image.colorProfile = customProvider;
                }

                if (loadOptions == null || !loadOptions.isSuspended()) {
                    notifyStreamHandlers(image.buffer, source.getStream());
                }
                image.isSaved = false;
                // The RequestState is assigned directly rather than through setLicense, so a null
                // state or a pending license change does not fail the load.
                image.license = localRequestState;
                // 0 when the image was loaded without options.
                image.loadMode = loadOptions != null ? loadOptions.getLoadMode() : 0;

                released = false;
                return image;
            }
        } catch (com.aspose.drawing.internal.errors.OperationInterruptedException | com.aspose.drawing.internal.errors.ImageArgumentException ex) {
            throw ex;
        } catch (Error ex) {
            throw new com.aspose.drawing.internal.errors.ImageLoadException("Image loading failed.", ex);
        } catch (RuntimeException ex) {
            Debug.writeException(ex);
            throw new com.aspose.drawing.internal.errors.ImageLoadException("Image loading failed.", ex);
        } finally {
            if (released) {
                StreamCache.closeSharedStream(source);

                if (customProvider != null) {
                    FontRegistry.getInstance().removeSource(customProvider);
                }

                if (cnt != null) {
                    cnt.close();
                }
            }
        }
    }

    // endregion Helpers

    // endregion Methods

    /**
     * Clears the metadata holders.
     */
    public void clearMetadataHolders() {
        // Only images that are a MetadataImage have their holders cleared. The XMP and EXIF
        // interfaces are checked separately, so an image that implements only one of them still
        // has that one cleared.
        if (this instanceof MetadataImage) {
            if (this instanceof XmpMetadataHolder) {
                ((XmpMetadataHolder) this).setMetadata(null);
            }

            if (this instanceof IExifHolder) {
                ((IExifHolder) this).setMetadata(null);
            }
        }
    }

    public final boolean invokeHook(String tag) {
        // Wraps any runtime failure of the two-argument form in TiffReadException.
        try {
            return invokeHook(tag, (Context) null);
        } catch (RuntimeException ex) {
            throw new com.aspose.drawing.internal.errors.TiffReadException("DoAPICallHook", ex);
        }
    }

    public final boolean invokeHook(String key, Context opaque) {
        // Delivers a pending license change, creates this image's RequestState if it has none,
        // then offers it to each imageLoaders handler. Whenever a handler returns true, setLicense
        // applies the state again, and that throws TiffReadException if a license change is still
        // pending. Returns true whatever the handlers return.
        if (LicenseManager.isChanged()) {
            LicenseManager.tryDeliver(new Action<Integer>() {
                @Override
                public void invoke(Integer x) {
                    PluginHost.registerModel(x);
                }
            }, new Action<Boolean>() {
                @Override
                public void invoke(Boolean x) {
                    PluginHost.shutdown(x);
                }
            });
        }

        if (license == null) license = new RequestState();
        for (ApiCallHandler loader : imageLoaders.getInvocationList()) {
            if (loader.handle(key, license, opaque)) {
                setLicense(license);
            }
        }

        return true;
    }

    public final <T> boolean invokeHook(Class<T> type, String tag) {
        // Same wrapping as the untyped one-argument form, with a different message.
        try {
            return invokeHook(type, tag, null);
        } catch (RuntimeException ex) {
            throw new com.aspose.drawing.internal.errors.TiffReadException("DoAPICallHook<T>", ex);
        }
    }

    public final <T> boolean invokeHook(Class<T> type, String key, Context opaque) {
        // Unlike the untyped form, this calls no handler. After delivering any pending license
        // change, it returns false when there is no handler list; otherwise it makes sure a
        // RequestState exists and returns true.
        if (LicenseManager.isChanged()) {
            LicenseManager.tryDeliver(new Action<Integer>() {
                @Override
                public void invoke(Integer x) {
                    PluginHost.registerModel(x);
                }
            }, new Action<Boolean>() {
                @Override
                public void invoke(Boolean x) {
                    PluginHost.shutdown(x);
                }
            });
        }

        if (imageLoaders.getInvocationList() == null) {
            return false;
        }

        if (license == null) license = new RequestState();
        return true;
    }

    public abstract int getStride();

    @Override
    public RectangleInt getBounds() {
        // Throws through checkNotDisposed once the image is disposed; otherwise returns a
        // rectangle at the origin with the current dimensions.
        checkNotDisposed();

        return new RectangleInt(IntPoint.empty(), getDimensions());
    }

    // region Properties

    public Image3 getContainer() {
        // Null when no container was set or when it has been garbage collected.
        return container.get();
    }

    public abstract int getHeight4();

    /**
     * Gets the palette of the current image.
     */
    public ColorPalette2 getPalette() {
        return owner;
    }

    public void setOwner(ColorPalette2 value) {
        // Notifications fire only when the reference changes. onOwnerChanging still sees the old
        // owner in place, and in the base class it runs invokeHook before the change.
        if (owner != value) {
            ColorPalette2 prevOwner = owner;
            onOwnerChanging(prevOwner, value);
            owner = value;
            onOwnerChanged(prevOwner, value);
        }
    }

    public boolean isAlwaysFalse() {
        return false;
    }

    public Size2 getDimensions() {
        // Checked for disposal; the width and height come from the abstract getWidth4 and
        // getHeight4.
        checkNotDisposed();

        return new Size2(getWidth4(), getHeight4());
    }

    public abstract int getWidth4();

    /**
     * The width as an {@link Image2}: the same as {@link #getWidth4()}.
     */
    @Override
    public int getWidth() {
        return getWidth4();
    }

    /**
     * The height as an {@link Image2}: the same as {@link #getHeight4()}.
     */
    @Override
    public int getHeight() {
        return getHeight4();
    }

    /**
     * The size as an {@link Image2}: the same as {@link #getDimensions()}.
     */
    @Override
    public Size2 getSize() {
        return getDimensions();
    }

    public DefaultCancellationState getProgressCallback() {
        return progressCallback;
    }

    public void setProgressCallback(DefaultCancellationState value) {
        progressCallback = value;
    }

    /**
     * The load mode of the options that this image was loaded with, for loading nested images alike.
     */
    public final int getLoadMode() {
        return loadMode;
    }

    public final int getMemoryLimit() {
        // Reads the limit from the current scope, which is the root scope when none was set.
        return getDisplaySettings().getMemoryLimit();
    }

    public final void setMemoryLimit(int value) {
        MemoryScope ctx = getDisplaySettings();
        // Ignored while the image uses the root scope, so a value meant for one image is not
        // written into the scope shared by every image that has no scope of its own.
        if (!ObjectUtils.areEqual(ctx, MemoryScope.rootScope)) {
            ctx.setMemoryLimit(value);
        }
    }

    public boolean isPinnedFlag() {
        return isPinned;
    }

    public void setPinned(boolean value) {
        isPinned = value;
    }

    public boolean isDirtyFlag() {
        return isDirty;
    }

    public long getDataLength() {
        return 0;
    }

    public ArgbColor getBackgroundColor() {
        // Returns the live instance, not a copy.
        return resourceManager;
    }

    public void setDirty(boolean value) {
        isDirty = value;
    }

    public void setBackgroundColor(ArgbColor value) {
        // A null value throws NullPointerException from the copyTo call.
        value.copyTo(resourceManager);
    }

    public boolean isSavedFlag() {
        return isSaved;
    }

    public void setSaved(boolean value) {
        isSaved = value;
    }

    public final synchronized TempFontCache getFontCache() {
        // Created lazily under the instance lock. After clearState disposes and clears it, the
        // next call creates a fresh cache.
        if (cachedData == null) {
            cachedData = new TempFontCache();
        }
        return cachedData;
    }

    public MemoryScope getDisplaySettings() {
        MemoryScope value = displaySettings.get();
        return value != null ? value : MemoryScope.rootScope;
    }

    public boolean isMemoryLimited() {
        return getDisplaySettings().isLimited();
    }

    public int getLicenseLevel() {
        // An image without its own license adopts its container's and caches it in the field. The
        // level is 0 when neither has one, and otherwise it is the state's rank.
        if (license == null && getContainer() != null) {
            license = getContainer().license;
        }

        return license == null ? 0 : license.getRank();
    }

    /**
     * Gets the progress handler of the log manager.
     */
    @Override
    @Flag
    public final AsyncInvokeDelegate getData() {
        if (processingLog == null) {
            return null;
        }

        return processingLog.getHandler();
    }

    /**
     * Gets the log manager.
     */
    @Override
    @Flag
    public final ProgressEvent getBuffer() {
        return processingLog;
    }

    // endregion Properties

    // region Public Methods

    public boolean canSave(ImageOptionsBase options) {
        // Null options throw before the disposal check. Returns true when ExporterRegistry offers
        // an Exporter for this image and these options; nothing is written.
        if (options == null) {
            throw new ArgumentNullException("options");
        }

        checkNotDisposed();

        Exporter saver = ExporterRegistry.createExporter(this, options);
        return saver != null;
    }

    public void resize(int start, int end) {
        // Runs the three-argument resize under syncRoot between enterOperation(true) and
        // exitOperation(true), then calls invokeHook while still holding the lock. If the resize
        // throws, the hook is skipped.
        synchronized (syncRoot) {
            try {
                enterOperation(true);
                resize(start, end, 7);
            } finally {
                exitOperation(true);
            }
            invokeHook(PluginHost.getNoSupportKey());
        }
    }

    /**
     * The base implementation throws NotImplementedException, so resize and the ByIndex and
     * ByValue variants work only where a subclass overrides it.
     */
    public void resize(int start, int end, int operation) {
        throw new NotImplementedException();
    }

    // endregion Public Methods

    public abstract void resize(int start, int end, CompressionParameters options);

    public ImageOptionsBase getDefaultOptions(Object[] args) {
        // The base class supplies no default options; subclasses may override.
        return null;
    }

    public ImageOptionsBase createOptions() {
        return null;
    }

    public void updateByIndex(int index) {
        // Treats the argument as a new width and lets applyRangeByIndex scale the height to keep
        // the aspect ratio. isFlagSet(2) supplies the flag passed to enterOperation and
        // exitOperation, and it is false in the base class.
        synchronized (syncRoot) {
            boolean wasBlocked = isFlagSet(2);
            try {
                enterOperation(wasBlocked);
                applyRangeByIndex(index, 7);
            } finally {
                exitOperation(wasBlocked);
            }
        }
    }

    public void updateByValue(int divisor) {
        // Height-driven counterpart of updateByIndex; its flag comes from isFlagSet(3).
        synchronized (syncRoot) {
            boolean wasBlocked = isFlagSet(3);
            try {
                enterOperation(wasBlocked);
                applyRangeByValue(divisor, 7);
            } finally {
                exitOperation(wasBlocked);
            }
        }
    }

    public void applyRangeByIndex(int outputLimit, int hint) {
        // Example: a 200×150 image with outputLimit 90 is resized to 90×68.
        resize(outputLimit, scaleByRatioInverse(getWidth4(), getHeight4(), outputLimit), hint);
    }

    public void applyRangeByValue(int yValue, int hint) {
        // Example: a 200×150 image with yValue 50 is resized to 67×50.
        resize(scaleByRatio(getWidth4(), getHeight4(), yValue), yValue, hint);
    }

    public void applyParametersByIndex(int outputLimit, CompressionParameters options) {
        // Uses the same width-driven ratio as applyRangeByIndex, but resizes through the abstract
        // CompressionParameters overload inside enterOperation(true).
        synchronized (syncRoot) {
            try {
                enterOperation(true);
                resize(outputLimit, scaleByRatioInverse(getWidth4(), getHeight4(), outputLimit), options);
            } finally {
                exitOperation(true);
            }
        }
    }

    public void applyParametersByValue(int yValue, CompressionParameters options) {
        // Height-driven counterpart of applyParametersByIndex, with the width derived through
        // scaleByRatio.
        synchronized (syncRoot) {
            try {
                enterOperation(true);
                resize(scaleByRatio(getWidth4(), getHeight4(), yValue), yValue, options);
            } finally {
                exitOperation(true);
            }
        }
    }

    public abstract void rotateFlip(int number);

    public void rotate(float zoomNorm) {
        throw new NotImplementedException();
    }

    public void crop(RectangleInt newBounds) {
        throw new NotImplementedException();
    }

    public void crop(int leftrightM, int leftrightM1, int toplowM, int toplowM1) {
        // Converts the margins into a rectangle: x is the first argument and y the third; the
        // width is the image width minus the first two, and the height is the image height minus
        // the last two. A 100×80 image with (10, 5, 4, 6) gives x 10, y 4, width 85 and height 70.
        synchronized (syncRoot) {
            crop(new RectangleInt(leftrightM, toplowM, getWidth4() - leftrightM - leftrightM1, getHeight4() - toplowM - toplowM1));
        }
    }

    @Override
    public final void save() {
        // Refused for an image inside a container.
        if (container.get() != null) {
            throw new com.aspose.drawing.internal.errors.TiffReadException("The result of this method is unpredictable since the current image has Container defined. Use the parent Container's Save() method instead.");

        }

        invokeHook(Image3.class, PluginHost.getNoSupportKey());

        super.save();
        // When sourceStream holds the caller's original stream, both streams are rewound after the
        // base save, and the entire content of the current source is copied into it.
        if (sourceStream != null) {
            sourceStream.setPosition(0);
            Stream sorig = getSource().getStream();
            sorig.setPosition(0);
            StreamUtils.copyStream(sorig, sourceStream.getStream());
        }
    }

    @Override
    public void saveAs(String filePath) {
        if (filePath == null) {
            throw new ArgumentNullException("filePath");
        }

        if (filePath.isEmpty()) {
            throw new ArgumentException("filePath is empty!");
        }

        invokeHook(Image3.class, PluginHost.getNoSupportKey());
        // When the path names a different file and ImageHandlerRegistry finds options for it, the
        // image is saved with those options, which are closed afterwards. For the same file, or
        // when no options are found, the base saveAs is used.
        if (!isSameFile(filePath)) {
            ImageOptionsBase options = ImageHandlerRegistry.findHandler(filePath, this);
            if (options != null) {
                try {
                    saveAs(filePath, options);
                } finally {
                    options.close();
                }
                return;
            }
        }

        super.saveAs(filePath);
    }

    public void saveAs(String filePath, ImageOptionsBase options) {
        saveAs(filePath, options, RectangleInt.empty());
    }

    public void saveAs(String filePath, ImageOptionsBase options, RectangleInt area) {
        checkNotDisposed();

        if (options == null) {
            throw new ArgumentNullException("options");
        }

        // The extension is validated against the options before the file is created. The file
        // stream is disposed even when the export fails.
        ImageHandlerRegistry.validateExtension(filePath, options);

        try {
            FileStream stream = FileHelper.create(filePath);
            try {
                exportTo(stream, options, area);
                stream.flush();
            } finally {
                stream.dispose();
            }
        } catch (com.aspose.drawing.internal.errors.OperationInterruptedException | com.aspose.drawing.internal.errors.TiffWriteException ex) {
            throw ex;
        } catch (Error ex) {
            throw new com.aspose.drawing.internal.errors.ImageLoadException("Image saving failed.", ex);
        } catch (RuntimeException ex) {
            throw new com.aspose.drawing.internal.errors.TiffWriteException("Image saving failed.", ex);
        }
    }

    public void saveTo(RandomAccessFile file, ImageOptionsBase options) {
        // The RandomAccessFileStream adapter is disposed after the export, whether or not it
        // succeeds.
        Stream stream = new RandomAccessFileStream(file);

        try {
            exportTo(stream, options, RectangleInt.empty());
        } finally {
            stream.dispose();
        }
    }

    public void saveTo(RandomAccessFile file, ImageOptionsBase options, RectangleInt toArea) {
        Stream stream = new RandomAccessFileStream(file);

        try {
            exportTo(stream, options, toArea);
        } finally {
            stream.dispose();
        }
    }

    public void saveTo(OutputStream stream, ImageOptionsBase options) {
        // A StreamOutputStream already wraps a Stream and is written directly; any other
        // OutputStream goes through StreamUtils.writeValue.
        if (stream instanceof StreamOutputStream) {
            exportTo(((StreamOutputStream) stream).getStream(), options, RectangleInt.empty());
        } else {
            com.aspose.drawing.internal.streams3.StreamUtils.writeValue(new com.aspose.drawing.internal.streams3.StreamWriter2(stream) {
                @Override
                public void writeTo(Stream destination) {
                    Image3.this.exportTo(destination, options, RectangleInt.empty());
                }
            });
        }
    }

    public void saveTo(OutputStream stream, ImageOptionsBase options, RectangleInt toArea) {
        if (stream instanceof StreamOutputStream) {
            exportTo(((StreamOutputStream) stream).getStream(), options, toArea);
        } else {
            com.aspose.drawing.internal.streams3.StreamUtils.writeValue(new com.aspose.drawing.internal.streams3.StreamWriter2(stream) {
                @Override
                public void writeTo(Stream destination) {
                    Image3.this.exportTo(destination, options, toArea);
                }
            });
        }
    }

    public void exportTo(Stream stream, ImageOptionsBase options, RectangleInt toArea) {
        // Writes this image through the Exporter that ExporterRegistry picks for the options. An
        // empty toArea means no area; a non-empty one must have a positive width and height. Both
        // checks throw before any locking.
        checkNotDisposed();

        if (options == null) {
            throw new ArgumentNullException("optionsBase");
        }

        if (!toArea.isEmpty() && (toArea.getWidth() <= 0 || toArea.getHeight() <= 0)) {
            throw new ArgumentOutOfRangeException("boundsRectangle", "Rectangle should have positive width and height");
        }

        boolean savingToOwnerStream = false;
        try {
            synchronized (syncRoot) {
                // Exporting into the image's own stream sets exclusive for the whole export;
                // finally clears it again.
                savingToOwnerStream = isSameStream(stream);
                if (savingToOwnerStream) {
                    exclusive = true;
                }
                // Waits on mutuallyExclusiveIdle while holding syncRoot, before joining the
                // running operations.
                mutuallyExclusiveIdle.waitOne();
                // Options with their own handler get a fresh log of 4 stages. Otherwise an
                // existing log is extended by 4 and its handler is placed into the options, so
                // this export reports into the same log.
                if (options.getSettings() != null) {
                    processingLog = ProgressEvent.create(4);
                    processingLog.addHandler(options.getSettings());
                } else if (processingLog != null) {
                    processingLog.setTotal(processingLog.getTotal() + 4);
                    options.setSettings(processingLog.getHandler());
                }

                synchronized (bufferLock) {
                    // The first active operation resets nonExclusiveIdle. finally decrements the
                    // count and sets the signal again when the count reaches zero or below.
                    if (activeOps.incrementAndGet() > 0) {
                        nonExclusiveIdle.reset();
                    }
                }
            }

            invokeHook(Image3.class, PluginHost.getNoSupportKey(), new TypedContext(options));

            notifyStage(processingLog, ProgressStage.Initialization);
            Exporter saver = ExporterRegistry.createExporter(this, options);
            if (saver == null) {
                String message = getUnsupportedMessage(options);
                // This is thrown inside the try, so it reaches the caller wrapped in
                // TiffWriteException like any other runtime failure.
                throw new ArgumentException(message, "optionsBase");
            }

            // createSavePlan may substitute another image to save; the base prepareSave returns
            // this. The plan is released in finally.
            SavePlan plan = createSavePlan(options, toArea, saver);
            Image3 savableImage = plan.getImage();
            SharedStream sharedStream = null;
            try {
                notifyStage(processingLog, ProgressStage.PreProcessing);
                savableImage.setLicense(savableImage.license);

                sharedStream = StreamCache.getInstance().load(stream);
                synchronized (sharedStream.getSnapshot()) {
                    // The shared stream is rewound. Under its snapshot lock the image syncs with
                    // it, the exporter writes through an OutputStream view of it, and handlers are
                    // notified, with the remaining stages advanced in between.
                    sharedStream.setPosition(0);
                    savableImage.saveWithSync(sharedStream);
                    notifyStage(processingLog, ProgressStage.Processing);
                    saver.save(savableImage, sharedStream.toOutputStream(), options, toArea);
                    notifyStage(processingLog, ProgressStage.Finalization);
                    notifyHandlers(sharedStream);
                }
            } finally {
                StreamCache.getInstance().store(sharedStream);
                plan.release();
            }
        } catch (com.aspose.drawing.internal.errors.OperationInterruptedException ex) {
            throw ex;
        } catch (RuntimeException ex) {
            // Only interruptions pass through unchanged; every other runtime failure is wrapped.
            throw new com.aspose.drawing.internal.errors.TiffWriteException("Image export failed.", ex);
        } finally {
            synchronized (bufferLock) {
                if (savingToOwnerStream) {
                    exclusive = false;
                }

                if (activeOps.decrementAndGet() <= 0) {
                    nonExclusiveIdle.set();
                }
            }
        }
    }

    public abstract void applyOwner(ColorPalette2 value, boolean useClone);

    public final PageSize getPageSize(ViewState state, int index, RectangleInt rect) {
        // Renders one page through FlatImageOptions that wrap this image and carry the given view
        // state.
        FlatImageOptions options = new FlatImageOptions(this);
        options.setResources(state);

        return renderPage(options, index, rect.copy());
    }

    /**
     * recursionDepth stops this method and renderToStream from calling each other forever, because
     * a nested call throws NotImplementedException. The counter is reset to 0 when the call
     * finishes, whether or not it succeeds. When the root node is not a PageSize, frame[0] selects its child.
     */
    public PageSize renderPage(ImageOptionsBase options, int index, RectangleInt rect) {
        if (recursionDepth > 0) {
            throw new NotImplementedException();
        }

        recursionDepth++;
        int[] frame = new int[1];
        CompositeNode osNode;
        try {
            Stream output = renderToStream(options, rect, frame);
            // The rendered stream is read back with NodeFile. A root that is not a CompositeNode
            // fails the cast with ClassCastException.
            osNode = (CompositeNode) new NodeFile().read(output);
        } finally {
            recursionDepth = 0;
        }
        if (osNode instanceof PageSize) {
            return (PageSize) osNode;
        } else {
            return (PageSize) osNode.getChild(frame[0]);
        }
    }

    public InputStream toInputStream(ImageOptionsBase options, RectangleInt rect, int[] frames) {
        // Rewinds the rendered stream to 0 before adapting it, so the reader starts at the first
        // byte.
        Stream output = renderToStream(options, rect, frames);

        output.setPosition(0);
        return Stream.toJava(output);
    }

    public Stream renderToStream(ImageOptionsBase options, RectangleInt rect, int[] frames) {
        // Serialises the result of renderPage with NodeFile into a new temporary stream and
        // reports frame 0. The stream is disposed only if rendering or writing throws; otherwise
        // the caller owns it. Reached from the base renderPage, the inner renderPage call throws
        // NotImplementedException, so a subclass must override one of the two.
        NodeFile cdr = new NodeFile();
        TempFileStream rrc = new TempFileStream();
        boolean closeOutputStream = true;
        try {
            PageSize obj = renderPage(options, 2, rect);
            cdr.write(rrc, obj);
            closeOutputStream = false;
        } finally {
            if (closeOutputStream) {
                rrc.dispose();
            }
        }

        frames[0] = 0;
        return rrc;
    }

    public Object getUserData() {
        // Falls back to the container's user data when this image has none and its container is a
        // MultiFrameImage. The value is not stored in this image.
        if (userData == null && getContainer() instanceof MultiFrameImage) {
            return getContainer().getUserData();
        } else {
            return userData;
        }
    }

    public void setUserData(Object value) {
        userData = value;
    }

    // region Methods
    public boolean setLicense(RequestState license) {
        // Returns false and changes nothing for null. While a license change awaits delivery it
        // throws TiffReadException before assigning, and invokeHook relies on that check.
        if (license == null) {
            return false;
        }

        if (LicenseManager.isChanged()) {
            throw new com.aspose.drawing.internal.errors.TiffReadException("Plugin license is not ready");
        }

        if (this.license == null || this.license != license) {
            this.license = license;
        }

        return true;
    }

    public void setContainer(Image3 value) {
        // Replaces the weak reference and immediately inherits license and user data from the new
        // container. Passing null clears the link and inherits nothing.
        container = new WeakReference<Image3>(value);
        inheritFromContainer();
    }

    public final void advanceStage(ProgressStage stage) {
        if (processingLog != null) {
            processingLog.advance(stage);
        }
    }

    public final void addProgressTotal(int value) {
        if (processingLog != null) {
            processingLog.setTotal(processingLog.getTotal() + value);
        }
    }

    public void inheritFromContainer() {
        Image3 thisContainer = getContainer();
        if (thisContainer == null) return;
        // A null container license leaves this image's license unchanged, because setLicense
        // ignores null. User data is copied only when this image has none.
        setLicense(thisContainer.license);
        if (userData == null)
            setUserData(thisContainer.getUserData());
    }

    // endregion Methods

    // region Utils

    public void setDisplaySettings(MemoryScope s, boolean own) {
        // The root scope is stored as null. A previously owned scope is disposed unless it equals
        // the new one, so setting the same scope again keeps it alive. own then replaces the
        // ownership flag, and an unowned old scope is simply dropped.
        if (ownsSettings) {
            MemoryScope old = displaySettings.getAndSet(ObjectUtils.areEqual(s, MemoryScope.rootScope) ? null : s);
            if (old != null && !ObjectUtils.areEqual(old, s)) {
                old.dispose();
            }
        } else {
            displaySettings.set(ObjectUtils.areEqual(s, MemoryScope.rootScope) ? null : s);
        }

        ownsSettings = own;
    }

    protected final void attachTo(Image3 image) {
        setContainer(image);
    }

    protected boolean isFlagSet(int av) {
        // The base answer is false; updateByIndex and updateByValue pass it to enterOperation and
        // exitOperation.
        return false;
    }

    public GuidFormatter getSettings() {
        // The base class throws, so detachKey also throws unless a subclass overrides this method.
        throw new NotImplementedException();
    }

    /**
     * Removes a page key that was added to this image's settings.
     */
    public void detachKey(GuidFormatter key) {
        getSettings().removeKey(key);
    }

    public void setFormatter(GuidFormatter value) {
        throw new NotImplementedException();
    }

    // endregion Utils

    // region Service methods

    protected String getUnsupportedMessage(ImageOptionsBase options) {
        // Takes the options class's simple name up to "Options", so TiffOptions gives "Tiff", and
        // null options give "Unknown". A name without "Options" makes indexOf return -1, and
        // substring then throws StringIndexOutOfBoundsException.
        String optionsType = "Unknown";
        if (options != null) {
            String p_Name = options.getClass().getSimpleName();
            optionsType = p_Name.substring(0, p_Name.indexOf("Options"));
        }

        return "Cannot save to the specified format " + optionsType + " as it is not supported at the moment";
    }

    public Image3 withOptions(ImageOptionsBase options) {
        // The base class ignores the options and returns the same instance.
        return this;
    }

    public boolean isContainedIn() {
        // True when this image or any image up its container chain is pinned; an unpinned image
        // inside a pinned container counts as contained. The walk stops at a null or collected
        // container.
        Image3 binding = container.get();
        return isPinned || binding != null && binding.isContainedIn();
    }

    public final boolean hasColorProfile() {
        return colorProfile != null;
    }

    protected RectangleInt clipToImage(RectangleInt area) {
        return clipToArea(area, getWidth4(), getHeight4());
    }

    protected Image3 prepareSave(ImageOptionsBase options, RectangleInt area, Exporter doname) {
        // Hook that lets a subclass substitute the image to export; the base class returns this.
        return this;
    }

    // endregion Service methods

    public SavePlan createSavePlan(ImageOptionsBase options, RectangleInt rect, Exporter saver) {
        // Wraps the image from prepareSave in a SavePlan with false as the second argument.
        // exportTo saves plan.getImage() and releases the plan afterwards.
        return new SavePlan(prepareSave(options, rect, saver), false);
    }

    protected RectangleInt clipToPixelBounds(RectangleInt bounds, int[] pixels) {
        return clipToPixels(bounds, pixels, getWidth4(), getHeight4());
    }

    protected void onOwnerChanged(ColorPalette2 oldOwner, ColorPalette2 newOwner) {
    }

    protected void onOwnerChanging(ColorPalette2 oldOwner, ColorPalette2 newOwner) {
        // Runs invokeHook before every owner change made through setOwner.
        invokeHook(PluginHost.getNoSupportKey());
    }

    protected void clearState() {
        // Releases what the image acquired: it drops the palette, disposes the stored scope only
        // if it is owned, disposes the font cache and unregisters the custom font provider. It
        // runs from both onDispose and onDisposed; getAndSet(null) and the cleared cache field
        // stop the scope and cache from being disposed a second time.
        owner = null;
        MemoryScope old = displaySettings.getAndSet(null);
        if (old != null && ownsSettings) {
            old.dispose();
        }

        if (cachedData != null) {
            cachedData.dispose();
            cachedData = null;
        }

        if (colorProfile != null) {
            FontRegistry.getInstance().removeSource(colorProfile);
        }
    }

    protected void onDispose() {
        clearState();
    }

    @Override
    protected void onDisposed() {
        // After clearState, releases the stream held in sourceStream. A SharedStream loses one
        // reference and is disposed with its wrapper once the count reaches zero; any other stream
        // is disposed with its wrapper at once.
        clearState();

        if (sourceStream != null) {
            try {
                OffsetStream origSs = sourceStream;
                Stream sstream = origSs.getStream();
                if (sstream instanceof SharedStream) {
                    SharedStream shared = (SharedStream) sstream;
                    shared.release();
                    if (shared.getRefCount() <= 0) {
                        shared.dispose();
                        origSs.dispose();
                    }
                } else {
                    sstream.dispose();
                    origSs.dispose();
                }

                // If the current source wraps a SharedStream over a FileStream, that stream and
                // its wrapper are disposed and the file is deleted when it still exists.
                OffsetStream currentOwstream = getSource();
                Stream tmpStream = currentOwstream.getStream();
                if (TypeHelper.isInstanceOf(tmpStream, SharedStream.class)) {
                    Stream base = ((SharedStream) tmpStream).openStream();
                    String tmpValue = base instanceof FileStream ? ((FileStream) base).getName() : null;
                    tmpStream.dispose();
                    currentOwstream.dispose();

                    if (FileHelper.fileExists(tmpValue)) {
                        FileHelper.deleteFile(tmpValue);
                    }
                }
            } catch (Throwable ex) {
            }
        }

        // Failures while releasing streams are swallowed above, so the base disposal still runs.
        super.onDisposed();
    }

    /**
     * Integer constants for image operations, registered with the library's Enum support together
     * with display names. The private constructor keeps the class from being instantiated.
     */
    public static final class ImageOperation extends com.aspose.drawing.system.Enum {
        public static final int BLEND = 0;

        public static final int RESIZE = 1;

        public static final int RESIZE_WIDTH_PROPORTIONALLY = 2;

        public static final int RESIZE_HEIGHT_PROPORTIONALLY = 3;

        public static final int FILTER = 4;

        public static final int LOAD_PIXELS = 5;

        public static final int SAVE_PIXELS = 6;

        public static final int CROP = 7;

        public static final int BINARIZE_FIXED = 8;

        public static final int BINARIZE_OTSU = 9;

        public static final int BINARIZE_BRADLEY = 10;

        public static final int GRAYSCALE = 11;

        public static final int HISTOGRAM_NORMALIZATION = 12;

        public static final int ADJUST_BRIGHTNESS = 13;

        public static final int ADJUST_CONTRAST = 14;

        public static final int ADJUST_GAMMA = 15;

        public static final int ROTATE = 16;

        public static final int ROTATE_FLIP = 17;

        static {
            // Registration runs when the class is initialised and maps each display name to the
            // same value as its field.
            com.aspose.drawing.system.Enum.register(new ConstantRegistration());
        }

        private ImageOperation() {
        }

        private static final class ConstantRegistration extends SimpleEnum {
            ConstantRegistration() {
                super(ImageOperation.class, Integer.class);
                addConstant("Blend", 0L);
                addConstant("Resize", 1L);
                addConstant("ResizeWidthProportionally", 2L);
                addConstant("ResizeHeightProportionally", 3L);
                addConstant("Filter", 4L);
                addConstant("LoadPixels", 5L);
                addConstant("SavePixels", 6L);
                addConstant("Crop", 7L);
                addConstant("BinarizeFixed", 8L);
                addConstant("BinarizeOtsu", 9L);
                addConstant("BinarizeBradley", 10L);
                addConstant("Grayscale", 11L);
                addConstant("HistogramNormalization", 12L);
                addConstant("AdjustBrightness", 13L);
                addConstant("AdjustContrast", 14L);
                addConstant("AdjustGamma", 15L);
                addConstant("Rotate", 16L);
                addConstant("RotateFlip", 17L);
            }
        }
    }
}
