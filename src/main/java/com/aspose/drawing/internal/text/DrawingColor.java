/*
 * Wraps one packed ARGB int as an immutable colour value. It offers named instances, constructors
 * that pack byte-sized channels, getters that unpack them, and alpha compositing of one colour
 * over another. Equality, hashing and isEmpty all work on the raw int, so two instances with the
 * same bits are equal whatever their identity. Conversion to and from the public Color type goes
 * through ColorConverter in both directions.
 */
package com.aspose.drawing.internal.text;

import com.aspose.drawing.Color;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.colors.ColorConverter;
import com.aspose.drawing.internal.globalization.Culture;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

public class DrawingColor
{
    /**
     * The named instances mirror the values in ArgbConstants. As a result, AQUA and CYAN compare
     * equal, and so do FUCHSIA and MAGENTA.
     */
    public static final DrawingColor ALICE_BLUE = new DrawingColor(-984833);
    public static final DrawingColor ANTIQUE_WHITE = new DrawingColor(-332841);
    public static final DrawingColor AQUA = new DrawingColor(-16711681);
    public static final DrawingColor AQUAMARINE = new DrawingColor(-8388652);
    public static final DrawingColor AZURE = new DrawingColor(-983041);
    public static final DrawingColor BEIGE = new DrawingColor(-657956);
    public static final DrawingColor BISQUE = new DrawingColor(-6972);
    public static final DrawingColor BLACK = new DrawingColor(-16777216);
    public static final DrawingColor BLANCHED_ALMOND = new DrawingColor(-5171);
    public static final DrawingColor BLUE = new DrawingColor(-16776961);
    public static final DrawingColor BLUE_VIOLET = new DrawingColor(-7722014);
    public static final DrawingColor BROWN = new DrawingColor(-5952982);
    public static final DrawingColor BURLY_WOOD = new DrawingColor(-2180985);
    public static final DrawingColor CADET_BLUE = new DrawingColor(-10510688);
    public static final DrawingColor CHARTREUSE = new DrawingColor(-8388864);
    public static final DrawingColor CHOCOLATE = new DrawingColor(-2987746);
    public static final DrawingColor CORAL = new DrawingColor(-32944);
    public static final DrawingColor CORNFLOWER_BLUE = new DrawingColor(-10185235);
    public static final DrawingColor CORNSILK = new DrawingColor(-1828);
    public static final DrawingColor CRIMSON = new DrawingColor(-2354116);
    public static final DrawingColor CYAN = new DrawingColor(-16711681);
    public static final DrawingColor DARK_BLUE = new DrawingColor(-16777077);
    public static final DrawingColor DARK_CYAN = new DrawingColor(-16741493);
    public static final DrawingColor DARK_GOLDENROD = new DrawingColor(-4684277);
    public static final DrawingColor DARK_GRAY = new DrawingColor(-5658199);
    public static final DrawingColor DARK_GREEN = new DrawingColor(-16751616);
    public static final DrawingColor DARK_KHAKI = new DrawingColor(-4343957);
    public static final DrawingColor DARK_MAGENTA = new DrawingColor(-7667573);
    public static final DrawingColor DARK_OLIVE_GREEN = new DrawingColor(-11179217);
    public static final DrawingColor DARK_ORANGE = new DrawingColor(-29696);
    public static final DrawingColor DARK_ORCHID = new DrawingColor(-6737204);
    public static final DrawingColor DARK_RED = new DrawingColor(-7667712);
    public static final DrawingColor DARK_SALMON = new DrawingColor(-1468806);
    public static final DrawingColor DARK_SEA_GREEN = new DrawingColor(-7357301);
    public static final DrawingColor DARK_SLATE_BLUE = new DrawingColor(-12042869);
    public static final DrawingColor DARK_SLATE_GRAY = new DrawingColor(-13676721);
    public static final DrawingColor DARK_TURQUOISE = new DrawingColor(-16724271);
    public static final DrawingColor DARK_VIOLET = new DrawingColor(-7077677);
    public static final DrawingColor DEEP_PINK = new DrawingColor(-60269);
    public static final DrawingColor DEEP_SKY_BLUE = new DrawingColor(-16728065);
    public static final DrawingColor DIM_GRAY = new DrawingColor(-9868951);
    public static final DrawingColor DODGER_BLUE = new DrawingColor(-14774017);
    public static final DrawingColor FIREBRICK = new DrawingColor(-5103070);
    public static final DrawingColor FLORAL_WHITE = new DrawingColor(-1296);
    public static final DrawingColor FOREST_GREEN = new DrawingColor(-14513374);
    public static final DrawingColor FUCHSIA = new DrawingColor(-65281);
    public static final DrawingColor GAINSBORO = new DrawingColor(-2302756);
    public static final DrawingColor GHOST_WHITE = new DrawingColor(-460545);
    public static final DrawingColor GOLD = new DrawingColor(-10496);
    public static final DrawingColor GRAY = new DrawingColor(-8355712);
    public static final DrawingColor GREEN = new DrawingColor(-16744448);
    public static final DrawingColor GREEN_YELLOW = new DrawingColor(-5374161);
    public static final DrawingColor GOLDENROD = new DrawingColor(-2448096);
    public static final DrawingColor HONEYDEW = new DrawingColor(-983056);
    public static final DrawingColor HOT_PINK = new DrawingColor(-38476);
    public static final DrawingColor INDIAN_RED = new DrawingColor(-3318692);
    public static final DrawingColor INDIGO = new DrawingColor(-11861886);
    public static final DrawingColor IVORY = new DrawingColor(-16);
    public static final DrawingColor KHAKI = new DrawingColor(-989556);
    public static final DrawingColor LAVENDER = new DrawingColor(-1644806);
    public static final DrawingColor LAVENDER_BLUSH = new DrawingColor(-3851);
    public static final DrawingColor LAWN_GREEN = new DrawingColor(-8586240);
    public static final DrawingColor LEMON_CHIFFON = new DrawingColor(-1331);
    public static final DrawingColor LIGHT_BLUE = new DrawingColor(-5383962);
    public static final DrawingColor LIGHT_CORAL = new DrawingColor(-1015680);
    public static final DrawingColor LIGHT_CYAN = new DrawingColor(-2031617);
    public static final DrawingColor LIGHT_GOLDENROD_YELLOW = new DrawingColor(-329006);
    public static final DrawingColor LIGHT_GRAY = new DrawingColor(-2894893);
    public static final DrawingColor LIGHT_GREEN = new DrawingColor(-7278960);
    public static final DrawingColor LIGHT_PINK = new DrawingColor(-18751);
    public static final DrawingColor LIGHT_SALMON = new DrawingColor(-24454);
    public static final DrawingColor LIGHT_SEA_GREEN = new DrawingColor(-14634326);
    public static final DrawingColor LIGHT_SKY_BLUE = new DrawingColor(-7876870);
    public static final DrawingColor LIGHT_SLATE_GRAY = new DrawingColor(-8943463);
    public static final DrawingColor LIGHT_STEEL_BLUE = new DrawingColor(-5192482);
    public static final DrawingColor LIGHT_YELLOW = new DrawingColor(-32);
    public static final DrawingColor LIME = new DrawingColor(-16711936);
    public static final DrawingColor LIME_GREEN = new DrawingColor(-13447886);
    public static final DrawingColor LINEN = new DrawingColor(-331546);
    public static final DrawingColor MAGENTA = new DrawingColor(-65281);
    public static final DrawingColor MAROON = new DrawingColor(-8388608);
    public static final DrawingColor MEDIUM_AQUAMARINE = new DrawingColor(-10039894);
    public static final DrawingColor MEDIUM_BLUE = new DrawingColor(-16777011);
    public static final DrawingColor MEDIUM_ORCHID = new DrawingColor(-4565549);
    public static final DrawingColor MEDIUM_PURPLE = new DrawingColor(-7114533);
    public static final DrawingColor MEDIUM_SEA_GREEN = new DrawingColor(-12799119);
    public static final DrawingColor MEDIUM_SLATE_BLUE = new DrawingColor(-8689426);
    public static final DrawingColor MEDIUM_SPRING_GREEN = new DrawingColor(-16713062);
    public static final DrawingColor MEDIUM_TURQUOISE = new DrawingColor(-12004916);
    public static final DrawingColor MEDIUM_VIOLET_RED = new DrawingColor(-3730043);
    public static final DrawingColor MIDNIGHT_BLUE = new DrawingColor(-15132304);
    public static final DrawingColor MINT_CREAM = new DrawingColor(-655366);
    public static final DrawingColor MISTY_ROSE = new DrawingColor(-6943);
    public static final DrawingColor MOCCASIN = new DrawingColor(-6987);
    public static final DrawingColor NAVAJO_WHITE = new DrawingColor(-8531);
    public static final DrawingColor NAVY = new DrawingColor(-16777088);
    public static final DrawingColor OLD_LACE = new DrawingColor(-133658);
    public static final DrawingColor OLIVE = new DrawingColor(-8355840);
    public static final DrawingColor OLIVE_DRAB = new DrawingColor(-9728477);
    public static final DrawingColor ORANGE = new DrawingColor(-23296);
    public static final DrawingColor ORANGE_RED = new DrawingColor(-47872);
    public static final DrawingColor ORCHID = new DrawingColor(-2461482);
    public static final DrawingColor PALE_GOLDENROD = new DrawingColor(-1120086);
    public static final DrawingColor PALE_GREEN = new DrawingColor(-6751336);
    public static final DrawingColor PALE_TURQUOISE = new DrawingColor(-5247250);
    public static final DrawingColor PALE_VIOLET_RED = new DrawingColor(-2396013);
    public static final DrawingColor PAPAYA_WHIP = new DrawingColor(-4139);
    public static final DrawingColor PEACH_PUFF = new DrawingColor(-9543);
    public static final DrawingColor PERU = new DrawingColor(-3308225);
    public static final DrawingColor PINK = new DrawingColor(-16181);
    public static final DrawingColor PLUM = new DrawingColor(-2252579);
    public static final DrawingColor POWDER_BLUE = new DrawingColor(-5185306);
    public static final DrawingColor PURPLE = new DrawingColor(-8388480);
    public static final DrawingColor RED = new DrawingColor(-65536);
    public static final DrawingColor ROSY_BROWN = new DrawingColor(-4419697);
    public static final DrawingColor ROYAL_BLUE = new DrawingColor(-12490271);
    public static final DrawingColor SADDLE_BROWN = new DrawingColor(-7650029);
    public static final DrawingColor SALMON = new DrawingColor(-360334);
    public static final DrawingColor SANDY_BROWN = new DrawingColor(-744352);
    public static final DrawingColor SEA_GREEN = new DrawingColor(-13726889);
    public static final DrawingColor SEA_SHELL = new DrawingColor(-2578);
    public static final DrawingColor SIENNA = new DrawingColor(-6270419);
    public static final DrawingColor SILVER = new DrawingColor(-4144960);
    public static final DrawingColor SKY_BLUE = new DrawingColor(-7876885);
    public static final DrawingColor SLATE_BLUE = new DrawingColor(-9807155);
    public static final DrawingColor SLATE_GRAY = new DrawingColor(-9404272);
    public static final DrawingColor SNOW = new DrawingColor(-1286);
    public static final DrawingColor SPRING_GREEN = new DrawingColor(-16711809);
    public static final DrawingColor STEEL_BLUE = new DrawingColor(-12156236);
    public static final DrawingColor TAN = new DrawingColor(-2968436);
    public static final DrawingColor TEAL = new DrawingColor(-16744320);
    public static final DrawingColor THISTLE = new DrawingColor(-2572328);
    public static final DrawingColor TOMATO = new DrawingColor(-40121);
    public static final DrawingColor TURQUOISE = new DrawingColor(-12525360);
    public static final DrawingColor VIOLET = new DrawingColor(-1146130);
    public static final DrawingColor WHEAT = new DrawingColor(-663885);
    public static final DrawingColor WHITE = new DrawingColor(-1);
    public static final DrawingColor WHITE_SMOKE = new DrawingColor(-657931);
    public static final DrawingColor YELLOW = new DrawingColor(-256);
    public static final DrawingColor YELLOW_GREEN = new DrawingColor(-6632142);
    /**
     * Alpha 0 with all channels at 255. It is not empty, since isEmpty is true only for argb 0.
     */
    public static final DrawingColor TRANSPARENT = new DrawingColor(16777215);
    /**
     * All bits are zero; this is the only named instance for which isEmpty returns true.
     */
    public static final DrawingColor EMPTY = new DrawingColor(0);
    /**
     * Bit offsets of each channel within argb: alpha in bits 24 to 31, red 16 to 23, green 8 to 15
     * and blue 0 to 7. The constructors and getters use the same offsets written as literals.
     */
    private static final int ALPHA_SHIFT = 24;
    private static final int RED_SHIFT = 16;
    private static final int GREEN_SHIFT = 8;
    private static final int BLUE_SHIFT = 0;
    /**
     * The raw packed value; equality, hashCode and isEmpty compare it directly.
     */
    private final int argb;
    
