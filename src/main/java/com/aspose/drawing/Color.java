/*
 * Represents a color in one of four modes, chosen by a short flag set: empty, a known-color index
 * resolved through SystemColorTables, an explicit packed ARGB int, or a bare name. The static
 * getters and the fromArgb, fromKnownColor and fromName factories set the flags and fields. Every
 * component reader goes through computeArgb, which picks the ARGB field, the table lookup or zero
 * according to the flags. Name, equality, hashing and toString all branch on the same flags, so
 * two colors with the same visible components can still differ. Brightness, hue and saturation are
 * derived from the unpacked 0-255 components using the HSL model.
 */
package com.aspose.drawing;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.geometry2.SystemColorTables;
import com.aspose.drawing.internal.uri.Base64Encoder;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.FlagsAttribute;
import com.aspose.drawing.internal.uri.CloneableTo;
import com.aspose.drawing.internal.uri.ShortExtensions;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.arrays4.SerializableBase;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.system.EnumExtensions;

/**
 * Identity is carried by four fields together: state flags, name, knownColor index and argb. Once
 * a factory returns, only CloneTo changes them, so a copy made by Clone does not depend on its
 * source.
 */
public class Color extends SerializableBase<Color> implements CloneableTo<Color>, Cloneable {
    /**
     * A single shared instance produced by TypeHelper.createDefault; getEmpty calls the same
     * helper but returns a new instance each time instead of this object.
     */
    public static final Color EMPTY = (Color) TypeHelper.createDefault(Color.class);
    @FlagsAttribute
    private static final class ColorState extends com.aspose.drawing.system.Enum {
        public static final short NotSet = 0;
        public static final short KnownColor = 1;
        public static final short ARGBValue = 2;
        public static final short ValueMask = 2;
        public static final short Name = 4;
        public static final short System = 8;

        static  {
            // Registers a registrar with the enum helper when the class initializes. It repeats
            // each field name with the same number, so a constant added above needs a matching
            // addConstant below.
            com.aspose.drawing.system.Enum.register(new ColorStateRegistrar());
        }

        private static final class ColorStateRegistrar extends com.aspose.drawing.system.Enum.FlaggedEnum {
            ColorStateRegistrar() {
                super(ColorState.class, Short.class);
                addConstant("NotSet", (long)0);
                addConstant("KnownColor", (long)1);
                addConstant("ARGBValue", (long)2);
                addConstant("ValueMask", (long)2);
                addConstant("Name", (long)4);
                addConstant("System", (long)8);
            }

        }

    }

    /**
     * Bit set from ColorState; it decides which of name, knownColor and argb are consulted when
     * the color is read.
     */
    private short state;
    private String name;
    /**
     * Index into KnownColor. It is read for components only when the KnownColor bit is set, but
     * equals always compares it and toKnownColor always returns it.
     */
    private int knownColor;
    /**
     * Packed 0xAARRGGBB value, used for components only when the ARGBValue bit is set.
     */
    private int argb;

    /**
     * Produces the empty color. argb keeps Java's default of 0, so computeArgb returns 0 and
     * toString prints Empty.
     */
    public Color() {
        this.state = ColorState.NotSet;
        this.name = null;
        this.knownColor = 0;
    }

    /**
     * There is no range check. Any int is stored, and the ARGB value is looked up from
     * SystemColorTables when it is read.
     */
    public Color(int knownColor) {
        this.argb = 0;
        this.state = ColorState.KnownColor;
        this.name = null;
        this.knownColor = knownColor;
    }

    /**
     * Stores all four values with no checks; fromArgb and fromState use it, and the caller must
     * make state match which fields are meaningful.
     */
    private Color(int argb, short state, String name, int knownColor) {
        this.argb = argb;
        this.state = state;
        this.name = name;
        this.knownColor = knownColor;
    }

    /**
     * Each named getter builds a new KnownColor-state instance on every call; two calls give
     * distinct objects that equals treats as equal because all four fields match.
     */
    public static Color getTransparent() {
        return new Color(KnownColor.Transparent);
    }

