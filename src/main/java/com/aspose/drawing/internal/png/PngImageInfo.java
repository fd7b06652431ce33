package com.aspose.drawing.internal.png;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.imaging2.ArgbColor;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.ResolutionSetting;
import com.aspose.drawing.internal.tiff6.PngOptions;
import com.aspose.drawing.internal.xmp.XmpMetadataHolder;
import com.aspose.drawing.internal.uri.BooleanUtils;
import com.aspose.drawing.internal.uri.Double;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.UInt32Helper;

/**
 * 
 * Info about a PNG image.
 */
public class PngImageInfo implements XmpMetadataHolder
{
    /**
     * Holds the image height: PngImage.getHeight reads it and initBlank stores the height here.
     */
    private long height;

    /**
     * Backs PngImage's horizontal resolution. pixelsPerUnitY backs the vertical one.
     */
    private double pixelsPerUnitX;

    private double pixelsPerUnitY;

    /**
     * Holds the image width: PngImage.getWidth reads it and initBlank stores the width here.
     */
    private long width;

    private boolean physicalDimensionsSet;

    /**
     * Set to 1 from the options' interlaced flag. PngImage.isExtended tests for that 1.
     */
    private byte compressionMethod;

    /**
     * 10 is PngCompressionLevel.DeflateRecommended.
     */
    private int compressionLevel = 10;

    private boolean transparent;

    private int filterType;

    private byte bitDepth;

    private int colorType;

    private boolean interlaced;

    /**
     * Holds the color palette and may be null. PngImage.isCompressed and replaceSourceIfPresent
     * check for null.
     */
    private ColorPalette2 colorSpace;

    /**
     * Starts empty rather than null because hashCode calls description.hashCode() directly.
     */
    private String description = StringFormatter.EMPTY;

    /**
     * copy() duplicates palette and ancillaryChunks, and equals compares them by value.
     */
    private ArgbColor palette = new ArgbColor();

    private ArgbColor ancillaryChunks = new ArgbColor();

    private com.aspose.drawing.internal.xmp.XmpMetadata metadata;

    public PngImageInfo() {
    }

    /**
     * Resolution is taken only when the options carry a color space, and physicalDimensionsSet
     * records whether they did.
     */
    public PngImageInfo(PngOptions pngOptions) {
        this.colorType = pngOptions.getColorType();
        this.compressionLevel = pngOptions.getCompressionLevel();

        ResolutionSetting colorSpace = pngOptions.getColorSpace();
        physicalDimensionsSet = colorSpace != null;
        if (physicalDimensionsSet)
        {
            // pixelsPerUnitX holds the horizontal resolution (PngImage, PngDecoder, PngEncoder).
            pixelsPerUnitY = colorSpace.getResolutionY();
            pixelsPerUnitX = colorSpace.getResolutionX();
        }

        // The interlaced request is stored in compressionMethod; the interlaced field keeps its
        // default false.
        compressionMethod = (byte)(pngOptions.getInterlaced() ? 1 : 0);

        this.colorSpace = pngOptions.getSourceCopyAlt();

        filterType = pngOptions.getFilterType();
        bitDepth = pngOptions.getEffectiveBitDepth();
        metadata = pngOptions.getMetadata();
    }

    /**
     * Gets a reference to metadata of the png image.
     * @return Metadata object
     */
    @Override
    public com.aspose.drawing.internal.xmp.XmpMetadata getMetadata() {
        return metadata;
    }

    /**
     * Sets a reference to metadata of the png image.
     * @param value Metadata object
     */
    @Override
    public void setMetadata(com.aspose.drawing.internal.xmp.XmpMetadata value) {
        metadata = value;
    }

    /**
     * Gets the background color.
     * @return 
     */
    public ArgbColor getBackgroundColor() {
        return palette;
    }

    /**
     * Sets the background color.
     * @param value 
     */
    public void setBackgroundColor(ArgbColor value) {
        value.copyTo(palette);
    }

    /**
     * Defines whether the image is interlaced.
     * @param value interlaced image
     */
    public void setInterlaced(boolean value) {
        interlaced = value;
    }

    /**
     * Gets the bits per component.
     * @return 
     */
    public byte getBitDepth() {
        return this.bitDepth;
    }

    /**
     * Sets the bits per component.
     * @param value 
     */
    public void setBitDepth(byte value) {
        this.bitDepth = value;
    }

