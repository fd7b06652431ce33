/*
 * Holds PNG writing settings over the image options base: color type, bit depth, interlacing,
 * filter type and compression level. It can also be built from a decoded PngImageInfo. The stored
 * bit depth is read only through getEffectiveBitDepth, which snaps it to a depth the color type
 * allows. Color type 3 is the palette case: getSourceCopyAlt builds a palette from the effective
 * depth when the base has none, and getSaveSettings passes that depth into the color model.
 */
package com.aspose.drawing.internal.tiff6;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.geometry2.PaletteFactory;
import com.aspose.drawing.internal.imaging2.ColorModel;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.ImageOptionsBase;
import com.aspose.drawing.internal.imaging2.ColorSpaceType;
import com.aspose.drawing.internal.imaging2.ResolutionSetting;
import com.aspose.drawing.internal.png.PngColorType;
import com.aspose.drawing.internal.png.PngImageInfo;
import com.aspose.drawing.internal.uri.StringFormatter;

import java.util.Arrays;

public class PngOptions extends ImageOptionsBase {
    /**
     * Used as the upper bound of the clamp in setLegacyCompressionLevel.
     */
    public static final int MAX_COMPRESSION_LEVEL = 10;
    /**
     * Each table is sorted in ascending order, which Arrays.binarySearch in normalizeBitDepth
     * requires.
     */
    private static final byte[] lowBitDepths = new byte[]{1, 2, 4, 8};
    private static final byte[] eightBitDepth = new byte[]{8};
    private static final byte[] wideBitDepths = new byte[]{8, 16};

    /**
     * Defaults to the maximum, 10.
     */
    private int compressionLevel = 10;
    private byte bitDepth = 8;
    /**
     * Color type 2 by default, which allows depths 8 and 16 and maps to the RGB model in
     * getSaveSettings.
     */
    private int colorType = 2;
    private boolean interlaced;
    private int filterType = 0;

    public PngOptions() {
    }

    public PngOptions(PngOptions obj) {
        super(obj);
        compressionLevel = obj.compressionLevel;
        colorType = obj.colorType;
        filterType = obj.filterType;
        interlaced = obj.interlaced;
        setSource(obj.getSource());
        bitDepth = obj.bitDepth;
        setMetadata(obj.getMetadata());
    }

    /**
     * Uses the base default constructor and then takes type, depth, metadata, interlacing and
     * compression level from the decoded info.
     */
    PngOptions(PngImageInfo pngInfo) {
        colorType = pngInfo.getColorType();
        bitDepth = pngInfo.getBitDepth();
        setMetadata(pngInfo.getMetadata());
                interlaced = pngInfo.isInterlaced();
        compressionLevel = pngInfo.getCompressionLevel();
        // Resolution is set only when the source records physical dimensions; otherwise the base
        // default stays.
        if (pngInfo.isPhysicalDimensionsSet()) {
            setColorSpace(new ResolutionSetting(pngInfo.getPixelsPerUnitX(), pngInfo.getPixelsPerUnitY()));
        }
        // Color type 3 carries its palette.
        if (pngInfo.getColorType() == 3) {
            setSource(pngInfo.getColorSpace());
        }
    }

    public static PngOptions fromChunk(PngImageInfo pngChunk) {
        return new PngOptions(pngChunk);
    }