    public static Color getAliceBlue() {
        return new Color(KnownColor.AliceBlue);
    }

    public static Color getAntiqueWhite() {
        return new Color(KnownColor.AntiqueWhite);
    }

    public static Color getAqua() {
        return new Color(KnownColor.Aqua);
    }

    public static Color getAquamarine() {
        return new Color(KnownColor.Aquamarine);
    }

    public static Color getAzure() {
        return new Color(KnownColor.Azure);
    }

    public static Color getBeige() {
        return new Color(KnownColor.Beige);
    }

    public static Color getBisque() {
        return new Color(KnownColor.Bisque);
    }

    public static Color getBlack() {
        return new Color(KnownColor.Black);
    }

    public static Color getBlanchedAlmond() {
        return new Color(KnownColor.BlanchedAlmond);
    }

    public static Color getBlue() {
        return new Color(KnownColor.Blue);
    }

    public static Color getBlueViolet() {
        return new Color(KnownColor.BlueViolet);
    }

    public static Color getBrown() {
        return new Color(KnownColor.Brown);
    }

    public static Color getBurlyWood() {
        return new Color(KnownColor.BurlyWood);
    }

    public static Color getCadetBlue() {
        return new Color(KnownColor.CadetBlue);
    }

    public static Color getChartreuse() {
        return new Color(KnownColor.Chartreuse);
    }

    public static Color getChocolate() {
        return new Color(KnownColor.Chocolate);
    }

    public static Color getCoral() {
        return new Color(KnownColor.Coral);
    }

    public static Color getCornflowerBlue() {
        return new Color(KnownColor.CornflowerBlue);
    }

    public static Color getCornsilk() {
        return new Color(KnownColor.Cornsilk);
    }

    public static Color getCrimson() {
        return new Color(KnownColor.Crimson);
    }

    public static Color getCyan() {
        return new Color(KnownColor.Cyan);
    }

    public static Color getDarkBlue() {
        return new Color(KnownColor.DarkBlue);
    }

    public static Color getDarkCyan() {
        return new Color(KnownColor.DarkCyan);
    }

    public static Color getDarkGoldenrod() {
        return new Color(KnownColor.DarkGoldenrod);
    }

    public static Color getDarkGray() {
        return new Color(KnownColor.DarkGray);
    }

    public static Color getDarkGreen() {
        return new Color(KnownColor.DarkGreen);
    }

    public static Color getDarkKhaki() {
        return new Color(KnownColor.DarkKhaki);
    }

    public static Color getDarkMagenta() {
        return new Color(KnownColor.DarkMagenta);
    }

    public static Color getDarkOliveGreen() {
        return new Color(KnownColor.DarkOliveGreen);
    }

    public static Color getDarkOrange() {
        return new Color(KnownColor.DarkOrange);
    }

    public static Color getDarkOrchid() {
        return new Color(KnownColor.DarkOrchid);
    }

    public static Color getDarkRed() {
        return new Color(KnownColor.DarkRed);
    }

    public static Color getDarkSalmon() {
        return new Color(KnownColor.DarkSalmon);
    }

    public static Color getDarkSeaGreen() {
        return new Color(KnownColor.DarkSeaGreen);
    }

    public static Color getDarkSlateBlue() {
        return new Color(KnownColor.DarkSlateBlue);
    }

    public static Color getDarkSlateGray() {
        return new Color(KnownColor.DarkSlateGray);
    }

    public static Color getDarkTurquoise() {
        return new Color(KnownColor.DarkTurquoise);
    }

    public static Color getDarkViolet() {
        return new Color(KnownColor.DarkViolet);
    }

    public static Color getDeepPink() {
        return new Color(KnownColor.DeepPink);
    }

    public static Color getDeepSkyBlue() {
        return new Color(KnownColor.DeepSkyBlue);
    }

    public static Color getDimGray() {
        return new Color(KnownColor.DimGray);
    }

