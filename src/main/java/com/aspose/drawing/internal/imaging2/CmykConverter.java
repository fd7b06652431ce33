/*
 * Converts colors between RGB and CMYK in two ways: a plain arithmetic formula, or a
 * ColorTransform built from a source and a destination ICC profile stream. RGB comes in as packed
 * ARGB ints or ArgbColor values. CMYK comes out as packed ints with one byte per channel, as
 * inverted packed ints, or as byte arrays with four bytes per pixel, or five with alpha appended.
 * The static profile-based methods build a new ColorTransform on each call, while an instance from
 * createDefault or create keeps one transform and reuses its buffers for convertWithTransform.
 * InputStream overloads wrap their streams with Stream.fromJava and forward, and the Default
 * methods pass the bundled IccProfiles streams.
 */
package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.geometry2.IccProfiles;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.color.ColorTransform;
import com.aspose.drawing.internal.conversion.ByteConverter;
import com.aspose.drawing.system.io.Stream;

import java.io.InputStream;

public final class CmykConverter {

    /**
     * Scratch buffers reused by convertWithTransform, holding three RGB fractions and four CMYK
     * fractions. Every call overwrites them, so one instance must not serve two threads at once.
     */
    private final double[] rgbBuffer = new double[3];
    private final double[] cmykBuffer = new double[4];

    /**
     * Profile transform used only by convertWithTransform; it is assigned by the factory methods
     * right after construction.
     */
    private ColorTransform transform;

    /**
     * Private so that every instance comes from createDefault or create, and both assign transform
     * before returning the object.
     */
    private CmykConverter() {
    }

    /**
     * Builds an instance that converts from the bundled RGB profile to the bundled CMYK profile,
     * in that direction, for later convertWithTransform calls.
     */
    public static CmykConverter createDefault() {
        CmykConverter cc = new CmykConverter();
        cc.transform = new ColorTransform(com.aspose.drawing.system.io.Stream.fromJava(IccProfiles.getRgbProfile().getStream()), com.aspose.drawing.system.io.Stream.fromJava(IccProfiles.getCmykProfile().getStream()));
        return cc;
    }

    /**
     * Builds an instance whose transform maps profile src to profile dst. convertWithTransform
     * feeds it three RGB fractions and reads four CMYK fractions, so src is expected to describe
     * RGB and dst CMYK.
     */
    public static CmykConverter create(Stream src, Stream dst) {
        CmykConverter cc = new CmykConverter();
        cc.transform = new ColorTransform(src, dst);
        return cc;
    }

    /**
     * The four getters read the packed CMYK layout used by pack and the plain conversions: cyan in
     * bits 24 to 31, magenta 16 to 23, yellow 8 to 15 and black 0 to 7. The 0xFF mask matters for
     * cyan, because a cyan of 128 or more sets the sign bit, and the arithmetic shift would
     * otherwise carry it into the result.
     */
    public static int getCyan(int cmykColor) {
        return (cmykColor >> 24) & 0xFF;
    }

    public static int getMagenta(int cmykColor) {
        return (cmykColor >> 16) & 0xFF;
    }

    public static int getYellow(int cmykColor) {
        return (cmykColor >> 8) & 0xFF;
    }

    public static int getBlack(int cmykColor) {
        return cmykColor & 0xFF;
    }

    /**
     * Packs four channel values into the layout read by getCyan, getMagenta, getYellow and
     * getBlack. As the checks below label them, reddish, green and blue are the cyan, magenta and
     * yellow bytes.
     */
    public static int pack(int reddish, int green, int blue, int black) {
        // Each value must lie in 0..255, or ArgumentOutOfRangeException names the channel. Without
        // these checks, an out-of-range value would spill into the neighbouring bytes of the
        // result.
        checkChannel(reddish, "cyan");
        checkChannel(green, "magenta");
        checkChannel(blue, "yellow");
        checkChannel(black, "black");

        // Example: pack(0, 127, 191, 55) gives 0x007FBF37. A cyan of 200 makes the int negative,
        // which the getters handle through their masks.
        return (reddish << 24) | (green << 16) | (blue << 8) | black;
    }

    /**
     * Replaces each packed RGB value in colors with the same naive CMYK packing that
     * rgbToCmykPixel gives for it; the input alpha byte is ignored and lost.
     */
    public static void rgbToCmykInPlace(int[] colors) {
        // A null array is accepted and left alone, and an empty array simply skips the loop.
        if (colors == null) return;
        for (int x = 0; x < colors.length; x++) {
            int src = colors[x];
            int blue = src & 0xFF;           // b
            int green = (src >> 8) & 0xFF;  // g
            int red = (src >> 16) & 0xFF;   // r

            int blueInverted = 255 - blue;           // bi
            int greenInverted = 255 - green;  // gi
            int redInverted = 255 - red;   // ri

            // Black is the smallest inverted channel, that is, 255 minus the largest of red, green
            // and blue.
            int min = MathUtil.min(MathUtil.min(blueInverted, greenInverted), redInverted); // m

            // CMYK: c=(m-r)*A/m, y=(m-b)*A/m, m=(m-g)*A/m
            if (min < 255) {
                // denominator equals the largest of red, green and blue, so it is nonzero here.
                // Each ink is the amount by which its RGB value falls short of that maximum,
                // scaled to 0..255. Example: red 200, green 100, blue 50 give black 55 and
                // denominator 200, then cyan 0, magenta 255*100/200 = 127 and yellow 255*150/200 =
                // 191, with integer division truncating.
                int denominator = 255 - min;
                int cyan = (255 * (denominator - red)) / denominator;
                int magenta = (255 * (denominator - green)) / denominator;
                int yellow = (255 * (denominator - blue)) / denominator;
                colors[x] = (cyan << 24) | (magenta << 16) | (yellow << 8) | (min);
            } else {
                // min reaches 255 only for pure black input, where red, green and blue are all 0
                // and the denominator would be zero. The result is then black 255 with cyan,
                // magenta and yellow all 0.
                colors[x] = min;
            }
        }
    }

