package com.aspose.drawing;

import com.aspose.drawing.imaging.ColorPalette;
import com.aspose.drawing.imaging.EncoderParameters;
import com.aspose.drawing.imaging.FrameDimension;
import com.aspose.drawing.imaging.ImageCodecInfo;
import com.aspose.drawing.imaging.ImageFormat;
import com.aspose.drawing.imaging.Metafile;
import com.aspose.drawing.imaging.PropertyItem;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.Exceptions.OutOfMemoryException;
import com.aspose.drawing.internal.geometry2.PixelFormatFlags;
import com.aspose.drawing.internal.geometry2.StreamSource2;
import com.aspose.drawing.internal.geometry2.UsageLogger;
import com.aspose.drawing.internal.uri.GcHelper;
import com.aspose.drawing.internal.uri.GuidFormatter;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.ByteBuffer2;
import com.aspose.drawing.internal.uri.CloneableBase;
import com.aspose.drawing.internal.raster2.Raster;
import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.internal.arrays4.StringIndexMap;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.startup.LibraryInitializer;
import com.aspose.drawing.internal.R.SubStream;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;
import com.aspose.drawing.system.io.Stream;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Base for every image type. Instances hold unmanaged-style resources and should be released with
 * dispose(); the finalizer is only a fallback.
 */
public abstract class Image implements Disposable {
    private static final float defaultResolution = 96.0f;
    private static final StringIndexMap mimeTypes;
    /**
     * Both resolutions start at 96 dpi, matching defaultResolution, until setResolution2 changes
     * them.
     */
    private float horizontalResolution = 96.0f;
    private float verticalResolution = 96.0f;
    private int flags;
    private Object tag;

    static {
        // The library is initialized before mimeTypes is built, so it is ready before any other
        // static member of Image can be used.
        initLibrary();
        // The order here must match the case numbers in formatFromCodec: 0 JPEG, 1 TIFF, 2 GIF, 3
        // BMP, 4 PNG.
        mimeTypes = new StringIndexMap("image/jpeg", "image/tiff", "image/gif",
                "image/bmp", "image/png");
    }

    public static Object load(SubStream subStream) {
        throw new NotImplementedException("not implemented load operation");
    }

    /// <summary>
    ///     Gets the width of this Image.
    /// </summary>
    public abstract int getWidth();

    /// <summary>
    ///     Gets the height of this Image.
    /// </summary>
    public abstract int getHeight();

    /// <summary>
    ///     Gets the size of this Image.
    /// </summary>
    public final Size getSize() {
        return new Size(this.getWidth(), this.getHeight());
    }

    /// <summary>
    ///     Gets the horizontal resolution, in dots per inch.
    /// </summary>
    public final float getHorizontalResolution() {
        return this.horizontalResolution;
    }

    /// <summary>
    ///     Gets the vertical resolution, in dots per inch.
    /// </summary>
    public final float getVerticalResolution() {
        return this.verticalResolution;
    }

    /// <summary>
    ///     Gets the format of this Image.
    /// </summary>
    public abstract ImageFormat getRawFormat();

    /// <summary>
    ///     Gets the pixel format for this Image.
    /// </summary>
    public abstract int getPixelFormat();

    /// <summary>
    ///     Gets the color palette used for this image.
    /// </summary>
    public abstract ColorPalette getPalette();

    /// <summary>
    ///     Sets the color palette used for this image.
    /// </summary>
    public abstract void setPalette(ColorPalette value);

    /// <summary>
    ///     Not supported: throws in strict mode, otherwise returns an empty size.
    /// </summary>
    public final SizeF getPhysicalDimension() {
        // In strict mode unsupported members throw; otherwise the call is logged and a placeholder
        // value is returned.
        if (DrawingSettings.getStrictMode())
            throw new NotImplementedException(UsageLogger.format("Image.PhysicalDimension"));
        UsageLogger.logUsage("Image.PhysicalDimension", "Returned empty size.");
        return SizeF.getEmpty();
    }

