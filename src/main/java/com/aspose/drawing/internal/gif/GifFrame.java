/*
 * Represents one GIF image block: its position, size, packed descriptor flags and colour bits,
 * plus the pixels and palette it inherits from ProcessableImage. Per-frame settings such as delay,
 * disposal and transparency live in a GraphicControlExtension. That extension is found by scanning
 * the container GifImage's block list backwards from this frame, or is taken from a cached
 * extension. toRasterImage and convert compose the frame over earlier pages through updateIndices
 * and materialize, so the result depends on each page's disposal method. writeData emits the
 * descriptor, any local palette and the LZW-coded pixels through writeImage and writeFrameData,
 * and later writes are narrowed to the bounds it saved. Palette changes pass through
 * onOwnerChanging and onOwnerChanged, which re-resolve the transparent index and rebuild the
 * packed flags.
 */
package com.aspose.drawing.internal.gif;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.gifformat.GifBlock;
import com.aspose.drawing.internal.gif4.GifImage;

import com.aspose.drawing.internal.gifformat.GifUtils;
import com.aspose.drawing.internal.gifformat.LzwFrameLoader;
import com.aspose.drawing.internal.gifencoding.PixelBlender;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.arrays2.ShortWriter;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.convert.BoundsCalculator;
import com.aspose.drawing.internal.quantization.PaletteBits;
import com.aspose.drawing.internal.geometry2.AlphaRenderer;
import com.aspose.drawing.internal.geometry2.PartialProcessor;
import com.aspose.drawing.internal.geometry2.RasterImageWrapper;
import com.aspose.drawing.internal.geometry2.ToleranceEncoder;
import com.aspose.drawing.internal.holders.Activatable;
import com.aspose.drawing.internal.imaging.PixelMath;
import com.aspose.drawing.internal.imaging2.ArgbColor;
import com.aspose.drawing.internal.imaging2.ArgbPalette;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.imaging2.ImageOptionsBase;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.ProcessableImage;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RegionRenderer;
import com.aspose.drawing.internal.imaging2.ShortConverter;
import com.aspose.drawing.internal.imaging2.Size2;
import com.aspose.drawing.internal.errors.TiffReadException;
import com.aspose.drawing.internal.paletteerrors.InvalidPaletteException;
import com.aspose.drawing.internal.tiff6.GifOptions;
import com.aspose.drawing.internal.uri.ByteConverter;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.system.io.Stream;

import java.io.InputStream;
import java.util.Arrays;

public final class GifFrame extends ProcessableImage implements Activatable, GifBlock, ShortConverter {
    
    public final static int IMAGE_SEPARATOR = 0x2C;
    
    /**
     * Returned by getDuration as it is, not multiplied, when the frame has no graphic control
     * extension.
     */
    public final static int DEFAULT_DELAY = 10;

    /**
     * Frame at the origin; the chained constructor gives it no palette, packed flags of 0 and 8
     * colour bits.
     */
    public GifFrame(int width, int height) {
        this(0, 0, width, height);
    }

    /**
     * Chains to the private constructor with no loader, so the frame is not registered with any
     * LzwFrameLoader.
     */
    public GifFrame(int left, int top, int width, int height) {
        this(null, left, top, width, height, null, false, false, (byte) 8);
    }

    /**
     * A non-null palette must have a power-of-two entry count of 2 or more, or packFlags throws
     * ArgumentOutOfRangeException.
     */
    public GifFrame(int left, int top, int width, int height, ColorPalette2 palette, boolean hasTransparentColor, boolean sorted, byte bitsPerPixel) {
        this(null, left, top, width, height, palette, hasTransparentColor, sorted, bitsPerPixel);
    }

    public GifFrame(RasterImage source) {
        this(source, 0, 0, false, false, (byte) 8);
    }

    public GifFrame(RasterImage source, int left, int top) {
        this(source, left, top, false, false, (byte) 8);
    }

    /**
     * Width, height and palette come from the source image through loadFrame; only the position
     * and flags are chosen here.
     */
    public GifFrame(RasterImage source, int left, int top, boolean hasTransparentColor, boolean sorted, byte bitsPerPixel) {
        if (source == null) {
            throw new ArgumentNullException("image");
        }

        this.loadFrame(new RasterImageWrapper(source), left, top, hasTransparentColor, sorted, bitsPerPixel);
    }

    public GifFrame(InputStream sourceStream) {
        this(Stream.fromJava(sourceStream));
    }

    public GifFrame(Stream sourceStream) {
        this(sourceStream, 0, 0, false, false, (byte) 8);
    }

    public GifFrame(InputStream sourceStream, int left, int top) {
        this(Stream.fromJava(sourceStream), left, top);
    }

    GifFrame(Stream sourceStream, int left, int top) {
        this(sourceStream, left, top, false, false, (byte) 8);
    }

    public GifFrame(InputStream sourceStream, int left, int top, boolean hasTransparentColor, boolean sorted, byte bitsPerPixel) {
        this(Stream.fromJava(sourceStream), left, top, hasTransparentColor, sorted, bitsPerPixel);
    }

    /**
     * The null check reports the parameter as "stream"; on success the wrapper around the stream
     * is handed to setOwner by loadFrame.
     */
    GifFrame(Stream sourceStream, int left, int top, boolean hasTransparentColor, boolean sorted, byte bitsPerPixel) {
        if (sourceStream == null) {
            throw new ArgumentNullException("stream");
        }

        this.loadFrame(new RasterImageWrapper(sourceStream), left, top, hasTransparentColor, sorted, bitsPerPixel);
    }

    public GifFrame(String filename) {
        this(filename, 0, 0, false, false, (byte) 8);
    }

    public GifFrame(String filename, int left, int top) {
        this(filename, left, top, false, false, (byte) 8);
    }