    /**
     * Same naive formula as rgbToCmykInPlace, but writes into a new array of equal length and
     * leaves src untouched; alpha is dropped.
     */
    public static int[] rgbToCmyk(int[] src) {
        int[] dst = new int[src.length];
        for (int x = 0; x < src.length; x++) {
            int blue = src[x] & 0xFF;           // b
            int green = (src[x] >> 8) & 0xFF;  // g
            int red = (src[x] >> 16) & 0xFF;   // r

            int blueInverted = 255 - blue;           // bi
            int greenInverted = 255 - green;  // gi
            int redInverted = 255 - red;   // ri

            int min = MathUtil.min(MathUtil.min(blueInverted, greenInverted), redInverted); // m

            // CMYK: c=(m-r)*A/m, y=(m-b)*A/m, m=(m-g)*A/m
            if (min < 255) {
                int denominator = 255 - min;
                int cyan = (255 * (denominator - red)) / denominator;
                int magenta = (255 * (denominator - green)) / denominator;
                int yellow = (255 * (denominator - blue)) / denominator;
                dst[x] = (cyan << 24) | (magenta << 16) | (yellow << 8) | (min);
            } else {
                dst[x] = min;
            }
        }
        return dst;
    }

    /**
     * Allocates exactly count*4 bytes and fills them from colors[index..index+count) through
     * fillCmyk4Naive, so byte 4*i holds the cyan of pixel index+i. The range check throws when
     * index+count passes the end of colors.
     */
    public static byte[] toCmyk4BytesNaive(int[] colors, int index, int count) {
        checkPixelRange(colors, index, count);
        byte[] dst = new byte[count * 4];
        fillCmyk4Naive(colors, index, count, dst, 0);
        return dst;
    }

    /**
     * Same as toCmyk4BytesNaive but with five bytes per pixel, the fifth being the source alpha,
     * filled through fillCmyk5Naive.
     */
    public static byte[] toCmyk5BytesNaive(int[] colors, int index, int count) {
        checkPixelRange(colors, index, count);
        byte[] dst = new byte[count * 5];
        fillCmyk5Naive(colors, index, count, dst, 0);
        return dst;
    }

    /**
     * Single-pixel form of the naive conversion; only the low 24 bits of src are read, so any
     * alpha is ignored.
     */
    public static int rgbToCmykPixel(int src) {

        int blue = src & 0xFF;           // b
        int green = (src >> 8) & 0xFF;  // g
        int red = (src >> 16) & 0xFF;   // r

        int blueInverted = 255 - blue;           // bi
        int greenInverted = 255 - green;  // gi
        int redInverted = 255 - red;   // ri

        int min = MathUtil.min(MathUtil.min(blueInverted, greenInverted), redInverted); // m

        // CMYK: c=(m-r)*A/m, y=(m-b)*A/m, m=(m-g)*A/m
        if (min < 255) {
            int denominator = 255 - min;
            int cyan = (255 * (denominator - red)) / denominator;
            int magenta = (255 * (denominator - green)) / denominator;
            int yellow = (255 * (denominator - blue)) / denominator;
            return (cyan << 24) | (magenta << 16) | (yellow << 8) | min;
        } else {
            // Pure black input ends here with the packed value 0x000000FF.
            return min;
        }
    }

    /**
     * Converts an ArgbColor by taking its packed ARGB value and applying the naive formula, so its
     * transparency has no effect on the result.
     */
    public static int colorToCmykPixel(ArgbColor color) {
        return rgbToCmykPixel(color.toArgb());
    }

    /**
     * Array form of colorToCmykPixel that repeats the same formula for each element into a new
     * array of equal length.
     */
    public static int[] colorsToCmykNaive(ArgbColor[] src) {
        int[] dst = new int[src.length];
        for (int x = 0; x < src.length; x++) {
            int argb = src[x].toArgb();
            int blue = argb & 0xFF;           // b
            int green = (argb >> 8) & 0xFF;  // g
            int red = (argb >> 16) & 0xFF;   // r

            int blueInverted = 255 - blue;           // bi
            int greenInverted = 255 - green;  // gi
            int redInverted = 255 - red;   // ri

            int min = MathUtil.min(MathUtil.min(blueInverted, greenInverted), redInverted); // m

            // CMYK: c=(m-r)*A/m, y=(m-b)*A/m, m=(m-g)*A/m
            if (min < 255) {
                int denominator = 255 - min;
                int cyan = (255 * (denominator - red)) / denominator;
                int magenta = (255 * (denominator - green)) / denominator;
                int yellow = (255 * (denominator - blue)) / denominator;
                dst[x] = (cyan << 24) | (magenta << 16) | (yellow << 8) | (min);
            } else {
                dst[x] = min;
            }
        }
        return dst;
    }

    /**
     * Naive inverse of rgbToCmykPixel. Each RGB channel is (255 - ink) scaled by (255 -
     * black)/255, and every resulting color is fully opaque.
     */
    public static ArgbColor[] cmykToColors(int[] src) {
        ArgbColor[] dst = new ArgbColor[src.length];
        for (int x = 0; x < src.length; x++) {
            int c = (src[x] >> 24) & 0xFF;
            int m = (src[x] >> 16) & 0xFF;
            int y = (src[x] >> 8) & 0xFF;
            int k = src[x] & 0xFF;
            // Integer division truncates. Example: cyan 0, magenta 127, yellow 191, black 55 give
            // red 255*200/255 = 200, green 128*200/255 = 100 and blue 64*200/255 = 50, which
            // restores the pixel from the rgbToCmykPixel example. The largest product, 255*255,
            // fits easily in an int.
            int nr = (255 - c) * (255 - k) / 255;
            int ng = (255 - m) * (255 - k) / 255;
            int nb = (255 - y) * (255 - k) / 255;
            int argb = (255 << 24) | (nr << 16) | (ng << 8) | nb;
            dst[x] = ArgbColor.fromArgb(argb);
        }
        return dst;
    }

    /**
     * Single-value form of cmykToColors, with the same formula and an always-opaque result.
     */
    public static ArgbColor cmykToColor(int src) {
        int c = (src >> 24) & 0xFF;
        int m = (src >> 16) & 0xFF;
        int y = (src >> 8) & 0xFF;
        int k = src & 0xFF;
        int nr = (255 - c) * (255 - k) / 255;
        int ng = (255 - m) * (255 - k) / 255;
        int nb = (255 - y) * (255 - k) / 255;
        int argb = (255 << 24) | (nr << 16) | (ng << 8) | nb;
        return ArgbColor.fromArgb(argb);
    }

    /**
     * Returns a new array holding the naive RGB conversion of each packed CMYK value in src,
     * through convertPixels without in-place writing; src is not modified.
     */
    public static int[] copyPixels(int[] src) {
        return convertPixels(src, false);
    }

