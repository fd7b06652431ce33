/*
 * Stores a CMYK colour as four 8-bit channels packed into one int, and converts it to and from
 * opaque ARGB. The factories check that every channel is in 0–255 before packing. The getters
 * unpack single channels as signed bytes, so callers mask with 255, as toArgb does. Equality
 * compares only the packed int, and copy, clone and CloneTo all copy that int into another
 * instance.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.arrays4.SerializableBase;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Represents CMYK (cyan, magenta, yellow, black) color.
 */
public class CmykColor extends SerializableBase implements Cloneable {

    /**
     * Cyan sits in bits 0–7, magenta in 8–15, yellow in 16–23 and black in 24–31.
     */
    private int packed;

    /**
     * All channels are zero, which toArgb turns into opaque white 0xFFFFFFFF.
     */
    public CmykColor() {
        this.packed = 0;
    }

    private CmykColor(int packed) {
        this.packed = packed;
    }

    /**
     * Takes the int as it is, with no range check, in the same layout as packed.
     */
    public static CmykColor fromPacked(int packedValue) {
        return new CmykColor(packedValue);
    }

    public static CmykColor fromCmyk(int cyan, int magenta, int yellow, int black) {
        // Throws ArgumentException naming the first channel outside 0–255.
        checkRange(cyan, "cyan");
        checkRange(magenta, "magenta");
        checkRange(yellow, "yellow");
        checkRange(black, "black");
        // The byte cast keeps the low 8 bits and pack masks them back, so a channel of 200 is
        // stored as 200 even though getCyan would later return -56.
        int packedValue = pack((byte) cyan, (byte) magenta, (byte) yellow, (byte) black);
        return new CmykColor(packedValue);
    }

    public static CmykColor fromArgb(int argb) {
        return fromArgbToCmyk((argb >> 24) & 255, (argb >> 16) & 255, (argb >> 8) & 255, argb & 255);
    }

    public static CmykColor fromArgbToCmyk(int a, int r, int g, int b) {
        checkRange(a, "alpha");
        checkRange(r, "red");
        checkRange(g, "green");
        checkRange(b, "blue");
        // k is 255 minus the largest of r, g and b. For r=255, g=128, b=0, k is 0 and the result
        // is cyan 0, magenta 127, yellow 255, black 0, which toArgb maps back to 0xFFFF8000.
        int k = MathUtil.min(MathUtil.min(255 - b, 255 - g), 255 - r);
        // A k of 255 means pure black, and this guard avoids dividing by 255 - k = 0. Alpha is
        // range-checked but never stored.
        if (k < 255) {
            return fromCmyk(255 * (255 - r - k) / (255 - k), 255 * (255 - g - k) / (255 - k), 255 * (255 - b - k) / (255 - k), k);
        }
        return fromCmyk(0, 0, 0, k);
    }

    private static int pack(byte cyan, byte magenta, byte yellow, byte black) {
        return (cyan & 255) | ((magenta & 255) << 8) | ((yellow & 255) << 16) | ((black & 255) << 24);
    }

    private static void checkRange(int value, String name) {
        if (value < 0 || value > 255) {
            throw new ArgumentException(StringFormatter.format("Argument {0} have wrong value {1}. Should be between 0 and 255.", new Object[]{name, Integer.valueOf(value)}));
        }
    }

    public static boolean areEqual(CmykColor left, CmykColor right) {
        return left.equals(right);
    }

    public final byte getCyan() {
        return (byte) (this.packed & 255);
    }

    public final byte getMagenta() {
        return (byte) ((this.packed >> 8) & 255);
    }

    public final byte getYellow() {
        return (byte) ((this.packed >> 16) & 255);
    }

    public final byte getBlack() {
        return (byte) ((this.packed >> 24) & 255);
    }

    public final int getPacked() {
        return this.packed;
    }

    public final int toArgb() {
        // Each colour channel is (255 - ink) * (255 - black) / 255 with integer division, and
        // alpha is always 255.
        return ((((255 - (getCyan() & 255)) * (255 - (getBlack() & 255))) / 255) << 16) | (-16777216) | ((((255 - (getMagenta() & 255)) * (255 - (getBlack() & 255))) / 255) << 8) | (((255 - (getYellow() & 255)) * (255 - (getBlack() & 255))) / 255);
    }

    /**
     * Only the packed int is copied, so the target keeps its own identity.
     */
    public void copyTo(CmykColor target) {
        target.packed = this.packed;
    }

    public CmykColor copy() {
        CmykColor color = new CmykColor();
        copyTo(color);
        return color;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean isSamePacked(CmykColor other) {
        return other.packed == this.packed;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CmykColor)) {
            return false;
        }
        return isSamePacked((CmykColor) obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object target) {
        // A target that is not a CmykColor throws ClassCastException from the cast.
        copyTo((CmykColor) target);
    }
}