    /**
     * The null check reports the parameter as "path"; the file is opened through a
     * RasterImageWrapper that loadFrame disposes if loading fails.
     */
    public GifFrame(String filename, int left, int top, boolean hasTransparentColor, boolean sorted, byte bitsPerPixel) {
        if (filename == null) {
            throw new ArgumentNullException("path");
        }

        this.loadFrame(new RasterImageWrapper(filename), left, top, hasTransparentColor, sorted, bitsPerPixel);
    }

    /**
     * Width and height are masked to 16 bits, the size of GIF descriptor fields; for example,
     * 70000 becomes 4464. With a loader, the frame and the loader are linked both ways: the loader
     * becomes this frame's owner and receives the frame through setFrame.
     */
    private GifFrame(LzwFrameLoader owner, int left, int top, int width, int height, ColorPalette2 palette, boolean hasTransparentColor, boolean sorted, byte bitsPerPixel) {
        super(palette);
        initialize(palette, left, top, (width & 0xFFFF), (height & 0xFFFF), hasTransparentColor, sorted, bitsPerPixel);
        if (owner != null) {
            this.setOwner(owner);
            owner.setFrame(this);
        }
    }

    /**
     * The frame palette wins over the other one, which callers pass as the container's palette. It
     * throws InvalidPaletteException only when both are null, so it never returns null.
     */
    public static ColorPalette2 resolvePalette(ColorPalette2 frameColorPalette, ColorPalette2 anotherColorPalette) {
        ColorPalette2 result = null;
        if (frameColorPalette != null) {
            result = frameColorPalette;
        } else if (anotherColorPalette != null) {
            result = anotherColorPalette;
        }

        if (result == null) {
            throw new InvalidPaletteException("Cannot work with GIF frame pixels since palette is not present neither in GIF image nor in GIF frame. Tip: setup color palette first.");
        }

        return result;
    }

    /**
     * Builds the descriptor flag byte: 0x80 marks a palette and the low bits hold log2(count) - 1;
     * 0x20 is set for hasTransparentColor and 0x40 for sorted. The loop halves the count down to 2
     * and rejects any odd value above 2. Example: 16 entries halve to 8, 4 and 2, giving pow 3 and
     * the byte 0x83, which becomes 0xC3 when sorted. A null palette starts from 0.
     */
    public static byte packFlags(ColorPalette2 palette, boolean hasTransparentColor, boolean sorted) {
        byte result = 0;

        if (palette != null) {
            byte pow = 0;
            int entriesCount = palette.getCount();
            // A single entry would skip the loop and pass as pow 0, so it is rejected separately.
            if (entriesCount == 1) {
                throw new ArgumentOutOfRangeException("colorPalette", "The color palette must contain entries count equal to the power of 2. Minimal entries count are 2 and maximal 256.");
            }

            while (entriesCount > 2) {
                if ((entriesCount & 1) == 1) {
                    throw new ArgumentOutOfRangeException("colorPalette", "The color palette must contain entries count equal to the power of 2. Minimal entries count are 2 and maximal 256.");
                }

                entriesCount = entriesCount >> 1;
                pow += (byte) 1;
            }

            result = (byte) (pow & 0xFF);
            result = (byte) (0x80 | result & 255);
        }

        if (hasTransparentColor) {
            result = (byte) (0x20 | result & 255);
        }

        if (sorted) {
            result = (byte) (0x40 | result & 255);
        }

        return result;
    }

    /**
     * The only public way to build a frame bound to an LzwFrameLoader; the private constructor
     * registers it with that loader.
     */
    public static GifFrame createFrame(LzwFrameLoader owner, int left, int top, int width, int height, ColorPalette2 palette, boolean hasTransparentColor, boolean sorted, byte bitsPerPixel) {
        return new GifFrame(owner, left, top, width, height, palette, hasTransparentColor, sorted, bitsPerPixel);
    }

    /**
     * Writes the separator, then left, top, width and height through ShortWriter, then the flag
     * byte; any local palette and the pixel data follow from the caller.
     */
    public static void writeImageDescriptor(OffsetStream stream, RectangleInt bounds, byte packedFlags) {
        stream.writeByte(0x2C);

        ShortWriter shortWriter = new ShortWriter(stream);
        shortWriter.writeShort(bounds.getLeft());
        shortWriter.writeShort(bounds.getTop());
        shortWriter.writeShort(bounds.getWidth());
        shortWriter.writeShort(bounds.getHeight());

        stream.writeByte(packedFlags);
    }

    /**
     * All options are checked before the first byte is written, so invalid options leave the
     * stream untouched. The LZW code size byte (the colour bits) must precede the pixel data.
     */
    public static void encodeFrame(RasterImage image, OffsetStream stream, RectangleInt bounds, GifOptions gifSaveOptions) {
        if (gifSaveOptions == null) {
            throw new ArgumentNullException("gifSaveOptions");
        }

        if (gifSaveOptions.getPalette() == null) {
            throw new ArgumentNullException("palette");
        }

        // The delay is checked against 0..1000 here but is not written by this method.
        if (gifSaveOptions.getFrameDelay() < 0 || gifSaveOptions.getFrameDelay() > 1000) {
            throw new ArgumentException("GifOptions.MaxDiff must be in range [0, 1000].");
        }

        // getColorCount is truncated to one byte; writeData sets it from the colour bits, 2 to 8.
        stream.writeByte((byte) gifSaveOptions.getColorCount());
        writeFrameData(image, stream, bounds, gifSaveOptions);
    }

