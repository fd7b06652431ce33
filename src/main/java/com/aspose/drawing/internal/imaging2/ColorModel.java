package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Describes the channel layout of a pixel format.
 */
public class ColorModel {

    /**
     * Shared instances. The factory methods below return these whenever every channel is 8 bits
     * wide, so such calls yield the same object. The colour type numbers follow ColorSpaceType:
     * "Rgb32Bpp" and "Rgb24Bpp" use 1 (Bgr), while RGBA32 and RGB24 use 2 (Rgb).
     */
    private static final ColorModel BGRA32 = new ColorModel(new int[]{8, 8, 8, 8}, 1, "Rgb32Bpp");
    private static final ColorModel CMYK = new ColorModel(new int[]{8, 8, 8, 8}, 4, "CMYK");
    private static final ColorModel BGR24 = new ColorModel(new int[]{8, 8, 8}, 1, "Rgb24Bpp");
    private static final ColorModel RGB16_555 = new ColorModel(new int[]{5, 5, 5, 1}, 1, "Rgb16Bpp555");
    private static final ColorModel RGB16_565 = new ColorModel(new int[]{5, 6, 5}, 1, "Rgb16Bpp565");
    private static final ColorModel INDEXED8 = new ColorModel(new int[]{8}, 1, "RgbIndexed8Bpp", true);
    private static final ColorModel INDEXED4 = new ColorModel(new int[]{4}, 1, "RgbIndexed4Bpp", true);
    private static final ColorModel INDEXED2 = new ColorModel(new int[]{2}, 1, "RgbIndexed2Bpp", true);
    private static final ColorModel INDEXED1 = new ColorModel(new int[]{1}, 1, "RgbIndexed1Bpp", true);
    private static final ColorModel YCBCR = new ColorModel(new int[]{8, 8, 8}, 3, "YCbCr");
    private static final ColorModel GRAYSCALE = new ColorModel(new int[]{8}, 0, "Grayscale");
    private static final ColorModel YCCK = new ColorModel(new int[]{8, 8, 8, 8}, 5, "YCCK");
    /**
     * Public, unlike the others. It has the same 8,8 layout as GRAYSCALE_ALPHA16, but its
     * different name gives a different description, so the two are not equal.
     */
    public static final ColorModel GRAYSCALE16 = new ColorModel(new int[]{8, 8}, 0, "Grayscale16Bpp");
    private static final ColorModel RGBA32 = new ColorModel(new int[]{8, 8, 8, 8}, 2, "RGBA32Bpp");
    private static final ColorModel RGB24 = new ColorModel(new int[]{8, 8, 8}, 2, "RGB24Bpp");
    private static final ColorModel GRAYSCALE_ALPHA16 = new ColorModel(new int[]{8, 8}, 0, "GrayscaleAlpha16Bpp");
    /**
     * One 32-bit channel, so getBytesPerPixel gives 4.
     */
    private static final ColorModel GRAYSCALE_FLOAT32 = new ColorModel(new int[]{32}, 0, "GrayscaleFloat32Bpp");

    private final int[] channelBits;
    private final int colorType;
    private final String name;
    private final boolean indexed;
    /**
     * Sum of the channel widths, fixed at construction.
     */
    private int totalBits;
    /**
     * The description is the only thing that equals, hashCode and toString use.
     */
    private String description;

    /**
     * Calculate bytes per pixel for this color model
     *
     * @return How many bytes is used for each pixel
     */
    public final int getBytesPerPixel() {
        // Rounds partial bytes up. For example, INDEXED1 (1 bit) and INDEXED4 (4 bits) give 1
        // byte, RGB16_555 (5+5+5+1=16) gives 2, and BGR24 (24) gives 3.
        return (totalBits + 7) / 8;
    }

    /**
     * Creates a non-indexed color model
     *
     * @param channelBits The number of channels as an array containing the bits per channel.
     * @param colorType Color type of this color model according to {@link ColorSpaceType} enumeration.
     * @param name The name of the color model.
     */
    ColorModel(int[] channelBits, int colorType, String name) {
        this(channelBits, colorType, name, false);
    }

