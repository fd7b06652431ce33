/*
 * Presents a PNG image backed by a PngImageInfo record that holds its size, color type, bit depth,
 * resolution, palette, description and metadata; most getters and setters read or write that
 * record directly. Constructors either build a blank record, borrow one from a PngDecoder owner,
 * or copy one from an indexed PNG source. Every route ends in setImageInfo, which stores the
 * record and passes its palette to setOwner. Saving first runs updateMetadata, which fills an
 * empty description with the current time, then hands the image and options built from the record
 * to PngEncoder.
 */
package com.aspose.drawing.internal.png;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.pngdecoder.PngDecoder;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.geometry2.PaletteUtils;
import com.aspose.drawing.internal.geometry2.RasterImageWrapper;
import com.aspose.drawing.internal.holders.Activatable;
import com.aspose.drawing.internal.imaging2.ArgbColor;
import com.aspose.drawing.internal.imaging2.ColorModel;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.ImageOptionsBase;
import com.aspose.drawing.internal.imaging2.ProcessableImage;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RegionRenderer;
import com.aspose.drawing.internal.png4.PngEncoder;
import com.aspose.drawing.internal.plugin.PluginHost;
import com.aspose.drawing.internal.errors.ArgumentException;
import com.aspose.drawing.internal.tiff6.PngOptions;
import com.aspose.drawing.internal.uri.DateTimeValue;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.xmp.XmpMetadata;
import com.aspose.drawing.system.io.Stream;

import java.io.InputStream;

public class PngImage extends ProcessableImage implements Activatable {
    private PngImageInfo imageInfo;

    public PngImage(int width, int height) {
        // A size alone yields a blank 8-bit Truecolor image, since initBlank fixes the bit depth
        // at 8.
        this(width, height, PngColorType.Truecolor);
    }

    public PngImage(String pathFileName) {
        this(pathFileName, PngColorType.Truecolor);
    }

    public PngImage(RasterImage source) {
        this(source, PngColorType.Truecolor);
    }

    public PngImage(String pathFileName, int colorType) {
        // A null path is rejected before any wrapper is built, and the exception names the
        // parameter path.
        if (pathFileName == null) {
            throw new ArgumentNullException("path");
        }

        RasterImageWrapper wrapper = new RasterImageWrapper(pathFileName);
        // When the file is itself an IndexedColor PNG, that color type wins over the colorType
        // argument, so an indexed file stays indexed; any other file uses the argument.
        if (TypeHelper.isInstanceOf(wrapper.getImage(), PngImage.class)) {
            if (((PngImage) wrapper.getImage()).imageInfo.getColorType() == PngColorType.IndexedColor)
                initFromSource(wrapper, wrapper.getImage().getWidth4(), wrapper.getImage().getHeight4(), PngColorType.IndexedColor);
            else
                initFromSource(wrapper, wrapper.getImage().getWidth4(), wrapper.getImage().getHeight4(), colorType);
        } else
            initFromSource(wrapper, wrapper.getImage().getWidth4(), wrapper.getImage().getHeight4(), colorType);
    }

    public PngImage(RasterImage source, int colorType) {
        initFromSource(new RasterImageWrapper(source), source.getWidth4(), source.getHeight4(), colorType);
    }

    public PngImage(InputStream inputStream) {
        this(Stream.fromJava(inputStream));
    }

    private PngImage(Stream stream) {
        RasterImageWrapper wrapper = new RasterImageWrapper(stream);
        // Stream input always passes Truecolor as the color type.
        initFromSource(wrapper, wrapper.getImage().getWidth4(), wrapper.getImage().getHeight4(), PngColorType.Truecolor);
    }

    public PngImage(int width, int height, int colorType) {
        initBlank(width, height, colorType);
    }

    /**
     * Width goes into width and height into height, the fields that getWidth and getHeight
     * read.
     */
    public PngImage(PngOptions options, int width, int height) {
        setImageInfo(new PngImageInfo(options));
        imageInfo.setWidth(TypeHelper.convert(Integer.valueOf(width), 9));
        imageInfo.setHeight(TypeHelper.convert(Integer.valueOf(height), 9));
        // setImageInfo already ran on the first line, so this repeats it and passes the same
        // palette to setOwner again.
        applyImageInfo(imageInfo);
    }