    /**
     * Converts packed CMYK values to opaque packed ARGB ints with the naive formula. With inPlace
     * true the results overwrite src and the same array is returned; otherwise a new array of
     * equal length is filled.
     */
    public static int[] convertPixels(int[] src, boolean inPlace) {
        int[] dst = src;
        if (!inPlace) {
            dst = new int[src.length];
        }

        // In-place mode works because each element is read fully before its own slot is written,
        // and no other slot is touched.
        for (int x = 0; x < src.length; x++) {
            int c = (src[x] >> 24) & 0xFF;
            int m = (src[x] >> 16) & 0xFF;
            int y = (src[x] >> 8) & 0xFF;
            int k = src[x] & 0xFF;
            int nr = (255 - c) * (255 - k) / 255;
            int ng = (255 - m) * (255 - k) / 255;
            int nb = (255 - y) * (255 - k) / 255;
            dst[x] = (255 << 24) | (nr << 16) | (ng << 8) | nb;
        }
        return dst;
    }

    /**
     * Profile-based CMYK-to-RGB conversion with the bundled profiles. The CMYK profile is passed
     * as source and the RGB profile as destination, the reverse of the RGB-to-CMYK defaults.
     */
    public static ArgbColor[] toColorsDefault(int[] colors) {
        return toColors(
                colors,
                com.aspose.drawing.system.io.Stream.fromJava(IccProfiles.getCmykProfile().getStream()),
                com.aspose.drawing.system.io.Stream.fromJava(IccProfiles.getRgbProfile().getStream())
        );
    }

    /**
     * Wraps the two InputStreams and forwards. src must be the CMYK profile and dst the RGB
     * profile, matching the four components fed in and the three read back.
     */
    public static ArgbColor[] toColors(
            int[] colors,
            InputStream src,
            InputStream dst
    ) {
        return toColors(colors, com.aspose.drawing.system.io.Stream.fromJava(src), com.aspose.drawing.system.io.Stream.fromJava(dst));
    }

    /**
     * Builds one ColorTransform for the whole array and reuses two scratch buffers across all
     * elements, so the transform is built once per call rather than once per pixel.
     */
    static ArgbColor[] toColors(
            int[] colors,
            com.aspose.drawing.system.io.Stream src,
            com.aspose.drawing.system.io.Stream dst
    ) {
        ColorTransform transform = new ColorTransform(src, dst);

        double[] rgbBuffer = new double[3];
        double[] cmykBuffer = new double[4];

        // One entry per input value; an empty input still builds the transform and returns an
        // empty array.
        ArgbColor[] buffer = new ArgbColor[colors.length];

        for (int i = 0; i < colors.length; i++) {
            int color = colors[i];

            // Each packed byte becomes a fraction before the transform sees it: 255 maps to 1.0
            // and 51 maps to 0.2.
            cmykBuffer[0] = ((color >> 24) & 0xFF) / 255d;
            cmykBuffer[1] = ((color >> 16) & 0xFF) / 255d;
            cmykBuffer[2] = ((color >> 8) & 0xFF) / 255d;
            cmykBuffer[3] = (color & 0xFF) / 255d;

            // The transform reads the four CMYK fractions and writes three RGB fractions into
            // rgbBuffer, which is overwritten on every iteration.
            transform.transformDouble(cmykBuffer, rgbBuffer);

            final int a = 0xFF000000;
            // The 0..1 output is scaled back by 255 and turned into a byte by
            // ByteConverter.fromDouble. Masking with 0xFF then makes that signed byte an unsigned
            // value before it is shifted into place. Alpha is always 0xFF.
            int r = (ByteConverter.fromDouble(rgbBuffer[0] * 255) & 0xFF) << 16;
            int g = (ByteConverter.fromDouble(rgbBuffer[1] * 255) & 0xFF) << 8;
            int b = (ByteConverter.fromDouble(rgbBuffer[2] * 255) & 0xFF);
            int argb = a | r | g | b;
            buffer[i] = ArgbColor.fromArgb(argb);
        }

        return buffer;
    }

    /**
     * Single-value form of toColorsDefault. It builds a new transform from the bundled CMYK and
     * RGB profiles on each call, so converting many values one by one builds one transform per
     * value.
     */
    public static ArgbColor toColorDefault(int cmykColor) {
        return toColor(
                cmykColor,
                com.aspose.drawing.system.io.Stream.fromJava(IccProfiles.getCmykProfile().getStream()),
                com.aspose.drawing.system.io.Stream.fromJava(IccProfiles.getRgbProfile().getStream())
        );
    }

    public static ArgbColor toColor(
            int cmykColor,
            InputStream src,
            InputStream dst
    ) {
        return toColor(cmykColor, com.aspose.drawing.system.io.Stream.fromJava(src), com.aspose.drawing.system.io.Stream.fromJava(dst));
    }

    /**
     * Same steps as one iteration of the toColors loop, applied to a single packed CMYK value.
     */
    static ArgbColor toColor(
            int cmykColor,
            com.aspose.drawing.system.io.Stream src,
            com.aspose.drawing.system.io.Stream dst
    ) {
        ColorTransform transform = new ColorTransform(src, dst);

        double[] rgbBuffer = new double[3];
        double[] cmykBuffer = new double[4];

        int color = cmykColor;

        cmykBuffer[0] = ((color >> 24) & 0xFF) / 255d;
        cmykBuffer[1] = ((color >> 16) & 0xFF) / 255d;
        cmykBuffer[2] = ((color >> 8) & 0xFF) / 255d;
        cmykBuffer[3] = (color & 0xFF) / 255d;

        transform.transformDouble(cmykBuffer, rgbBuffer);

        final int a = 0xFF000000;
        int r = (ByteConverter.fromDouble(rgbBuffer[0] * 255) & 0xFF) << 16;
        int g = (ByteConverter.fromDouble(rgbBuffer[1] * 255) & 0xFF) << 8;
        int b = (ByteConverter.fromDouble(rgbBuffer[2] * 255) & 0xFF);
        int argb = a | r | g | b;
        return ArgbColor.fromArgb(argb);
    }

    /**
     * Wraps the InputStreams and forwards; here src is the RGB profile and dst the CMYK profile.
     */
    public static int[] toCmykArray(
            ArgbColor[] colors,
            InputStream src,
            InputStream dst
    ) {
        return toCmykArray(colors, com.aspose.drawing.system.io.Stream.fromJava(src), com.aspose.drawing.system.io.Stream.fromJava(dst));
    }

