/*
 * Models a GIF image as a logical screen descriptor, an optional global palette and an ordered
 * list of blocks in which frames and extensions are interleaved. Block changes go through the
 * insert, add and remove paths, which give each frame this image as its container, reject frames
 * owned by another image and rebuild a frame cache that getPages reads. Most public operations
 * lock syncRoot and bracket their work with enterOperation/exitOperation or
 * enterShared/leaveShared. Color operations rewrite palettes: applyPixelOperation edits palette
 * entries only, while contrast and color balance also remap each frame's pixels from old to new
 * palette colors. writeData emits the descriptor, the global palette, a refreshed XMP block, every
 * block and the trailer. Pixel access from the base goes through a weakly held proxy to the active
 * frame.
 */
package com.aspose.drawing.internal.gif4;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.gifformat.GifBlock;
import com.aspose.drawing.internal.gifformat.GifScreenDescriptor;
import com.aspose.drawing.internal.gifformat.GifUtils;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.imaging.PixelMath;
import com.aspose.drawing.internal.convert.BoundsCalculator;
import com.aspose.drawing.internal.collections.StyleSet;
import com.aspose.drawing.internal.imaging2.ArgbColor;
import com.aspose.drawing.internal.imaging2.ArgbPalette;
import com.aspose.drawing.internal.imaging2.CachedMultipageImage;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.CompressionParameters;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.ImageMetadata;
import com.aspose.drawing.internal.imaging2.ImageOptionsBase;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.PagedImage;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RegionRenderer;
import com.aspose.drawing.internal.imaging2.Size2;
import com.aspose.drawing.internal.functional.ActionDelegates;
import com.aspose.drawing.internal.errors.ImageException;
import com.aspose.drawing.internal.failures.ImageProcessingException;
import com.aspose.drawing.internal.convolution.AdaptiveThresholdFilter;
import com.aspose.drawing.internal.gif.ApplicationExtension;
import com.aspose.drawing.internal.gif.GifFrame;
import com.aspose.drawing.internal.gif.GraphicControlExtension;
import com.aspose.drawing.internal.gif.PlainTextExtension;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.holders.Activatable;
import com.aspose.drawing.internal.cache.MemoryBlockCache;
import com.aspose.drawing.internal.xmp.XmpMetadata;
import com.aspose.drawing.internal.filters.FilterOptions;
import com.aspose.drawing.internal.tiff6.GifOptions;
import com.aspose.drawing.internal.shared.ColorPalette2Holder;
import com.aspose.drawing.internal.geometry2.RenderCache;
import com.aspose.drawing.internal.geometry2.StreamCache;
import com.aspose.drawing.internal.xmpio.StreamIo;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.codecs3.PageStateTracker;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.xmpparse.XmpPacketParser;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

import java.lang.ref.WeakReference;
import java.util.Iterator;

/**
 * Encapsulates GIF image.
 * 
 * <p>A GIF image consists of a logical screen descriptor, an optional global palette and a sequence of blocks (frames and extensions).</p>
 * */
public final class GifImage extends CachedMultipageImage implements Activatable, PagedImage
{
    /**
     * Read only block name: "block".
     * */
    private static final String BLOCK_NAME = "block";
    /**
     * Identifier an application extension must carry to be read or replaced as an XMP block; the
     * constructor and updateXmpMetadata compare against the same literal directly.
     */
    private static final String XMP_DATA_ID = "XMP Data";
    /**
     * Three-byte authentication code, compared byte by byte as ASCII, that together with the
     * identifier marks an XMP application extension.
     */
    private static final String XMP_ID = "XMP";
    /**
     * Evaluates to 258 (255 plus 3).
     */
    private static final int XMP_TRAILER_SIZE = 0xFF + 3;
    /**
     * Logical screen descriptor holding screen width and height, packed fields, background color
     * index and aspect ratio; writeData writes it first, and resize, crop, rotateFlip and
     * applyFilter change its size through setPixelsAt.
     */
    private final GifScreenDescriptor descriptor;
    /**
     * All blocks in the order writeData emits them, frames and extensions interleaved; every frame
     * added through the block methods gets this image as its container.
     */
    private final List<GifBlock> blocks = new List<GifBlock>();
    /**
     * Frames (Image3 blocks) taken from blocks in list order; rebuilt after each block change and
     * lazily by getPages when null or empty, and set to null by crop, clearBlocks and onDisposed.
     */
    private Image3[] frameCache;
    /**
     * Frame that pixel access, indexing and coverage queries delegate to; becomes null when its
     * block is removed or after clearBlocks.
     */
    private GifFrame activeFrame;
    /**
     * When true, writeData ends the stream with the trailer byte.
     */
    private boolean writeTrailer;
    /**
     * GifOptions given to createWithLoop or setGifOptions and returned by createOptions and
     * getGifOptions; null otherwise.
     */
    private GifOptions palette2;

    /**
     * Constructs a GIF image with specified frame and global color palette.
     * 
     * @param firstFrame GIF frame to initialize new GIF image.
     * @param palette Global color palette.
     * */
    public GifImage(GifFrame firstFrame, ColorPalette2 palette)
    {
        // Delegates with no interlace, zero packed fields, background index and aspect ratio, and
        // the trailer enabled.
        this(firstFrame, palette, false, (byte)0, (byte)0, (byte)0, true);
    }

    /**
     * Constructs a GIF image with specified frame and default global color palette.
     * 
     * @param firstFrame GIF frame to initialize new GIF image.
     * */
    public GifImage(GifFrame firstFrame)
    {
        // A null palette lets the full constructor use the frame's own palette, or the default
        // palette when the frame has none.
        this(firstFrame, null);
    }

    /**
     * Constructs a GIF image with specified frame, global color palette, flag indicating if image is interlaced or not and logical screen data.
     * 
     * @param firstFrame GIF frame to initialize new GIF image.
     * @param palette Global color palette.
     * @param isInterlaced Specifies whether image is interlaced or not.
     * @param packedFields Packed fields value.
     * @param backgroundColorIndex Value indicating the color index of the background pixels.
     * @param pixelAspectRatio Value indicating bitmap aspect ratio.
     * @param writeTrailer Value indicating whether trailer should be written or not.
     * */
    public GifImage(GifFrame firstFrame, ColorPalette2 palette, boolean isInterlaced, byte packedFields, byte backgroundColorIndex, byte pixelAspectRatio, boolean writeTrailer)
    {
        ColorPalette2 framePalette;
        byte packedValue;
        int size;
        // Both checks run before any state changes, so a rejected frame leaves this image and the
        // frame untouched; a frame may belong to one image only.
        if (firstFrame == null)
            throw new ArgumentNullException("firstFrame");

        if (firstFrame.getContainer() != null)
            throw new ArgumentException("The first frame already belongs to some other image. Check the Container property.", "firstFrame");

        // Three palette cases follow. An explicit palette becomes the global palette and its count
        // is checked below. With no palette anywhere, the default palette becomes global.
        // Otherwise the frame keeps its local palette, the global palette flag is off and size
        // stays 0, which skips the check.
        framePalette = firstFrame.getPalette();
        size = 0;
        if (palette != null)
        {
            size = palette.getCount();
            packedValue = GifScreenDescriptor.computePackedFlags(size, true, isInterlaced, packedFields);
        }
        else if (framePalette == null)
        {
            framePalette = ColorPalette2Holder.getDefaultPalette();
            size = framePalette.getCount();
            palette = framePalette;
            packedValue = GifScreenDescriptor.computePackedFlags(size, true, false, (byte)0);
        }
        else
            packedValue = GifScreenDescriptor.computePackedFlags(0, false, false, (byte)0);

        GifScreenDescriptor newDescriptor = new GifScreenDescriptor(firstFrame.getWidth4(), firstFrame.getHeight4(), packedValue, backgroundColorIndex, pixelAspectRatio);
        // The descriptor's palette size is derived from the packed flags; a count they cannot
        // represent, such as one outside the powers of two from 2 to 256 that the message names,
        // differs and is rejected before any field is set.
        if (newDescriptor.getPaletteSize() != size && size > 0)
            throw new ImageException("The palette specified should contain entries count equal to power of 2. Minimal palette size is 2, maximal is 256.");
            
        // The frame is attached and made active only after validation, so a thrown exception
        // leaves firstFrame without a container.
        this.descriptor = newDescriptor;
        blocks.addItem(firstFrame);
        firstFrame.setContainer(this);
        activeFrame = firstFrame;
        this.writeTrailer = writeTrailer;
        // Hands the global palette (null when the frame carries its own) to the base, then
        // registers a proxy that forwards pixel requests to whichever frame is active.
        setOwner(palette);
        setOwner(new WeakFrameProxy(this));
    }