    public DrawingColor(int argb) {
        // Takes the int as is with no checks, so any 32-bit value is a valid colour.
        this.argb = argb;
    }
    
    public DrawingColor(int alpha, int red, int green, int blue) {
        // Each channel is masked to its low 8 bits before shifting, so out-of-range inputs wrap
        // instead of spilling into other channels: red 300 becomes 44, and -1 becomes 255.
        // Example: (255, 255, 0, 0) packs to 0xFFFF0000, which is -65536 as an int, the value of
        // RED.
        this.argb = ((alpha & 0xFF) << 24 | (red & 0xFF) << 16 | (green & 0xFF) << 8 | (blue & 0xFF) << 0);
    }
    
    public DrawingColor(int alpha, DrawingColor color) {
        // Keeps the red, green and blue of color and replaces only its alpha. A null color throws
        // NullPointerException when its getters are called.
        this(alpha, color.getRed(), color.getGreen(), color.getBlue());
    }
    
    public DrawingColor(int red, int green, int blue) {
        // Alpha is fixed at 255, so the result is always opaque.
        this(255, red, green, blue);
    }
    
    public static DrawingColor fromColor(Color col) {
        return ColorConverter.fromColor(col);
    }
    
    public static DrawingColor fromRgb(int red, int green, int blue) {
        // Same as new DrawingColor(red, green, blue): alpha is 255 and each channel is masked to 8
        // bits.
        return new DrawingColor(red, green, blue);
    }
    