    /**
     * Clips the requested bounds to the image and streams the clipped pixels through a
     * PixelBlender. With a non-null comment in the options and a non-empty clip, the blender is
     * built over the clipped rectangle; otherwise it gets the bounds as passed. A clip with zero
     * width or height writes no pixels, but the blender is still released through disposeCore and
     * then dispose.
     */
    private static void writeFrameData(RasterImage image, OffsetStream stream, RectangleInt inputBounds, GifOptions gifSaveOptions) {
        RectangleInt rectangle = inputBounds;
        inputBounds = GifUtils.intersectAndOffsetImage(image, inputBounds);
        if (gifSaveOptions.getComment() != null && !inputBounds.isEmpty()) {
            // use the combined bounds when the option is set and they are not empty
            rectangle = inputBounds;
        }

        PixelBlender pixelBlender = new PixelBlender(image, stream, rectangle, gifSaveOptions);
        try {
            if (inputBounds.getWidth() > 0 && inputBounds.getHeight() > 0) {
                boolean sorted = gifSaveOptions.getSorted();
                GifFrame gifFrame = TypeHelper.asType(image, GifFrame.class);
                // Only a GifFrame whose owner is an LzwFrameLoader changes the path; any other
                // image uses the sorted option as given.
                LzwFrameLoader imageOwner = gifFrame == null ? null : TypeHelper.asType(gifFrame.getOwner2(), LzwFrameLoader.class);
                if (imageOwner != null) {
                    // An active frame forces processWithProgress. Example: option sorted and frame
                    // not active gives sorted true, so processInterlaced runs while the loader's
                    // interlaced flag is false. That flag is reset to false after processing.
                    sorted = !gifFrame.isActive() && gifSaveOptions.getSorted();
                    imageOwner.setInterlaced(!sorted);
                }

                // processInterlaced also receives the full image width and height, while
                // processWithProgress only gets the clipped bounds.
                if (sorted) {
                    PartialProcessor.processInterlaced(inputBounds, image.getWidth4(), image.getHeight4(), pixelBlender, image);
                } else {
                    PartialProcessor.processWithProgress(inputBounds, pixelBlender, image);
                }

                if (imageOwner != null) {
                    imageOwner.setInterlaced(false);
                }
            }

            pixelBlender.disposeCore(true);
        } finally {
            if (pixelBlender != null) {
                pixelBlender.dispose();
            }
        }
    }

    /**
     * A contained frame reports its container's memory settings (see getDisplaySettings), so
     * setting its own is refused.
     */
    @Override
    public void setDisplaySettings(com.aspose.drawing.internal.allocation.MemoryScope memoryManager, boolean releaseCurrentManager) {
        if (this.getContainer() != null) {
            throw new NotSupportedException("Setting a memory manager for an image-related frame is not allowed.");
        }

        super.setDisplaySettings(memoryManager, releaseCurrentManager);
    }

    /**
     * Fixed at 4 whatever the frame size.
     */
    @Override
    public long getDataLength() {
        return 4L;
    }

    @Override
    public int getWidth4() {
        return width;
    }

    @Override
    public int getHeight4() {
        return height;
    }

    /**
     * Returns the colour bits (2 to 8), not a row length; writeData passes this to setColorCount,
     * so it becomes the code size byte.
     */
    @Override
    public int getStride() {
        checkNotDisposed();
        return bitsPerPixel2 & 0xFF;
    }

    /**
     * Converts the extension's delay from hundredths of a second to milliseconds: a delay of 5
     * gives 50.
     */
    @Override
    public int getDuration() {
        GraphicControlExtension gce = getGraphicControlExtension();
        if (gce == null) return DEFAULT_DELAY;
        return (gce.getDelayTime() & 0xFFFF) * 10;
    }

    @Override
    public int getTop() {
        return top;
    }

    @Override
    public int getLeft() {
        return left;
    }

    /**
     * A frame is a single animation frame.
     */
    @Override
    public int getFrameCount() {
        return 1;
    }

    /**
     * The frame as the animation shows it, composed over the frames before it (see materialize);
     * the frame itself when there is nothing to compose.
     */
    @Override
    public RasterImage toRasterImage() {
        return materialize(true);
    }

    /**
     * The same composed frame as toRasterImage; a result other than this frame is the caller's to
     * close.
     */
    @Override
    public RasterImage convert() {
        return materialize(true);
    }

    /**
     * Stores milliseconds as hundredths by integer division: 250 becomes 25 and 9 becomes 0. It
     * does nothing when no extension exists and does not create one.
     */
    public void setDelay(int delay) {
        GraphicControlExtension gce = getGraphicControlExtension();
        if (gce != null) gce.setDelayTime(delay / 10 & 0xFFFF);
    }

    /**
     * Reads bit 0x40, the bit packFlags sets for sorted; isActive and writeData rely on it.
     */
    public boolean isSorted() {
        checkNotDisposed();
        return ((packedFlags & 0xFF) & 0x40) != 0;
    }


    /**
     * Active means the 0x40 bit is set; writeFrameData sends active loader-owned frames down the
     * processWithProgress path.
     */
    @Override
    public boolean isActive() {
        return isSorted();
    }

    /**
     * Mask 0xBF clears only bit 0x40 and keeps every other flag.
     */
    public void setSorted(boolean value) {
        checkNotDisposed();
        packedFlags = value ? (byte) ((packedFlags & 0xFF) | 0x40) : (byte) ((packedFlags & 0xFF) & 0xBF);
    }

    /**
     * Reads bit 0x20, the same bit packFlags sets for hasTransparentColor.
     */
    public boolean isInterlaced() {
        checkNotDisposed();
        return ((packedFlags & 0xFF) & 0x20) != 0;
    }

    /**
     * Mask 0xDF clears only bit 0x20.
     */
    public void setInterlaced(boolean value) {
        checkNotDisposed();
        packedFlags = value ? (byte) ((packedFlags & 0xFF) | 0x20) : (byte) ((packedFlags & 0xFF) & 0xDF);
    }

    public byte getColorBits() {
        checkNotDisposed();
        return bitsPerPixel2;
    }