    public static Color getDodgerBlue() {
        return new Color(KnownColor.DodgerBlue);
    }

    public static Color getFirebrick() {
        return new Color(KnownColor.Firebrick);
    }

    public static Color getFloralWhite() {
        return new Color(KnownColor.FloralWhite);
    }

    public static Color getForestGreen() {
        return new Color(KnownColor.ForestGreen);
    }

    public static Color getFuchsia() {
        return new Color(KnownColor.Fuchsia);
    }

    public static Color getGainsboro() {
        return new Color(KnownColor.Gainsboro);
    }

    public static Color getGhostWhite() {
        return new Color(KnownColor.GhostWhite);
    }

    public static Color getGold() {
        return new Color(KnownColor.Gold);
    }

    public static Color getGoldenrod() {
        return new Color(KnownColor.Goldenrod);
    }

    public static Color getGray() {
        return new Color(KnownColor.Gray);
    }

    public static Color getGreen() {
        return new Color(KnownColor.Green);
    }

    public static Color getGreenYellow() {
        return new Color(KnownColor.GreenYellow);
    }

    public static Color getHoneydew() {
        return new Color(KnownColor.Honeydew);
    }

    public static Color getHotPink() {
        return new Color(KnownColor.HotPink);
    }

    public static Color getIndianRed() {
        return new Color(KnownColor.IndianRed);
    }

    public static Color getIndigo() {
        return new Color(KnownColor.Indigo);
    }

    public static Color getIvory() {
        return new Color(KnownColor.Ivory);
    }

    public static Color getKhaki() {
        return new Color(KnownColor.Khaki);
    }

    public static Color getLavender() {
        return new Color(KnownColor.Lavender);
    }

    public static Color getLavenderBlush() {
        return new Color(KnownColor.LavenderBlush);
    }

    public static Color getLawnGreen() {
        return new Color(KnownColor.LawnGreen);
    }

    public static Color getLemonChiffon() {
        return new Color(KnownColor.LemonChiffon);
    }

    public static Color getLightBlue() {
        return new Color(KnownColor.LightBlue);
    }

    public static Color getLightCoral() {
        return new Color(KnownColor.LightCoral);
    }

    public static Color getLightCyan() {
        return new Color(KnownColor.LightCyan);
    }

    public static Color getLightGoldenrodYellow() {
        return new Color(KnownColor.LightGoldenrodYellow);
    }

    public static Color getLightGreen() {
        return new Color(KnownColor.LightGreen);
    }

    public static Color getLightGray() {
        return new Color(KnownColor.LightGray);
    }

    public static Color getLightPink() {
        return new Color(KnownColor.LightPink);
    }

    public static Color getLightSalmon() {
        return new Color(KnownColor.LightSalmon);
    }

    public static Color getLightSeaGreen() {
        return new Color(KnownColor.LightSeaGreen);
    }

    public static Color getLightSkyBlue() {
        return new Color(KnownColor.LightSkyBlue);
    }

    public static Color getLightSlateGray() {
        return new Color(KnownColor.LightSlateGray);
    }

    public static Color getLightSteelBlue() {
        return new Color(KnownColor.LightSteelBlue);
    }

    public static Color getLightYellow() {
        return new Color(KnownColor.LightYellow);
    }

    public static Color getLime() {
        return new Color(KnownColor.Lime);
    }

    public static Color getLimeGreen() {
        return new Color(KnownColor.LimeGreen);
    }

    public static Color getLinen() {
        return new Color(KnownColor.Linen);
    }

    public static Color getMagenta() {
        return new Color(KnownColor.Magenta);
    }

    public static Color getMaroon() {
        return new Color(KnownColor.Maroon);
    }

    public static Color getMediumAquamarine() {
        return new Color(KnownColor.MediumAquamarine);
    }

    public static Color getMediumBlue() {
        return new Color(KnownColor.MediumBlue);
    }

    public static Color getMediumOrchid() {
        return new Color(KnownColor.MediumOrchid);
    }

