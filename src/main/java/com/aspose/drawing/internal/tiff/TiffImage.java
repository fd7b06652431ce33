package com.aspose.drawing.internal.tiff;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.codecs3.PageStateTracker;
import com.aspose.drawing.internal.errors.TiffInvalidStateException;
import com.aspose.drawing.internal.imaging2.ArgbColor;
import com.aspose.drawing.internal.imaging2.CachedMultipageImage;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.CompressionParameters;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.ImageOptionsBase;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.MetadataImage;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RegionRenderer;
import com.aspose.drawing.internal.filters.FilterOptions;
import com.aspose.drawing.internal.tiff5.StreamWriter2;
import com.aspose.drawing.internal.tiff5.TiffStreamFactory;
import com.aspose.drawing.internal.tiff6.TiffTagSet;
import com.aspose.drawing.internal.exif.TiffDirectory;
import com.aspose.drawing.internal.uri.ConvertHelper;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.Stream;

import java.lang.ref.WeakReference;

/**
 * Provides file-representation of TIFF files and their organization in frames.
 */
public final class TiffImage extends CachedMultipageImage implements MetadataImage {
    private static final String frameParamName = "frame";

    private static final String otherImageMessage = "Frame belongs to other image";

    // Frames collection
    private final List<TiffFrame2> frames = new List<TiffFrame2>();
    
    // Byte order written to the TIFF file header
    private int byteOrder = 18761;
    
    // Active frame
    private TiffFrame2 activeFrame;

    public TiffImage(TiffFrame2 frame) {
        if (frame == null) {
            throw new ArgumentNullException("frame");
        }

        // Adds the frame first because setActiveFrame only accepts a frame whose container is this
        // image, and addFrame is what sets that owner. The byte order then comes from the frame's
        // own IFD settings.
        this.addFrame(frame);

        this.byteOrder = frame.getIfdSettings().getByteOrder();

        this.setActiveFrame(frame);
        this.setOwner(new WeakImageHandler(this));
        super.setAutoCommit(false);
    }

    public TiffImage(TiffFrame2[] frames) {
        if (frames == null) {
            throw new ArgumentNullException("frames");
        }

        // An empty array adds no frames and leaves no active frame, so byteOrder keeps its field
        // default. Calls that go through initialize() then need a frame to be added first.
        if (frames.length > 0) {
            this.addFrames(frames);
            // Set after addFrames because the ownership check in setActiveFrame would reject a
            // frame not yet owned here.
            this.setActiveFrame(frames[0]);

            // initialize() returns frames[0] here, since it was made active on the line above.
            this.byteOrder = this.initialize().getIfdSettings().getByteOrder();
        }

        this.setOwner(new WeakImageHandler(this));
        super.setAutoCommit(false);
    }

    /**
     * Gets the size of the offset.
     * 
     * @return The size of the offset.
     */
    @Override
    public long getDataLength() {
        return 32L;
    }

    /**
     * Gets a value indicating whether image is wrapped into already established ImageOptions structure.
     */
    @Override
    public boolean getUseWrapper() {
        // The wrapper state lives in the active frame's IFD auto-detect flag, not in a field of
        // the image.
        return this.initialize().getIfdSettings().isAutoDetect();
    }

    /**
     * Sets a value indicating whether image is wrapped into already established ImageOptions structure.
     */
    @Override
    public void setUseWrapper(boolean value) {
        this.initialize().getIfdSettings().setAutoDetect(value);

        // update properties after options has been changed.
        this.initialize().syncFrameSettings();
    }

    /**
     * Gets the byte order.
     * 
     * @return The byte order.
     */
    public int getByteOrder() {
        this.checkNotDisposed();

        return this.byteOrder;
    }

    /**
     * Sets the byte order and marks the image as modified.
     * 
     * @param value the value
     */
    public void setByteOrder(int value) {
        this.checkNotDisposed();

        this.byteOrder = value;
        this.setDirty(true);
    }

    /**
     * Gets the horizontal resolution.
     * 
     * @return The horizontal resolution.
     */
    @Override
    public float getHorizontalResolution() {
        // Falls back to the base-class value when the active frame has no XResolution tag.
        return this.initialize().getIfdSettings().getXResolution() == null ? super.getHorizontalResolution()
                : this.initialize().getIfdSettings().getXResolution().toFloat();
    }