    /**
     * Gets a regular color model
     *
     * @param channelBits The number of channels as an array containing the bits per channel.
     * @param colorType Color type of this color model according to {@link ColorSpaceType} enumeration.
     * @param name The name of the color model.
     * @return Color model
     */
    public static ColorModel of(int[] channelBits, int colorType, String name) {
        // Always creates a new instance, even for a layout that matches a shared one. Equality
        // still holds through the description.
        return new ColorModel(channelBits, colorType, name);
    }

    /**
     * Creates a color model
     *
     * @param channelBits The number of channels as an array containing the bits per channel.
     * @param colorType Color type of this color model according to {@link ColorSpaceType} enumeration.
     * @param name The name of the color model.
     * @param indexed Is this format indexed?
     */
    ColorModel(int[] channelBits, int colorType, String name, boolean indexed) {
        // The array is kept by reference. A caller who edits it afterwards changes the channel
        // bits but not totalBits or the description.
        this.channelBits = channelBits;
        this.colorType = colorType;
        this.name = name;
        this.indexed = indexed;

        // Builds, for example, "Rgb16Bpp565, used channels: 5,6,5" with totalBits 16. The comma is
        // added between channels only, never after the last one.
        totalBits = 0;
        this.description = StringFormatter.concat(new String[]{name, ", used channels: "});
        for (int i = 0; i < channelBits.length; i++) {
            totalBits += channelBits[i];
            this.description = StringFormatter.append(this.description, channelBits[i]);
            if (i < channelBits.length - 1) {
                description = StringFormatter.append(description, ',');
            }
        }
    }

    /**
     * Gets a regular color model
     *
     * @param channelBits The number of channels as an array containing the bits per channel.
     * @param colorType Color type of this color model according to {@link ColorSpaceType} enumeration.
     * @param name The name of the color model.
     * @return Color model
     */
    public static ColorModel ofNamed(int[] channelBits, int colorType, String name) {
        return new ColorModel(channelBits, colorType, name);
    }

    /**
     * Gets a regular color model
     *
     * @param channelBits The number of channels as an array containing the bits per channel.
     * @param colorType Color type of this color model according to {@link ColorSpaceType} enumeration.
     * @return Color model
     */
    public static ColorModel ofUnnamed(int[] channelBits, int colorType) {
        // The name is null, so getName returns null for such a model.
        return new ColorModel(channelBits, colorType, null);
    }

    /**
     * Gets a regular, indexed color model
     *
     * @param channelBits The number of channels as an array containing the bits per channel.
     * @param colorType Color type of this color model according to {@link ColorSpaceType} enumeration.
     * @param name The name of the color model.
     * @param indexed Is this format indexed?
     * @return Color model
     */
    public static ColorModel of(int[] channelBits, int colorType, String name, boolean indexed) {
        return new ColorModel(channelBits, colorType, name, indexed);
    }

    /**
     * Gets a 32 bpp rgb32 colormodel.
     *
     * @return the rgb32 colormodel
     */
    public static ColorModel getRgb32() {
        // Despite the getter name, this model has colour type 1 (Bgr).
        return BGRA32;
    }

    /**
     * Gets a 32 bpp CMYK colormodel.
     *
     * @return the CMYK colormodel
     */
    public static ColorModel getCmyk() {
        return CMYK;
    }

    /**
     * Gets a new five-channel CMYK colormodel.
     *
     * @return the CMYK colormodel
     */
    public static ColorModel getCmyka() {
        // Creates a new instance on each call. It shares the name "CMYK" with getCmyk, but its
        // five channels give a different description, so the two are not equal.
        return new ColorModel(new int[]{8, 8, 8, 8, 8}, 4, "CMYK");
    }

    /**
     * Gets a 24 bpp colormodel.
     *
     * @return the RGB24 coloemodel
     */
    public static ColorModel getRgb24() {
        // Colour type 1 (Bgr). getRgb24Alt is the colour type 2 (Rgb) variant.
        return BGR24;
    }

    /**
     * Gets a 16 bpp colormodel.
     *
     * @return the RGB16_555 coloemodel
     */
    public static ColorModel getRgb16_555() {
        return RGB16_555;
    }