    /**
     * Profile-based RGB-to-CMYK conversion of an ArgbColor array into packed CMYK ints, in the
     * layout that getCyan through getBlack read.
     */
    static int[] toCmykArray(
            ArgbColor[] colors,
            com.aspose.drawing.system.io.Stream src,
            com.aspose.drawing.system.io.Stream dst
    ) {
        ColorTransform transform = new ColorTransform(src, dst);

        double[] rgbBuffer = new double[3];
        double[] cmykBuffer = new double[4];

        int[] bag = new int[colors.length];

        for (int i = 0; i < colors.length; i++) {
            // Only the three RGB bytes are normalised; the top byte of argb does not take part.
            int argb = colors[i].toArgb();

            rgbBuffer[0] = ((argb >> 16) & 0xFF) / 255d;
            rgbBuffer[1] = ((argb >> 8) & 0xFF) / 255d;
            rgbBuffer[2] = (argb & 0xFF) / 255d;

            transform.transformDouble(rgbBuffer, cmykBuffer);

            // Here each channel is clamped to 0..255 and then truncated by the int cast, without
            // ByteConverter. For example, 127.9 becomes 127 and a slightly negative value becomes
            // 0. The clamp keeps every value within one byte, so the shifts below cannot overlap.
            int c = (int) clampChannel(cmykBuffer[0] * 255);
            int m = (int) clampChannel(cmykBuffer[1] * 255);
            int y = (int) clampChannel(cmykBuffer[2] * 255);
            int k = (int) clampChannel(cmykBuffer[3] * 255);
            int cmyk = (c << 24) | (m << 16) | (y << 8) | k;
            bag[i] = cmyk;
        }

        return bag;
    }

    /**
     * Default-profile form of toCmykArray, from the bundled RGB profile to the bundled CMYK
     * profile.
     */
    public static int[] toCmykArrayDefault(ArgbColor[] colors) {
        return toCmykArray(
                colors,
                com.aspose.drawing.system.io.Stream.fromJava(IccProfiles.getRgbProfile().getStream()),
                com.aspose.drawing.system.io.Stream.fromJava(IccProfiles.getCmykProfile().getStream())
        );
    }

    /**
     * Default-profile form of toInvertedCmyk, producing inverted values in C, M, Y, K byte order.
     */
    public static int[] toInvertedCmykDefault(int[] srcRgbArray) {
        return toInvertedCmyk(
                srcRgbArray,
                com.aspose.drawing.system.io.Stream.fromJava(IccProfiles.getRgbProfile().getStream()),
                com.aspose.drawing.system.io.Stream.fromJava(IccProfiles.getCmykProfile().getStream())
        );
    }

    /**
     * Default-profile form of toInvertedCmykPacked, producing inverted values with K in the top
     * byte, followed by C, M and Y.
     */
    public static int[] toInvertedCmykPackedDefault(int[] srcRgbArray) {
        return toInvertedCmykPacked(
                srcRgbArray,
                com.aspose.drawing.system.io.Stream.fromJava(IccProfiles.getRgbProfile().getStream()),
                com.aspose.drawing.system.io.Stream.fromJava(IccProfiles.getCmykProfile().getStream())
        );
    }

    /**
     * Default-profile form of colorToCmyk for one ArgbColor.
     */
    public static int colorToCmykDefault(ArgbColor srcArgb) {
        return colorToCmyk(
                srcArgb,
                com.aspose.drawing.system.io.Stream.fromJava(IccProfiles.getRgbProfile().getStream()),
                com.aspose.drawing.system.io.Stream.fromJava(IccProfiles.getCmykProfile().getStream())
        );
    }

    /**
     * Default-profile form of toCmykPixel for one packed ARGB value.
     */
    public static int toCmykPixelDefault(int srcArgb) {
        return toCmykPixel(
                srcArgb,
                com.aspose.drawing.system.io.Stream.fromJava(IccProfiles.getRgbProfile().getStream()),
                com.aspose.drawing.system.io.Stream.fromJava(IccProfiles.getCmykProfile().getStream())
        );
    }

    /**
     * Default-profile form of toInvertedCmykPixel, giving an inverted value with K in the top
     * byte.
     */
    public static int toInvertedCmykPixelDefault(int srcArgb) {
        return toInvertedCmykPixel(
                srcArgb,
                com.aspose.drawing.system.io.Stream.fromJava(IccProfiles.getRgbProfile().getStream()),
                com.aspose.drawing.system.io.Stream.fromJava(IccProfiles.getCmykProfile().getStream())
        );
    }

    /**
     * Wraps the InputStreams and forwards to the Stream overload, with src the RGB profile and dst
     * the CMYK profile.
     */
    public static int colorToCmyk(
            ArgbColor color,
            InputStream src,
            InputStream dst
    ) {
        return colorToCmyk(color, com.aspose.drawing.system.io.Stream.fromJava(src), com.aspose.drawing.system.io.Stream.fromJava(dst));
    }

    /**
     * Converts one ArgbColor through a newly built transform into a packed CMYK int in the same
     * layout as pack; alpha is not used.
     */
    static int colorToCmyk(
            ArgbColor color,
            com.aspose.drawing.system.io.Stream src,
            com.aspose.drawing.system.io.Stream dst
    ) {
        ColorTransform transform = new ColorTransform(src, dst);

        double[] rgbBuffer = new double[3];
        double[] cmykBuffer = new double[4];

        int argb = color.toArgb();

        rgbBuffer[0] = ((argb >> 16) & 0xFF) / 255d;
        rgbBuffer[1] = ((argb >> 8) & 0xFF) / 255d;
        rgbBuffer[2] = (argb & 0xFF) / 255d;

        transform.transformDouble(rgbBuffer, cmykBuffer);

        // Unlike toCmykPixel, the scaled values go to ByteConverter.fromDouble without
        // clampChannel. The 0xFF mask turns each signed byte into 0..255 before packing.
        int c = ByteConverter.fromDouble(cmykBuffer[0] * 255) & 0xFF;
        int m = ByteConverter.fromDouble(cmykBuffer[1] * 255) & 0xFF;
        int y = ByteConverter.fromDouble(cmykBuffer[2] * 255) & 0xFF;
        int k = ByteConverter.fromDouble(cmykBuffer[3] * 255) & 0xFF;
        int cmyk = (c << 24) | (m << 16) | (y << 8) | k;
        return cmyk;
    }

    /**
     * Wraps the InputStreams and forwards, with src the RGB profile and dst the CMYK profile.
     */
    public static int toCmykPixel(
            int srcArgb,
            InputStream src,
            InputStream dst
    ) {
        return toCmykPixel(srcArgb, com.aspose.drawing.system.io.Stream.fromJava(src), com.aspose.drawing.system.io.Stream.fromJava(dst));
    }