    /**
     * Unlike initialize, which clamps, this rejects values outside 2 to 8 (read unsigned) and
     * keeps the old value. onOwnerChanged calls it with PaletteBits.bitsFor of a palette.
     */
    public void binarizeInternal(byte value) {
        checkNotDisposed();
        if ((value & 0xFF) > 8) {
            throw new ArgumentOutOfRangeException("value", "Too big bits per pixel. The maximal allowed is 8 bits.");
        } else if ((value & 0xFF) < 2) {
            throw new ArgumentOutOfRangeException("value", "Too small bits per pixel. The minimal allowed is 2 bits.");
        } else {
            bitsPerPixel2 = value;
        }
    }

    public int getLeftPosition() {
        return left;
    }

    public void setLeftPosition(int left) {
        this.left = left;
    }

    /**
     * Picks the rectangle to encode in this order: the dirty rectangle if set, else the
     * container's bounds if there is a container, else the frame's own bounds. writeData passes
     * the result as the options comment.
     */
    public RectangleInt unbindOwner() {
        RectangleInt intersection = TypeHelper.coalesce(dirtyRect,
                getContainer() != null ? BoundsCalculator.getBounds(getContainer()) : null);

        RectangleInt bounds = BoundsCalculator.getBounds(this);
        return TypeHelper.coalesce(intersection, bounds);
    }

    /**
     * A zero-area rectangle clears the dirty rectangle, so unbindOwner falls back to the container
     * or frame bounds.
     */
    public void setDirtyRect(RectangleInt rectangle) {
        dirtyRect = rectangle.hasZeroArea() ? null : rectangle;
    }

    /**
     * A new object on each call, so applyDefaultBounds can intersect it in place without touching
     * the frame's fields.
     */
    public RectangleInt getBounds() {
        return new RectangleInt(left, top, getWidth4(), getHeight4());
    }

    /**
     * Unlike the private constructor, the values are stored without 16-bit masking.
     */
    public void setBounds(RectangleInt bounds) {
        this.left = bounds.getLeft();
        this.top = bounds.getTop();
        this.width = bounds.getWidth();
        this.height = bounds.getHeight();
    }

    public int getTopPosition() {
        return top;
    }

    public void setTopPosition(int top) {
        this.top = top;
    }

    /**
     * Maps the extension's disposal method to the frame's code: 2 gives 1, 3 gives 2 and anything
     * else gives 0. A frame with no extension reports 1, the same as method 2.
     */
    @Override
    public int getDisposalMode() {
        GraphicControlExtension gce = getGraphicControlExtension();
        if (gce == null) return 1;

        switch (gce.getDisposalMethod()) // map the extension's disposal code to the frame's
        {
            case 2:
                return 1;
            case 3:
                return 2;
            default:
                return 0;
        }
    }

    /**
     * Empty colour when the frame has no container or the container has no background colour.
     */
    @Override
    public ArgbColor getBackgroundColor() {
        ArgbColor val = TypeHelper.coalesce(
                getContainer() != null ? getContainer().getBackgroundColor() : null, ArgbColor.empty());

        return val;
    }

    /**
     * Only a GifImage container takes the colour; otherwise the call is ignored.
     */
    @Override
    public void setBackgroundColor(ArgbColor val) {
        if (TypeHelper.isInstance(getContainer(), GifImage.class)) {
            (((GifImage) getContainer())).setBackgroundColor(val);
        }
    }

    /**
     * The byte is widened with sign extension, so flags with bit 0x80 set come back negative: 0x83
     * returns -125.
     */
    public int getPackedFlags() {
        checkNotDisposed();
        return packedFlags;
    }

    /**
     * An unchanged value is accepted without checks. A new value must agree with the palette: bit
     * 0x80 only when a palette exists, and the entry count must equal 2 << (low three bits).
     * Example: a 16-entry palette needs low bits 3, since 2 << 3 = 16.
     */
    public void setPackedFlags(byte value) {
        checkNotDisposed();
        if ((packedFlags & 0xFF) != (value & 0xFF)) {
            if ((value & 0x80) > 0 && getPalette() == null) {
                throw new ArgumentOutOfRangeException("value", "The flags are incorrect since palette is not present but flags indicate it is.");
            } else if ((value & 0x80) == 0 && getPalette() != null) {
                throw new ArgumentOutOfRangeException("value", "The flags are incorrect since palette is present but flags indicate it is not.");
            } else if (getPalette() != null && getPalette().getCount() != 2 << (value & 0x07)) {
                throw new ArgumentOutOfRangeException("value", "The flags are incorrect since palette entries count do not correspond to flags entries count.");
            } else {
                packedFlags = value;
            }
        }
    }

    /**
     * The cached extension, set on copies and composed canvases, is returned only when the
     * container is a GifImage; otherwise the result is null. The frame is found in the block list
     * by identity, then the search walks back to the nearest GraphicControlExtension. It stops at
     * another GifFrame, so an earlier frame's extension is never taken. A frame in the first block
     * or with nothing before it gives null.
     */
    public GraphicControlExtension getGraphicControlExtension() {
        GraphicControlExtension gce = null;
        Image3 container = getContainer();
        if (container instanceof GifImage) {
            if (controlExtension != null)
                return controlExtension;
            GifBlock[] blocks = ((GifImage) container).getBlocksArray();
            for (int i = 0; i < blocks.length; i++) {
                if (blocks[i] == this) {
                    if (i > 0) {
                        for (int j = i - 1; j >= 0; j--) {
                            GifBlock block = blocks[j];
                            if (TypeHelper.isInstance(block, GraphicControlExtension.class)) {
                                gce = (GraphicControlExtension) block;
                                break;
                            } else if (block instanceof GifFrame) {
                                break;
                            }
                        }
                    }
                    break;
                }
            }
        }

        return gce;
    }