    /**
     * Gets a 16 bpp colormodel.
     *
     * @return the RGB16_565 coloemodel
     */
    public static ColorModel getRgb16_565() {
        return RGB16_565;
    }

    /**
     * Gets a 8 bpp indexed colormodel.
     *
     * @return the INDEXED8 coloemodel
     */
    public static ColorModel getIndexed8() {
        return INDEXED8;
    }

    /**
     * Gets a 4 bpp indexed colormodel.
     *
     * @return the INDEXED4 coloemodel
     */
    public static ColorModel getIndexed4() {
        return INDEXED4;
    }

    /**
     * Gets a 2 bpp indexed colormodel.
     *
     * @return the INDEXED2 coloemodel
     */
    public static ColorModel getIndexed2() {
        return INDEXED2;
    }

    /**
     * Gets a 1 bpp indexed colormodel.
     *
     * @return the INDEXED1 coloemodel
     */
    public static ColorModel getIndexed1() {
        return INDEXED1;
    }

    /**
     * Gets a YCbCr colormodel.
     *
     * @return the YCBCR coloemodel
     */
    public static ColorModel getYCbCr() {
        return YCBCR;
    }

    /**
     * Gets a 8 bpp colormodel.
     *
     * @return the GRAYSCALE coloemodel
     */
    public static ColorModel getGrayscale() {
        return GRAYSCALE;
    }

    /**
     * Gets a 32 bpp YCCK colormodel.
     *
     * @return the YCCK coloemodel
     */
    public static ColorModel getYcck() {
        return YCCK;
    }

    /**
     * Gets a 32 bpp colormodel.
     *
     * @return the RGBA32 coloemodel
     */
    public static ColorModel getRgba32() {
        return RGBA32;
    }

    /**
     * Gets a 24 bpp colormodel.
     *
     * @return the RGB24 coloemodel
     */
    public static ColorModel getRgb24Alt() {
        return RGB24;
    }

    /**
     * Gets a 16 bpp colormodel.
     *
     * @return the GRAYSCALE_ALPHA16 coloemodel
     */
    public static ColorModel getGrayscaleAlpha16() {
        return GRAYSCALE_ALPHA16;
    }

    /**
     * Gets a 32 bpp colormodel.
     *
     * @return the GRAYSCALE_FLOAT32 coloemodel
     */
    public static ColorModel getGrayscaleFloat32() {
        return GRAYSCALE_FLOAT32;
    }

    /**
     * Gets a grayscale color model
     *
     * @param channel0Bits The first channel bits.
     * @return Color model
     */
    public static ColorModel grayscale(int channel0Bits) {
        // Only an 8-bit width returns the shared GRAYSCALE instance; any other width builds a new
        // model named "Grayscale".
        if (channel0Bits != 8)
            return new ColorModel(new int[]{channel0Bits}, 0, "Grayscale");
        else
            return GRAYSCALE;
    }

    /**
     * Gets a grayscale alpha color model
     *
     * @param channel0Bits The first channel bits.
     * @return Color model
     */
    public static ColorModel grayscaleAlpha(int channel0Bits) {
        // Uses the same width for the gray and alpha channels, so 8 returns the shared
        // GRAYSCALE_ALPHA16.
        return grayscaleAlpha(channel0Bits, channel0Bits);
    }

    /**
     * Gets a grayscale alpha color model
     *
     * @param channel0Bits The first channel bits.
     * @param channel1Bits The second channel bits.
     * @return Color model
     */
    public static ColorModel grayscaleAlpha(int channel0Bits, int channel1Bits) {
        if (channel0Bits != 8 || channel1Bits != 8)
            return new ColorModel(new int[]{channel0Bits, channel1Bits}, 0, "GrayscaleAlpha");
        else
            return GRAYSCALE_ALPHA16;
    }

    /**
     * Gets an rgb color model
     *
     * @param channel0Bits The first channel bits.
     * @return Color model
     */
    public static ColorModel rgb(int channel0Bits) {
        // All three channels get the same width; 8 returns the shared RGB24 (colour type 2).
        if (channel0Bits != 8)
            return new ColorModel(new int[]{channel0Bits, channel0Bits, channel0Bits}, 2, "RGB");
        else
            return RGB24;
    }