    /**
     * Sets the horizontal resolution.
     * 
     * @param value The horizontal resolution.
     */
    @Override
    public void setHorizontalResolution(double value) {
        // Keeps the other axis as it was, using its stored tag if present and the base-class value
        // otherwise, because setResolution rewrites both tags.
        if (this.initialize().getIfdSettings().getYResolution() == null) {
            this.setResolution(value, super.getVerticalResolution());
        } else {
            this.setResolution(value, this.initialize().getIfdSettings().getYResolution().toFloat());
        }

        this.setDirty(true);
    }

    /**
     * Gets the vertical resolution.
     * 
     * @return The vertical resolution.
     */
    @Override
    public float getVerticalResolution() {
        return this.initialize().getIfdSettings().getYResolution() == null ? super.getVerticalResolution()
                : this.initialize().getIfdSettings().getYResolution().toFloat();
    }

    /**
     * Sets the vertical resolution.
     * 
     * @param value The vertical resolution.
     */
    @Override
    public void setVerticalResolution(double value) {
        if (this.initialize().getIfdSettings().getXResolution() == null) {
            this.setResolution(super.getHorizontalResolution(), value);
        } else {
            this.setResolution(this.initialize().getIfdSettings().getXResolution().toFloat(), value);
        }

        this.setDirty(true);
    }

    /**
     * Gets the active frame, taking the first frame when none is set.
     * 
     * @return Active frame
     */
    public TiffFrame2 initialize() {
        // Lazily picks the first frame, so this needs at least one frame. The choice holds until
        // setActiveFrame or replaceFrame changes it.
        this.checkNotDisposed();
        if (this.activeFrame == null) {
            this.activeFrame = this.frames.get_Item(0);
        }

        return this.activeFrame;
    }

    /**
     * Sets active frame
     * 
     * @param activeFrame Active frame of TiffImage class
     * @throws TiffInvalidStateException If active frame does not belong to this image.
     */
    public void setActiveFrame(TiffFrame2 activeFrame) {
        this.checkNotDisposed();

        // Null is accepted and clears the choice, and the next initialize() then falls back to the
        // first frame.
        if (activeFrame != null && activeFrame.getContainer() != this) {
            throw new TiffInvalidStateException("The active frame cannot be set as it belongs to another image.");
        }

        this.activeFrame = activeFrame;
    }

    /**
     * Gets a copy of the frames of the image.
     * 
     * @return Array of frames.
     */
    public TiffFrame2[] getFrames() {
        this.checkNotDisposed();
        // A snapshot: changing the returned array leaves the frame list alone, and loops over it
        // are not affected by frames added or removed meanwhile.
        final TiffFrame2[] result = new TiffFrame2[this.frames.size()];
        this.frames.copyToTArray(result, 0);
        return result;
    }

    /**
     * Gets the TIFF metadata for current frame.
     * 
     * @return The TIFF metadata for current frame.
     */
    public TiffDirectory getMetadata3() {
        // Reads the field directly rather than calling initialize(). With no active frame set,
        // this returns null instead of the first frame's metadata, and setMetadata does nothing.
        TiffDirectory tiffDirectory = null;
        if (this.activeFrame != null) {
            tiffDirectory = this.activeFrame.getMetadata3();
        }

        return tiffDirectory;
    }

    /**
     * Sets the TIFF metadata for current frame.
     * 
     * @param value The TIFF metadata.
     */
    public void setMetadata(TiffDirectory value) {
        if (this.activeFrame != null) {
            this.activeFrame.setMetadata(value);
        }
    }

    /**
     * Gets the number of pages in current image.
     * 
     * @return Number of pages
     */
    @Override
    public int getPageCount() {
        return this.getFrames().length;
    }

    /**
     * Gets the pages.
     * 
     * @return the pages
     */
    @Override
    public Image3[] getPages() {
        return this.getFrames();
    }

    /**
     * Gets active page.
     * 
     * @return Active page of the image.
     */
    @Override
    public Image3 getActivePage() {
        return this.initialize();
    }

    /**
     * Returns <c>true</c> if image is copressed and vice versa.
     * 
     * @return <c>true</c> if image is copressed and vice versa.
     */
    @Override
    public boolean isCompressed() {
        return super.isCompressed();
    }

    /**
     * Returns original options associated with image
     * 
     * @return original options
     */
    @Override
    public ImageOptionsBase createOptions() {
        // Order is the active frame, then the first frame. Only an image with no frames throws.
        if (this.activeFrame != null) {
            return this.activeFrame.getIfdSettings();
        }

        if (this.frames.size() > 0) {
            return this.frames.get_Item(0).getIfdSettings();
        }

        throw new TiffInvalidStateException("There is no original options that can be extracted from image");
    }