    private PngImage(PngImageInfo imageInfo,
                     RegionRenderer owner) {
        // The owner is set first; applying the info afterwards then passes the info's palette to
        // setOwner.
        setOwner(owner);
        applyImageInfo(imageInfo);
    }

    /**
     * Creates an image that uses the given info and owner.
     * @return 
     */
    public static PngImage createFromInfo(PngImageInfo imageInfo, RegionRenderer owner) {
        return new PngImage(imageInfo, owner);
    }

    /**
     * Gets the bits per pixel.
     * 
     */
    @Override
    public int getStride() {
        // The mask keeps depths above 127 positive. For example, 16-bit Truecolor gives 3 * 16 =
        // 48, while Grayscale, IndexedColor and any unknown code fall through to one channel, so
        // 8-bit indexed gives 8.
        int bitsPerChannel = imageInfo.getBitDepth() & 0xFF;
        switch (imageInfo.getColorType()) {
            case PngColorType.Truecolor:
                return 3 * bitsPerChannel;
            case PngColorType.GrayscaleWithAlpha:
                return 2 * bitsPerChannel;
            case PngColorType.TruecolorWithAlpha:
                return 4 * bitsPerChannel;
        }
        return bitsPerChannel;
    }

    /**
     * Gets the image height.
     * 
     */
    @Override
    public int getHeight4() {
        // The long height is cut to int, so a stored 4294967295 comes back as -1.
        return (int) imageInfo.getHeight();
    }

    /**
     * Gets horizontal resolution.
     * 
     */
    @Override
    public float getHorizontalResolution() {
        // Horizontal resolution is kept in pixelsPerUnitX and is used only once physical
        // dimensions are set.
        if (imageInfo.isPhysicalDimensionsSet()) return (float) imageInfo.getPixelsPerUnitX();
        // Without physical dimensions the base class value is used.
        return super.getHorizontalResolution();
    }

    /**
     * Sets horizontal resolution.
     * 
     */
    @Override
    public void setHorizontalResolution(double value) {
        // Setting either resolution marks physical dimensions as set, so both getters then read
        // the info, and the other axis may still be 0.
        imageInfo.setPixelsPerUnitX(value);
        imageInfo.setPhysicalDimensionsSet(true);
    }

    /**
     * Gets the header size.
     * 
     */
    @Override
    public long getDataLength() {
        // Returns a fixed 16, whatever the image holds.
        return 16L;
    }

    /**
     * Gets color model.
     * 
     */
    @Override
    public ColorModel getCapabilities() {
        // Each known color type maps to one model; an unknown code throws instead of returning
        // null.
        switch (imageInfo.getColorType()) {
            case PngColorType.Grayscale:
                return ColorModel.grayscale();
            case PngColorType.Truecolor:
                return ColorModel.rgb();
            case PngColorType.IndexedColor:
                return ColorModel.indexed();
            case PngColorType.GrayscaleWithAlpha:
                return ColorModel.grayscaleAlpha();
            case PngColorType.TruecolorWithAlpha:
                return ColorModel.rgba();
        }

        throw new ArgumentOutOfRangeException();
    }

    /**
     * Gets vertical resolution.
     * 
     */
    @Override
    public float getVerticalResolution() {
        // Mirrors getHorizontalResolution, but reads pixelsPerUnitY.
        return imageInfo.isPhysicalDimensionsSet() ? (float) imageInfo.getPixelsPerUnitY() : super.getVerticalResolution();
    }

    /**
     * Sets vertical resolution.
     * 
     */
    @Override
    public void setVerticalResolution(double value) {
        imageInfo.setPixelsPerUnitY(value);
        imageInfo.setPhysicalDimensionsSet(true);
    }

    /**
     * Gets the image width.
     * 
     */
    @Override
    public int getWidth4() {
        // Cut to int like the height, so a stored 4294967294 comes back as -2.
        return (int)this.imageInfo.getWidth();
    }

    /**
     * Gets a value indicating whether this instance is transparent.
     * 
     */
    @Override
    public boolean isIndexed() {
        // Returns the info's transparent flag, the same flag saveDirect writes.
        return this.imageInfo.isTransparent();
    }