    /// <summary>
    ///     Returns an array that contains the identifiers of all frames in the specified image.
    /// </summary>
    public UUID[] getFrameDimensionsList() {
        final GuidFormatter[] ids = this.getFrameDimensionsRaw();
        return this.toUuids(ids);
    }

    private UUID[] toUuids(GuidFormatter[] value) {
        // The result has the same length and order as the raw identifiers; an empty input gives an
        // empty array.
        final UUID[] dimensionsList = new UUID[value.length];
        for (int i = 0; i < value.length; i++) {
            dimensionsList[i] = GuidFormatter.toUuid(value[i]);
        }

        return dimensionsList;
    }

    public abstract GuidFormatter[] getFrameDimensionsRaw();

    /// <summary>
    ///     Gets attributes of the pixel data of this Image.
    /// </summary>
    public final int getFlags() {
        return this.flags;
    }

    /**
     * Package-private: only code in this package can change the flags that getFlags reports.
     */
    final void setFlags_internalized(int value) {
        this.flags = value;
    }

    /// <summary>
    ///     Gets an array of the property IDs stored in this Image.
    /// </summary>
    public abstract int[] getPropertyIdList();

    /// <summary>
    ///     Gets all the property items (pieces of metadata) stored in this image.
    /// </summary>
    public abstract PropertyItem[] getPropertyItems();

    /// <summary>
    ///     Gets or sets an object that contains additional user data.
    /// </summary>
    public final Object getTag() {
        return this.tag;
    }

    public final void setTag(Object value) {
        // CloneableBase values are stored as a clone, so later changes to the caller's object do
        // not reach the tag. Any other value is stored by reference.
        if (value instanceof CloneableBase) {
            this.tag = ((CloneableBase) value).Clone();
        } else {
            this.tag = value;
        }
    }

    /// <summary>
    ///     Creates an Image from the specified file.
    /// </summary>
    public static Image fromFile(String filename) {
        // A metafile is tried first; any exception it throws is swallowed and the file is read
        // again as a bitmap.
        try {
            return new Metafile(filename);
        } catch (Exception e) {
            try {
                return new Bitmap(filename);
            } catch (ArgumentException e2) {
                // An unreadable file surfaces as OutOfMemoryException, not ArgumentException.
                // Other exceptions from Bitmap pass through unchanged.
                throw new OutOfMemoryException();
            }
        }

    }

    /// <summary>
    ///     Creates an Image from the specified data stream.
    /// </summary>
    public static Image fromStream(InputStream stream) {
        return loadFromStream(Stream.fromJava(stream));
    }

    /// <summary>
    ///     Creates an Image from the specified data stream.
    /// </summary>
    public static Image loadFromStream(Stream stream) {
        return loadFromStreamColorManaged(stream, false);
    }

    /// <summary>
    ///     Creates an Image from the specified data stream.
    /// </summary>
    public static Image fromStream(InputStream stream, boolean useEmbeddedColorManagement) {
        return loadFromStreamColorManaged(Stream.fromJava(stream), useEmbeddedColorManagement);
    }

    /// <summary>
    ///     Creates an Image from the specified data stream.
    /// </summary>
    public static Image loadFromStreamColorManaged(Stream stream, boolean useEmbeddedColorManagement) {
        // The flag never changes how the image is loaded. In strict mode it throws; otherwise it
        // is only logged.
        if (useEmbeddedColorManagement) {
            if (DrawingSettings.getStrictMode())
                throw new NotImplementedException(
                        UsageLogger.format("Image.FromStream(System.IO.Stream stream, bool useEmbeddedColorManagement)"));
            UsageLogger.logUsage("Image.FromStream(System.IO.Stream stream, bool useEmbeddedColorManagement)",
                    "Ignored useEmbeddedColorManagement.");
        }

        // The metafile attempt may consume bytes before failing, and the bitmap fallback needs
        // seek(0, 0). A non-seekable stream is therefore copied into memory first, so the rewind
        // always works.
        if (!stream.canSeek()) {
            stream = Raster.copyToMemoryStream(stream);
        }

        // Try a metafile first, then rewind and fall back to a bitmap.
        try {
            return new Metafile(stream.toInputStream());
        } catch (Exception e) {
            // Rewinds to the start, so Bitmap reads the same bytes the metafile parser saw.
            stream.seek(0, 0);
            try {
                return new Bitmap(stream);
            } catch (ArgumentException e2) {
                // The caller gets a new ArgumentException without the original message. Exceptions
                // of other types from Bitmap propagate as thrown.
                throw new ArgumentException();
            }

        }

    }

