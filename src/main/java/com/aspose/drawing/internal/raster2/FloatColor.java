/*
 * Holds a color as four floats and converts between them and byte pixels. The arithmetic helpers
 * work channel by channel and return new instances, while copyTo, copy and both clone methods copy
 * the four fields. Depending on the constructor, values are in 0..1 or in 0..255, and toPixel must
 * be told which. With premul it multiplies color by alpha and scales by 255; without it, values
 * are taken as already in 0..255.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.arrays4.SerializableBase;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.MathUtil;

public class FloatColor extends SerializableBase implements Cloneable {
    private boolean matches(FloatColor other) {
        return other.alpha == this.alpha && other.red == this.red
                && other.green == this.green && other.blue == this.blue;
    }

    /**
     * Roughly 1/255, used to map byte channels to 0..1.
     */
    private static final float INV_255 = 0.003921569F;

    public FloatColor() {
    }

    private float alpha;
    private float red;
    private float green;
    private float blue;

    public FloatColor(float v) {
        alpha = v;
        red = v;
        green = v;
        blue = v;
    }

    public FloatColor(float alpha, float red, float green, float blue) {
        this.alpha = alpha;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public FloatColor(FloatColor other, boolean allByAlpha) {
        // Every channel takes other's alpha. When allByAlpha is false it is multiplied by 255, so
        // alpha 0.5 gives 127.5 in all four fields.
        if (allByAlpha) {
            this.alpha = other.alpha;
            this.red = other.alpha;
            this.green = other.alpha;
            this.blue = other.alpha;
        } else {
            this.alpha = other.alpha * 255;
            this.red = other.alpha * 255;
            this.green = other.alpha * 255;
            this.blue = other.alpha * 255;
        }

    }

    public FloatColor(Color32 color, boolean normalize) {

        // normalize maps each byte to 0..1. Otherwise alpha stays in 0..255 and the color channels
        // are premultiplied by alpha/255; for example, red 200 at alpha 128 gives about 100.4.
        if (normalize) {
            alpha = (color.getAlpha() & 0xff) * INV_255;
            red = (color.getRed() & 0xff) * INV_255;
            green = (color.getGreen() & 0xff) * INV_255;
            blue = (color.getBlue() & 0xff) * INV_255;
        } else {
            alpha = color.getAlpha() & 0xff;
            red = ((color.getRed() & 0xff) * alpha) / 255f;
            green = ((color.getGreen() & 0xff) * alpha) / 255f;
            blue = ((color.getBlue() & 0xff) * alpha) / 255f;
        }
    }

    public final boolean isZero() {
        return alpha == 0 && red == 0 && green == 0 && blue == 0;
    }

    public static FloatColor multiply(FloatColor color1, FloatColor color2) {
        return new FloatColor(color1.alpha * color2.alpha, color1.red * color2.red, color1.green * color2.green, color1.blue * color2.blue);
    }

    public static FloatColor scale(FloatColor color, float value) {
        return new FloatColor(color.alpha * value, color.red * value, color.green * value, color.blue * value);
    }

    public static FloatColor divide(FloatColor color, float value) {
        return new FloatColor(color.alpha / value, color.red / value, color.green / value, color.blue / value);
    }

    public static FloatColor add(FloatColor color1, FloatColor color2) {
        return new FloatColor(color1.alpha + color2.alpha, color1.red + color2.red, color1.green + color2.green, color1.blue + color2.blue);
    }

    public static FloatColor subtract(FloatColor color1, FloatColor color2) {
        return new FloatColor(color1.alpha - color2.alpha, color1.red - color2.red, color1.green - color2.green, color1.blue - color2.blue);
    }

    /**
     * Goes through equals, which compares the four floats with ==. So 0.0f equals -0.0f, and NaN
     * matches only the same instance.
     */
    public static boolean areEqual(FloatColor color1, FloatColor color2) {
        return color1.equals(color2);
    }

    public final int toArgb(boolean premul) {
        // One flag drives both premultiplication and rounding, so the non-premultiplied path
        // truncates.
        Color32 p = toPixel(premul, premul);
        return p.toArgb();
    }

    public final com.aspose.drawing.internal.raster2.Color32 toPixel(boolean premul, boolean round) {
        byte a = toByte(alpha, premul, round);
        // With premul, red 1 at alpha 0.5 becomes 0.5, which toByte turns into 127.5 before
        // rounding. Without premul, each color channel is capped at alpha.
        byte r = toByte(premul ? red * alpha : MathUtil.min(red, alpha), premul, round);
        byte g = toByte(premul ? green * alpha : MathUtil.min(green, alpha), premul, round);
        byte b = toByte(premul ? blue * alpha : MathUtil.min(blue, alpha), premul, round);

        return new Color32(a, r, g, b);
    }

    private static byte toByte(float v, boolean premul, boolean round) {
        v = premul ? (v * 255) : v;
        // Clamping to 0..255 before the cast stops out-of-range floats, such as sums from add,
        // from wrapping around in the byte.
        float result = MathUtil.max(MathUtil.min(v, 255.0f), 0.0f);
        return TypeHelper.castToByte(round ? MathUtil.round(result) : result);
    }

    public void copyTo(FloatColor target) {
        target.alpha = this.alpha;
        target.red = this.red;
        target.green = this.green;
        target.blue = this.blue;
    }

    public FloatColor copy() {
        FloatColor target = new FloatColor();
        this.copyTo(target);
        return target;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FloatColor)) return false;
        return this.matches((FloatColor) o);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public Object Clone() {
        return this.copy();
    }

    @Override
    public void CloneTo(Object memberwiseClone) {
        copyTo((FloatColor) memberwiseClone);
    }
}