    public static DrawingColor fromArgb(int alpha, int red, int green, int blue) {
        // Same packing and masking as the four-argument constructor.
        return new DrawingColor(alpha, red, green, blue);
    }
    
    // Composes color1 over color2 using color1's alpha; the result is opaque.
    public static DrawingColor blend(DrawingColor color1, DrawingColor color2) {
        // k is color1's alpha as a fraction, and the local named alpha holds 1 - k, the weight
        // given to color2. Each mixed channel is rounded with MathUtil.round and converted with
        // TypeHelper.toInt. Example: color1 with alpha 128 and red 255 over color2 with red 0
        // gives k = 128/255, so red = 255 * 128/255 = 128. Alpha 0 returns color2's channels,
        // alpha 255 returns color1's, and color2's own alpha never enters the result.
        final double k = color1.getAlpha() / 255.0;
        final double alpha = 1.0 - k;
        final int red = TypeHelper.toInt(MathUtil.round(color1.getRed() * k + color2.getRed() * alpha));
        final int green = TypeHelper.toInt(MathUtil.round(color1.getGreen() * k + color2.getGreen() * alpha));
        final int blue = TypeHelper.toInt(MathUtil.round(color1.getBlue() * k + color2.getBlue() * alpha));
        return new DrawingColor(255, red, green, blue);
    }
    