    /**
     * True for color types with alpha, or for indexed color whose palette passes isGrayscalePalette.
     * 
     */
    @Override
    public boolean isCompressed() {
        // Because && binds tighter than ||, the null test guards the palette check: IndexedColor
        // with no palette gives false.
        int colorType = imageInfo.getColorType();
        ColorPalette2 colorPalette = imageInfo.getColorSpace();
        return
                colorType == PngColorType.TruecolorWithAlpha ||
                        colorType == PngColorType.GrayscaleWithAlpha ||
                        colorType == PngColorType.IndexedColor && colorPalette != null &&
                                PaletteUtils.isGrayscalePalette(colorPalette);
    }

    /**
     * Gets the ancillary chunks.
     * 
     */
    @Override
    public ArgbColor createDefaultColor() {
        // Returns the info's own ArgbColor object, not a copy, so changes to it change what the
        // image holds.
        return imageInfo.getAncillaryChunks();
    }

    /**
     * Sets a value indicating whether this instance is transparent.
     * 
     */
    @Override
    public void saveDirect(boolean value) {
        // Writes the flag that isIndexed returns.
        this.imageInfo.setTransparent(value);
    }

    /**
     * Copies the ancillary chunks to a value.
     * 
     */
    @Override
    public void applyDefaultState(ArgbColor value) {
        imageInfo.copyAncillaryChunksTo(value);
    }

    @Override
    public ArgbColor getBackgroundColor() {
        // Returns the stored object itself; the setter calls copyTo on its argument with that
        // object, so the stored object is never replaced.
        return this.imageInfo.getBackgroundColor();
    }

    @Override
    public void setBackgroundColor(ArgbColor value) {
        this.imageInfo.setBackgroundColor(value);
    }

    /**
     * Indicates whether image format is extended or not.
     * 
     */
    public boolean isExtended(){
        // PngImageInfo(PngOptions) sets this byte to 1 when the options are interlaced, so such
        // images count as extended.
        return imageInfo.getCompressionMethod() == 1;
    }

    @Override
    public final boolean isActive(){
        // Active means the same as extended here.
        return isExtended();
    }

    /**
     * Gets access to metadata.
     * 
     */
    @Override
    public XmpMetadata getMetadata(){
        return imageInfo.getMetadata();
    }

    /**
     * Sets a reference to metadata.
     * 
     */
    @Override
    public void setMetadata(XmpMetadata value) {
        imageInfo.setMetadata(value);
    }
    
    @Override
    protected boolean isFlagSet(int flag) {
        // Flags 2 and 3 are always reported as set; any other flag is left to the base class.
        return flag == 3
                || flag == 2
                || super.isFlagSet(flag);
    }

    public PngImageInfo getExifData() {
        // Returns the live info record, not a copy, so edits to it change this image.
        return imageInfo;
    }

    /**
     * The onOwnerChanged(old, new) override writes into imageInfo, so imageInfo is assigned before the
     * palette is applied.
     */
    public void setImageInfo(PngImageInfo imageInfo) {
        this.imageInfo = imageInfo;
        this.setOwner(imageInfo.getColorSpace());
    }

    @Override
    public ColorPalette2 getPalette() {
        // The base palette takes precedence; the info palette is only a fallback, and the null
        // check covers calls made before setImageInfo has run.
        ColorPalette2 palette = super.getPalette();
        if ((palette == null) && (imageInfo != null)) {
            return imageInfo.getColorSpace();
        }
        return palette;
    }

    /**
     * Replaces the source palette if it is present.
     * 
     */
    @Override
    public boolean replaceSourceIfPresent(ColorPalette2 value) {
        // If the base class replaced nothing, the info's palette is swapped only when one already
        // exists; a null info palette leaves the result false and nothing changed.
        boolean result = super.replaceSourceIfPresent(value);
        if (!result) {
            result = imageInfo.getColorSpace() != null;
            if (result) {
                imageInfo.setColorSpace(value);
            }
        }
        return result;
    }

    @Override
    public DateTimeValue getModifyDateValue(boolean doNotUseDefaultValue) {
        String description = imageInfo.getDescription();
        // The description doubles as the modification date: when defaults are allowed and it is
        // not empty, it is parsed; otherwise the base value is used.
        if (doNotUseDefaultValue || StringFormatter.isNullOrEmpty(description)) return super.getModifyDateValue(doNotUseDefaultValue);
        return DateTimeValue.fromString(description);
    }

    /**
     * Sets the palette.
     * 
     */
    @Override
    protected void onOwnerChanged(ColorPalette2 oldValue, ColorPalette2 newValue) {
        // The info is updated before the base handler runs, so the base sees the new palette
        // already stored.
        imageInfo.setColorSpace(newValue);
        super.onOwnerChanged(oldValue, newValue);
    }