    /// <summary>
    ///     Not implemented; always throws.
    /// </summary>
    public static Bitmap fromHbitmap(byte[] hbitmap) {
        throw new NotImplementedException(UsageLogger.format("Image.FromHbitmap(byte[] hbitmap)"));
    }

    /// <summary>
    ///     Returns the size, in bits, of a pixel for the specified pixel format.
    /// </summary>
    public static int getPixelFormatSize(int pixfmt) {
        return PixelFormatFlags.getSubFormat(pixfmt);
    }

    /// <summary>
    ///     Returns a value indicating whether the specified pixel format contains alpha information.
    /// </summary>
    public static boolean isAlphaPixelFormat(int pixfmt) {
        return PixelFormatFlags.hasPremultipliedFlag(pixfmt);
    }

    public static Class<?> getNativeType() {
        return Raster.class;
    }

    /// <summary>
    ///     Returns a thumbnail of this Image, made by getThumbnailImageInternal.
    /// </summary>
    public final Image getThumbnailImage(int thumbWidth, int thumbHeight, GetThumbnailImageAbort callback,
            byte[] callbackData) {
        return getThumbnailImageInternal(thumbWidth, thumbHeight, callback,
                com.aspose.drawing.internal.cache2.CacheKey.forObject(callbackData).toWrapper());
    }