    /**
     * Adds the page to image
     */
    public void addPage(RasterImage page) {
        if (page == null) {
            throw new ArgumentNullException("page");
        }

        this.addFrame(new TiffFrame2(page));
    }

    /**
     * Equalizes the resolution of every frame.
     */
    public void flushFrames() {
        for (TiffFrame2 frame : this.getFrames()) {
            frame.equalizeResolution();
        }
    }

    /**
     * Sets resolution of the active frame.
     * 
     * @param xResolution The horizontal resolution
     * @param yResolution The vertical resolution.
     */
    @Override
    public void setResolution(double xResolution, double yResolution) {
        // Only the active frame's tags change. Each value becomes a long over a denominator of 1,
        // so a fraction such as 72.5 dpi can't be stored as 145/2.
        final TiffTagSet settings = this.initialize().getIfdSettings();
        settings.setXResolution(new Rational64(ConvertHelper.toLongValue(Double.valueOf(xResolution))));
        settings.setYResolution(new Rational64(ConvertHelper.toLongValue(Double.valueOf(yResolution))));
    }

    /**
     * Fill Tiff Image with specific color. Note: This option will works with multiframes
     * tiffs
     * 
     * @param preserveAlpha whether to preserve the alpha channel
     * @param backgroundColor the fill color
     */
    @Override
    public void fillWithColor(boolean preserveAlpha, ArgbColor backgroundColor) {
        // Holds syncRoot and the shared section for the whole loop so every frame is filled under
        // one lock. leaveShared runs even if a frame throws.
        synchronized (this.syncRoot) {
            try {
                this.enterShared();
                for (TiffFrame2 frame : this.getFrames()) {
                    frame.fillWithColor(preserveAlpha, backgroundColor);
                }
            } finally {
                this.leaveShared();
            }
        }
    }

    /**
     * Adds the frame.
     * 
     * @param frame The frame.
     */
    public void addFrame(TiffFrame2 frame) {
        this.checkNotDisposed();

        // A frame already owned by this image passes this check and is appended again, so the list
        // can hold the same frame twice.
        if (frame.getContainer() != null && frame.getContainer() != this) {
            throw new TiffInvalidStateException(otherImageMessage);
        }

        frame.setContainer(this);
        this.frames.addItem(frame);
    }

    /**
     * Adds frames of specified image to this image keeping previously inserted.
     * NOTE: Source frames adding by clone not link.
     * 
     * @param image Source image
     */
    public void addFramesFrom(TiffImage image) {
        // Reads the source list directly, skips null entries and adds a copyFrame result. The
        // source frames themselves are not re-owned here.
        final int len = image.frames.size();
        for (int i = 0; i < len; i++) {
            TiffFrame2 tiffFrame = image.frames.get_Item(i);
            if (tiffFrame != null) {
                this.addFrame(TiffFrame2.copyFrame(tiffFrame));
            }
        }
    }

    /**
     * Adds the frames.
     * 
     * @param frames The frames.
     */
    public void addFrames(TiffFrame2[] frames) {
        this.checkNotDisposed();

        if (frames == null) {
            throw new TiffInvalidStateException("Frames parameter is null");
        }

        // Every entry is checked before anything changes, so a null or foreign frame leaves this
        // image untouched. Frames already owned here pass and are appended again.
        for (TiffFrame2 frame : frames) {
            if (frame == null) {
                throw new TiffInvalidStateException("Frame is null or not TiffFrame type");
            }

            if (frame.getContainer() == this) {
                continue;
            }

            if (frame.getContainer() != null) {
                throw new TiffInvalidStateException(otherImageMessage);
            }
        }

        // Owners are set only after all checks have passed.
        for (TiffFrame2 frame : frames) {
            frame.setContainer(this);
        }

        this.frames.addRange(SystemArray.toEnumerable(frames));
    }

    /**
     * Inserts the frame.
     * 
     * @param index The index.
     * @param frame The frame.
     */
    public void insertFrame(int index, TiffFrame2 frame) {
        this.checkNotDisposed();
        if (frame == null) {
            throw new TiffInvalidStateException("Frame Is NULL");
        }

        if (frame.getContainer() != null && frame.getContainer() != this) {
            throw new TiffInvalidStateException(otherImageMessage);
        }

        // The index must be in [0, size). With 3 frames, index 3 throws rather than appending;
        // addFrame appends.
        if (this.frames.size() > index && index >= 0) {
            this.frames.insertItem(index, frame);
            frame.setContainer(this);
            return;
        }

        throw new TiffInvalidStateException("Invalid index or Frame is null");
    }