    public static Color getMediumPurple() {
        return new Color(KnownColor.MediumPurple);
    }

    public static Color getMediumSeaGreen() {
        return new Color(KnownColor.MediumSeaGreen);
    }

    public static Color getMediumSlateBlue() {
        return new Color(KnownColor.MediumSlateBlue);
    }

    public static Color getMediumSpringGreen() {
        return new Color(KnownColor.MediumSpringGreen);
    }

    public static Color getMediumTurquoise() {
        return new Color(KnownColor.MediumTurquoise);
    }

    public static Color getMediumVioletRed() {
        return new Color(KnownColor.MediumVioletRed);
    }

    public static Color getMidnightBlue() {
        return new Color(KnownColor.MidnightBlue);
    }

    public static Color getMintCream() {
        return new Color(KnownColor.MintCream);
    }

    public static Color getMistyRose() {
        return new Color(KnownColor.MistyRose);
    }

    public static Color getMoccasin() {
        return new Color(KnownColor.Moccasin);
    }

    public static Color getNavajoWhite() {
        return new Color(KnownColor.NavajoWhite);
    }

    public static Color getNavy() {
        return new Color(KnownColor.Navy);
    }

    public static Color getOldLace() {
        return new Color(KnownColor.OldLace);
    }

    public static Color getOlive() {
        return new Color(KnownColor.Olive);
    }

    public static Color getOliveDrab() {
        return new Color(KnownColor.OliveDrab);
    }

    public static Color getOrange() {
        return new Color(KnownColor.Orange);
    }

    public static Color getOrangeRed() {
        return new Color(KnownColor.OrangeRed);
    }

    public static Color getOrchid() {
        return new Color(KnownColor.Orchid);
    }

    public static Color getPaleGoldenrod() {
        return new Color(KnownColor.PaleGoldenrod);
    }

    public static Color getPaleGreen() {
        return new Color(KnownColor.PaleGreen);
    }

    public static Color getPaleTurquoise() {
        return new Color(KnownColor.PaleTurquoise);
    }

    public static Color getPaleVioletRed() {
        return new Color(KnownColor.PaleVioletRed);
    }

    public static Color getPapayaWhip() {
        return new Color(KnownColor.PapayaWhip);
    }

    public static Color getPeachPuff() {
        return new Color(KnownColor.PeachPuff);
    }

    public static Color getPeru() {
        return new Color(KnownColor.Peru);
    }

    public static Color getPink() {
        return new Color(KnownColor.Pink);
    }

    public static Color getPlum() {
        return new Color(KnownColor.Plum);
    }

    public static Color getPowderBlue() {
        return new Color(KnownColor.PowderBlue);
    }

    public static Color getPurple() {
        return new Color(KnownColor.Purple);
    }

    public static Color getRebeccaPurple() {
        return new Color(KnownColor.RebeccaPurple);
    }

    public static Color getRed() {
        return new Color(KnownColor.Red);
    }

    public static Color getRosyBrown() {
        return new Color(KnownColor.RosyBrown);
    }

    public static Color getRoyalBlue() {
        return new Color(KnownColor.RoyalBlue);
    }

    public static Color getSaddleBrown() {
        return new Color(KnownColor.SaddleBrown);
    }

    public static Color getSalmon() {
        return new Color(KnownColor.Salmon);
    }

    public static Color getSandyBrown() {
        return new Color(KnownColor.SandyBrown);
    }

    public static Color getSeaGreen() {
        return new Color(KnownColor.SeaGreen);
    }

    public static Color getSeaShell() {
        return new Color(KnownColor.SeaShell);
    }

    public static Color getSienna() {
        return new Color(KnownColor.Sienna);
    }

    public static Color getSilver() {
        return new Color(KnownColor.Silver);
    }

    public static Color getSkyBlue() {
        return new Color(KnownColor.SkyBlue);
    }

    public static Color getSlateBlue() {
        return new Color(KnownColor.SlateBlue);
    }