    /**
     * Used by createWithLoop: builds the image from parsed parts, then applies the loop count,
     * which may add, update or remove a NETSCAPE application block in the list just filled.
     */
    private GifImage(GifScreenDescriptor descriptor, GifBlock[] blocks, ColorPalette2 palette, boolean writeTrailer, GifFrame activeFrame, int loopCount, GifOptions gifOptions)
    {
        this(descriptor, blocks, palette, writeTrailer, activeFrame);
        setLoopCount(loopCount);
        palette2 = gifOptions;
    }

    /**
     * Used by create: attaches each frame to this image and extracts XMP metadata from matching
     * application extensions while scanning, then copies all blocks into the list in the given
     * order.
     */
    private GifImage(GifScreenDescriptor descriptor, GifBlock[] blocks, ColorPalette2 palette, boolean writeTrailer, GifFrame activeFrame)
    {
        super(palette);
        this.descriptor = descriptor;
        for (GifBlock block : blocks)
        {
            Image3 frame = (Image3)TypeHelper.as(block, Image3.class);
            if (frame != null)
                frame.setContainer(this);

            // An application block is read as XMP only if its identifier and all three
            // authentication bytes match; any runtime failure while decoding or parsing is
            // swallowed, so bad metadata does not stop construction and metadata keeps its prior
            // value.
            ApplicationExtension extension = (ApplicationExtension)TypeHelper.as(block, ApplicationExtension.class);
            if (extension != null)
            {
                try
                {
                    byte[] applicationId = extension.getAuthCode();
                    byte[] signatureId = ByteEncoder.getASCII().getBytes("XMP");
                    if ("XMP Data".equals(extension.getAppIdentifier()) && applicationId != null && applicationId.length == "XMP".length()
                        && (int)(applicationId[0] & 0xFFFF) == (int)(signatureId[0] & 0xFFFF) && (int)(applicationId[1] & 0xFFFF) == (int)(signatureId[1] & 0xFFFF)
                        && (int)(applicationId[2] & 0xFFFF) == (int)(signatureId[2] & 0xFFFF))
                    {
                        byte[] xmpData = extension.getData();
                        // The last 257 bytes of the data are left out of the XML; with 1000 data
                        // bytes the first 743 are read as UTF-8, and data of 257 bytes or fewer
                        // yields no metadata.
                        int size = xmpData.length - 257;
                        if (size > 0)
                        {
                            StreamIo io = new StreamIo(ByteEncoder.getUTF8());
                            MemoryStream stream = new MemoryStream(xmpData);
                            try
                            {
                                String xmlRaw = io.readString(stream, size);
                                // metadata is the inherited field that getMetadata returns; when
                                // several blocks match, the last one parsed wins.
                                metadata = new XmpPacketParser(xmlRaw).getXmpMeta();
                            }
                            finally
                            {
                                stream.dispose();
                            }
                        }
                    }
                }
                catch (RuntimeException e)
                {
                }
            }
        }

        // Blocks are copied only after the scan; activeFrame is stored as given.
        this.blocks.addRange(blocks);
        this.writeTrailer = writeTrailer;
        this.activeFrame = activeFrame;
        setOwner(new WeakFrameProxy(this));
    }

    /**
     * Turns each ARGB value in place into black or white, keeping alpha. Luma uses the Rec. 709
     * weights; for 0xFF804020 it is about 27.2 + 45.8 + 2.3 = 75.3, so with limit 100 the value
     * becomes 0xFF000000, while luma strictly above the limit gives white.
     */
    private static void binarize(int[] data, byte limit)
    {
        int i;
        int c;
        int gray;
        byte k;
        for (i = 0; i < data.length; i++)
        {
            c = data[i];
            gray = TypeHelper.toByte(0.2126 * (double)(c >> 16 & 0xFF) + 0.7152 * (double)(c >> 8 & 0xFF) + 0.0722 * (double)(c & 0xFF));
            // Masking with 0xFF compares both values as 0..255, so a limit byte of -56 acts as 200
            // rather than a negative number.
            k = (gray & 0xFF) > (limit & 0xFF) ? (byte)0xFF : (byte)0;
            data[i] = (c & 0xFF000000) | (k & 0xFF) << 16 | (k & 0xFF) << 8 | k & 0xFF;
        }
    }

    /**
     * Factory over the private constructor; frames in blocks are attached to the new image and XMP
     * metadata is read from them.
     */
    public static GifImage create(GifScreenDescriptor descriptor, GifBlock[] blocks, ColorPalette2 palette, boolean writeTrailer, GifFrame activeFrame)
    {
        return new GifImage(descriptor, blocks, palette, writeTrailer, activeFrame);
    }

    /**
     * Same as create, then sets the loop count and keeps gifOptions for createOptions and
     * getGifOptions.
     */
    public static GifImage createWithLoop(GifScreenDescriptor descriptor, GifBlock[] blocks, ColorPalette2 palette, boolean writeTrailer, GifFrame activeFrame, int loopCount, GifOptions gifOptions)
    {
        return new GifImage(descriptor, blocks, palette, writeTrailer, activeFrame, loopCount, gifOptions);
    }

    /**
     * Map the old color palette indices to the new palette colors.
     * */
    private static void remapColors(ColorPalette2 oldPalete, ColorPalette2 newPalete, int[] copyPixels)
    {
        // Each pixel is looked up in the old palette and replaced by the color at the same index
        // in the new one, so a pixel equal to old entry 5 becomes new entry 5; callers build the
        // new palette from the old entries, which keeps the indices aligned.
        int i;
        for (i = 0; i < copyPixels.length; i++)
            copyPixels[i] = newPalete.getArgbEntries()[oldPalete.findIndexOfArgb(copyPixels[i])];
    }

    @Override
    public final long getDataLength()
    {
        // Reports 4 whatever the blocks or size.
        return 0x0000000000000004L;
    }

    /**
     * Gets image metadata.
     * */
    @Override
    public final XmpMetadata getMetadata()
    {
        // Filled from an XMP block at construction; writeData turns it back into an XMP
        // application block.
        return metadata;
    }

    /**
     * Sets image metadata.
     * */
    @Override
    public final void setMetadata(XmpMetadata value)
    {
        // Setting null makes the next write drop every XMP block without adding a new one.
        metadata = value;
    }

    /**
     * Gets value indicating whether trailer should be written or not.
     * */
    public final boolean getWriteTrailer()
    {
        return writeTrailer;
    }

    /**
     * Sets value indicating whether trailer should be written or not.
     * */
    public final void setWriteTrailer(boolean value)
    {
        writeTrailer = value;
    }