    /**
     * Converts one packed ARGB pixel through a newly built transform into packed CMYK in the pack
     * layout; alpha is ignored.
     */
    public static int toCmykPixel(
            int srcArgb,
            com.aspose.drawing.system.io.Stream src,
            com.aspose.drawing.system.io.Stream dst
    ) {

        ColorTransform transform = new ColorTransform(src, dst);

        double[] rgbBuffer = new double[3];
        double[] cmykBuffer = new double[4];

        int argb = srcArgb;

        rgbBuffer[0] = ((argb >> 16) & 0xFF) / 255d;
        rgbBuffer[1] = ((argb >> 8) & 0xFF) / 255d;
        rgbBuffer[2] = (argb & 0xFF) / 255d;

        transform.transformDouble(rgbBuffer, cmykBuffer);

        // Each scaled value is clamped to 0..255 first, so a transform output slightly outside
        // 0..1 is held to the ends of the range before it becomes a byte.
        int c = ByteConverter.fromDouble(clampChannel(cmykBuffer[0] * 255)) & 0xFF;
        int m = ByteConverter.fromDouble(clampChannel(cmykBuffer[1] * 255)) & 0xFF;
        int y = ByteConverter.fromDouble(clampChannel(cmykBuffer[2] * 255)) & 0xFF;
        int k = ByteConverter.fromDouble(clampChannel(cmykBuffer[3] * 255)) & 0xFF;
        int cmyk = (c << 24) | (m << 16) | (y << 8) | k;

        return cmyk;
    }

    /**
     * Wraps the InputStreams and forwards, with src the RGB profile and dst the CMYK profile.
     */
    public static int toInvertedCmykPixel(
            int srcArgb,
            InputStream src,
            InputStream dst
    ) {
        return toInvertedCmykPixel(srcArgb, com.aspose.drawing.system.io.Stream.fromJava(src), com.aspose.drawing.system.io.Stream.fromJava(dst));
    }

    /**
     * Like toCmykPixel, but stores each channel as 255 minus its value and packs black into the
     * top byte, followed by cyan, magenta and yellow.
     */
    public static int toInvertedCmykPixel(
            int srcArgb,
            com.aspose.drawing.system.io.Stream src,
            com.aspose.drawing.system.io.Stream dst
    ) {
        ColorTransform transform = new ColorTransform(src, dst);

        double[] rgbBuffer = new double[3];
        double[] cmykBuffer = new double[4];

        int argb = srcArgb;

        rgbBuffer[0] = ((argb >> 16) & 0xFF) / 255d;
        rgbBuffer[1] = ((argb >> 8) & 0xFF) / 255d;
        rgbBuffer[2] = (argb & 0xFF) / 255d;

        transform.transformDouble(rgbBuffer, cmykBuffer);

        // Inversion example: cyan 0 is stored as 255 and black 255 is stored as 0. The clamp keeps
        // each subtraction within 0..255.
        int c = 255 - (ByteConverter.fromDouble(clampChannel(cmykBuffer[0] * 255)) & 0xFF);
        int m = 255 - (ByteConverter.fromDouble(clampChannel(cmykBuffer[1] * 255)) & 0xFF);
        int y = 255 - (ByteConverter.fromDouble(clampChannel(cmykBuffer[2] * 255)) & 0xFF);
        int k = 255 - (ByteConverter.fromDouble(clampChannel(cmykBuffer[3] * 255)) & 0xFF);
        // Byte order here is K, C, M, Y from high to low, as in toInvertedCmykPacked and
        // convertWithTransform, so getCyan and the other getters do not apply to this value.
        int cmyk = (k << 24) | (c << 16) | (m << 8) | y;

        return cmyk;
    }

    /**
     * Wraps the InputStreams and forwards, with src the RGB profile and dst the CMYK profile.
     */
    public static int[] toInvertedCmyk(
            int[] srcRgbArray,
            InputStream src,
            InputStream dst
    ) {
        return toInvertedCmyk(srcRgbArray, com.aspose.drawing.system.io.Stream.fromJava(src), com.aspose.drawing.system.io.Stream.fromJava(dst));
    }

    /**
     * Array form of the inverted conversion that uses one transform for the whole array. Each
     * channel is stored as 255 minus its clamped value.
     */
    public static int[] toInvertedCmyk(
            int[] srcRgbArray,
            com.aspose.drawing.system.io.Stream src,
            com.aspose.drawing.system.io.Stream dst
    ) {

        ColorTransform transform = new ColorTransform(src, dst);

        double[] rgbBuffer = new double[3];
        double[] cmykBuffer = new double[4];

        int[] bag = new int[srcRgbArray.length];

        for (int i = 0; i < srcRgbArray.length; i++) {
            int argb = srcRgbArray[i];

            rgbBuffer[0] = ((argb >> 16) & 0xFF) / 255d;
            rgbBuffer[1] = ((argb >> 8) & 0xFF) / 255d;
            rgbBuffer[2] = (argb & 0xFF) / 255d;

            transform.transformDouble(rgbBuffer, cmykBuffer);

            int c = 255 - (ByteConverter.fromDouble(clampChannel(cmykBuffer[0] * 255)) & 0xFF);
            int m = 255 - (ByteConverter.fromDouble(clampChannel(cmykBuffer[1] * 255)) & 0xFF);
            int y = 255 - (ByteConverter.fromDouble(clampChannel(cmykBuffer[2] * 255)) & 0xFF);
            int k = 255 - (ByteConverter.fromDouble(clampChannel(cmykBuffer[3] * 255)) & 0xFF);
            // This array form packs the inverted channels in C, M, Y, K order with black in the
            // low byte, whereas toInvertedCmykPacked and toInvertedCmykPixel put black in the top
            // byte.
            int cmyk = (c << 24) | (m << 16) | (y << 8) | k;
            bag[i] = cmyk;
        }
        return bag;
    }

    /**
     * Allocates exactly count*4 bytes and fills them from the requested range of src through the
     * Stream overload of fillCmyk4WithProfiles, which writes from offset 0 and returns that same
     * array.
     */
    public static byte[] toCmyk4BytesWithProfiles(int[] src, int indexStartInSrc, int count,
                                                  InputStream srcProfile,
                                                  InputStream dstProfile) {
        checkPixelRange(src, indexStartInSrc, count);
        byte[] dest = new byte[count * 4];
        return fillCmyk4WithProfiles(src, indexStartInSrc, count, dest, 0,
                com.aspose.drawing.system.io.Stream.fromJava(srcProfile), com.aspose.drawing.system.io.Stream.fromJava(dstProfile));
    }