    /**
     * True only when an extension exists and its transparent flag is set; onOwnerChanging uses
     * this to decide whether to carry the transparent colour over.
     */
    @Override
    public boolean isIndexed() {
        GraphicControlExtension gce = getGraphicControlExtension();
        if (gce == null) return false;
        return gce.hasTransparentColor();
    }

    /**
     * Looks up the transparent index in the effective palette; no extension, or an index past the
     * palette's end, gives the empty colour. getEffectivePalette throws InvalidPaletteException
     * when neither the frame nor the container has a palette.
     */
    @Override
    public ArgbColor createDefaultColor() {
        GraphicControlExtension gce = getGraphicControlExtension();
        if (gce == null) return ArgbColor.empty();
        ColorPalette2 palette = getEffectivePalette();
        int index = gce.getTransparentIndex() & 0xFF;
        if (index < palette.getCount()) {
            return ArgbColor.fromArgb(palette.getArgb(index));
        } else {
            return ArgbColor.empty();
        }
    }

    /**
     * Sets the extension's transparent flag, or creates an extension carrying that flag when none
     * exists. Without an extension and outside a GifImage, it throws TiffReadException.
     */
    @Override
    public void saveDirect(boolean value) {
        GraphicControlExtension gce = getGraphicControlExtension();
        if (gce != null) {
            gce.setTransparentColor(value);
        } else {
            if (!(getContainer() instanceof GifImage)) {
                throw new TiffReadException("The block does not belong to any image and transparent color could not be set.");
            }

            GifBlock[] blocks = ((GifImage) getContainer()).getBlocksArray();
            for (int i = 0; i < blocks.length; i++) {
                if (blocks[i] == this) {
                    {
                        GifImage image = TypeHelper.asType(getContainer(),
                                GifImage.class);
                        GraphicControlExtension gce2 = new GraphicControlExtension();
                        gce2.setTransparentColor(value);
                        // Inserting at the frame's own position puts the new extension directly
                        // before it, where getGraphicControlExtension looks.
                        image.insertBlock(i, gce2);
                    }
                }
            }
        }
    }

    /**
     * Makes the given colour transparent by finding its index in the effective palette and storing
     * it in the extension, which is created if needed.
     */
    @Override
    public void applyDefaultState(ArgbColor value) {
        ColorPalette2 palette = getEffectivePalette();
        applyTransparency(value.toArgb(), palette);
    }

    @Override
    public MemoryScope getDisplaySettings() {
        return getContainer() != null ? getContainer().getDisplaySettings() : super.getDisplaySettings();
    }

    /**
     * The copy's size is adopted before resizing, and the copy is disposed even if adopting it fails.
     */
    public void drawTo(int rectangleLeft, int rectangleRight, int rectangleTop) {
        RasterImage image = getImageData();
        try {
            attachOwner((RegionRenderer) image);
            if (image != null) {
                this.setPixelsAt(image.getWidth4(), image.getHeight4());
            }
            onImageChanged();
        } finally {
            if (image != null) {
                image.dispose();
            }
        }
        super.resize(rectangleLeft, rectangleRight, rectangleTop);
    }

    /**
     * Null when the frame has no container.
     */
    @Override
    public ImageOptionsBase createOptions() {
        return getContainer() != null ? ((GifImage) getContainer()).getGifOptions() : null;
    }

    /**
     * Adjusts the brightness of the palette entries by value and installs the result as a new
     * ArgbPalette through setOwner, which fires the palette hooks. A frame without its own palette
     * is left as it is.
     */
    @Override
    public void setCompression(int value) {
        if (getPalette() != null) {
            int[] clrs = getPalette().getArgbEntries();
            PixelMath.adjustBrightness(clrs, value);
            setOwner(new ArgbPalette(clrs));
        }
    }

    /**
     * The encoder is told whether the container's palette is not sorted, so the container must be
     * a GifImage.
     */
    @Override
    public void blendPixels(int colorsCount, byte ditheringType, int threshold) {
        Image3 container = getContainer();
        ToleranceEncoder pixelEncoder = new ToleranceEncoder(colorsCount, ditheringType, threshold, this, !TypeHelper.asType(container, GifImage.class).isPaletteSorted());
        // Processing covers the frame's bounds but is run against the container image.
        PartialProcessor.processWithProgress(super.getBounds(), pixelEncoder, container);
    }

    @Override
    public void fillValue(int value) {
        // Fills the frame's bounds with value through an AlphaRenderer; like blendPixels, it needs
        // a GifImage container.
        AlphaRenderer alphaRenderer = new AlphaRenderer(value, this, !TypeHelper.asType(getContainer(), GifImage.class).isPaletteSorted());

        PartialProcessor.process(super.getBounds(), alphaRenderer);
    }

    /**
     * Returns a detached pixel copy with its own extension: no disposal or transparency flags, and
     * the delay converted back to hundredths. A 70 ms duration gives 7, and a frame with no
     * extension (duration 10) gives 1. The copy has the frame's effective palette but no
     * container, and the caller must dispose it.
     */
    public RasterImage getImageData() {
        GifFrame frame = createCopyFrame(true);
        frame.controlExtension = new GraphicControlExtension();
        frame.controlExtension.setPackedFields(GraphicControlExtension.packFlags(false, false, 0));
        frame.controlExtension.setTransparentColor(false);
        frame.controlExtension.setDelayTime(this.getDuration() / 10 & 0xFFFF);
        return frame;
    }

    /**
     * A new in-memory frame at this frame's position and size, with its effective palette, sort
     * flag and colour bits. With copyPixels set, this frame's pixels are copied into it.
     */
    private GifFrame createCopyFrame(boolean copyPixels) {
        // hasTransparentColor is passed as false, so bit 0x20 is clear in the copy's flags.
        GifFrame frame = new GifFrame(this.left, this.top, this.width, this.height, getEffectivePalette(), false,
                isSorted(), this.bitsPerPixel2);
        if (copyPixels) {
            RectangleInt bounds = new RectangleInt(0, 0, this.width, this.height);
            // The source rectangle and the destination point both start at 0,0, so pixels keep
            // their positions.
            frame.copyRegion(bounds.getLocation(), this, bounds);
        }
        return frame;
    }