    /**
     * Gets a value indicating whether the global palette is sorted (the screen descriptor's sort flag).
     * */
    public final boolean isPaletteSorted()
    {
        // Reads the descriptor's sort flag, which setInterlaced also writes.
        return descriptor.isSorted();
    }

    /**
     * Sets a value indicating whether image is interlaced or not.
     * */
    public final void setInterlaced(boolean value)
    {
        // Writes the descriptor's sort flag; isPaletteSorted reads the same flag back.
        descriptor.setSorted(value);
    }

    public final int getExifData()
    {
        // Returns the loop count of the first NETSCAPE loop block, or 1 when there is none;
        // setLoopCount removes that block for a count of 1, so both forms read back as 1.
        for (GifBlock block : getBlocksArray())
        {
            if (block instanceof ApplicationExtension)
            {
                ApplicationExtension extension = TypeHelper.as(block, ApplicationExtension.class);
                if (ApplicationExtension.isNetscapeLoop(extension))
                    return extension.getLoopCount();
            }
        }

        return 1;
    }

    public final void setLoopCount(int loops)
    {
        // Only the first NETSCAPE loop block is considered, matching getExifData.
        ApplicationExtension netscape = null;
        GifBlock[] allBlocks = getBlocksArray();
        int length = allBlocks.length;
        for (int k = 0; k < length; k++)
        {
            GifBlock block = allBlocks[k];
            ApplicationExtension extension = TypeHelper.as(block, ApplicationExtension.class);
            if (extension != null && ApplicationExtension.isNetscapeLoop(extension))
            {
                netscape = (ApplicationExtension)extension;
                break;
            }
        }

        // A count of 1 is stored as the absence of the block, so an existing one is removed.
        if (loops == 1 && netscape != null)
            removeBlockInternal(netscape);

        // Negative counts throw; the removal above only happens for 1, so a negative count never
        // removes anything first.
        if (loops < 0)
            throw new ImageException("Loops count must be positive");

        // Other counts update the existing block or append a new NETSCAPE 2.0 block at the end of
        // the list; setLoopCount(0) on an image without one adds a block with count 0.
        if (loops != 1)
        {
            if (netscape == null)
            {
                ApplicationExtension extension = new ApplicationExtension();
                extension.setAppIdentifier("NETSCAPE");
                extension.setAuthCode(ByteEncoder.getASCII().getBytes("2.0"));
                extension.setLoopCount(loops);
                addBlockInternal((GifBlock)extension);
            }
            else
                netscape.setLoopCount(loops);
        }
    }

    public final byte initialize()
    {
        // Returns the descriptor's aspect ratio byte unchanged.
        return descriptor.getAspectRatio();
    }

    public final void binarizeInternal(byte value)
    {
        // Stores value as the descriptor's aspect ratio byte.
        descriptor.setAspectRatio(value);
    }

    /**
     * Gets the number of pages.
     * */
    @Override
    public final int getPageCount()
    {
        // Frame count from the cache; getPages may rebuild it first.
        return getPages() != null ? getPages().length : 0;
    }

    @Override
    public final Image3[] getPages()
    {
        // The cache is rebuilt when null or empty, so an image without frames rescans blocks on
        // every call.
        if (blocks == null)
            return null;

        if (frameCache == null || frameCache.length == 0)
            rebuildFrameCache();

        return frameCache;
    }

    /**
     * Gets an active frame if any.
     * */
    @Override
    public final Image3 getActivePage()
    {
        // Same frame as getActiveFrame, typed as Image3.
        return activeFrame;
    }

    public final GifBlock[] unbindOwner()
    {
        // All blocks in list order, frames and extensions alike; unlike getBlocksArray this does
        // not take syncRoot.
        return blocks.toArray(new GifBlock[0]);
    }

    /**
     * Gets a value indicating whether the active frame is active.
     * */
    @Override
    public final boolean isActive()
    {
        // False when no frame is active.
        return activeFrame != null ? activeFrame.isActive() : false;
    }

    @Override
    public final ImageOptionsBase createOptions()
    {
        // Null unless options were given through createWithLoop or setGifOptions.
        return palette2;
    }

    /**
     * Adds a frame to the image.
     * */
    @Override
    public final void addFrame(RasterImage page)
    {
        // Each page gets a fresh graphic control block placed just before it. A GifFrame is added
        // as is and must not belong to another image; any other raster is wrapped in a new
        // GifFrame. Both additions go through addBlock, so each takes the lock and rebuilds the
        // frame cache.
        if (page == null)
            throw new ArgumentNullException("page");

        addBlock((GifBlock)new GraphicControlExtension());
        if (TypeHelper.is(page, GifFrame.class))
            addBlock((GifBlock)TypeHelper.as(page, GifFrame.class));
        else
            addBlock((GifBlock)new GifFrame(page));
    }

    /**
     * Gets the current active frame.
     * */
    public final GifFrame getActiveFrame()
    {
        return activeFrame;
    }

    /**
     * Sets the current active frame.
     * */
    public final void setActiveFrame(GifFrame value)
    {
        // Only null or a frame whose container is this image may become active.
        if (value != null && (value.getContainer() == null || value.getContainer() != this))
            throw new ImageException("The frame does not belong to the current GIF image.");

        activeFrame = value;
    }

    /**
     * Gets a color of the background.
     * */
    @Override
    public final ArgbColor getBackgroundColor()
    {
        // Starts from the empty color and copies in the global palette entry at the background
        // index only when a global palette exists and the index, read as unsigned, is below its
        // count; index byte -56 means 200, which a 16-entry palette leaves empty.
        ArgbColor context = ArgbColor.empty();
        if (this.getPalette() != null && (int)(descriptor.getBackgroundColorIndex() & 0xFF) < this.getPalette().getCount())
            this.getPalette().getColor((int)(descriptor.getBackgroundColorIndex() & 0xFF)).copyTo(context);

        return context;
    }

    /**
     * Sets a color of the background.
     * */
    @Override
    public final void setBackgroundColor(ArgbColor value)
    {
        // The background index becomes the position findIndex reports for value, cut to a byte;
        // without a global palette the call changes nothing.
        if (this.getPalette() != null)
            descriptor.setBackgroundColorIndex((byte)this.getPalette().findIndex(value));
    }

    /**
     * Gets the background color index.
     * */
    public final byte getTransparentIndex()
    {
        // Reads the descriptor's background color index, the same byte getBackgroundColor looks
        // up.
        return descriptor.getBackgroundColorIndex();
    }

    /**
     * Sets the background color index.
     * */
    public final void setTransparentIndex(byte value)
    {
        // Writes the descriptor's background color index.
        descriptor.setBackgroundColorIndex(value);
    }

    public final byte getDisposalMethod()
    {
        // Returns the descriptor's packed fields byte as stored.
        return descriptor.getPackedFields();
    }

    public final void setDisposalMethod(byte value)
    {
        // Overwrites the descriptor's packed fields byte with value.
        descriptor.setPackedFields(value);
    }

    @Override
    public final boolean isIndexed()
    {
        // Delegates to the active frame, so a frame must be active.
        return activeFrame.isIndexed();
    }

    @Override
    public final ArgbColor createDefaultColor()
    {
        // Delegates to the active frame, which must be set.
        return activeFrame.createDefaultColor();
    }

    @Override
    public final void saveDirect(boolean value)
    {
        // The flag is passed to the active frame only.
        activeFrame.saveDirect(value);
    }

    @Override
    public final boolean isDirtyFlag()
    {
        // True when getBackgroundColor yields anything other than the empty color, which needs a
        // global palette, an index within it and an entry that differs from empty.
        return ArgbColor.isDifferentValue(getBackgroundColor(), ArgbColor.empty());
    }

