/*
 * Holds one CMYK color as four bytes packed into a long, plus a flag that tells an empty color
 * from a real one, and converts between this form and RGB. The factories range-check and pack the
 * channels; the getters unpack them by shift and mask. Conversion either uses plain integer
 * formulas or builds a ColorTransform from ICC profile streams. The default-profile and
 * InputStream variants all end in toRgbWithProfiles or toRgbArrayWithProfiles. Equality, hashing,
 * copying and cloning all take both the packed value and the flag into account.
 */
package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.color.ColorTransform;
import com.aspose.drawing.internal.geometry2.IccProfiles;
import com.aspose.drawing.internal.uri.BooleanUtils;
import com.aspose.drawing.internal.uri.HashCodes;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.arrays4.SerializableBase;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.system.SerializableAttribute;
import com.aspose.drawing.system.io.Stream;

import java.io.InputStream;

@SerializableAttribute
public class CmykColor extends SerializableBase {
    /**
     * Shared template for getEmpty. It is only handed out as a copy, because copyTo can overwrite
     * any instance it is given.
     */
    private static final CmykColor EMPTY = new CmykColor();
    /**
     * Bit offsets of each channel in the packed value: cyan occupies bits 24 to 31 and black bits
     * 0 to 7.
     */
    private static final int CYAN_SHIFT = 24;
    private static final int MAGENTA_SHIFT = 16;
    private static final int YELLOW_SHIFT = 8;
    private static final int BLACK_SHIFT = 0;
    /**
     * False only for colors made by the public constructor or copied from one, so an empty color
     * is not equal to fromCmyk(0, 0, 0, 0) even though both pack to 0.
     */
    private boolean known;
    /**
     * Holds the packed CMYK bytes in its low 32 bits, as built by packCmyk.
     */
    private long argb;

    public CmykColor() {
        this.known = false;
        this.argb = 0L;
    }

    private CmykColor(long argb) {
        this.argb = argb;
        this.known = true;
    }

    public static CmykColor getEmpty() {
        return EMPTY.duplicate();
    }

    @Deprecated
    public static CmykColor fromCmyk(int cyan, int magenta, int yellow, int key) {
        // Each channel must be 0 to 255. The first one out of range throws
        // ArgumentOutOfRangeException naming it, with the key channel reported as black.
        checkRange(cyan, "cyan");
        checkRange(magenta, "magenta");
        checkRange(yellow, "yellow");
        checkRange(key, "black");

        // For example, fromCmyk(255, 0, 128, 16) packs to 0xFF008010.
        return new CmykColor(packCmyk(cyan, magenta, yellow, key));
    }

    private static void checkRange(int value, String name) {
        if (value >= 0 && value <= 255) {
            return;
        }

        throw new ArgumentOutOfRangeException(name);
    }

    /**
     * The channels are already range-checked, so no bits spill between them, and the mask keeps
     * the result within 32 bits.
     */
    private static long packCmyk(int cyan, int magenta, int yellow, int key) {
        return (((long) cyan) << CYAN_SHIFT |
                ((long) magenta) << MAGENTA_SHIFT |
                ((long) yellow) << YELLOW_SHIFT |
                key << BLACK_SHIFT)
                & 0xFFFFFFFFL;
    }

    @Deprecated
    public static CmykColor[] fromRgbArray(int[] rgbArray) {

        CmykColor[] result = new CmykColor[rgbArray.length];
        for (int i = 0; i < rgbArray.length; i++) {
            int b = (rgbArray[i]) & 0x000000FF;
            int g = (rgbArray[i] >> 8) & 0x000000FF;
            int r = (rgbArray[i] >> 16) & 0x000000FF;
            // k is 255 minus the brightest of r, g and b. The alpha byte of each input int is
            // ignored.
            int k = MathUtil.min(MathUtil.min(255 - b, 255 - g), 255 - r);


            // Pure black gives k = 255, which would make the divisor zero, so that case stores
            // only k.
            if (k < 255) {
                result[i] = fromCmyk(
                        255 * (255 - r - k) / (255 - k),
                        255 * (255 - g - k) / (255 - k),
                        255 * (255 - b - k) / (255 - k),
                        k);
            } else {
                result[i] = fromCmyk(0, 0, 0, k);
            }
        }
        return result;
    }