    /**
     * Wraps both InputStreams and forwards to the Stream overload, which performs the range
     * checks.
     */
    public static byte[] fillCmyk4WithProfiles(int[] src,
                                               int indexStartInSrc,
                                               int count,
                                               byte[] dest,
                                               int indexStartInDest,
                                               InputStream srcProfile,
                                               InputStream dstProfile) {
        return fillCmyk4WithProfiles(
                src,
                indexStartInSrc,
                count,
                dest,
                indexStartInDest,
                com.aspose.drawing.system.io.Stream.fromJava(srcProfile),
                com.aspose.drawing.system.io.Stream.fromJava(dstProfile));
    }

    /**
     * Writes four bytes per pixel (cyan, magenta, yellow, black) into dest from indexStartInDest,
     * using a transform built for this call, and returns dest. Alpha is not written.
     */
    public static byte[] fillCmyk4WithProfiles(int[] src,
                                               int indexStartInSrc,
                                               int count,
                                               byte[] dest,
                                               int indexStartInDest,
                                               com.aspose.drawing.system.io.Stream srcProfile,
                                               com.aspose.drawing.system.io.Stream dstProfile) {

        // Throws before any work is done if src has fewer than indexStartInSrc+count entries, or
        // if dest has fewer than indexStartInDest+count*4 bytes.
        checkByteRange(src, indexStartInSrc, count, dest, indexStartInDest, 4);

        ColorTransform transform = new ColorTransform(srcProfile, dstProfile);

        // Float buffers and transformFloat are used here, whereas the methods producing packed
        // ints use the double path.
        float[] rgbBuffer = new float[3];
        float[] cmykBuffer = new float[4];

        int iBound = MathUtil.min(indexStartInSrc + count, src.length);

        // dbw counts the bytes written so far, so pixel n of the range starts at indexStartInDest
        // + 4n.
        int dbw = 0;

        for (int i = indexStartInSrc; i < iBound; i++) {
            int argb = src[i];

            rgbBuffer[0] = ((argb >> 16) & 0xFF) / 255f;
            rgbBuffer[1] = ((argb >> 8) & 0xFF) / 255f;
            rgbBuffer[2] = (argb & 0xFF) / 255f;

            transform.transformFloat(rgbBuffer, cmykBuffer);

            // Values go straight to ByteConverter.fromFloat after scaling, with no clampChannel
            // step. The stored bytes are signed, so readers mask them with 0xFF to get 0..255.
            byte c = ByteConverter.fromFloat(cmykBuffer[0] * 255);
            byte m = ByteConverter.fromFloat(cmykBuffer[1] * 255);
            byte y = ByteConverter.fromFloat(cmykBuffer[2] * 255);
            byte k = ByteConverter.fromFloat(cmykBuffer[3] * 255);

            dest[indexStartInDest + dbw++] = c;
            dest[indexStartInDest + dbw++] = m;
            dest[indexStartInDest + dbw++] = y;
            dest[indexStartInDest + dbw++] = k;
        }

        return dest;
    }

    /**
     * Checks that src holds indexStartInSrc+count entries, then forwards to the Stream overload,
     * which sizes its own five-byte-per-pixel output.
     */
    public static byte[] toCmyk5BytesWithProfiles(int[] src, int indexStartInSrc, int count,
                                                  InputStream srcProfile,
                                                  InputStream dstProfile) {
        checkPixelRange(src, indexStartInSrc, count);
        return toCmyk5BytesWithProfiles(src, indexStartInSrc, count,
                com.aspose.drawing.system.io.Stream.fromJava(srcProfile), com.aspose.drawing.system.io.Stream.fromJava(dstProfile));
    }


    /**
     * 5-bytes per-pixel array C M Y K ALPHA
     *
     * @param src               source argb colors
     * @param indexStartInSrc   start index
     * @param count             number of pixels
     * @param dest              target 5-bytes per pixel array
     * @param indexStartInDest  start index
     * @param srcProfile        source color profile
     * @param dstProfile        destination color profile
     * @return Returns dest.
     */
    public static byte[] fillCmyk5WithProfiles(int[] src,
                                               int indexStartInSrc,
                                               int count,
                                               byte[] dest,
                                               int indexStartInDest,
                                               InputStream srcProfile,
                                               InputStream dstProfile) {
        // Wraps both InputStreams and forwards to the Stream overload below.
        return fillCmyk5WithProfiles(
                src,
                indexStartInSrc,
                count,
                dest,
                indexStartInDest,
                com.aspose.drawing.system.io.Stream.fromJava(srcProfile),
                com.aspose.drawing.system.io.Stream.fromJava(dstProfile));
    }

    /**
     * 5-bytes per-pixel array C M Y K ALPHA
     *
     * @param src               source argb colors
     * @param indexStartInSrc   start index
     * @param count             number of pixels
     * @param dest              target 5-bytes per pixel array
     * @param indexStartInDest  start index
     * @param srcProfile        source color profile
     * @param dstProfile        destination color profile
     * @return Returns dest.
     */
    public static byte[] fillCmyk5WithProfiles(int[] src,
                                               int indexStartInSrc,
                                               int count,
                                               byte[] dest,
                                               int indexStartInDest,
                                               com.aspose.drawing.system.io.Stream srcProfile,
                                               com.aspose.drawing.system.io.Stream dstProfile) {

        // Requires dest to hold indexStartInDest+count*5 bytes, five per pixel.
        checkByteRange(src, indexStartInSrc, count, dest, indexStartInDest, 5);

        ColorTransform transform = new ColorTransform(srcProfile, dstProfile);

        float[] rgbBuffer = new float[3];
        float[] cmykBuffer = new float[4];

        int iBound = MathUtil.min(indexStartInSrc + count, src.length);

        int dbw = 0;

        for (int i = indexStartInSrc; i < iBound; i++) {
            int argb = src[i];

            rgbBuffer[0] = ((argb >> 16) & 0xFF) / 255f;
            rgbBuffer[1] = ((argb >> 8) & 0xFF) / 255f;
            rgbBuffer[2] = (argb & 0xFF) / 255f;

            transform.transformFloat(rgbBuffer, cmykBuffer);

            byte c = ByteConverter.fromFloat(cmykBuffer[0] * 255);
            byte m = ByteConverter.fromFloat(cmykBuffer[1] * 255);
            byte y = ByteConverter.fromFloat(cmykBuffer[2] * 255);
            byte k = ByteConverter.fromFloat(cmykBuffer[3] * 255);
            // Alpha comes from the top byte of the source and is copied unchanged after the four
            // ink bytes; it never goes through the transform.
            byte a = (byte) ((argb >> 24) & 0xFF);

            dest[indexStartInDest + dbw++] = c;
            dest[indexStartInDest + dbw++] = m;
            dest[indexStartInDest + dbw++] = y;
            dest[indexStartInDest + dbw++] = k;
            dest[indexStartInDest + dbw++] = a;
        }

        return dest;
    }