    /**
     * Gets the type of the color.
     * @return 
     */
    public int getColorType() {
        return this.colorType;
    }

    /**
     * Sets the type of the color.
     * @param value 
     */
    public void setColorType(int value) {
        this.colorType = value;
    }

    /**
     * Gets count of channels used in the image. This is derived from the color type.
     * @return 
     */
    public int getChannelCount() {
        // Color types 0 and 3 give 1 channel, 2 gives 3, 4 gives 2 and 6 gives 4. Any other color
        // type throws, and so do getBytesPerRow, getBytesPerPixel, equals and hashCode.
        switch (colorType) {
            case PngColorType.Grayscale:
            case PngColorType.IndexedColor:
                return 1;
            case PngColorType.Truecolor:
                return 3;
            case PngColorType.GrayscaleWithAlpha:
                return 2;
            case PngColorType.TruecolorWithAlpha:
                return 4;
        }

        throw new ArgumentOutOfRangeException();
    }

    /**
     * Gets a value indicating whether the 'interlaced' flag was set in the header.
     * @return 
     */
    public boolean isInterlaced() {
        return interlaced;
    }

    /**
     * Gets the height.
     * @return 
     */
    public long getHeight() {
        return this.height;
    }

    /**
     * Sets the height.
     * @param value 
     */
    public void setHeight(long value) {
        this.height = value;
    }

    /**
     * Gets pixels per unit X.
     * @return 
     */
    public double getPixelsPerUnitX() {
        return this.pixelsPerUnitX;
    }

    /**
     * Sets the pixels per unit X.
     * @param value 
     */
    public void setPixelsPerUnitX(double value) {
        this.pixelsPerUnitX = value;
    }

    /**
     * Gets the compression method.
     * @return 
     */
    public byte getCompressionMethod() {
        return this.compressionMethod;
    }

    /**
     * Sets the compression method.
     * @param value 
     */
    public void setCompressionMethod(byte value) {
        this.compressionMethod = value;
    }

    /**
     * Gets the color palette.
     * @return 
     */
    public ColorPalette2 getColorSpace() {
        return colorSpace;
    }

    /**
     * Sets the color palette.
     * @param value 
     */
    public void setColorSpace(ColorPalette2 value) {
        colorSpace = value;
    }

    /**
     * <para>
     * Gets the compression level.
     * Default value is {@link PngCompressionLevel#DeflateRecommended}
     * </para>
     * @return 
     */
    public final int getCompressionLevel() {
        return compressionLevel;
    }

    /**
     * <para>
     * Sets the compression level.
     * Default value is {@link PngCompressionLevel#DeflateRecommended}
     * </para>
     * @param value 
     */
    public final void setCompressionLevel(int value) {
        compressionLevel = value;
    }

    /**
     * Gets the ancillary chunks.
     * @return 
     */
    public ArgbColor getAncillaryChunks() {
        return ancillaryChunks;
    }

    /**
     * Copies the ancillary chunks.
     * @param value 
     */
    public void copyAncillaryChunksTo(ArgbColor value) {
        value.copyTo(ancillaryChunks);
    }

    /**
     * Gets pixels per unit Y.
     * @return 
     */
    public double getPixelsPerUnitY() {
        return this.pixelsPerUnitY;
    }

    /**
     * Sets the pixels per unit Y.
     * @param value 
     */
    public void setPixelsPerUnitY(double value) {
        this.pixelsPerUnitY = value;
    }

    /**
     * Gets the width.
     * @return 
     */
    public long getWidth() {
        return this.width;
    }

    /**
     * Sets the width.
     * @param value 
     */
    public void setWidth(long value) {
        this.width = value;
    }

    /**
     * Gets a value indicating whether [physical dimensions set].
     * @return 
     */
    public boolean isPhysicalDimensionsSet() {
        return this.physicalDimensionsSet;
    }

    /**
     * Sets the physical dimensions set.
     * @param value 
     */
    public void setPhysicalDimensionsSet(boolean value) {
        this.physicalDimensionsSet = value;
    }

    /**
     * Gets a value indicating whether this image is transparent.
     * @return 
     */
    public boolean isTransparent() {
        return this.transparent;
    }

    /**
     * Sets a value indicating whether this image is transparent.
     * @param value 
     */
    public void setTransparent(boolean value) {
        this.transparent = value;
    }

    /**
     * Defines the filter type.
     * @return 
     */
    public int getFilterType() {
        return this.filterType;
    }