    /**
     * Gets an rgb color model
     *
     * @param channel0Bits The first channel bits.
     * @param channel1Bits The second channel bits.
     * @param channel2Bits The third channel bits.
     * @return Color model
     */
    public static ColorModel rgb(int channel0Bits, int channel1Bits, int channel2Bits) {
        if (channel0Bits != 8 || channel1Bits != 8 || channel2Bits != 8)
            return new ColorModel(new int[]{channel0Bits, channel1Bits, channel2Bits}, 2, "RGB");
        else
            return RGB24;
    }

    /**
     * Gets an rgba color model
     *
     * @param channel0Bits The first channel bits.
     * @return Color model
     */
    public static ColorModel rgba(int channel0Bits) {
        // All four channels get the same width; 8 returns the shared RGBA32.
        if (channel0Bits != 8)
            return new ColorModel(new int[]{channel0Bits, channel0Bits, channel0Bits, channel0Bits}, 2, "RGBA");
        else
            return RGBA32;
    }

    /**
     * Gets an rgba color model
     *
     * @param channel0Bits The first channel bits.
     * @param channel1Bits The second channel bits.
     * @param channel2Bits The third channel bits.
     * @param channel3Bits The fourth channel bits.
     * @return Color model
     */
    public static ColorModel rgba(int channel0Bits, int channel1Bits, int channel2Bits, int channel3Bits) {
        if (channel0Bits != 8 || channel1Bits != 8 || channel2Bits != 8 || channel3Bits != 8)
            return new ColorModel(new int[]{channel0Bits, channel1Bits, channel2Bits, channel3Bits}, 2, "RGBA");
        else
            return RGBA32;
    }

    /**
     * Gets an indexed color model
     *
     * @param channel0Bits The first channel bits.
     * @return Color model
     */
    public static ColorModel indexed(int channel0Bits) {
        // Widths 1, 2, 4 and 8 return the shared instances. Any other width builds a new model
        // named from the width; for example, 16 gives "RgbIndexed16Bpp".
        switch (channel0Bits) {
            case 1:
                return INDEXED1;
            case 2:
                return INDEXED2;
            case 4:
                return INDEXED4;
            case 8:
                return INDEXED8;
            default:
                return new ColorModel(new int[]{channel0Bits}, 1,
                        StringFormatter.concat(new String[]{"RgbIndexed", NumberFormatter.format(channel0Bits), "Bpp"}), true);
        }
    }

    /**
     * Gets a bgra (rgba) color model
     *
     * @param channel0Bits The first channel bits.
     * @return Color model
     */
    public static ColorModel bgra(int channel0Bits) {
        // Colour type 1 (Bgr), unlike rgba, which uses 2.
        if (channel0Bits != 8)
            return new ColorModel(new int[]{channel0Bits, channel0Bits, channel0Bits, channel0Bits}, 1, "BGRA");
        else
            return BGRA32;
    }

    /**
     * Gets a bgr (rgb) color model
     *
     * @param channel0Bits The first channel bits.
     * @return Color model
     */
    public static ColorModel bgr(int channel0Bits) {
        if (channel0Bits != 8)
            return new ColorModel(new int[]{channel0Bits, channel0Bits, channel0Bits}, 1, "BGR");
        else
            return BGR24;
    }

    /**
     * Gets a YCbCr color model
     *
     * @param channel0Bits The first channel bits.
     * @return Color model
     */
    public static ColorModel yCbCr(int channel0Bits) {
        if (channel0Bits != 8)
            return new ColorModel(new int[]{channel0Bits, channel0Bits, channel0Bits}, 3, "YCbCr");
        else
            return YCBCR;
    }

    /**
     * Gets a YCbCr color model
     *
     * @param channel0Bits The first channel bits.
     * @param channel1Bits The second channel bits.
     * @param channel2Bits The third channel bits.
     * @return Color model
     */
    public static ColorModel yCbCr(int channel0Bits, int channel1Bits, int channel2Bits) {
        if (channel0Bits != 8 || channel1Bits != 8 || channel2Bits != 8)
            return new ColorModel(new int[]{channel0Bits, channel1Bits, channel2Bits}, 3, "YCbCr");
        else
            return YCBCR;
    }