    // Picks the supported bit depth closest to the requested one, preferring the larger on a tie.
    private static byte normalizeBitDepth(byte bitDepth, int colorType) {
        byte[] allowed;
        // Types 0 and 3 allow 1, 2, 4 or 8, types 2 and 6 allow 8 or 16, and type 4 allows only 8;
        // any other type throws.
        switch (colorType) {
            case 0:
            case 3:
                allowed = lowBitDepths;
                break;
            case 2:
            case 6:
                allowed = wideBitDepths;
                break;
            case 4:
                allowed = eightBitDepth;
                break;
            default:
                throw new ArgumentOutOfRangeException("colorType", StringFormatter.format("Unknown PNG color type '{0}'", new Object[]{PngColorType.toString(PngColorType.class, colorType)}));
        }
        // An exact match is returned unchanged; signed byte comparison is enough here because
        // every allowed value is positive.
        if (Arrays.binarySearch(allowed, bitDepth) >= 0) {
            return bitDepth;
        }
        if (allowed.length == 1) {
            return allowed[0];
        }
        // Differences use unsigned values, so byte -1 counts as 255 and maps to 16 for type 2.
        // With type 2 and depth 12, 8 starts at distance 4 and 16 ties at 4 and wins as the
        // larger. With type 0 and depth 3, 2 and 4 both sit at distance 1 and 4 is chosen.
        byte result = allowed[0];
        int smallestDifference = Math.abs((bitDepth & 0xFF) - (result & 0xFF));
        byte[] candidates = allowed;
        int count = allowed.length;
        for (int index = 0; index < count; ++index) {
            byte item = candidates[index];
            int difference = Math.abs((bitDepth & 0xFF) - (item & 0xFF));
            if (difference < smallestDifference || difference == smallestDifference && (item & 0xFF) > (result & 0xFF)) {
                smallestDifference = difference;
                result = item;
            }
        }
        return result;
    }

    public final int getColorType() {
        return colorType;
    }

    public final void setColorType(int value) {
        colorType = value;
    }

    public final boolean getInterlaced() {
        return interlaced;
    }

    public final void setInterlaced(boolean value) {
        interlaced = value;
    }

    public final int getFilterType() {
        return filterType;
    }

    public final void setFilterType(int value) {
        filterType = value;
    }

    @Deprecated
    public final int getLegacyCompressionLevel() {
        return compressionLevel;
    }

    @Deprecated
    public final void setLegacyCompressionLevel(int value) {
        // Clamps into 0..10, so -5 becomes 0 and 42 becomes 10.
        compressionLevel = Math.max(0, Math.min(value, MAX_COMPRESSION_LEVEL));
    }

    public final int getCompressionLevel() {
        return compressionLevel;
    }

    public final void setCompressionLevel(int value) {
        // Stores any value without clamping.
        compressionLevel = value;
    }

    public final byte getEffectiveBitDepth() {
        return normalizeBitDepth(bitDepth, colorType);
    }

    /**
     * Stored as given; every read goes through getEffectiveBitDepth, which normalizes the value
     * and throws for an unknown color type.
     */
    public final void setBitDepth(byte value) {
        bitDepth = value;
    }

    @Override
    public ColorPalette2 getSourceCopyAlt() {
        ColorPalette2 obj = super.getSourceCopyAlt();
        // Only color type 3 substitutes a palette; every other type returns the base result, even
        // when it is null.
        if (colorType == 3) {
            if (obj == null) {
                // Masked to unsigned, so an effective depth of 4 calls PaletteFactory.create(4).
                return PaletteFactory.create(getEffectiveBitDepth() & 0xFF);
            }
            return obj;
        } else {
            return obj;
        }
    }

    @Override
    public ImageCreateOptions getSaveSettings() {
        ImageCreateOptions result = new ImageCreateOptions();
        // Types 0 and 4 also set an 8-based pixel format, types 2 and 6 set only a model, and type
        // 3 uses the palette source.
        switch (colorType) {
            case 0:
                result.setFilter(ColorModel.grayscale());
                result.setPixelFormat(PaletteFactory.create(8));
                break;
            case 2:
                result.setFilter(ColorModel.rgb());
                break;
            case 3:
                // Uses the effective depth rather than the stored one, so a stored 3 goes in as 4.
                result.setFilter(ColorModel.of(new int[]{getEffectiveBitDepth() & 0xFF}, 2, ColorSpaceType.toString(ColorSpaceType.class, 2L), true));
                result.setPixelFormat(getSource());
                break;
            case 4:
                result.setFilter(ColorModel.grayscaleAlpha());
                result.setPixelFormat(PaletteFactory.create(8));
                break;
            case 6:
                result.setFilter(ColorModel.rgba());
                break;
            default:
                // Reached for any color type other than 0, 2, 3, 4 or 6.
                throw new ArgumentOutOfRangeException("this.ColorType");
        }
        return result;
    }

    @Override
    protected Object cloneInternal() {
        return new PngOptions(this);
    }
}