    @Deprecated
    public static ArgbColor[] toRgbArray(CmykColor[] cmykArray) {

        ArgbColor[] result = new ArgbColor[cmykArray.length];
        // Each getter returns a signed byte, so the & 0xFF masks restore 0 to 255 before the
        // integer formula truncates.
        for (int i = 0; i < cmykArray.length; i++) {
            // rgb = (255 - cmy) * (255 - k) / 255
            result[i] = ArgbColor.fromRgb((255 - (cmykArray[i].getCyan() & 0xFF)) * (255 - (cmykArray[i].getBlack() & 0xFF)) / 255,
                    (255 - (cmykArray[i].getMagenta() & 0xFF)) * (255 - (cmykArray[i].getBlack() & 0xFF)) / 255,
                    (255 - (cmykArray[i].getYellow() & 0xFF)) * (255 - (cmykArray[i].getBlack() & 0xFF)) / 255);

        }

        return result;
    }

    @Deprecated
    public static int[] toArgbIntArray(CmykColor[] cmykArray) {

        int[] result = new int[cmykArray.length];
        for (int i = 0; i < cmykArray.length; i++) {

            // The top byte is set to 255 (opaque), which makes the int negative; red, green and
            // blue follow in bits 16, 8 and 0, using the same formula as toRgb.
            result[i] = (255 << 24) |
                    ((255 - (cmykArray[i].getCyan() & 0xFF)) * (255 - (cmykArray[i].getBlack() & 0xFF)) / 255) << 16 |
                    ((255 - (cmykArray[i].getMagenta() & 0xFF)) * (255 - (cmykArray[i].getBlack() & 0xFF)) / 255) << 8 |
                    (255 - (cmykArray[i].getYellow() & 0xFF)) * (255 - (cmykArray[i].getBlack() & 0xFF)) / 255;
        }

        return result;
    }

    @Deprecated
    public static CmykColor fromRgb(int rgb) {
        int b = (rgb) & 0x000000FF;
        int g = (rgb >> 8) & 0x000000FF;
        int r = (rgb >> 16) & 0x000000FF;
        // Example: 0x804020 gives r = 128, g = 64 and b = 32, so k = 127 and the divisor is 128.
        // That yields cyan 0, magenta 255*64/128 = 127 and yellow 255*96/128 = 191 after integer
        // truncation.
        int k = MathUtil.min(MathUtil.min(255 - b, 255 - g), 255 - r);

        if (k < 255) {
            return fromCmyk(
                    255 * (255 - r - k) / (255 - k),
                    255 * (255 - g - k) / (255 - k),
                    255 * (255 - b - k) / (255 - k),
                    k);
        }

        return fromCmyk(0, 0, 0, k);
    }

    /**
     * Truncating division makes this an approximate inverse of fromRgb. Cyan 0, magenta 127,
     * yellow 191 and black 127 give back 255*128/255 = 128, 128*128/255 = 64 and 64*128/255 = 32.
     */
    @Deprecated
    public static ArgbColor toRgb(CmykColor cmyk) {
        // rgb = (255 - cmy) * (255 - k) / 255
        return ArgbColor.fromRgb((255 - (cmyk.getCyan() & 0xFF)) * (255 - (cmyk.getBlack() & 0xFF)) / 255,
                (255 - (cmyk.getMagenta() & 0xFF)) * (255 - (cmyk.getBlack() & 0xFF)) / 255,
                (255 - (cmyk.getYellow() & 0xFF)) * (255 - (cmyk.getBlack() & 0xFF)) / 255);

    }

    @Deprecated
    public static ArgbColor[] toRgbWithDefaultProfiles(CmykColor[] cmykArray) {
        // Takes the default CMYK and RGB profile streams from IccProfiles and goes through the
        // InputStream variant.
        return toRgbArrayWithLegacyProfiles(cmykArray, IccProfiles.getCmykProfile().getStream(),
                IccProfiles.getRgbProfile().getStream());
    }

    @Deprecated
    public static ArgbColor toRgbWithDefaultProfile(CmykColor cmyk) {
        return toRgbWithLegacyProfiles(cmyk, IccProfiles.getCmykProfile().getStream(),
                IccProfiles.getRgbProfile().getStream());
    }

    @Deprecated
    public static ArgbColor[] toRgbArrayWithLegacyProfiles(CmykColor[] cmykArray,
                                                           InputStream sourceProfile, InputStream targetProfile) {
        return toRgbArrayWithProfiles(cmykArray, Stream.fromJava(sourceProfile), Stream.fromJava(targetProfile));
    }