    @Override
    public final float computeCoverage()
    {
        // Uses the active frame's coverage, falling back to the base when none is active.
        if (activeFrame != null)
            return activeFrame.computeCoverage();

        return super.computeCoverage();
    }

    @Override
    public final ImageMetadata getPageListener()
    {
        // No page listener is kept; setting one throws.
        return null;
    }

    @Override
    public final void setPageListener(ImageMetadata value)
    {
        throw new NotSupportedException("GifImage does not support batch export mode.");
    }

    public final GifOptions getGifOptions()
    {
        return palette2;
    }

    public final void setGifOptions(GifOptions value)
    {
        palette2 = value;
    }

    @Override
    public final boolean isSavedFlag()
    {
        // True as soon as any frame reports the flag; otherwise the base decides.
        int n = unbindOwner().length;
        for (int i = 0; i < n; i++)
        {
            GifFrame rasterImage = (GifFrame)TypeHelper.as(unbindOwner()[i], GifFrame.class);
            if (rasterImage != null && rasterImage.isSavedFlag())
                return true;
        }

        return super.isSavedFlag();
    }

    /**
     * Returns an array that contains internal collection of blocks.
     * */
    public GifBlock[] getBlocksArray()
    {
        // Copies under syncRoot so the array reflects one state of the list.
        synchronized (syncRoot)
        {
            return blocks.toArray(new GifBlock[0]);
        }
    }

    /**
     * Resizes current GIF image resizing all the frames and logical screen.
     * */
    @Override
    public final void resize(int w, int h, int sm)
    {
        synchronized (syncRoot)
        {
            checkNotDisposed();

            int ratioX;
            int ratioY;
            double differenceBM;
            double differenceBN;
            // Scale factors map the old screen to the new one; shrinking a 200x100 screen to
            // 100x50 gives 0.5 both ways, so a 40x40 frame at (60,20) becomes 20x20 at (30,10) and
            // frames keep their relative placement.
            ratioX = w;
            ratioY = h;
            differenceBM = (double)ratioX / getWidth4();
            differenceBN = (double)ratioY / getHeight4();
            Image3[] pages = getPages();
            int length = pages.length;
            for (int k = 0; k < length; k++)
            {
                Image3 image = pages[k];
                GifFrame frame = (GifFrame)TypeHelper.as(image, GifFrame.class);
                if (frame != null)
                {
                    frame.resize(TypeHelper.toInt(frame.getWidth4() * differenceBM), TypeHelper.toInt(frame.getHeight4() * differenceBN), sm);
                    frame.setLeftPosition(TypeHelper.toUInt16((frame.getLeftPosition() & 0xFFFF) * differenceBM));
                    frame.setTopPosition(TypeHelper.toUInt16((frame.getTopPosition() & 0xFFFF) * differenceBN));
                }
            }

            // The logical screen takes the requested size, not one derived from the frames.
            setPixelsAt(ratioX, ratioY);
        }
    }

    /**
     * Transform the image by rotating and flipping.
     * */
    @Override
    public final void rotateFlip(int rk)
    {
        synchronized (syncRoot)
        {
            // The flag read here picks the mode passed to both enterOperation and exitOperation,
            // so the pair matches.
            boolean isDrawing = isFlagSet(17);
            try
            {
                enterOperation(isDrawing);
                checkNotDisposed();

                GifFrame image;
                // Screen size is read before any frame changes, so every frame repositions against
                // the same original dimensions.
                Size2 imageSize = this.getDimensions();
                Image3[] pages = getPages();
                int length = pages.length;
                for (int k = 0; k < length; k++)
                {
                    Image3 frame = pages[k];
                    image = (GifFrame)TypeHelper.as(frame, GifFrame.class);
                    if (image != null)
                    {
                        // Position is adjusted before the pixels rotate, using the pre-rotation
                        // screen size.
                        image.adjustPosition(rk, imageSize);
                        image.rotateFlip(rk);
                    }
                }

                // The screen then takes the active page's size, so an active page is required.
                Image3 activePage = getActivePage();
                this.setPixelsAt(activePage.getWidth4(), activePage.getHeight4());
            }
            finally
            {
                exitOperation(isDrawing);
            }
        }
    }

    @Override
    public final void setPixel(int argb, int x, ColorPalette2 palette)
    {
        // Forwards unchanged to the base.
        super.setPixel(argb, x, palette);
    }

    private void rebuildFrameCache()
    {
        // Collects every Image3 block in list order; other blocks are skipped, so page indexes
        // differ from block indexes.
        List<Image3> frames = new List<Image3>();
        Iterator iterator = blocks.iterator();
        while (iterator.hasNext())
        {
            Object block = iterator.next();
            if (block instanceof Image3)
            {
                frames.add((Image3)block);
            }
        }

        frameCache = frames.toArray(new Image3[0]);
    }

    /**
     * Crops the image to the specified rectangle.
     * */
    @Override
    public final void crop(RectangleInt rectangle)
    {
        synchronized (syncRoot)
        {
            boolean isDrawing = isFlagSet(7);
            boolean removed = false;
            try
            {
                enterOperation(isDrawing);
                checkNotDisposed();

                // A rectangle that is empty, has a negative coordinate or size, or extends past
                // the image bounds is rejected.
                if (rectangle.isEmpty() || rectangle.getLeft() < 0 || rectangle.getTop() < 0 || rectangle.getWidth() < 0 || rectangle.getHeight() < 0)
                    throw new ArgumentException("Rectangle incorrect.", "rectangle");

                if (!this.getBounds().containsRect(rectangle))
                    throw new ArgumentException("Rectangle must be contained in the image bounds.", "rectangle");

                Image3[] pages = getPages();
                if (pages.length > 0)
                {
                    // Crop origin, subtracted later from each surviving frame position.
                    int clipX = rectangle.getLeftEdge() & 0xFFFF;
                    int clipY = rectangle.getTopEdge() & 0xFFFF;
                    // Frames are visited from last to first, so a removed frame hands its delay to
                    // an earlier frame not yet visited; with delays A=10, B=20, C=30 and only A
                    // kept, C gives 30 to B, then B gives 50 to A, which ends at 60. pages is the
                    // array fetched before the loop, so removals do not shift it.
                    for (int i = pages.length - 1; i >= 0; i--)
                    {
                        GifFrame frame = (GifFrame)TypeHelper.as(pages[i], GifFrame.class);
                        if (frame != null)
                        {
                            try
                            {
                                RectangleInt intersection = RectangleInt.intersect(rectangle, new RectangleInt(frame.getLeftPosition() & 0xFFFF, frame.getTopPosition() & 0xFFFF, frame.getWidth4(), frame.getHeight4()));
                                if (intersection.isEmpty())
                                {
                                    // The frame lies outside the crop area: drop it and pass its delay to the previous frame.
                                    GraphicControlExtension control = frame.getGraphicControlExtension();
                                    int delay = control != null ? control.getDelayTime() : 0;
                                    removeBlockInternal(frame);
                                    if (control != null)
                                        removeBlockInternal((GifBlock)control);
                                    removed = true;
                                    GifFrame previous = null;
                                    for (int j = i - 1; j >= 0; j--)
                                    {
                                        previous = (GifFrame)TypeHelper.as(pages[j], GifFrame.class);
                                        if (previous != null)
                                        {
                                            break;
                                        }
                                    }

                                    if (previous != null)
                                    {
                                        GraphicControlExtension previousControl = previous.getGraphicControlExtension();
                                        if (previousControl != null)
                                        {
                                            // Delays are added as 16-bit unsigned values and
                                            // wrapped; 65000 plus 1000 stores 464.
                                            previousControl.setDelayTime((previousControl.getDelayTime() & 0xFFFF) + (delay & 0xFFFF) & 0xFFFF);
                                        }
                                    }
                                }
                                else
                                {
                                    // The intersection is moved into frame-local coordinates
                                    // before crop. For a crop at (30,20) and a 40x40 frame
                                    // at (50,10), the intersection (50,20,40,30) becomes
                                    // (0,10,40,30), and the position below turns from (50,10) into
                                    // (20,0).
                                    intersection.offset(-(frame.getLeftPosition() & 0xFFFF), -(frame.getTopPosition() & 0xFFFF));
                                    frame.crop(intersection);
                                    // Positions never go negative: a coordinate at or before the
                                    // crop origin becomes 0 on that axis.
                                    if ((frame.getLeftPosition() & 0xFFFF) > (clipX & 0xFFFF))
                                    {
                                        frame.setLeftPosition(((frame.getLeftPosition() & 0xFFFF) - (clipX & 0xFFFF)) & 0xFFFF);
                                    }
                                    else
                                    {
                                        frame.setLeftPosition(0);
                                    }

                                    if ((frame.getTopPosition() & 0xFFFF) > (clipY & 0xFFFF))
                                    {
                                        frame.setTopPosition(((frame.getTopPosition() & 0xFFFF) - (clipY & 0xFFFF)) & 0xFFFF);
                                    }
                                    else
                                    {
                                        frame.setTopPosition(0);
                                    }
                                }
                            }
                            catch (RuntimeException e)
                            {
                                // The per-frame failure carries the frame's index among pages; the
                                // outer handler wraps it again as a general crop failure.
                                throw new ImageProcessingException(StringFormatter.concat(new String[]{"Can't crop image. Frame index: ", NumberFormatter.format(i)}), e);
                            }
                        }
                    }

                    if (removed)
                    {
                        // Drops the cache so the next getPages rescans the list.
                        frameCache = null;
                    }

                    // Only when frames exist does the screen take the crop size; an image without
                    // frames keeps its screen size.
                    this.setPixelsAt(rectangle.getWidth(), rectangle.getHeight());
                }
            }
            catch (RuntimeException e)
            {
                throw new ImageProcessingException("Can't crop image.", e);
            }
            finally
            {
                exitOperation(isDrawing);
            }
        }
    }