    /// <summary>
    ///     Releases all resources used by this Image.
    /// </summary>
    @Override
    public void dispose() {
        // Explicit disposal passes true. suppressFinalize then keeps the finalizer from releasing
        // the same resources again.
        disposeResources(true);
        GcHelper.suppressFinalize(this);
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            // From the finalizer, disposing is false, so overrides must not touch other objects
            // that may already be finalized. super.finalize runs even if this throws.
            disposeResources(false);
        } finally {
            super.finalize();
        }


    }

    /// <summary>
    ///     Creates a copy of this Image if it is a Bitmap; otherwise returns null.
    /// </summary>
    public final Object deepClone() {
        // Only bitmaps can be cloned. For any other image the call is logged and null is returned,
        // so callers must handle null.
        if (!TypeHelper.isInstance(this, Bitmap.class)) {
            UsageLogger.logUnsupported("Image.Clone");
            return null;
        }

        final Bitmap b = TypeHelper.castTo(this, Bitmap.class);
        // Copies the whole image, from (0, 0) to width by height, keeping the same pixel format.
        return b.deepClone(
                new Rectangle(0, 0, b.getWidth(), b.getHeight()),
                b.getPixelFormat());
    }

    /// <summary>
    ///     Gets the bounds of this Image in pixels; the unit argument is ignored.
    /// </summary>
    public final RectangleF getBounds(int[] pageUnit) {
        // pageUnit is never read. Outside strict mode the result is always the pixel rectangle,
        // e.g. a 640x480 image gives (0, 0, 640, 480).
        if (DrawingSettings.getStrictMode())
            throw new NotImplementedException(UsageLogger.format("Image.GetBounds"));

        UsageLogger.logUnsupported("Image.GetBounds");
        return new RectangleF(0, 0, getWidth(), getHeight());
    }

    /// <summary>
    ///     Returns the number of frames of the specified dimension.
    /// </summary>
    public final int getFrameCount(FrameDimension dimension) {
        return this.getFrameCountInternal(dimension);
    }

    /// <summary>
    ///     Saves this Image to the specified file.
    /// </summary>
    public final void save(String filename) {
        if (filename == null)
            throw new ArgumentNullException("filename");

        // A MemoryBmp has no file encoding, so it is written as PNG. Every other raw format is
        // saved in its own format.
        save(filename, this.getRawFormat().getTypeCode() == ImageFormat.getMemoryBmp().getTypeCode()
                ? ImageFormat.getPng().getTypeCode()
                : this.getRawFormat().getTypeCode());
    }

    /// <summary>
    ///     Saves this image to the specified file in the specified format.
    /// </summary>
    public final void save(String filename, int format) {
        if (filename == null)
            throw new ArgumentNullException("filename");

        this.saveInternal(new StreamSource2(filename), format, null);
    }

    /// <summary>
    ///     Saves this image to the specified file, with the specified encoder and image encoder parameters.
    /// </summary>
    public final void save(String filename, ImageCodecInfo encoder, EncoderParameters encoderParams) {
        if (filename == null)
            throw new ArgumentNullException("filename");
        if (encoder == null)
            throw new ArgumentNullException("encoder");

        // The target format is chosen from the codec's MIME type, not from the codec itself; see
        // formatFromCodec.
        this.saveInternal(new StreamSource2(filename), formatFromCodec(encoder).getTypeCode(), encoderParams);
    }

    /// <summary>
    ///     Saves this image to the specified stream in the specified format.
    /// </summary>
    public final void save(OutputStream stream, int format) {
        this.saveToStream(Stream.fromJava(stream), format);
    }

    public final void saveToStream(Stream stream, int format) {
        if (stream == null)
            throw new ArgumentNullException("stream");

        this.saveInternal(new StreamSource2(stream), format, null);
    }

    /// <summary>
    ///     Saves this image to the specified stream, with the specified encoder and image encoder parameters.
    /// </summary>
    public final void save(OutputStream stream, ImageCodecInfo encoder, EncoderParameters encoderParams) {
        this.saveToStreamWithEncoder(Stream.fromJava(stream), encoder, encoderParams);
    }

    public final void saveToStreamWithEncoder(Stream stream, ImageCodecInfo info, EncoderParameters parameters) {
        if (stream == null)
            throw new ArgumentNullException("stream");
        if (info == null)
            throw new ArgumentNullException("encoder");

        this.saveInternal(new StreamSource2(stream), formatFromCodec(info).getTypeCode(), parameters);
    }

    /// <summary>
    ///     Adds a frame to a file or stream specified in a previous call to the Save (String filename, ImageCodecInfo
    ///     encoder, EncoderParameters encoderParams) method.
    /// </summary>
    public final void saveAdd(EncoderParameters encoderParams) {
        // Appends this image itself as the next frame.
        this.saveAdd(this, encoderParams);
    }

    /// <summary>
    ///     Adds a frame to a file or stream specified in a previous call to the Save (String filename, ImageCodecInfo
    ///     encoder, EncoderParameters encoderParams) method.
    /// </summary>
    public final void saveAdd(Image image, EncoderParameters encoderParams) {
        if (image == null)
            throw new ArgumentNullException("image");
        this.saveAddInternal(image, encoderParams);
    }

    /// <summary>
    ///     Rotates, flips, or rotates and flips the Image.
    /// </summary>
    public abstract void rotateFlip(int rotateFlipType);

    /// <summary>
    ///     Selects the frame specified by the dimension and index.
    /// </summary>
    public final int selectActiveFrame(FrameDimension dimension, int frameIndex) {
        return selectActiveFrameInternal(dimension, frameIndex);
    }

    /// <summary>
    ///     Gets the specified property item from this Image.
    /// </summary>
    public abstract PropertyItem getPropertyItem(int propid);

    /// <summary>
    ///     Removes the specified property item from this Image.
    /// </summary>
    public abstract void removePropertyItem(int propid);

    /// <summary>
    ///     Stores a property item (piece of metadata) in this Image.
    /// </summary>
    public abstract void setPropertyItem(PropertyItem propitem);

    /// <summary>
    ///     Sets the resolution for this Image.
    /// </summary>
    public final void setResolution2(float horizontalResolution, float verticalResolution) {
        // No range check is made; any float, including zero or a negative value, is stored as
        // given.
        this.horizontalResolution = horizontalResolution;
        this.verticalResolution = verticalResolution;
    }

    ///////////////////////////////////////////////////////////////////////
    // internal members
    ///////////////////////////////////////////////////////////////////////
    
    public void saveInternal(StreamSource2 target, int format, EncoderParameters parameters) {
        // The default throws; image subclasses that support saving override this and the other
        // Internal methods below.
        throw new NotImplementedException(UsageLogger.format(
                "Image.SaveInternal(StreamOrFilenameHolder target, ImageFormat format)"));
    }

    public void saveAddInternal(Image image, EncoderParameters parameters) {
        throw new NotImplementedException(
                UsageLogger.format("Image.SaveAddInternal(Image image, EncoderParameters encoderParams)"));
    }

    public int getFrameCountInternal(FrameDimension dimension) {
        throw new NotImplementedException(
                UsageLogger.format("Image.GetFrameCountInternal(FrameDimension dimension)"));
    }

    public int selectActiveFrameInternal(FrameDimension dimension, int frameIndex) {
        throw new NotImplementedException(
                UsageLogger.format("Image.SelectActiveFrameInternal(FrameDimension dimension, int frameIndex)"));
    }

    public Image getThumbnailImageInternal(int thumbWidth, int thumbHeight, GetThumbnailImageAbort callback, ByteBuffer2 callbackData) {
        throw new NotImplementedException(UsageLogger.format(
                "Image.GetThumbnailImageInternal(int thumbWidth, int thumbHeight, GetThumbnailImageAbort callback, IntPtr callbackData)"));
    }

    /**
     * Does nothing by default. Subclasses release their resources here; disposing is true for
     * dispose() and false from the finalizer.
     */
    public void disposeResources(boolean disposing) {
    }

    private static ImageFormat formatFromCodec(ImageCodecInfo info) {
        // PNG is the fallback. Any MIME type not listed in the switch, including "image/png" at
        // index 4, keeps it.
        ImageFormat fmt = ImageFormat.getPng();

        switch (mimeTypes.indexOf(info.getMimeType())) {
            case 0:
                fmt = ImageFormat.getJpeg();
                break;

            case 1:
                fmt = ImageFormat.getTiff();
                break;

            case 2:
                fmt = ImageFormat.getGif();
                break;

            case 3:
                fmt = ImageFormat.getBmp();
                break;
        }

        return fmt;
    }

    private static void initLibrary() {
        LibraryInitializer.initialize();
    }

    public static abstract class GetThumbnailImageAbort extends MulticastDelegate {
        public abstract boolean invoke();

        public final IAsyncResult beginInvoke(AsyncCallback method, Object object) {
            // invoke() runs as an async operation, and its return value is stored with pushResult
            // for endInvoke to read.
            return AsyncHelper.begin(new AsyncOperation(this, method, object) {
                @Override
                public void run() {
                    GetThumbnailImageAbort.this.pushResult(GetThumbnailImageAbort.this.invoke());
                }
            });
        }

        public final boolean endInvoke(IAsyncResult result) {
            // Completes the operation before peekResult reads the boolean that beginInvoke pushed.
            AsyncHelper.end(this, result);
            return TypeHelper.unbox(peekResult(), boolean.class);
        }

        public static Object load(SubStream subStream) {
            throw new NotImplementedException("not implemented load operation");
        }
    }
}