    /**
     * Replaces the frame.
     * 
     * @param index The index.
     * @param frame The frame.
     * @return the old frame.
     */
    public TiffFrame2 replaceFrame(int index, TiffFrame2 frame) {
        this.checkNotDisposed();

        if (frame == null) {
            throw new TiffInvalidStateException("Frame Is NULL");
        }

        if (frame.getContainer() != null && frame.getContainer() != this) {
            throw new TiffInvalidStateException(otherImageMessage);
        }

        if (this.frames.size() > index && index >= 0) {
            frame.setContainer(this);
            TiffFrame2 result = this.frames.get_Item(index);
            this.frames.removeAt(index);
            this.frames.insertItem(index, frame);

            // If the replaced frame was active, the first frame becomes active rather than the new
            // one. For example, replacing the active frame at index 2 makes frame 0 active.
            if (this.initialize() == result) {
                // replace active instance
                this.setActiveFrame(this.frames.get_Item(0));
            }

            // The old frame's owner is cleared only after the list and the active frame are
            // updated, which frees it to join another image.
            result.setContainer(null);
            return result;
        }

        throw new TiffInvalidStateException("Invalid index");
    }

    /**
     * Removes the frame at the specified index.
     * 
     * @param index The index.
     * @return the removed frame.
     */
    public TiffFrame2 removeFrameAt(int index) {
        this.checkNotDisposed();

        // Neither the active frame nor the only remaining frame can be removed. When no frame was
        // active, initialize() picks frame 0 first, so index 0 is then refused.
        if (index < 0 || index >= this.frames.size()) {
            throw new TiffInvalidStateException("Invalid index");
        }

        TiffFrame2 frame = this.frames.get_Item(index);
        if (this.initialize() != frame) {
            if (this.frames.size() > 1) {
                this.frames.removeAt(index);
                frame.setContainer(null);
                return frame;
            }

            throw new TiffInvalidStateException("Unable to remove last frame");
        }

        throw new TiffInvalidStateException("Unable to remove current frame");
    }

    /**
     * Removes the frame.
     * 
     * @param frame The frame.
     */
    public void removeFrame(TiffFrame2 frame) {
        this.checkNotDisposed();

        if (frame == null) {
            throw new ArgumentNullException(frameParamName);
        }

        if (frame.getContainer() != this) {
            throw new ArgumentOutOfRangeException(frameParamName, "The frame does not belong to the current TIFF image.");
        }

        // Same rules as removeFrameAt. removeItem drops only the first matching entry.
        if (this.initialize() != frame) {
            if (this.frames.size() > 1) {
                this.frames.removeItem(frame);
                frame.setContainer(null);
                return;
            }

            throw new TiffInvalidStateException("Unable to remove last frame");
        }

        throw new TiffInvalidStateException("Unable to remove current frame");
    }

    /**
     * Resizes frames with proportional recalculation of frame width and height.
     * 
     * @param newWidth New header width.
     * @param newHeight New header height.
     * @param resizeType Resize algorithm type to use.
     */
    public void resizeFrames(int newWidth, int newHeight, int resizeType) {
        // The factors compare the target size with the image size and are applied to each frame's
        // own size. Example: image width 100, newWidth 50 and frame width 30 give 15 + 0.5 = 15.5,
        // rounded to 16.
        double wFactor = newWidth / (double) this.getWidth();
        double hFactor = newHeight / (double) this.getHeight();
        for (TiffFrame2 f : this.frames) {
            f.resize(TypeHelper.roundToInt(wFactor * f.getWidth() + 0.5),
                    TypeHelper.roundToInt(hFactor * f.getHeight() + 0.5), resizeType);
        }
    }

    /**
     * Resizes the image canvas to specified width and height in pixels.
     * 
     * @param newWidth New width.
     * @param newHeight New height.
     */
    @Override
    public void applyRangeByIndex(int newWidth, int newHeight) {
        super.applyRangeByIndex(newWidth, newHeight);
    }