    @Override
    public final void setGamma(float value)
    {
        super.setGamma(value);
    }

    @Override
    public final void applyOperation(RectangleInt rectangle, FilterOptions operation)
    {
        super.applyOperation(rectangle, operation);
    }

    @Override
    public final void resize(int w, int h, CompressionParameters algorithm)
    {
        super.resize(w, h, algorithm);
    }

    /**
     * Sets the delay value for every frame.
     * */
    public final void rotateFlipInternal(int value)
    {
        // Every page gets value as delay, cut to 16 bits, so 70000 becomes 4464; the direct cast
        // means every page must be a GifFrame.
        Image3[] pages = getPages();
        int length = pages.length;
        for (int k = 0; k < length; k++)
        {
            Image3 frame = pages[k];
            ((GifFrame)frame).setDelay(value & 0xFFFF);
        }
    }

    @Override
    public final void setCompression(int compressionLevel)
    {
        synchronized (syncRoot)
        {
            // The base handles its own state first; then the global palette entries are brightened
            // and installed as a new palette, while local frame palettes stay as they are.
            super.setCompression(compressionLevel);

            try
            {
                enterOperation(true);
                checkNotDisposed();

                if (getPalette() != null)
                {
                    int[] p = getPalette().getArgbEntries();
                    PixelMath.adjustBrightness(p, compressionLevel);
                    setOwner(new ArgbPalette(p));
                }
            }
            finally
            {
                exitOperation(true);
            }
        }
    }

    @Override
    public final void setOpacity(float v)
    {
        synchronized (syncRoot)
        {
            try
            {
                enterOperation(true);
                checkNotDisposed();

                // i numbers the GifFrames seen, for the error message; updatePalette records that
                // the shared global palette has been replaced.
                int i = 0;
                int updatePalette = 0;
                Iterator iterator = blocks.iterator();
                try
                {
                    while (iterator.hasNext())
                    {
                        GifFrame image = (GifFrame)TypeHelper.as((GifBlock)iterator.next(), GifFrame.class);
                        if (image != null)
                        {
                            try
                            {
                                final MemoryBlockCache rowCache = new MemoryBlockCache(image);
                                try
                                {
                                    // One-element arrays let the anonymous callbacks read values
                                    // set in this block.
                                    final ColorPalette2[] oldPalete = new ColorPalette2[1];
                                    // A frame without a local palette works on the global palette;
                                    // contrast is applied to the entries and a new palette is
                                    // built from them.
                                    oldPalete[0] = (image.getPalette() != null) ? image.getPalette() : getPalette();
                                    final int[] p = oldPalete[0].getArgbEntries();
                                    PixelMath.adjustContrast(p, v);
                                    final ColorPalette2[] newPalete = new ColorPalette2[1];
                                    newPalete[0] = new ArgbPalette(p);

                                    // A local palette is replaced and the frame's pixels remapped
                                    // index by index from old to new colors. For frames on the
                                    // global palette, only the first replaces it and remaps its
                                    // own pixels; later ones are skipped because updatePalette is
                                    // set.
                                    if (image.getPalette() != null)
                                    {
                                        image.setOwner(newPalete[0]);

                                        rowCache.process(new MemoryBlockCache.RowCallback() {
                                                   @Override
                                                   public void invoke(RectangleInt rectangle, int[] copyPixels)
                                                   {
                                                       remapColors(oldPalete[0], newPalete[0], copyPixels);
                                                   }
                                               });
                                    }
                                    else if (updatePalette == 0)
                                    {
                                        setOwner(newPalete[0]);

                                        rowCache.process(new MemoryBlockCache.RowCallback() {
                                                   @Override
                                                   public void invoke(RectangleInt rectangle, int[] copyPixels)
                                                   {
                                                       remapColors(oldPalete[0], newPalete[0], copyPixels);
                                                   }
                                               });

                                        updatePalette = 1;
                                    }
                                }
                                finally
                                {
                                    // The row cache is closed even when remapping fails.
                                    rowCache.close();
                                }

                                i++;
                            }
                            catch (RuntimeException e)
                            {
                                throw new ImageProcessingException(StringFormatter.concat(new String[]{"Can't change contrast. Frame index: ", NumberFormatter.format(i)}), e);
                            }
                        }
                    }
                }
                finally
                {
                    // Disposes the iterator when it is disposable.
                    if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                    {
                        ((Disposable)iterator).dispose();
                    }
                }
            }
            finally
            {
                exitOperation(true);
            }
        }
    }