    public static ArgbColor[] toRgbArrayWithProfiles(CmykColor[] cmykArray, Stream sourceProfile,
                                                     Stream targetProfile) {
        // One transform and one pair of buffers are built per call and reused for every element,
        // so a whole array costs a single profile setup.
        ColorTransform transform = new ColorTransform(sourceProfile, targetProfile);

        double[] outputBuffer = new double[3];
        double[] inputBuffer = new double[4];

        ArgbColor[] rgbArray = new ArgbColor[cmykArray.length];

        for (int i = 0; i < cmykArray.length; i++) {
            // Scale each packed CMYK byte to the 0..1 range
            long x = cmykArray[i].getArgb();
            inputBuffer[0] = (x >> CYAN_SHIFT & 0xFF) / 255.0;
            inputBuffer[1] = (x >> MAGENTA_SHIFT & 0xFF) / 255.0;
            inputBuffer[2] = (x >> YELLOW_SHIFT & 0xFF) / 255.0;
            inputBuffer[3] = (x >> BLACK_SHIFT & 0xFF) / 255.0;
            transform.transformDouble(inputBuffer, outputBuffer);

            // The transform output is scaled back by 255; TypeHelper.toInt converts each value and
            // the mask keeps its low eight bits.
            rgbArray[i] = ArgbColor.fromRgb(TypeHelper.toInt(outputBuffer[0] * 255) & 0xFF,
                    TypeHelper.toInt(outputBuffer[1] * 255) & 0xFF,
                    TypeHelper.toInt(outputBuffer[2] * 255) & 0xFF);
        }

        return rgbArray;
    }

    @Deprecated
    public static ArgbColor toRgbWithLegacyProfiles(CmykColor cmyk, InputStream sourceProfile,
                                                    InputStream targetProfile) {
        return toRgbWithProfiles(cmyk, Stream.fromJava(sourceProfile), Stream.fromJava(targetProfile));
    }

    public static ArgbColor toRgbWithProfiles(CmykColor cmyk, Stream sourceProfile, Stream targetProfile) {
        // Builds a new transform for this one color; converting many colors through
        // toRgbArrayWithProfiles shares a single transform.
        ColorTransform transform = new ColorTransform(sourceProfile, targetProfile);

        double[] outputBuffer = new double[3];
        double[] inputBuffer = new double[4];

        ArgbColor rgb;

        // Scale each packed CMYK byte to the 0..1 range
        long x = cmyk.getArgb();
        inputBuffer[0] = (x >> CYAN_SHIFT & 0xFF) / 255.0;
        inputBuffer[1] = (x >> MAGENTA_SHIFT & 0xFF) / 255.0;
        inputBuffer[2] = (x >> YELLOW_SHIFT & 0xFF) / 255.0;
        inputBuffer[3] = (x >> BLACK_SHIFT & 0xFF) / 255.0;
        transform.transformDouble(inputBuffer, outputBuffer);

        // Scale the 0..1 result back to the 0..255 range
        rgb = ArgbColor.fromRgb(TypeHelper.toInt(outputBuffer[0] * 255) & 0xFF,
                TypeHelper.toInt(outputBuffer[1] * 255) & 0xFF,
                TypeHelper.toInt(outputBuffer[2] * 255) & 0xFF);

        return rgb;
    }

    public static boolean areEqual(CmykColor a, CmykColor b) {
        // a must not be null. b may be null, in which case equals returns false.
        return a.equals(b);
    }

    public byte getCyan() {
        // Returns a signed byte, so values above 127 come back negative; mask with 0xFF to get 0
        // to 255.
        return (byte) (this.argb >> CYAN_SHIFT & 0xFF);
    }

    public byte getMagenta() {
        return (byte) (this.argb >> MAGENTA_SHIFT & 0xFF);
    }

    public byte getYellow() {
        return (byte) (this.argb >> YELLOW_SHIFT & 0xFF);
    }

    public byte getBlack() {
        return (byte) (this.argb >> BLACK_SHIFT & 0xFF);
    }

    public boolean isEmpty() {
        return !known;
    }

    @Override
    public int hashCode() {
        // Combines both fields just as equals compares them, so equal colors hash the same.
        return HashCodes.getHashCode(this.argb) ^ BooleanUtils.getHashCode(this.known);
    }

    public long getArgb() {
        return this.argb;
    }

    public void copyTo(CmykColor dest) {
        // Overwrites both fields of dest, which must not be null.
        dest.known = this.known;
        dest.argb = this.argb;
    }

    public CmykColor duplicate() {
        CmykColor copy = new CmykColor();
        this.copyTo(copy);
        return copy;
    }

    private boolean sameAs(CmykColor color) {
        return color.known == this.known && color.argb == this.argb;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof CmykColor)) {
            return false;
        }

        return this.sameAs((CmykColor) obj);
    }

    @Override
    public Object Clone() {
        return duplicate();
    }

    @Override
    public void CloneTo(Object target) {
        copyTo((CmykColor) target);
    }
}