    public static Color getSlateGray() {
        return new Color(KnownColor.SlateGray);
    }

    public static Color getSnow() {
        return new Color(KnownColor.Snow);
    }

    public static Color getSpringGreen() {
        return new Color(KnownColor.SpringGreen);
    }

    public static Color getSteelBlue() {
        return new Color(KnownColor.SteelBlue);
    }

    public static Color getTan() {
        return new Color(KnownColor.Tan);
    }

    public static Color getTeal() {
        return new Color(KnownColor.Teal);
    }

    public static Color getThistle() {
        return new Color(KnownColor.Thistle);
    }

    public static Color getTomato() {
        return new Color(KnownColor.Tomato);
    }

    public static Color getTurquoise() {
        return new Color(KnownColor.Turquoise);
    }

    public static Color getViolet() {
        return new Color(KnownColor.Violet);
    }

    public static Color getWheat() {
        return new Color(KnownColor.Wheat);
    }

    public static Color getWhite() {
        return new Color(KnownColor.White);
    }

    public static Color getWhiteSmoke() {
        return new Color(KnownColor.WhiteSmoke);
    }

    public static Color getYellow() {
        return new Color(KnownColor.Yellow);
    }

    public static Color getYellowGreen() {
        return new Color(KnownColor.YellowGreen);
    }

    /**
     * computeArgb runs again for each component getter, so a known color hits the table once per
     * call. The shift is arithmetic and the mask strips the copied sign bits: for argb 0xFF336699
     * the shift gives 0xFFFFFFFF and the mask leaves 255.
     */
    public final int getA() {
        return computeArgb() >> 24 & 255;
    }

    /**
     * For 0xFF336699, shifting by 16 and masking keeps 0x33, which is 51.
     */
    public final int getR() {
        return computeArgb() >> 16 & 255;
    }

    public final int getG() {
        return computeArgb() >> 8 & 255;
    }

    /**
     * For 0xFF336699, the mask alone keeps 0x99, which is 153.
     */
    public final int getB() {
        return computeArgb() & 255;
    }

    public final boolean isKnownColor() {
        return (this.state & ColorState.KnownColor) != 0;
    }

    /**
     * True only when no flag at all is set. A color from fromName with an unrecognized name has
     * the Name bit, so it is not empty even though its components all read 0.
     */
    public final boolean isEmpty() {
        return this.state == ColorState.NotSet;
    }

    /**
     * A color counts as named either through the Name bit or through being a known color; the
     * single | evaluates both sides but gives the same result as ||.
     */
    public final boolean isNamedColor() {
        return (this.state & ColorState.Name) != 0 | isKnownColor();
    }

    /**
     * Known colors whose index is at most 26 or above YellowGreen count as system colors; ARGB and
     * name-only colors never do.
     */
    public final boolean isSystemColor() {
        return isKnownColor() && (this.knownColor <= 26 || this.knownColor > KnownColor.YellowGreen);
    }

    /**
     * The Name bit is checked first, which covers fromName with an unrecognized string and returns
     * that string, possibly null. Known colors take the table name, falling back to the KnownColor
     * constant name when the table gives null or empty. All other colors, including empty ones,
     * return argb passed to Base64Encoder.toBaseString with base 16.
     */
    public final String getName() {
        if ((this.state & ColorState.Name) != 0) {
            return this.name;
        }

        if (isKnownColor()) {
            String name = SystemColorTables.getKnownColorName(this.knownColor);
            if (!StringFormatter.isNullOrEmpty(name)) {
                return name;
            }

            return EnumExtensions.toString(KnownColor.class, this.knownColor);
        }

        return Base64Encoder.toBaseString(this.argb, 16);
    }

    /**
     * Chooses the component source: the stored argb when the ARGBValue bit is set, else the table
     * value for the known index, else 0. A name-only or empty color therefore reports A, R, G and
     * B all as 0.
     */
    private int computeArgb() {
        if ((this.state & ColorState.ARGBValue) != 0) {
            return this.argb;
        }

        if (isKnownColor()) {
            return SystemColorTables.getKnownColorArgb(this.knownColor);
        }

        return 0;
    }