    /**
     * Gets a CMYK color model
     *
     * @param channel0Bits The first channel bits.
     * @return Color model
     */
    public static ColorModel cmyk(int channel0Bits) {
        if (channel0Bits != 8)
            return new ColorModel(new int[]{channel0Bits, channel0Bits, channel0Bits, channel0Bits}, 4, "CMYK");
        else
            return CMYK;
    }

    /**
     * Gets a CMYK color model
     *
     * @param channel0Bits The first channel bits.
     * @param channel1Bits The second channel bits.
     * @param channel2Bits The third channel bits.
     * @param channel3Bits The fourth channel bits.
     * @return Color model
     */
    public static ColorModel cmyk(int channel0Bits, int channel1Bits, int channel2Bits, int channel3Bits) {
        if (channel0Bits != 8 || channel1Bits != 8 || channel2Bits != 8 || channel3Bits != 8)
            return new ColorModel(new int[]{channel0Bits, channel1Bits, channel2Bits, channel3Bits}, 4, "CMYK");
        else
            return CMYK;
    }

    /**
     * Gets a CMYK color model with an alpha channel
     */
    public static ColorModel cmykA(int channel0Bits, int channel1Bits, int channel2Bits, int channel3Bits, int channel4Bits) {
        // Always a new five-channel model; it uses colour type 4, the same as CMYK.
        return new ColorModel(new int[]{channel0Bits, channel1Bits, channel2Bits, channel3Bits, channel4Bits}, 4, "CMYKA");
    }

    /**
     * Gets a YCCK color model
     *
     * @param channel0Bits The first channel bits.
     * @return Color model
     */
    public static ColorModel ycck(int channel0Bits) {
        if (channel0Bits != 8)
            return new ColorModel(new int[]{channel0Bits, channel0Bits, channel0Bits, channel0Bits}, 5, "YCCK");
        else
            return YCCK;
    }

    /**
     * Gets a CieLab color model
     *
     * @param channel0Bits The first channel bits.
     * @param channel1Bits The second channel bits.
     * @param channel2Bits The third channel bits.
     * @return Color model
     */
    public static ColorModel cieLab(int channel0Bits, int channel1Bits, int channel2Bits) {
        // Always a new model, with colour type 6 (CieLab).
        return new ColorModel(new int[]{channel0Bits, channel1Bits, channel2Bits}, 6, "CieLab");
    }

    /**
     * Checks whether two color models differ.
     *
     * @param colorModelA First color model
     * @param colorModelB Second color model
     * @return the negation of {@link #areEqual(ColorModel, ColorModel)}.
     */
    public static boolean notEqual(ColorModel colorModelA, ColorModel colorModelB) {
        return !areEqual(colorModelA, colorModelB);
    }

    /**
     * Checks whether two color models have the same description.
     *
     * @param colorModelA First color model
     * @param colorModelB Second color model
     * @return false if only one of them is null or their descriptions differ, otherwise true.
     */
    public static boolean areEqual(ColorModel colorModelA, ColorModel colorModelB) {
        boolean result;

        // The same reference, including both being null, is equal. Exactly one null is not equal.
        // Otherwise only the descriptions are compared.
        if (colorModelA == colorModelB)
            result = true;
        else if (colorModelA == null || colorModelB == null)
            result = false;
        else if (ObjectUtils.referenceEquals(colorModelA, null) || ObjectUtils.referenceEquals(colorModelB, null))
            result = ObjectUtils.referenceEquals(colorModelA, null) && ObjectUtils.referenceEquals(colorModelB, null);
        else
            result = StringFormatter.areEqual(colorModelA.description, colorModelB.description);

        return result;
    }

    /*
     * The names below are the ones the codecs call the shared models and the getters by; each
     * returns the same object or value as the member it stands beside.
     */

    public static ColorModel rgb24() {
        return RGB24;
    }

    public static ColorModel bgr24() {
        return BGR24;
    }

    public static ColorModel bgra32() {
        return BGRA32;
    }

    public static ColorModel rgba32() {
        return RGBA32;
    }

    public static ColorModel rgb16() {
        return RGB16_565;
    }

    public static ColorModel gray() {
        return GRAYSCALE;
    }