    /**
     * Defines the filter type.
     * @param value 
     */
    public void setFilterType(int value) {
        this.filterType = value;
    }

    /**
     * Returns bytes count per row.
     * @return 
     */
    public int getBytesPerRow(int width)
    {
        // Rounds the row's bits up to whole bytes. Bit depth 1 with one channel at width 10 gives
        // (10 + 7) / 8 = 2; 8-bit truecolor at width 10 gives (240 + 7) / 8 = 30.
        return ((bitDepth & 0xff) * getChannelCount() * width + 7) / 8;
    }

    /**
     * Returns standard bytes count per pixel.
     */
    public int getBytesPerPixel()
    {
        // Truncates instead of rounding up. 16-bit RGBA gives 64 >> 3 = 8, while 2-bit grayscale
        // gives 2 >> 3 = 0.
        return (bitDepth & 0xff) * getChannelCount() >> 3;
    }

    /**
     * Gets or sets description.
     */
    public String getDescription() { return description; }
    public void setDescription(String value) { description = value; }
    
    /**
     * The palette and ancillary chunks are copied; colorSpace and metadata are shared with the
     * original by reference.
     */
    public Object copy() {
        PngImageInfo info = new PngImageInfo();
        info.palette = palette.copy();
        info.bitDepth = bitDepth;
        info.colorType = colorType;
        info.compressionLevel = compressionLevel;
        info.filterType = filterType;
        info.interlaced = interlaced;
        info.height = height;
        info.pixelsPerUnitX = pixelsPerUnitX;
        info.compressionMethod = compressionMethod;
        info.colorSpace = colorSpace;
        info.description = description;
        info.ancillaryChunks = ancillaryChunks.copy();
        info.pixelsPerUnitY = pixelsPerUnitY;
        info.width = width;
        info.physicalDimensionsSet = physicalDimensionsSet;
        info.transparent = transparent;
        info.metadata = metadata;

        return info;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PngImageInfo))
            return false;

        PngImageInfo another = (PngImageInfo)o;
        // colorSpace and metadata are compared by reference. The channel count is computed on both
        // sides, so an unknown color type throws here.
        return ArgbColor.isSameValue(palette, another.palette)
                && bitDepth == another.bitDepth
                && getChannelCount() == another.getChannelCount()
                && colorType == another.colorType
                && compressionLevel == another.compressionLevel
                && filterType == another.filterType
                && interlaced == another.interlaced
                && height == another.height
                && pixelsPerUnitX == another.pixelsPerUnitX
                && compressionMethod == another.compressionMethod
                && colorSpace == another.colorSpace
                && getBytesPerPixel() == another.getBytesPerPixel()
                && StringFormatter.areEqual(description, another.description)
                && ArgbColor.isSameValue(this.ancillaryChunks, another.ancillaryChunks)
                && pixelsPerUnitY == another.pixelsPerUnitY
                && width == another.width
                && physicalDimensionsSet == another.physicalDimensionsSet
                && transparent == another.transparent
                && metadata == another.metadata;
    }

    @Override
    public int hashCode() {
        // Covers the same fields as equals, and the two must be kept in step. height is cut to
        // its low 32 bits.
        int hash = 13;
        hash = hash * 7 + palette.hashCode();
        hash = hash * 7 + (int)bitDepth;
        hash = hash * 7 + getChannelCount();
        hash = hash * 7 + colorType;
        hash = hash * 7 + compressionLevel;
        hash = hash * 7 + filterType;
        hash = hash * 7 + (interlaced ? 1:0);
        hash = hash * 7 + (int)height;
        hash = hash * 7 + Double.toBits(pixelsPerUnitX);
        hash = hash * 7 + (int)compressionMethod;
        hash = hash * 7 + (colorSpace == null ? 0 : colorSpace.hashCode());
        hash = hash * 7 + getBytesPerPixel();
        hash = hash * 7 + description.hashCode();
        hash = hash * 7 + this.ancillaryChunks.hashCode();
        hash = hash * 7 + Double.toBits(pixelsPerUnitY);
        hash = hash * 7 + UInt32Helper.validate(width);
        hash = hash * 7 + BooleanUtils.toInt32(physicalDimensionsSet);
        hash = hash * 7 + BooleanUtils.toInt32(transparent);
        hash = hash * 7 + (metadata == null ? 0 : metadata.hashCode());

        return hash;
    }
}