    /**
     * 4-bytes per-pixel array C M Y K
     *
     * @param src               source argb colors
     * @param indexStartInSrc   start index
     * @param count             number of pixels
     * @param dest              target 4-bytes per pixel array
     * @param indexStartInDest  start index
     */
    public static void fillCmyk4Naive(int[] src,
                                      int indexStartInSrc,
                                      int count,
                                      byte[] dest,
                                      int indexStartInDest) {

        // The byte array is filled by the arithmetic formula of rgbToCmykPixel, with no
        // ColorTransform.
        checkByteRange(src, indexStartInSrc, count, dest, indexStartInDest, 4);

        int b, g, r;  // blue, green, red
        int bi, gi, ri; // blue inverted etc.
        int c, m, y; // cyan, magenta, yellow
        int min, denominator;

        // No clipping to src.length happens here; the range check above is what confirmed that src
        // holds these entries.
        int iBound = indexStartInSrc + count;

        int dbw = 0;

        for (int i = indexStartInSrc; i < iBound; i++) {
            b = src[i] & 0xFF;           // b
            g = (src[i] >> 8) & 0xFF;  // g
            r = (src[i] >> 16) & 0xFF;   // r

            bi = 255 - b;           // bi
            gi = 255 - g;  // gi
            ri = 255 - r;   // ri

            min = MathUtil.min(MathUtil.min(bi, gi), ri); // m

            // CMYK: c=(m-r)*A/m, y=(m-b)*A/m, m=(m-g)*A/m
            if (min < 255) {
                denominator = 255 - min;
                c = (255 * (denominator - r)) / denominator;
                m = (255 * (denominator - g)) / denominator;
                y = (255 * (denominator - b)) / denominator;
                // The (byte) casts wrap values above 127 to negative bytes; for example, 191
                // becomes -65, while the stored bits still equal the unsigned channel value.
                dest[indexStartInDest + dbw++] = (byte) c;
                dest[indexStartInDest + dbw++] = (byte) m;
                dest[indexStartInDest + dbw++] = (byte) y;
            } else {
                // Pure black input: the three ink bytes are zero, and the black byte written below
                // becomes (byte) 255.
                dest[indexStartInDest + dbw++] = 0;
                dest[indexStartInDest + dbw++] = 0;
                dest[indexStartInDest + dbw++] = 0;
            }

            // Black is written in every case, so each pixel always takes exactly four bytes and
            // dbw stays in step with the pixel count.
            dest[indexStartInDest + dbw++] = (byte) min;
        }
    }

    /**
     * 5-bytes per-pixel array C M Y K ALPHA
     *
     * @param src               source argb colors
     * @param indexStartInSrc   start index
     * @param count             number of pixels
     * @param dest              target 5-bytes per pixel array
     * @param indexStartInDest  start index
     */
    public static void fillCmyk5Naive(int[] src,
                                      int indexStartInSrc,
                                      int count,
                                      byte[] dest,
                                      int indexStartInDest) {

        // Same as fillCmyk4Naive with the source alpha appended as a fifth byte per pixel, so dest
        // must hold indexStartInDest+count*5 bytes.
        checkByteRange(src, indexStartInSrc, count, dest, indexStartInDest, 5);

        int b, g, r, a;  // blue, green, red, alpha
        int bi, gi, ri; // blue inverted etc.
        int c, m, y; // cyan, magenta, yellow
        int min, denominator;

        int iBound = MathUtil.min(indexStartInSrc + count, src.length);

        int dbw = 0;

        for (int i = indexStartInSrc; i < iBound; i++) {
            b = src[i] & 0xFF;           // b
            g = (src[i] >> 8) & 0xFF;  // g
            r = (src[i] >> 16) & 0xFF;   // r
            // Alpha is read only to be copied; it does not affect the ink values.
            a = (src[i] >> 24) & 0xFF;   // a

            bi = 255 - b;           // bi
            gi = 255 - g;  // gi
            ri = 255 - r;   // ri

            min = MathUtil.min(MathUtil.min(bi, gi), ri); // m

            // CMYK: c=(m-r)*A/m, y=(m-b)*A/m, m=(m-g)*A/m
            if (min < 255) {
                denominator = 255 - min;
                c = (255 * (denominator - r)) / denominator;
                m = (255 * (denominator - g)) / denominator;
                y = (255 * (denominator - b)) / denominator;
                dest[indexStartInDest + dbw++] = (byte) c;
                dest[indexStartInDest + dbw++] = (byte) m;
                dest[indexStartInDest + dbw++] = (byte) y;
            } else {
                dest[indexStartInDest + dbw++] = 0;
                dest[indexStartInDest + dbw++] = 0;
                dest[indexStartInDest + dbw++] = 0;
            }

            dest[indexStartInDest + dbw++] = (byte) min;
            dest[indexStartInDest + dbw++] = (byte) a;
        }
    }

    /**
     * Converts rgb pixels to inverted cmyk values packed as K, C, M, Y.
     *
     * @param src        source rgb image
     * @param srcProfile source color profile
     * @param dstProfile destination color profile
     * @return inverted cmyk colors
     */
    public static int[] toInvertedCmykPacked(
            int[] src,
            InputStream srcProfile,
            InputStream dstProfile) {
        // Wraps both InputStreams and forwards to the Stream overload.
        return toInvertedCmykPacked(src, com.aspose.drawing.system.io.Stream.fromJava(srcProfile), com.aspose.drawing.system.io.Stream.fromJava(dstProfile));
    }