    /**
     * Takes the packed value as is, with no range check, and records knownColor 0 and no name, so
     * equals never matches it against the known color with the same components.
     */
    public static Color fromArgb(int argb) {
        return new Color(argb, ColorState.ARGBValue, null, 0);
    }

    /**
     * Only alpha is validated; the base color's R, G and B are read through computeArgb. The byte
     * cast followed by the mask in packArgb preserves valid values: alpha 200 casts to -56, and
     * -56 & 0xFF gives 200 again.
     */
    public static Color fromArgb(int alpha, Color baseColor) {
        validateComponent(alpha, "alpha");
        return new Color(packArgb((byte) alpha, baseColor.getR(), baseColor.getG(), baseColor.getB()), ColorState.ARGBValue, null, 0);
    }

    /**
     * Alpha is fixed at 255, so fromArgb(51, 102, 153) packs to 0xFF336699.
     */
    public static Color fromArgb(int red, int green, int blue) {
        validateComponent(red, "red");
        validateComponent(green, "green");
        validateComponent(blue, "blue");
        return new Color(packArgb(255, red, green, blue), ColorState.ARGBValue, null, 0);
    }

    /**
     * Validation runs before packing, so an out-of-range component throws ArgumentException and no
     * color is built.
     */
    public static Color fromArgb(int alpha, int red, int green, int blue) {
        validateComponent(alpha, "alpha");
        validateComponent(red, "red");
        validateComponent(green, "green");
        validateComponent(blue, "blue");
        return new Color(packArgb((byte) alpha, red, green, blue), ColorState.ARGBValue, null, 0);
    }

    /**
     * Indices from 1 through RebeccaPurple become KnownColor-state colors directly. Any other
     * value, including 0 and negatives, is turned into its KnownColor string form and passed to
     * fromName. That gives a name-only color unless the string is a defined constant name.
     */
    public static Color fromKnownColor(int color) {
        return (color > 0 && color <= KnownColor.RebeccaPurple) ? new Color(color) : fromName(EnumExtensions.toString(KnownColor.class, color));
    }

    /**
     * A name that Enum.isDefined accepts for KnownColor is parsed to its index and routed through
     * fromKnownColor, so an in-range constant's own name gives the same color as its getter. Any
     * other string, and null, gives a Name-state color with argb 0 and knownColor 0.
     */
    public static Color fromName(String name) {
        if (name != null && com.aspose.drawing.system.Enum.isDefined(TypeHelper.toType(KnownColor.class), name)) {
            Integer knownColor = (Integer) ((com.aspose.drawing.system.Enum.parse(TypeHelper.toType(KnownColor.class), name)));
            return Color.fromKnownColor(knownColor);
        }

        Color baseColor = new Color();
        // State is Name alone, not combined with KnownColor, so isKnownColor is false and
        // computeArgb falls through to 0.
        baseColor.state = ColorState.Name;
        baseColor.name = name;
        baseColor.argb = 0;

        return baseColor;
    }

    /**
     * Both arguments must be non-null: a null left fails on the call, and a null right reaches the
     * Color overload of equals, which reads its fields.
     */
    public static boolean op_Equality(Color left, Color right) {
        return left.equals(right);
    }

    public static boolean op_Inequality(Color left, Color right) {
        return !(left.equals(right));
    }

    /**
     * Compares all four fields, so colors with identical components are unequal when they come
     * from different modes, for example getRed() against fromArgb(getRed().toArgb()).
     */
    public final boolean equals(Color other) {
        return this.argb == other.argb && this.state == other.state && this.knownColor == other.knownColor && StringFormatter.areEqual(this.name, other.name);
    }