    public static boolean isSameColor(DrawingColor color1, DrawingColor color2) {
        // Two null references count as the same colour, while one null and one non-null do not.
        if (ObjectUtils.referenceEquals(color1, color2)) {
            return true;
        }
        if (ObjectUtils.referenceEquals(null, color1)) {
            return false;
        }
        if (ObjectUtils.referenceEquals(null, color2)) {
            return false;
        }
        // Compares the whole int including alpha, so colours that differ only in alpha are
        // different: BLACK (0xFF000000) and EMPTY (0) both have zero channels but are not equal.
        return color1.argb == color2.argb;
    }
    
    public static boolean isEqual(DrawingColor color1, DrawingColor color2) {
        // Same result as isSameColor, including true for two nulls.
        return isSameColor(color1, color2);
    }
    
    public static boolean isNotEqual(DrawingColor color1, DrawingColor color2) {
        // The negation of isSameColor, so it is false for two nulls.
        return !isSameColor(color1, color2);
    }
    
    public final Color toColor() {
        // Delegates to ColorConverter.toColor with this instance; fromColor goes the other way.
        return ColorConverter.toColor(this);
    }
    
    @Override
    public String toString() {
        return StringFormatter.format("DrColor [{0}]", new Object[] { NumberFormatter.format(this.argb, "X8", Culture.getInvariant()) });
    }
    
    public final int getAlpha() {
        // The right shift sign-extends negative values, and the 0xFF mask drops those extra bits:
        // for RED, -65536 >> 24 is -1, and -1 & 0xFF is 255.
        return this.argb >> 24 & 0xFF;
    }
    
    public final int getRed() {
        // For RED, -65536 >> 16 is -1, which the mask turns into 255.
        return this.argb >> 16 & 0xFF;
    }
    
    public final int getGreen() {
        // For RED, -65536 >> 8 is -256, and -256 & 0xFF is 0.
        return this.argb >> 8 & 0xFF;
    }
    
    public final int getBlue() {
        // Shifting by 0 leaves argb unchanged; the mask keeps only its low byte.
        return this.argb >> 0 & 0xFF;
    }
    
    public final boolean isEmpty() {
        // True only for argb 0. TRANSPARENT, which also has alpha 0, is not empty.
        return this.argb == 0;
    }
    
    public final int getArgb() {
        // Returns the packed value unchanged, for example -65536 for RED; passing it to the int
        // constructor recreates an equal colour.
        return this.argb;
    }
    
    @Override
    public int hashCode() {
        // Returns argb itself, so equal colours, which share argb, always share a hash code.
        return this.argb;
    }
    
    @Override
    public boolean equals(Object obj) {
        // When castTo yields null the result is false; otherwise equality is the argb comparison
        // in isSameColor.
        final DrawingColor color = TypeHelper.castTo(obj, DrawingColor.class);
        return color != null && isSameColor(this, color);
    }
}