    /**
     * Returns the container palette whenever there is a container, even if that palette is null;
     * the frame's own palette is used only when the frame stands alone.
     */
    @Override
    public ColorPalette2 getFallbackSource() {
        return this.getContainer() != null ? this.getContainer().getPalette() : this.getPalette();
    }

    /**
     * Only a contained frame can redirect the palette: the new one goes to the container and true
     * is returned. A standalone frame is left unchanged and gets false.
     */
    @Override
    public boolean replaceSourceIfPresent(ColorPalette2 newPallete) {
        boolean result = this.getContainer() != null;
        if (result) {
            this.getContainer().setOwner(newPallete);
        }
        return result;
    }

    /**
     * Recomputes the frame's offset in a parent for a rotate/flip code, reading the current
     * offsets as unsigned 16-bit values. Codes 2, 4 and 6 keep the axes and mirror both offsets,
     * only left, or only top. Codes 1, 3, 5 and 7 swap left and top. Example, code 2 with a 100x80
     * parent and a 20x10 frame at (5,3): left = 100 - 20 - 5 = 75 and top = 80 - 10 - 3 = 67.
     * Other codes change nothing.
     */
    public void adjustPosition(int rotateFlipType, Size2 parentImageSize) {
        int left, top;
        // rotate/flip type codes
        switch (rotateFlipType) {
            case 2:
                left = parentImageSize.getWidth() - width - (getLeftPosition() & 0xFFFF);
                top = parentImageSize.getHeight() - height - (getTopPosition() & 0xFFFF);
                break;
            case 6:
                left = getLeftPosition() & 0xFFFF;
                top = parentImageSize.getHeight() - height - (getTopPosition() & 0xFFFF);

                break;
            case 4:

                left = parentImageSize.getWidth() - width - (getLeftPosition() & 0xFFFF);
                top = getTopPosition() & 0xFFFF;
                break;

            case 3:

                left = getTopPosition() & 0xFFFF;
                top = parentImageSize.getWidth() - width - (getLeftPosition() & 0xFFFF);
                break;
            case 7:

                left = parentImageSize.getHeight() - height - (getTopPosition() & 0xFFFF);
                top = parentImageSize.getWidth() - width - (getLeftPosition() & 0xFFFF);
                break;

            case 1:
                left = parentImageSize.getHeight() - height - (getTopPosition() & 0xFFFF);
                top = getLeftPosition() & 0xFFFF;
                break;
            case 5:
                left = getTopPosition() & 0xFFFF;
                top = getLeftPosition() & 0xFFFF;
                break;
            default:
                return;
        }

        // Results are masked to 16 bits, so a negative result such as -5 is stored as 65531.
        this.setLeftPosition(left & 0xFFFF);
        this.setTopPosition(top & 0xFFFF);
    }

    @Override
    public void notifyHandlers(Stream stream) {
        // do nothing
    }

    /**
     * Writes the descriptor and any local palette, then the code size byte and the pixel data
     * through writeImage. Each call sets savedBounds to the frame's bounds intersected with the
     * previous savedBounds, so later writes cover the same area or a smaller one. The OffsetStream
     * wrapper is disposed even when writing fails.
     */
    @Override
    public void writeData(Stream output) {
        this.checkNotDisposed();
        OffsetStream offsetStream = new OffsetStream(output);
        try {
            savedBounds = applyDefaultBounds(getBounds());

            // Write GIF frame header:
            writeImageHeader(offsetStream, savedBounds, (byte) this.packedFlags);
            ColorPalette2 palette = getPalette();
            if (palette != null)
                GifUtils.writePalette(offsetStream, palette);

            // Write frame data:

            GifOptions saveOptions = new GifOptions();
            // The options are built from the frame's own state: the sorted bit, the colour bits
            // for the code size byte and the effective palette as source. A delay of 0 passes
            // writeImage's range check, and the non-null comment makes writeFrameData build its
            // blender over the clipped bounds.
            saveOptions.setSorted(this.isActive());
            saveOptions.setFrameDelay(0);
            saveOptions.setColorCount(this.getStride());
            saveOptions.setSource(this.getEffectivePalette());
            saveOptions.setComment(this.unbindOwner());
            // An empty colour is non-null, so it satisfies writeImage's palette check.
            saveOptions.setPalette(ArgbColor.empty());

            writeImage(this, offsetStream, savedBounds, saveOptions);
        } finally {
            if (offsetStream != null) {
                offsetStream.dispose();
            }
        }
    }

    /**
     * Intersects the given rectangle in place with savedBounds when one exists and returns that
     * same object; with no saved bounds the rectangle is returned unchanged. Callers should pass a
     * rectangle they own, such as a fresh getBounds result.
     */
    public final RectangleInt applyDefaultBounds(RectangleInt region) {
        RectangleInt result = region;
        if (savedBounds != null)
        {
            result.intersectWith(savedBounds);
        }
        return result;
    }

    /**
     * Same checks and code size byte as encodeFrame: nothing is written unless all three checks
     * pass, and the pixel data follows.
     */
    public static void writeImage(RasterImage frame, OffsetStream stream, RectangleInt region,
                                  GifOptions gifSaveOptions) {
        if (gifSaveOptions == null) {
            throw new ArgumentNullException("gifSaveOptions");
        }

        if (gifSaveOptions.getPalette() == null) {
            throw new ArgumentNullException("palette");
        }

        if (gifSaveOptions.getFrameDelay() < 0 || gifSaveOptions.getFrameDelay() > 1000) {
            throw new ArgumentException("GifOptions.MaxDiff must be in range [0, 1000].");
        } else {
            stream.writeByte((byte) gifSaveOptions.getColorCount());
        }

        writeFrameData(frame, stream, region, gifSaveOptions);
    }