    @Override
    public boolean equals(Object obj) {
        // Delegates to the Color overload when TypeHelper reports obj as a Color; every other
        // object gives false.
        if (TypeHelper.isInstance(obj, Color.class)) {
            Color other = (Color) (TypeHelper.castTo(obj, Color.class));
            return this.equals(other);
        }

        return false;
    }

    /**
     * Returns the packed value from the source computeArgb chooses, so a known color returns its
     * table value and a name-only color returns 0.
     */
    public final int toArgb() {
        return computeArgb();
    }

    /**
     * Lightness in the HSL sense: the mean of the largest and smallest normalized component. For
     * R=255, G=128, B=0, max is 1 and min is 0, so the result is 0.5.
     */
    public final float getBrightness() {
        // Normalizing the RGB values
        float r = (float) (getR() & 0xFF) / 255.0f;
        float g = (float) (getG() & 0xFF) / 255.0f;
        float b = (float) (getB() & 0xFF) / 255.0f;

        float max = r;
        float min = r;
        if (g > max) max = g;
        if (b > max) max = b;
        if (g < min) min = g;
        if (b < min) min = b;

        // Calculating Brightness
        return (max + min) / 2;
    }

    public final float getHue() {
        // Grays return 0 early. Without this, delta below would be 0 and the division would
        // produce NaN.
        if (getR() == getG() && getG() == getB()) {
            return 0.0f;
        }

        // Normalizing the RGB values
        float r = (float) (getR() & 0xFF) / 255.0f;
        float g = (float) (getG() & 0xFF) / 255.0f;
        float b = (float) (getB() & 0xFF) / 255.0f;

        //Min/Max calculation
        float max = r;
        float min = r;
        if (g > max) max = g;
        if (b > max) max = b;
        if (g < min) min = g;
        if (b < min) min = b;

        // Calculating Hue
        float hue = 0.0f;
        float delta = max - min;

        // The largest channel picks the sector. For R=255, G=128, B=0, red is max, so hue is
        // (0.502 - 0) / 1 = 0.502, and scaling by 60 gives about 30.1 degrees.
        if (r == max) {
            hue = ((g - b) / delta);
        } else if (g == max) {
            hue = 2f + ((b - r) / delta);
        } else if (b == max) {
            hue = 4f + ((r - g) / delta);
        }

        hue *= 60.0f;

        // When red is max and blue is above green, the value is negative; adding 360 keeps the
        // result from 0 up to below 360.
        if (hue < 0.0f) {
            hue += 360.0f;
        }


        return hue;
    }

    public final float getSaturation() {
        // Normalizing the RGB values
        float r = (float) (getR() & 0xFF) / 255.0f;
        float g = (float) (getG() & 0xFF) / 255.0f;
        float b = (float) (getB() & 0xFF) / 255.0f;

        //Min/Max calculation
        float max = r;
        float min = r;
        if (g > max) max = g;
        if (b > max) max = b;
        if (g < min) min = g;
        if (b < min) min = b;

        // Calculating Saturation
        float saturation = 0.0f;

        // Grays keep saturation 0, which also avoids dividing by zero when max and min are both 0.
        if (max != min) {
            float brightness = (max + min) / 2;

            // The divisor depends on which half of the lightness range the color falls in. For
            // R=200, G=100, B=100, max is 0.784 and min is 0.392; lightness 0.588 is above 0.5, so
            // saturation is 0.392 / (2 - 1.176), about 0.476. For R=255, G=128, B=0, lightness is
            // exactly 0.5, so the first branch gives 1 / 1 = 1.
            if (brightness <= 0.5) {
                saturation = (max - min) / (max + min);
            } else {
                saturation = (max - min) / (2 - max - min);
            }
        }

        return saturation;
    }

    /**
     * Returns the stored index without checking the state, so colors made by fromArgb, or by
     * fromName with an unrecognized name, give 0.
     */
    public final int toKnownColor() {
        return this.knownColor;
    }