    /**
     * Resizes the height of the image canvas.
     * 
     * @param newWidth New width.
     * @param newHeight New height.
     */
    @Override
    public void applyRangeByValue(int newWidth, int newHeight) {
        super.applyRangeByValue(newWidth, newHeight);
    }

    /**
     * Rotates, flips, or rotates and flips the image by specified type.
     * 
     * @param rotateFlipType Type of the rotate flip.
     */
    @Override
    public void rotateFlip(int rotateFlipType) {
        super.rotateFlip(rotateFlipType);
    }

    /**
     * Sets pixel with specified coordinates and color.
     * 
     * @param x The x.
     * @param y The y.
     * @param color The color.
     */
    @Override
    public void setPixel(int x, int y, ColorPalette2 color) {
        super.setPixel(x, y, color);
    }

    /**
     * Crops the image to the specified rectangle.
     * 
     * @param rectangle The rectangle.
     */
    @Override
    public void crop(RectangleInt rectangle) {
        super.crop(rectangle);
    }

    /**
     * Crops an image according to the specified rectangle.
     * 
     * @param left The rectangle.left.
     * @param top The rectangle.top.
     * @param right The rectangle.right.
     * @param bottom The rectangle.bottom.
     */
    @Override
    public void crop(int left, int top, int right, int bottom) {
        super.crop(left, top, right, bottom);
    }

    /**
     * Replaces transparent pixels by image pixels with specified alpha value.
     * 
     * @param alpha The alpha.
     */
    @Override
    public void setTransparency(byte alpha) {
        super.setTransparency(alpha);
    }

    /**
     * Clears image cache.
     */
    @Override
    public void clearCache() {
        super.clearCache();
    }

    /**
     * Changes image DPI and corresponding dimensions.
     * 
     * @param dpi the DPI value for x-axis and y-axis.
     * @param units the value indicates unit's type.
     */
    @Override
    public void setDpiAndUnit(double dpi, int units) {
        super.setDpiAndUnit(dpi, units);
    }

    /**
     * Resets the image.
     */
    @Override
    public void reset() {
        super.reset();
    }

    /**
     * Adjust the gamma color component
     * 
     * @param gamma The value to use to adjust the gamma.
     */
    @Override
    public void setGamma(float gamma) {
        super.setGamma(gamma);
    }

    /**
     * Adjusts the color balance.
     * 
     * @param cyanToRedFilter the cyan to red filter.
     * @param magentaToGreenFilter the magenta to green filter.
     * @param yellowToBlueFilter the yellow to blue filter.
     */
    @Override
    public void setColorBalance(float cyanToRedFilter, float magentaToGreenFilter, float yellowToBlueFilter) {
        super.setColorBalance(cyanToRedFilter, magentaToGreenFilter, yellowToBlueFilter);
    }

    /**
     * Sets the compression.
     * 
     * @param type the compression type.
     */
    @Override
    public void setCompression(int type) {
        super.setCompression(type);
    }

    /**
     * Adjusts the opacity.
     * 
     * @param value The value to use to adjust the opacity.
     */
    @Override
    public void setOpacity(float value) {
        super.setOpacity(value);
    }

    /**
     * Applies the operation.
     * 
     * @param rectangle The area rectangle.
     * @param commandDescriptor The descriptor.
     */
    @Override
    public void applyOperation(RectangleInt rectangle, FilterOptions commandDescriptor) {
        super.applyOperation(rectangle, commandDescriptor);
    }

    /**
     * Resizes the image width and height.
     * 
     * @param newWidth New width.
     * @param newHeight New height.
     * @param parameters the parameters.
     */
    @Override
    public void resize(int newWidth, int newHeight, CompressionParameters parameters) {
        super.resize(newWidth, newHeight, parameters);
    }

    /**
     * Writes data to the specified stream.
     * 
     * @param stream The stream.
     */
    @Override
    protected void writeData(Stream stream) {
        this.checkNotDisposed();
        // Metadata is refreshed before any bytes are written.
        this.updateMetadata();

        OffsetStream ms = new OffsetStream(stream);
        try {
            // Determine the byte order for the TIFF file header
            final TiffFrame2[] frames = this.getFrames();
            // The header follows the active frame, else the last frame, and the result is stored
            // back. A value from setByteOrder therefore survives only when there are no frames.
            if (this.activeFrame != null) {
                this.byteOrder = this.activeFrame.getIfdSettings().getByteOrder();
            } else if (frames != null && frames.length > 0) {
                this.byteOrder = frames[frames.length - 1].getIfdSettings().getByteOrder();
            }

            boolean useBigTiff = this.getClass() != TiffImage.class;
            this.saveFrames(TiffStreamFactory.createWriterOptimized(ms, this.byteOrder, useBigTiff));
        } finally {
            // The wrapper is disposed even when encoding fails.
            ms.dispose();
        }
    }