    /**
     * Converts rgb pixels to inverted cmyk values packed as K, C, M, Y.
     *
     * @param src        source rgb image
     * @param srcProfile source color profile
     * @param dstProfile destination color profile
     * @return inverted cmyk colors
     */
    public static int[] toInvertedCmykPacked(
            int[] src,
            com.aspose.drawing.system.io.Stream srcProfile,
            com.aspose.drawing.system.io.Stream dstProfile) {

        // One transform serves the whole array. Results go into a new array of equal length, and
        // src is not changed.
        ColorTransform transform = new ColorTransform(srcProfile, dstProfile);

        double[] rgbBuffer = new double[3];
        double[] cmykBuffer = new double[4];

        int[] bag = new int[src.length];

        for (int i = 0; i < src.length; i++) {
            int argb = src[i];

            rgbBuffer[0] = ((argb >> 16) & 0xFF) / 255d;
            rgbBuffer[1] = ((argb >> 8) & 0xFF) / 255d;
            rgbBuffer[2] = (argb & 0xFF) / 255d;

            transform.transformDouble(rgbBuffer, cmykBuffer);

            int c = 255 - (ByteConverter.fromDouble(clampChannel(cmykBuffer[0] * 255)) & 0xFF);
            int m = 255 - (ByteConverter.fromDouble(clampChannel(cmykBuffer[1] * 255)) & 0xFF);
            int y = 255 - (ByteConverter.fromDouble(clampChannel(cmykBuffer[2] * 255)) & 0xFF);
            int k = 255 - (ByteConverter.fromDouble(clampChannel(cmykBuffer[3] * 255)) & 0xFF);
            // Example: if the converted bytes are cyan 0, magenta 0, yellow 0 and black 255, the
            // result is 0x00FFFFFF, because black inverts to 0 in the top byte and each ink
            // inverts to 255.
            int cmyk = (k << 24) | (c << 16) | (m << 8) | y;
            bag[i] = cmyk;
        }

        return bag;
    }

    /**
     * This Stream overload has no range check of its own. It clips the range to the end of src and
     * allocates five bytes for each pixel it actually converts, appending the source alpha after
     * cyan, magenta, yellow and black.
     */
    public static byte[] toCmyk5BytesWithProfiles(
            int[] src, int indexStartInSrc, int count,
            com.aspose.drawing.system.io.Stream srcProfile,
            com.aspose.drawing.system.io.Stream dstProfile) {

        ColorTransform transform = new ColorTransform(srcProfile, dstProfile);

        double[] rgbBuffer = new double[3];
        double[] cmykBuffer = new double[4];

        int iBound = MathUtil.min(indexStartInSrc + count, src.length);

        // Example: a src of length 10 with indexStartInSrc 8 and count 5 gives iBound 10 and a
        // 10-byte result for two pixels.
        byte[] bag = new byte[(iBound - indexStartInSrc) * 5];
        int dbw = 0;

        for (int i = indexStartInSrc; i < iBound; i++) {
            rgbBuffer[0] = ((src[i] >> 16) & 0xFF) / 255d;
            rgbBuffer[1] = ((src[i] >> 8) & 0xFF) / 255d;
            rgbBuffer[2] = (src[i] & 0xFF) / 255d;

            transform.transformDouble(rgbBuffer, cmykBuffer);

            // Bytes are written from offset 0 of bag, and the ink values are converted by
            // ByteConverter.fromDouble without clamping.
            bag[dbw++] = ByteConverter.fromDouble(cmykBuffer[0] * 255);
            bag[dbw++] = ByteConverter.fromDouble(cmykBuffer[1] * 255);
            bag[dbw++] = ByteConverter.fromDouble(cmykBuffer[2] * 255);
            bag[dbw++] = ByteConverter.fromDouble(cmykBuffer[3] * 255);
            bag[dbw++] = (byte) ((src[i] >> 24) & 0xFF);
        }

        return bag;

    }

    /**
     * Limits a scaled channel to 0..255 so it fits one byte. For example, -3.2 becomes 0, 300
     * becomes 255 and 127.5 stays 127.5.
     */
    private static double clampChannel(double v) {
        if (v < 0) {
            return 0;
        }
        return Math.min(v, 255);
    }

    private static void checkChannel(int c, String name) {
        // True exactly when c is negative or above 255, since the mask keeps only the low eight
        // bits; for example, 256 & 0xFF is 0 and -1 & 0xFF is 255.
        if (((c) & 0xFF) != (c)) {
            throw new ArgumentOutOfRangeException(name);
        }
    }

    /**
     * Throws ArgumentOutOfRangeException when src has fewer than indexStartInSrc+count entries.
     * Example: length 10 with start 8 and count 3 needs 11 entries and fails, while count 2
     * passes.
     */
    private static void checkPixelRange(int[] src, int indexStartInSrc, int count) {

        int srcRange = (indexStartInSrc + count);

        if (src.length < srcRange) {
            throw new ArgumentOutOfRangeException(
                    "length",
                    StringFormatter.format("{0}.Length is smaller than required.", new Object[]{"argbPixels"})
            );
        }

    }

    /**
     * Applies the source check, then requires dest to reach indexStartInDest+count*bytesPerPixel.
     * Example: count 10, four bytes per pixel and start 8 need at least 48 bytes.
     */
    private static void checkByteRange(int[] src, int indexStartInSrc, int count, byte[] dest, int indexStartInDest, int bytesPerPixel) {
        checkPixelRange(src, indexStartInSrc, count);
        int srcRange = indexStartInDest + count * bytesPerPixel;

        if (dest.length < srcRange) {
            throw new ArgumentOutOfRangeException(
                    "length",
                    StringFormatter.format("{0}.Length is smaller than required.", new Object[]{"cmykBytes"})
            );
        }
    }

    /**
     * Instance form of toInvertedCmykPixel. It gives the same inverted K, C, M, Y result but uses
     * the transform stored by the factory and the instance buffers, so no transform is built per
     * call. Alpha is ignored.
     */
    public int convertWithTransform(int argb) {
        rgbBuffer[0] = ((argb >> 16) & 0xFF) / 255d;
        rgbBuffer[1] = ((argb >> 8) & 0xFF) / 255d;
        rgbBuffer[2] = (argb & 0xFF) / 255d;

        // transform is set for every instance, because the constructor is private and both
        // factories assign it before returning.
        this.transform.transformDouble(rgbBuffer, cmykBuffer);

        int c = 255 - (ByteConverter.fromDouble(clampChannel(cmykBuffer[0] * 255)) & 0xFF);
        int m = 255 - (ByteConverter.fromDouble(clampChannel(cmykBuffer[1] * 255)) & 0xFF);
        int y = 255 - (ByteConverter.fromDouble(clampChannel(cmykBuffer[2] * 255)) & 0xFF);
        int k = 255 - (ByteConverter.fromDouble(clampChannel(cmykBuffer[3] * 255)) & 0xFF);
        int cmyk = (k << 24) | (c << 16) | (m << 8) | y;

        return cmyk;
    }

}