    @Override
    public String toString() {
        // The Name bit is tested before KnownColor and ARGBValue, in the same order as getName.
        // fromArgb(128, 255, 0, 0) prints its type name followed by " [A=128, R=255, G=0, B=0]",
        // while a color with no flag prints Empty in the brackets.
        TextBuilder textBuilder = new TextBuilder(32);
        textBuilder.append(ObjectUtils.getType(this).getName());
        textBuilder.append(" [");
        if ((this.state & ColorState.Name) != 0) {
            textBuilder.append(this.getName());
        } else if ((this.state & ColorState.KnownColor) != 0) {
            textBuilder.append(this.getName());
        } else if ((this.state & ColorState.ARGBValue) != 0) {
            textBuilder.append("A=");
            textBuilder.appendNumber(this.getA() & 0xFF);
            textBuilder.append(", R=");
            textBuilder.appendNumber(this.getR() & 0xFF);
            textBuilder.append(", G=");
            textBuilder.appendNumber(this.getG() & 0xFF);
            textBuilder.append(", B=");
            textBuilder.appendNumber(this.getB() & 0xFF);
        } else {
            textBuilder.append("Empty");
        }

        textBuilder.append("]");
        return textBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Colors that have a name and are not known colors hash by that name alone; all others
        // combine the argb, state and knownColor hashes with XOR. Equal colors share every field,
        // so they take the same branch and hash alike.
        return (this.name == null || this.isKnownColor()) ? (NumberFormatter.getHashCode(this.argb) ^ ShortExtensions.getHashCode(this.state) ^ com.aspose.drawing.system.EnumExtensions.getHashCode_Int32(this.knownColor)) : this.name.hashCode();
    }

    /**
     * Accepts 0 through 255 inclusive; 256 or -1 throws ArgumentException naming the component and
     * the rejected value.
     */
    private static void validateComponent(int value, String component) {
        if ((value < 0) || (value > 255))
            throw new ArgumentException(StringFormatter.format("Argument {0} have wrong value {1}. Should be between 0 and 255.", new Object[]{component, value}));
    }

    /**
     * Each component is masked to its low eight bits before shifting, so a negative byte-cast
     * alpha does not spread into the other channels; 128, 255, 0, 0 packs to 0x80FF0000.
     */
    private static int packArgb(int alpha, int red, int green, int blue) {
        return (red & 0xFF) << 16 | (green & 0xFF) << 8 | (blue & 0xFF) | (alpha & 0xFF) << 24;
    }

    public static boolean isEquals(Color obj1, Color obj2) {
        return obj1.equals(obj2);
    }

    /**
     * Rebuilds a color from raw fields with no validation; the int state is narrowed to short,
     * which keeps only its low 16 bits.
     */
    public static Color fromState(int argb, int state, String name, int knownColor) {
        return new Color(argb, (short) state, name, knownColor);
    }

    /**
     * Unlike the shared EMPTY field, this creates a separate default instance on each call.
     */
    public static Color getEmpty() {
        return (Color) TypeHelper.createDefault(Color.class);
    }

    /**
     * Reads the name and the four components, so for a known color each component read performs
     * its own table lookup.
     */
    private String toDebugString() {
        return StringFormatter.format("{{Name={0}, ARGB=({1}, {2}, {3}, {4})}}", new Object[]{this.getName(), this.getA(), this.getR(), this.getG(), this.getB()});
    }

    @Override
    public void CloneTo(Color that) {
        that.state = this.state;
        that.name = this.name;
        that.knownColor = this.knownColor;
        that.argb = this.argb;
    }

    @Override
    public Color Clone() {
        // Starts from an empty color and copies all four fields into it, so the result is a
        // separate object equal to this one.
        Color that = new Color();
        this.CloneTo(that);
        return that;
    }

    private boolean equalsState(Color value) {
        // Checks the same four fields as equals(Color), but compares name and knownColor through
        // ObjectUtils.areEqual.
        return value.state == this.state && ObjectUtils.areEqual(value.name, this.name) && ObjectUtils.areEqual(value.knownColor, this.knownColor) && value.argb == this.argb;
    }
}