    /**
     * Encodes the frames to specified writer.
     * 
     * @param writer the writer.
     */
    private void saveFrames(final StreamWriter2 writer) {
        this.checkNotDisposed();

        // The header record goes at position 0 before any frame data.
        writer.setPosition(0L);
        writer.writeRecord();

        final PageStateTracker tracker = new PageStateTracker();

        // Only the frame at index n - 1 is encoded with the last-frame flag set.
        for (int i = 0, n = this.frames.size(); i < n; i++) {
            final TiffFrame2 frame = this.frames.get(i);
            // Page state is recorded for frame i before it is encoded and restored right after,
            // one frame at a time.
            tracker.beginPage(i, frame);

            // Clone the frame options before encoding
            final TiffTagSet clonedIfd = TypeHelper.castAs(frame.getIfdSettings().clone(), TiffTagSet.class);

            // Encode the frame
            TiffFrame2.encodeFrame(frame, writer, i == this.frames.size() - 1, clonedIfd, frame.getBounds());
            tracker.endPage();
        }
    }

    /**
     * Clears the not managed resources.
     */
    @Override
    protected void onDisposed() {
        this.checkNotDisposed();

        // Frames are disposed before the list is cleared and the active frame dropped. The base
        // class is notified last.
        for (TiffFrame2 frame : this.frames) {
            frame.dispose();
        }

        this.frames.clear();
        this.activeFrame = null;
        super.onDisposed();
    }

    /**
     * Not implemented.
     */
    @Override
    protected void setPixelsAt(int xFrom, int yFrom) {
    }

    /**
     * Sets the tag of the image and of all its frames.
     */
    @Override
    public void setUserData(Object tag) {
        // Only frames present now get the tag; frames added later do not.
        super.setUserData(tag);
        for (final TiffFrame2 frame : this.frames) {
            frame.setUserData(tag);
        }
    }

    /**
     * Internal image handler.
     */
    private static class WeakImageHandler implements RegionRenderer {
        /**
         * Weak image reference.
         */
        private final WeakReference<TiffImage> imageRef;

        /**
         * Initializes a new instance of the
         * {@link WeakImageHandler} class.
         * 
         * @param image Strong image reference.
         */
        public WeakImageHandler(final TiffImage image) {
            // A weak reference keeps the renderer from holding the image alive. Once the image is
            // collected, the handler reports not ready, returns a null paint and ignores clip and
            // render.
            this.imageRef = new WeakReference<TiffImage>(image);
        }

        /**
         * Gets a value indicating whether this {@link WeakImageHandler} is ready.
         * 
         * @return {@code true} if ready; otherwise, {@code false} .
         */
        @Override
        public final boolean isReady() {
            boolean result;

            TiffImage image = this.imageRef.get();
            if (image != null) {
                // Uses initialize(), so it falls back to the first frame when none is active.
                result = image.initialize().isReady();
            } else {
                result = false;
            }

            return result;
        }

        /**
         * Gets the paint.
         * 
         * @return The paint.
         */
        @Override
        public final ImageCreateOptions getPaint() {
            ImageCreateOptions result;

            TiffImage image = this.imageRef.get();
            if (image != null) {
                result = image.initialize().getPaint();
            } else {
                result = null;
            }

            return result;
        }

        /**
         * Clips the specified area.
         * 
         * @param area The area.
         * @param consumer The consumer.
         */
        @Override
        public void clip(RectangleInt area, PixelWriter consumer) {
            TiffImage image = this.imageRef.get();
            if (image != null) {
                image.checkNotDisposed();
                // clip goes through initialize() and so falls back to the first frame, as does
                // render below.
                image.initialize().clip(area, consumer);
            }
        }

        /**
         * Renders a region of the image into the specified context.
         * 
         * @param area The region to render.
         * @param options The options.
         * @param renderer The renderer.
         */
        @Override
        public void render(RectangleInt area, ImageCreateOptions options, ImageRenderer renderer) {
            TiffImage image = this.imageRef.get();
            if (image != null) {
                image.checkNotDisposed();
                image.initialize().render(area, options, renderer);
            }
        }
    }
}