    @Override
    public final void setColorBalance(float r, float g, float b)
    {
        synchronized (syncRoot)
        {
            try
            {
                enterOperation(true);
                checkNotDisposed();

                int i = 0;
                int updatePalette = 0;
                Iterator iterator = blocks.iterator();
                try
                {
                    while (iterator.hasNext())
                    {
                        GifFrame image = (GifFrame)TypeHelper.as((GifBlock)iterator.next(), GifFrame.class);
                        if (image != null)
                        {
                            try
                            {
                                final MemoryBlockCache rowCache = new MemoryBlockCache(image);
                                try
                                {
                                    // Follows the same path as setOpacity, applying per-channel
                                    // gamma correction with r, g and b to the palette entries
                                    // instead of contrast.
                                    final ColorPalette2[] oldPalete = new ColorPalette2[1];
                                    oldPalete[0] = (image.getPalette() != null) ? image.getPalette() : getPalette();
                                    final int[] p = oldPalete[0].getArgbEntries();
                                    PixelMath.applyGammaCorrection(p, r, g, b);
                                    final ColorPalette2[] newPalete = new ColorPalette2[1];
                                    newPalete[0] = new ArgbPalette(p);
                                    if (image.getPalette() != null)
                                    {
                                        image.setOwner(newPalete[0]);

                                        rowCache.process(new MemoryBlockCache.RowCallback() {
                                                   @Override
                                                   public void invoke(RectangleInt rectangle, int[] copyPixels)
                                                   {
                                                       remapColors(oldPalete[0], newPalete[0], copyPixels);
                                                   }
                                               });
                                    }
                                    else if (updatePalette == 0)
                                    {
                                        setOwner(newPalete[0]);

                                        rowCache.process(new MemoryBlockCache.RowCallback() {
                                                   @Override
                                                   public void invoke(RectangleInt rectangle, int[] copyPixels)
                                                   {
                                                       remapColors(oldPalete[0], newPalete[0], copyPixels);
                                                   }
                                               });

                                        updatePalette = 1;
                                    }
                                }
                                finally
                                {
                                    rowCache.close();
                                }

                                i++;
                            }
                            catch (RuntimeException e)
                            {
                                throw new ImageProcessingException(StringFormatter.concat(new String[]{"Can't change gamma. Frame index: ", NumberFormatter.format(i)}), e);
                            }
                        }
                    }
                }
                finally
                {
                    if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                    {
                        ((Disposable)iterator).dispose();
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
     * Converts image to a grayscale image.
     * */
    @Override
    public final void reset()
    {
        synchronized (syncRoot)
        {
            try
            {
                enterShared();
                // Grayscale is applied to palette entries, not pixels: frame indices stay, and
                // each palette color becomes its Rec. 709 luma in all three channels with alpha
                // kept, so 0xFF804020 becomes about 0xFF4B4B4B.
                applyPixelOperation(new PixelOperation() {

                    @Override
                    public void apply(int[][] pixels, ColorPalette2 palette)
                    {
                        for (int i = 0; i < pixels[0].length; ++i)
                        {
                            int c = pixels[0][i];
                            byte gray = TypeHelper.toByte(0.2126 * (double)(c >> 16 & 0xFF) + 0.7152 * (double)(c >> 8 & 0xFF) + 0.0722 * (double)(c & 0xFF));
                            pixels[0][i] = (c & 0xFF000000) | (gray & 0xFF) << 16 | (gray & 0xFF) << 8 | gray & 0xFF;
                        }
                    }
                }, "Can't make image grayscale.");
            }
            finally
            {
                leaveShared();
            }
        }
    }

    /**
     * Binarizes image using the predefined threshold.
     * */
    @Override
    public final void setTransparency(final byte threshold)
    {
        synchronized (syncRoot)
        {
            try
            {
                enterShared();
                // Each palette entry is thresholded with the fixed byte, so pixels turn black or
                // white through their palette.
                applyPixelOperation(new PixelOperation() {

                    @Override
                    public void apply(int[][] pixels, ColorPalette2 palette)
                    {
                        binarize(pixels[0], threshold);
                    }
                }, "Can't make image binarization with predefined threshold.");
            }
            finally
            {
                leaveShared();
            }
        }
    }

    /**
     * Binarizes image using the Otsu threshold.
     * */
    @Override
    public final void clearCache()
    {
        synchronized (syncRoot)
        {
            try
            {
                enterShared();
                applyPixelOperation(new PixelOperation() {

                    @Override
                    public void apply(int[][] pixels, ColorPalette2 palette)
                    {
                        // The Otsu threshold is computed from the entries of each palette, not
                        // from pixel counts, so each palette gets its own limit.
                        byte limit = PixelMath.computeOtsuThreshold(new int[][]{ pixels[0] });
                        binarize(pixels[0], limit);
                    }
                }, "Can't make image binarization with Otsu threshold.");
            }
            finally
            {
                leaveShared();
            }
        }
    }

    /**
     * Binarizes image using Bradley's adaptive thresholding algorithm.
     * */
    @Override
    public final void setDpi(double sensitivity)
    {
        synchronized (syncRoot)
        {
            try
            {
                enterOperation(true);
                // The filter covers the whole image bounds; its completion handler runs a palette
                // operation through applyPixelOperation.
                final AdaptiveThresholdFilter filter = new AdaptiveThresholdFilter(this, getBounds(), sensitivity);
                try
                {
                    filter.setCompletionHandler(new ActionDelegates.NoArgAction() {

                        @Override
                        public void invoke()
                        {
                            applyPixelOperation(new PixelOperation() {

                                @Override
                                public void apply(int[][] pixels, ColorPalette2 palette)
                                {
                                    // When a palette is supplied, a new palette from
                                    // ColorPalette2Holder.create is passed to setPixel with color
                                    // 0 and the stride, and its entries replace the palette data.
                                    if (palette != null)
                                    {
                                        final ColorPalette2 p = ColorPalette2Holder.create();
                                        setPixel(0, getStride(), p);
                                        pixels[0] = p.getArgbEntries();
                                    }
                                }
                            }, "Can't make image binarization using Bradley's adaptive thresholding algorithm.");
                        }
                    });

                    RenderCache cache = RenderCache.getInstance();
                    // Registers this image with the shared render cache under the XOR of the
                    // cache's and image's hash codes, then renders the bounds through the filter.
                    cache.addReference(this, cache.hashCode() ^ this.hashCode());
                    cache.renderTracked(this, getBounds(), filter);
                }
                finally
                {
                    // The filter is closed whether or not rendering succeeds.
                    filter.close();
                }
            }
            finally
            {
                exitOperation(true);
            }
        }
    }

    /**
     * Removes redundant graphic control extension blocks.
     * */
    public final void optimizeBlocks()
    {
        synchronized (syncRoot)
        {
            try
            {
                enterShared();
                // Locked wrapper: removeRedundantFrames itself takes no lock.
                removeRedundantFrames();
            }
            finally
            {
                leaveShared();
            }
        }
    }

    /**
     * Removes all blocks.
     * */
    public final void clearAll()
    {
        synchronized (syncRoot)
        {
            try
            {
                enterShared();
                // Empties the block list and forgets the cache and active frame.
                clearBlocks();
            }
            finally
            {
                leaveShared();
            }
        }
    }

    /**
     * Inserts the specified block at the specified index in the image.
     * 
     * @param index The zero-based index at which block should be inserted.
     * @param block A block to insert.
     * */
    public final void insertBlockAt(int index, GifBlock block)
    {
        synchronized (syncRoot)
        {
            try
            {
                enterShared();
                // Locked wrapper around insertBlock, which checks ownership and rebuilds the frame
                // cache.
                insertBlock(index, block);
            }
            finally
            {
                leaveShared();
            }
        }
    }

    /**
     * Adds the specified block to the image.
     * */
    public final void addBlock(GifBlock block)
    {
        synchronized (syncRoot)
        {
            try
            {
                enterShared();
                addBlockInternal(block);
            }
            finally
            {
                leaveShared();
            }
        }
    }

    /**
     * Removes the specified block from the image.
     * */
    public final void removeBlock(GifBlock block)
    {
        synchronized (syncRoot)
        {
            try
            {
                enterShared();
                removeBlockInternal(block);
            }
            finally
            {
                leaveShared();
            }
        }
    }

    /**
     * Resize all frames inside GIF image.
     * */
    public final void resizeFrames(int w, int h, int resizeType)
    {
        synchronized (syncRoot)
        {
            try
            {
                enterShared();
                checkNotDisposed();

                // Frames scale by the screen ratio with 0.5 added before conversion; a 200-wide
                // screen resized to 150 turns a 33-wide frame into 24.75 + 0.5 = 25.25, stored as
                // 25. Unlike resize, frame positions are left as they are.
                double differenceBM = (double)w / getWidth4();
                double differenceBN = (double)h / getHeight4();
                Iterator iterator = blocks.iterator();
                try
                {
                    while (iterator.hasNext())
                    {
                        GifBlock item = (GifBlock)iterator.next();
                        GifFrame frame = (GifFrame)TypeHelper.as(item, GifFrame.class);
                        if (frame != null)
                        {
                            frame.resize(TypeHelper.toInt(differenceBM * frame.getWidth4() + .5), TypeHelper.toInt(differenceBN * frame.getHeight4() + .5), resizeType);
                        }
                    }
                }
                finally
                {
                    if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                    {
                        ((Disposable)iterator).dispose();
                    }
                }

                // The screen takes the requested size, masked to 16 bits.
                descriptor.setWidth(w & 0xFFFF);
                descriptor.setHeight(h & 0xFFFF);
            }
            finally
            {
                leaveShared();
            }
        }
    }

    /**
     * For each graphic control block at i, later control blocks up to the next frame or plain-text
     * block are marked for removal and scanning resumes after that frame, so the first control
     * block of each run stays. For [GCE, App, GCE, Frame, GCE] only index 2 goes. A run with no
     * frame after it ends the scan and keeps its blocks.
     */
    public final void removeRedundantFrames()
    {
        checkNotDisposed();
        StyleSet extControls = new StyleSet();
        for (int i = 0; i < blocks.size(); i++)
        {
            if (TypeHelper.is(blocks.get_Item(i), GraphicControlExtension.class))
            {
                StyleSet savedItem = new StyleSet();
                int j;
                for (j = i + 1; j < blocks.size(); j++)
                {
                    GifBlock item = blocks.get_Item(j);
                    if (TypeHelper.is(item, GraphicControlExtension.class))
                    {
                        savedItem.add(j);
                    }
                    else if (TypeHelper.is(item, GifFrame.class) || TypeHelper.is(item, PlainTextExtension.class))
                    {
                        extControls.addRange(savedItem.toArray());
                        i = j;
                        break;
                    }
                }

                if (j == blocks.size())
                    break;
            }
        }

        // Indices were recorded in increasing order; removing from the last one down keeps each
        // remaining index pointing at the same block.
        for (int i = extControls.size() - 1; i >= 0; i--)
        {
            int index = extControls.get(i);
            Image3 frame = (Image3)TypeHelper.as(blocks.get_Item(index), Image3.class);
            if (frame != null)
                frame.setContainer(null);

            blocks.removeAt(index);
        }
    }

    public final void clearBlocks()
    {
        checkNotDisposed();
        blocks.clear();
        frameCache = null;
        activeFrame = null;
    }

    /**
     * index counts blocks, not pages. A frame already owned by this image may be inserted again,
     * one owned by another is rejected, and the cache is rebuilt so pages include the new frame.
     */
    public final void insertBlock(int index, GifBlock block)
    {
        checkNotDisposed();

        if (block == null)
            throw new ArgumentNullException("block");

        Image3 frame = (Image3)TypeHelper.as(block, Image3.class);
        if (frame != null && frame.getContainer() != null && frame.getContainer() != this)
            throw new ArgumentOutOfRangeException("block", "The block belongs to other image and cannot be inserted into this GIF image.");

        blocks.insertItem(index, block);
        if (frame != null)
            frame.setContainer(this);

        rebuildFrameCache();
    }

    /**
     * Appends with the same ownership rule as insertBlock; addBlock, setLoopCount and
     * updateXmpMetadata use this path.
     */
    private void addBlockInternal(GifBlock block)
    {
        checkNotDisposed();

        if (block == null)
            throw new ArgumentNullException("block");

        Image3 frame = (Image3)TypeHelper.as(block, Image3.class);
        if (frame != null && frame.getContainer() != null && frame.getContainer() != this)
            throw new ArgumentOutOfRangeException("block", "The block belongs to other image and cannot be added to this GIF image.");

        blocks.addItem(block);
        if (frame != null)
            frame.setContainer(this);

        rebuildFrameCache();
    }

    /**
     * Only frames must belong to this image; other blocks are removed without an ownership check.
     */
    private void removeBlockInternal(GifBlock block)
    {
        checkNotDisposed();
        if (block == null)
            throw new ArgumentNullException("block");

        Image3 frame = (Image3)TypeHelper.as(block, Image3.class);
        if (frame != null && frame.getContainer() != this)
            throw new ArgumentOutOfRangeException("block", "The block does not belong to the current GIF image.");

        blocks.removeItem(block);
        if (frame != null)
            frame.setContainer(null);

        // Removing the active frame leaves no active frame, which the delegating members need set
        // again.
        if (activeFrame == block)
            activeFrame = null;

        rebuildFrameCache();
    }

    /**
     * Returns a new list of the GifFrame blocks in order; later block changes do not alter it.
     */
    public IGenericEnumerable<GifFrame> getFrameEnumerable()
    {
        List<GifFrame> frames = new List<GifFrame>();
        Iterator iterator = blocks.iterator();
        while (iterator.hasNext())
        {
            Object block = iterator.next();
            if (block instanceof GifFrame)
            {
                frames.add((GifFrame)block);
            }
        }

        return frames;
    }

    /**
     * Replaces every XMP application block with one built from the current metadata, appended at
     * the end of the list, so the XMP block follows all frames. Matching blocks are collected
     * first and removed in a second pass, keeping the list unchanged while its iterator is in use.
     */
    private void updateXmpMetadata()
    {
        List<ApplicationExtension> items = new List<ApplicationExtension>();
        byte[] signatureId = ByteEncoder.getASCII().getBytes("XMP");
        Iterator iterator = blocks.iterator();
        try
        {
            while (iterator.hasNext())
            {
                GifBlock item = (GifBlock)iterator.next();
                ApplicationExtension extension = (ApplicationExtension)TypeHelper.as(item, ApplicationExtension.class);
                if (extension != null)
                {
                    byte[] applicationId = extension.getAuthCode();
                    if ("XMP Data".equals(extension.getAppIdentifier()) && applicationId.length == "XMP".length() && applicationId[0] == signatureId[0] && applicationId[1] == signatureId[1]
                        && applicationId[2] == signatureId[2])
                    {
                        items.addItem(extension);
                    }
                }
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
            {
                ((Disposable)iterator).dispose();
            }
        }

        Iterator itemIterator = items.iterator();
        try
        {
            while (itemIterator.hasNext())
            {
                removeBlockInternal((GifBlock)itemIterator.next());
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(itemIterator, Disposable.class))
            {
                ((Disposable)itemIterator).dispose();
            }
        }

        // With null metadata the old XMP blocks are only removed.
        if (metadata != null)
        {
            String metaXml = metadata.buildXml();
            byte[] xmlBytes = ByteEncoder.getUTF8().getBytes(metaXml);
            ApplicationExtension extension = new ApplicationExtension();
            extension.setAppIdentifier("XMP Data");
            extension.setAuthCode(signatureId);
            extension.setData(xmlBytes);
            addBlockInternal((GifBlock)extension);
        }
    }

    /**
     * Runs operation on each local frame palette, and once on the global palette for the first
     * frame that has none; the result becomes a new palette owned by that frame or by the image.
     * With no frames, even the global palette is left alone, and a null operation does nothing.
     */
    private void applyPixelOperation(PixelOperation operation, String message)
    {
        if (operation == null)
            return;

        checkNotDisposed();
        int index = 0;
        boolean updatePalette = false;
        Iterator iterator = blocks.iterator();
        try
        {
            while (iterator.hasNext())
            {
                GifBlock item = (GifBlock)iterator.next();
                GifFrame image = (GifFrame)TypeHelper.as(item, GifFrame.class);
                // Frames without a local palette are skipped once the global palette has been
                // handled.
                if (image != null && (image.getPalette() != null || !updatePalette))
                {
                    try
                    {
                        int[] p;
                        ColorPalette2 palette;
                        if (image.getPalette() != null)
                        {
                            p = image.getPalette().getArgbEntries();
                            palette = image.getPalette();
                        }
                        else
                        {
                            p = getPalette().getArgbEntries();
                            palette = getPalette();
                        }
                        // Wrapping in a one-slot array lets the operation hand back a different
                        // array, as the adaptive threshold handler does.
                        int[][] arr = new int[][]{ p };
                        operation.apply(arr, palette);
                        p = arr[0];
                        if (image.getPalette() != null)
                        {
                            image.setOwner(new ArgbPalette(p));
                        }
                        else
                        {
                            setOwner(new ArgbPalette(p));
                            updatePalette = true;
                        }
                    }
                    catch (RuntimeException e)
                    {
                        throw new ImageProcessingException(StringFormatter.concat(new String[]{message, " Frame index: ", NumberFormatter.format(index)}), e);
                    }

                    // index counts only processed frames, so it can differ from the page index.
                    index++;
                }
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
            {
                ((Disposable)iterator).dispose();
            }
        }
    }

    @Override
    protected final boolean isFlagSet(int flag)
    {
        // These three flag numbers are reported set; all others defer to the base.
        if (flag == 3 || flag == 2 || flag == 15)
            return true;

        return super.isFlagSet(flag);
    }

    @Override
    protected final void writeData(Stream stream)
    {
        checkNotDisposed();
        updateMetadata();

        // Write order is descriptor, global palette if any, each block in list order with frames
        // tracked as pages, then the trailer.
        OffsetStream dataStream = new OffsetStream(stream);
        try
        {
            ExportScope.begin(this, createContext());
            try
            {
                descriptor.writeTo(dataStream);
                if (this.getPalette() != null)
                    GifUtils.writePalette(dataStream, this.getPalette());

                // The XMP block is refreshed after the palette is written and before blocks are
                // iterated, so the new block is written too.
                updateXmpMetadata();
                PageStateTracker tracker = new PageStateTracker();
                int index = 0;
                Iterator iterator = blocks.iterator();
                while (iterator.hasNext())
                {
                    GifBlock block = (GifBlock)iterator.next();
                    if (TypeHelper.is(block, Image3.class))
                    {
                        // Only Image3 blocks open and close a page, numbered 0, 1, 2 in order;
                        // extensions are written between pages.
                        tracker.beginPage(index++, TypeHelper.as(block, Image3.class));
                    }

                    block.saveToStream(dataStream.getStream());
                    if (TypeHelper.is(block, Image3.class))
                    {
                        tracker.endPage();
                    }
                }

                // Byte 59 (0x3B) is the GIF trailer, written only when writeTrailer is set.
                if (writeTrailer)
                    dataStream.writeByte(59);

                // Sets the length to the write position, dropping anything beyond it.
                dataStream.setLength(dataStream.getPosition());
            }
            finally
            {
                // The export scope ends and the shared stream is closed even if writing fails; the
                // wrapper is closed by the outer finally.
                ExportScope.end(this);
                StreamCache streamCache = (StreamCache)StreamCache.getInstance();
                StreamCache.closeSharedStream(dataStream);
            }
        }
        finally
        {
            dataStream.close();
        }
    }

    @Override
    public final void applyFilter(float quality, boolean fillBackground, ArgbColor backgroundValue)
    {
        super.applyFilter(quality, fillBackground, backgroundValue);
        // After the base work, the screen takes the active frame's size, so a frame must be
        // active.
        setPixelsAt(activeFrame.getWidth4(), activeFrame.getHeight4());
    }

    @Override
    protected final void setPixelsAt(int width, int height)
    {
        // Width and height are masked to 16 bits, so 65537 would store 1.
        descriptor.setWidth(width & 0xFFFF);
        descriptor.setHeight(height & 0xFFFF);
    }

    @Override
    protected final void onOwnerChanging(ColorPalette2 oldPalette, ColorPalette2 palette)
    {
        // Accepts null or a count of 2, 4, 8 and so on up to 256; any other count, such as 100,
        // throws before the base sees the change.
        if (palette == null || palette.getCount() == 2 || palette.getCount() == 4 || palette.getCount() == 8 || palette.getCount() == 16 || palette.getCount() == 32 || palette.getCount() == 64 || palette.getCount() == 128 || palette.getCount() == 256)
            super.onOwnerChanging(oldPalette, palette);
        else
            throw new ImageException("The color palette cannot be changed as palette specified should contain entries count equal to power of 2. Minimal palette size is 2, maximal is 256.");
    }

    @Override
    protected final void onOwnerChanged(ColorPalette2 oldPalette, ColorPalette2 newPalette)
    {
        // The descriptor takes the new palette before the base is notified.
        descriptor.setPalette(newPalette);
        super.onOwnerChanged(oldPalette, newPalette);
    }

    @Override
    protected final void onDisposed()
    {
        // After the base disposes, references to blocks, frames, options and metadata are dropped.
        super.onDisposed();
        blocks.clear();
        frameCache = null;
        palette2 = null;
        activeFrame = null;
        metadata = null;
    }

    public RectangleInt createContext()
    {
        // Bounds come from BoundsCalculator; writeData passes them to ExportScope.begin.
        return BoundsCalculator.getCombinedBounds(this);
    }

    /**
     * Operations get palette entries in a one-slot array so they may replace them; palette is the
     * palette those entries came from.
     */
    interface PixelOperation
    {
        void apply(int[][] pixels, ColorPalette2 palette);
    }

    /**
     * Forwards pixel access to the active frame of an image held through a weak reference.
     * */
    private static class WeakFrameProxy implements RegionRenderer
    {
        /**
         * Weak, so the proxy registered with the base does not by itself keep the image reachable.
         */
        private final WeakReference<GifImage> owner;

        public WeakFrameProxy(GifImage image)
        {
            owner = new WeakReference<GifImage>(image);
        }

        @Override
        public final boolean isReady()
        {
            // Not ready once the image has been collected.
            GifImage image = owner.get();
            if (image != null)
            {
                return image.activeFrame.isReady();
            }
            else
            {
                return false;
            }
        }

        @Override
        public final ImageCreateOptions getPaint()
        {
            // Null once the image has been collected.
            GifImage image = owner.get();
            if (image != null)
            {
                return image.activeFrame.getPaint();
            }
            else
            {
                return null;
            }
        }

        @Override
        public final void clip(RectangleInt rectangle, PixelWriter target)
        {
            // Throws when the image is gone or no frame is active.
            GifImage image = owner.get();
            if (image != null && image.activeFrame != null)
            {
                image.activeFrame.clip(rectangle, target);
            }
            else
            {
                throw new ImageException("Cannot load pixels as no active GIF frame exists. Select an active frame first.");
            }
        }

        @Override
        public final void render(RectangleInt rectangle, ImageCreateOptions bg, ImageRenderer target)
        {
            // Does nothing once the image has been collected.
            GifImage image = owner.get();
            if (image != null)
            {
                image.activeFrame.render(rectangle, bg, target);
            }
        }
    }
}