    /**
     * Same field order as writeImageDescriptor, but each field is written through
     * ByteConverter.getBytes instead of ShortWriter.
     */
    public static void writeImageHeader(OffsetStream stream, RectangleInt bounds, byte packedFlags) {
        stream.writeByte(IMAGE_SEPARATOR);
        stream.writeBytes(ByteConverter.getBytes(bounds.getLeft()));
        stream.writeBytes(ByteConverter.getBytes(bounds.getTop()));
        stream.writeBytes(ByteConverter.getBytes(bounds.getWidth()));
        stream.writeBytes(ByteConverter.getBytes(bounds.getHeight()));
        stream.writeByte(packedFlags);
    }

    @Override
    protected void setPixelsAt(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * For a frame with an active transparent colour, the colour's index is re-resolved against
     * previousPalette, or the effective palette when that is null. The extension's index is
     * updated before the base class handles the change.
     */
    @Override
    protected void onOwnerChanging(ColorPalette2 palette, ColorPalette2 previousPalette) {
        if (isIndexed()) {
            int color = this.createDefaultColor().toArgb();
            this.applyTransparency(color, previousPalette == null ? this.getEffectivePalette() : previousPalette);
        }

        super.onOwnerChanging(palette, previousPalette);
    }

    /**
     * Rebuilds the packed flags from previousPalette, keeping bits 0x20 and 0x40, so the palette
     * bit and size bits follow that palette; a count that is not a power of two throws. A
     * contained frame also takes its colour bits from that palette through PaletteBits.bitsFor,
     * and binarizeInternal rejects results outside 2 to 8.
     */
    @Override
    protected void onOwnerChanged(ColorPalette2 palette, ColorPalette2 previousPalette) {
        packedFlags = packFlags(previousPalette, (packedFlags & 0x20) > 0, (packedFlags & 0x40) > 0);
        if (this.isContainedIn()) {
            binarizeInternal((byte) PaletteBits.bitsFor(previousPalette == null ? getEffectivePalette() : previousPalette));
        }

        super.onOwnerChanged(palette, previousPalette);
    }

    /**
     * The frame palette comes first, then the container's; InvalidPaletteException is thrown when
     * neither exists.
     */
    public ColorPalette2 getEffectivePalette() {
        ColorPalette2 containerPalette = null;
        if (getContainer() != null) containerPalette = getContainer().getPalette();
        return resolvePalette(getPalette(), containerPalette);
    }

    /**
     * Stores the index of color within newPallete as the transparent index and sets the
     * transparent flag. With no extension, it inserts one just before this frame in the GifImage
     * and stops after the first match; outside a GifImage it throws TiffReadException. The index
     * is cast to a byte, so 200 is stored as -56 and read back as 200 by getTransparentIndex.
     */
    private void applyTransparency(int color, ColorPalette2 newPallete) {
        GraphicControlExtension gce = this.getGraphicControlExtension();
        if (gce == null) {
            if (!(this.getContainer() instanceof GifImage)) {
                throw new TiffReadException("The block does not belong to any image and transparent color could not be set.");
            }
            
            GifBlock[] blocks = ((GifImage) this.getContainer()).getBlocksArray();
            for (int i = 0; i < blocks.length; i++) {
                if (blocks[i] == this) {
                    GifImage image = (GifImage) this.getContainer();
                    GraphicControlExtension gce2 = new GraphicControlExtension();
                    gce2.setTransparentIndex((byte) newPallete.findIndexOfArgb(color));
                    gce2.setTransparentColor(true);
                    image.insertBlock(i, gce2);
                    break;
                }
            }
        } else {
            gce.setTransparentIndex((byte) newPallete.findIndexOfArgb(color));
            gce.setTransparentColor(true);
        }
    }

    /**
     * packFlags runs first, so a palette with a bad entry count throws before any field is set.
     * Colour bits are clamped rather than rejected: 1 becomes 2, 12 becomes 8, and a byte read
     * unsigned as 128 becomes 8.
     */
    private void initialize(ColorPalette2 frameColorPalette, int left, int top, int width, int height, boolean hasTransparentColor, boolean sorted, byte bitsPerPixel) {
        this.packedFlags = packFlags(frameColorPalette, hasTransparentColor, sorted);
        this.left = left;
        this.top = top;

        if ((bitsPerPixel & 0xFF) > 8) {
            this.bitsPerPixel2 = 8;
        } else {
            if ((bitsPerPixel & 0xFF) < 2) {
                this.bitsPerPixel2 = 2;
            } else {
                this.bitsPerPixel2 = bitsPerPixel;
            }
        }

        this.width = width;
        this.height = height;
    }

    /**
     * Walks the container's pages in order, storing each page's position in index and, in
     * previousIndex, the page where composition restarts. From the second page on, method 0 or 2
     * restarts at the page itself and method 3 restarts two pages back, not below 0; other methods
     * keep the last value. The first page's method is not read. Example, methods 1, 1, 3, 2 on
     * pages 0 to 3: previousIndex is 0, 0, 0, 3. A frame without a container returns at once.
     */
    private void updateIndices() {
        GifImage gifImage = (GifImage) getContainer();
        if (gifImage == null) return;

        int disposeIndex = 0, index = 0;
        for (Image3 image : gifImage.getPages()) {
            GifFrame frame = (GifFrame) image;
            if (index > 0) {
                GraphicControlExtension gce = frame.getGraphicControlExtension();
                if (gce != null) {
                    switch (gce.getDisposalMethod()) {
                        case 0:
                        case 2:
                            disposeIndex = index;
                            break;
                        case 3:
                            disposeIndex = MathUtil.max(0, index - 2);
                            break;
                        default:
                            break;
                    }
                }
            }

            frame.previousIndex = disposeIndex;
            frame.index = index;
            index += 1;
        }
    }

    /**
     * A frame without a container, or an image with fewer than two pages, returns the frame
     * itself. Disposal method 2 starts from a full-size canvas painted with the background colour.
     * A page whose previousIndex equals its index starts from a blank full-size canvas. Any other
     * page starts from the composed result of the page just before it, built recursively with the
     * indices left as they are. This frame's pixels are then copied onto the canvas at its offset.
     */
    private GifFrame materialize(boolean dirtyCheck) {
        if (dirtyCheck) updateIndices();

        GifImage gifImage = (GifImage) getContainer();
        if (gifImage == null || gifImage.getPageCount() < 2) {
            return this;
        }

        GifFrame canvas;
        GraphicControlExtension gce = getGraphicControlExtension();
        if (gce != null && gce.getDisposalMethod() == 2) {
            canvas = new GifFrame(0, 0, gifImage.getWidth4() & 0xFFFF, gifImage.getHeight4() & 0xFFFF);
            boolean disposeCanvas = true;
            try {
                // One row filled with the background colour is stored into each line of the
                // canvas; if storing fails, the partly built canvas is closed before the exception
                // propagates.
                int[] row = new int[canvas.width];
                Arrays.fill(row, this.getBackgroundColor().toArgb());
                for (int y = 0; y < canvas.height; y++) {
                    canvas.storeRegion(new RectangleInt(0, y, canvas.width, 1), row);
                }
                disposeCanvas = false;
            } finally {
                if (disposeCanvas)
                    canvas.close();
            }
        } else if (this.previousIndex == index) {
            canvas = new GifFrame(0, 0, gifImage.getWidth4() & 0xFFFF, gifImage.getHeight4() & 0xFFFF);
        } else {
            // The previous page's composition already includes the pages back to its own restart
            // point, so one step back is enough.
            GifFrame lastPage = (GifFrame) gifImage.getPages()[index - 1];
            canvas = lastPage.materialize(false);
        }

        canvas.setUserData(getUserData());
        copyFrameData(canvas, this);
        return canvas;
    }

    /**
     * Places the source frame's pixels on the canvas at the frame's unsigned 16-bit offset. The
     * canvas joins this frame's container and gets this frame's extension, so it reports this
     * frame's delay and disposal through the cached extension.
     */
    private void copyFrameData(RasterImage canvas, RasterImage source) {
        GifFrame srcFrame = (GifFrame) source;
        final RectangleInt bounds = new RectangleInt(srcFrame.getLeftPosition() & 0xFFFF, srcFrame.getTopPosition() & 0xFFFF, srcFrame.width, srcFrame.height);
        canvas.setContainer(getContainer());
        ((GifFrame) canvas).controlExtension = this.getGraphicControlExtension();
        canvas.copyRegion(bounds.getLocation(), source, new RectangleInt(0, 0, srcFrame.width, srcFrame.height));
    }

    /**
     * The wrapper is disposed unless setOwner took it over. initialize runs first so the flags
     * exist before setOwner fires the palette hooks.
     */
    private void loadFrame(RasterImageWrapper sourceWrapper, int left, int top, boolean hasTransparentColor, boolean sorted, byte bitsPerPixel) {
        boolean needsDispose = true;
        try {
            RasterImage sourceImage = sourceWrapper.getImage();
            this.initialize(sourceImage.getPalette(), left, top, sourceImage.getWidth4(), sourceImage.getHeight4(), hasTransparentColor, sorted, bitsPerPixel);
            this.setOwner(sourceImage.getPalette());
            this.setOwner(sourceWrapper);
            needsDispose = false;
        } finally {
            if (needsDispose) sourceWrapper.dispose();
        }
    }

    /**
     * Colour bits per pixel, kept in 2..8 by initialize and binarizeInternal.
     */
    private byte bitsPerPixel2;
    private int width;
    private int height;
    /**
     * Descriptor flags: 0x80 means a palette is present and the low three bits give its size; 0x40
     * is the sorted bit; 0x20 is read by isInterlaced and set by packFlags for transparency.
     */
    private byte packedFlags;
    /**
     * Cached extension for copies and composed canvases; it is read only when the container is a
     * GifImage.
     */
    private GraphicControlExtension controlExtension;

    /**
     * Same effect as setBounds.
     */
    public void updateBounds(RectangleInt value) {
        this.left = value.getLeft();
        this.top = value.getTop();
        this.width = value.getWidth();
        this.height = value.getHeight();
    }

    /**
     * Set by updateIndices: index is the page position and previousIndex is where composition
     * restarts; materialize reads both.
     */
    private int previousIndex, index;
    /**
     * Bounds used by the last writeData call; later calls intersect with them.
     */
    private RectangleInt savedBounds;
    private RectangleInt regionBounds;
    /**
     * Null when unset or when set with a zero-area rectangle; it takes priority in unbindOwner.
     */
    private RectangleInt dirtyRect;

    private int left;
    private int top;
    private final String VALUE_PARAM_NAME = "value";

    /**
     * Null unless an extension exists with its transparent flag set; the byte is read unsigned, so
     * a stored -1 gives 255.
     */
    public Integer getTransparentIndex() {
        Byte transparentIndex = null;
        GraphicControlExtension gce = getGraphicControlExtension();
        if (gce != null && gce.hasTransparentColor()) {
            transparentIndex = gce.getTransparentIndex();
        }

        return transparentIndex != null 
        ? java.lang.Integer.valueOf(java.lang.Byte.toUnsignedInt(transparentIndex)) 
        : null;
    }
}