    @Override
    public ImageOptionsBase getDefaultOptions(Object[] args) {
        // Always returns fresh default options and ignores args.
        return new PngOptions();
    }

    @Override
    protected void updateMetadata() {
        // An existing description is kept; an empty one is filled with the current time in format
        // G, which getModifyDateValue later parses back.
        if (getMetadataEnabled()) {
            try {
                String value = !StringFormatter.isNullOrEmpty(imageInfo.getDescription()) ?
                        imageInfo.getDescription() : DateTimeValue.now().format("G");
                imageInfo.setDescription(value);
            } catch (RuntimeException exception) {
                // Failures are only logged, so the base metadata update below still runs.
                Debug.writeLine3(StringFormatter.concat(new String[]{"Exception on PngImage.UpdateMetadata: ", exception.toString()}));
            }
        }

        super.updateMetadata();
    }

    /**
     * Writes the data into a stream.
     * 
     * @param stream The stream.
     */
    @Override
    protected void writeData(Stream stream) {
        // Metadata is refreshed first, so the description passed last to writePng is the one just
        // set.
        updateMetadata();
        PngEncoder.writePng(stream, this, TypeHelper.castTo(createOptions(), PngOptions.class), this.getBounds(), false, imageInfo.getDescription());
    }

    @Override
    public ImageOptionsBase createOptions() {
        // Options are rebuilt from the info on every call, so changes made to the info show up in
        // the next save.
        PngOptions pngOptions = PngOptions.fromChunk(this.imageInfo);
        invokeHook(PluginHost.getNoSupportKey());
        return pngOptions;
    }

    @Override
    protected void setPixelsAt(int width, int height) {
        PngImageInfo imageInfo = this.imageInfo;
        // The mask keeps the low 32 bits as an unsigned value, so -1 is stored as 4294967295.
        imageInfo.setHeight((long)height & 4294967295L);
        // A negative width such as -2 is stored as 4294967294, which getWidth4 casts back to -2.
        imageInfo.setWidth((long)width & 4294967295L);
    }

    private void initFromSource(RegionRenderer owner, int width, int height, int colorType) {
        // When the owner is a PngDecoder, its header becomes the info as is, and width, height and
        // colorType are not used.
        setOwner(owner);
        if (TypeHelper.isInstanceOf(owner, PngDecoder.class))
            setImageInfo(((PngDecoder)owner).getHeader());
        else {
            // Only the IndexedColor case borrows the source's info; initBlank then keeps it,
            // because imageInfo is no longer null.
            if (colorType == PngColorType.IndexedColor && TypeHelper.isInstanceOf(((RasterImageWrapper) owner).getImage(), PngImage.class)) {
                // A PngImage source lends a copy of its info, so edits here leave the source as it
                // was; any other source gets new info from initBlank.
                setImageInfo((PngImageInfo) ((PngImage) ((RasterImageWrapper) owner).getImage()).imageInfo.copy());
            }
            // For any other color type, initBlank replaces the info with a new one.
            initBlank(width, height, colorType);
        }
    }

    private void initBlank(int width, int height, int colorType) {
        // Both sizes must be positive on every path, zero included, even when an existing indexed
        // info is kept.
        if (height <= 0)
            throw new ArgumentException("The height should be positive.");

        if (width <= 0)
            throw new ArgumentException("The width should be positive.");

        // IndexedColor keeps whatever imageInfo is already set and ignores width and height. If
        // none is set, new info is created.
        if (colorType != PngColorType.IndexedColor || imageInfo == null) {
            setImageInfo(new PngImageInfo());
            imageInfo.setColorType(colorType);
            imageInfo.setHeight(TypeHelper.convert(Integer.valueOf(height), 9));
            imageInfo.setWidth(TypeHelper.convert(Integer.valueOf(width), 9));
            // New info always starts at 8 bits per channel.
            imageInfo.setBitDepth((byte) 8);
        }

        // Runs setImageInfo again even when new info was just set, so setOwner sees the palette
        // once more.
        applyImageInfo(imageInfo);
    }

    private void applyImageInfo(PngImageInfo imageInfo) {
        // Only forwards to setImageInfo.
        setImageInfo(imageInfo);
    }
}