    public static ColorModel gray(int channel0Bits) {
        return grayscale(channel0Bits);
    }

    public static ColorModel grayAlpha() {
        return GRAYSCALE_ALPHA16;
    }

    public static ColorModel grayFloat() {
        return GRAYSCALE_FLOAT32;
    }

    public static ColorModel grayAlpha(int channel0Bits, int channel1Bits) {
        return grayscaleAlpha(channel0Bits, channel1Bits);
    }

    public static ColorModel grayscale() {
        return GRAYSCALE;
    }

    public static ColorModel grayscaleAlpha() {
        return GRAYSCALE_ALPHA16;
    }

    public static ColorModel rgb() {
        return RGB24;
    }

    public static ColorModel bgr() {
        return BGR24;
    }

    public static ColorModel rgba() {
        return RGBA32;
    }

    public static ColorModel cmyk() {
        return CMYK;
    }

    public static ColorModel cmyka() {
        return getCmyka();
    }

    public static ColorModel cmykAlpha(int channel0Bits, int channel1Bits, int channel2Bits, int channel3Bits, int channel4Bits) {
        return cmykA(channel0Bits, channel1Bits, channel2Bits, channel3Bits, channel4Bits);
    }

    public static ColorModel ycbcr() {
        return YCBCR;
    }

    public static ColorModel ycck() {
        return YCCK;
    }

    public static ColorModel indexed() {
        return INDEXED8;
    }

    public static ColorModel indexed8() {
        return INDEXED8;
    }

    public static ColorModel indexed4() {
        return INDEXED4;
    }

    public static ColorModel indexed2() {
        return INDEXED2;
    }

    public static ColorModel indexed1() {
        return INDEXED1;
    }

    public int getTypeCode() {
        return getColorType();
    }

    public int getBitsPerPixel() {
        return getTotalBits();
    }

    public int getComponentCount() {
        return getChannelCount();
    }

    public int getSamplesPerPixel() {
        return getChannelCount();
    }

    /**
     * The default pixel format of raster images: 32-bit ARGB (stored B, G, R, A).
     *
     * @return the default color model
     */
    public static ColorModel getDefault() {
        return BGRA32;
    }

    /**
     * A color model of the given channel widths and color type, not indexed.
     *
     * @param channelBits the bits of each channel
     * @param colorType the color type, as {@link #getColorType()} gives it
     * @return the color model
     */
    public static ColorModel create(int[] channelBits, int colorType) {
        return new ColorModel(channelBits, colorType, null);
    }

    /**
     * The bits of one channel (those of the first one), e.g. 8 or 12.
     *
     * @return the bits per channel
     */
    public int getBitsPerChannel() {
        return channelBits.length == 0 ? 0 : channelBits[0];
    }

    /**
     * Get the color type according to {@link ColorSpaceType} enumeration.
     *
     * @return The color type of this model.
     */
    public int getColorType() {
        return colorType;
    }

    /**
     * Total amount of bits used by this ColorModel.
     *
     * @return The total amount of bits.
     */
    public int getTotalBits() {
        return totalBits;
    }

    /**
     * The number of channels in this ColorModel.
     *
     * @return The channel count.
     */
    public int getChannelCount() {
        return channelBits.length;
    }

    /**
     * An array containing the number of bits per channel.
     *
     * @return A cloned array.
     */
    public int[] getChannelBits() {
        // Returns a copy so that callers cannot change this model's channel widths.
        return channelBits.clone();
    }

    /**
     * The name of the color model.
     *
     * @return The name of the color model.
     */
    public String getName() {
        return name;
    }

    /**
     * Whether the color model is indexed.
     *
     * @return true for an indexed color model.
     */
    public final boolean isIndexed() {
        return indexed;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;

        if (obj instanceof ColorModel) {
            // Only the description is compared, so colour type and indexed flag are ignored. For
            // example, two models named "CMYK" with 8,8,8,8 channels are equal even when their
            // colour types differ.
            return StringFormatter.areEqual(((ColorModel) obj).description, description);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Uses the same field as equals, so equal models hash alike.
        return description.hashCode();
    }

    @Override
    public String toString() {
        return description;
    }
}
