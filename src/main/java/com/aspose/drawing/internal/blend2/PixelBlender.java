/*
 * Combines colours channel by channel with bitwise OR, AND, NAND, XOR and inversion, and uses
 * these to evaluate the three-input raster operation codes 0 to 255 over whole bitmaps. bitwiseOr,
 * bitwiseAnd and invert are the primitives; nand and xor are built from them, and applyRasterOp
 * nests all of them differently for each code. blendBitmaps locks three 32-bit ARGB bitmaps,
 * passes each pixel of the first source, the destination and the second source to applyRasterOp as
 * A, B and C, and writes the result into the destination. When AlphaColor values take part, the
 * primitives switch to threshold rules that can yield an empty transparent colour or the shared
 * keyColor instead of the plain bitwise result, and these rules apply at every nested step. The
 * remaining helpers compute corner points, rectangle intersections and a 32-bit ARGB copy of a
 * bitmap.
 */
package com.aspose.drawing.internal.blend2;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Color;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Point;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.imaging.BitmapData;
import com.aspose.drawing.imaging.ImageLockMode;
import com.aspose.drawing.imaging.PixelFormat;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.icon.AlphaColor;
import com.aspose.drawing.internal.icon.RgbColor;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.SystemArray;

/**
 * Bitwise colour blending and raster operations on colours and bitmaps.
 **/
public class PixelBlender {
    /**
     * Sentinel colour that invert treats specially: an input equal to it becomes an empty
     * transparent AlphaColor, and an AlphaColor whose ARGB value is zero inverts to this very
     * instance. invert returns the shared static object rather than a new one, so if RgbColor
     * instances can be changed, a change made through a returned key colour would alter every
     * later comparison. Changing these components changes which inputs take both special paths.
     */
    private static final RgbColor keyColor = new RgbColor(-14, -12, -13);

    /**
     * Blends Colors with an OR operator.
     *
     * @param colorA Color to blend.
     * @param colorB Color to blend.
     * @return RgbColor.
     */
    public static RgbColor bitwiseOr(RgbColor colorA, RgbColor colorB) {
        // Bitwise OR on RGB channels
        byte red = (byte) ((colorA.getRed() & 0xFF) | (colorB.getRed() & 0xFF));
        // Each channel is masked to 0–255 before the OR and narrowed back to a byte, so the sign
        // of the stored byte does not affect the result. For example, red 0x0F with 0xF0 gives
        // 0xFF, and blue 0x00 with 0x33 gives 0x33. These three channels are computed once and
        // reused by every return path below, whatever the alpha situation.
        byte green = (byte) ((colorA.getGreen() & 0xFF) | (colorB.getGreen() & 0xFF));
        byte blue = (byte) ((colorA.getBlue() & 0xFF) | (colorB.getBlue() & 0xFF));

        // Only when both inputs are AlphaColor does the result keep alpha, which is ORed like the
        // other channels. For example, alphas 0x80 and 0x01 give 0x81, and an alpha of 255 on
        // either side gives 255.
        if (TypeHelper.isInstance(colorA, AlphaColor.class) && TypeHelper.isInstance(colorB, AlphaColor.class)) {
            // Both colors carry alpha, blend all channels
            byte alpha = (byte) ((TypeHelper.cast(colorA, AlphaColor.class).getAlpha() & 0xFF)
                    | (TypeHelper.cast(colorB, AlphaColor.class).getAlpha() & 0xFF));
            return new AlphaColor(alpha, red, green, blue);
        } else if (TypeHelper.isInstance(colorA, AlphaColor.class) || TypeHelper.isInstance(colorB, AlphaColor.class)) {
            // If one color is RgbColor and another is AlphaColor
            if (TypeHelper.isInstance(colorA, AlphaColor.class)) {
                // With exactly one AlphaColor input, the result is always either a plain RgbColor
                // or an empty AlphaColor. Zero alpha on colorA switches to a threshold test on
                // colorB alone: the integer mean of colorB's red, green and blue decides whether
                // the result vanishes. Any nonzero alpha falls through to the ORed channels.
                if ((TypeHelper.cast(colorA, AlphaColor.class).getAlpha() & 0xFF) == 0) {
                    // ColorA is fully transparent
                    int luminance = (byte) (((colorB.getRed() & 0xFF) + (colorB.getGreen() & 0xFF) + (colorB.getBlue() & 0xFF)) / 3);
                    // The byte casts and the 0xFF mask leave this test equivalent to "mean greater
                    // than 128". For example, colorB (200, 100, 30) sums to 330 with mean 110, so
                    // the result is empty and transparent. colorB (250, 240, 230) has mean 240,
                    // stored as byte -16 but masked back to 240, so the ORed RGB colour is
                    // returned. A mean of exactly 128 still counts as dark.
                    if ((byte) ((luminance & 0xFF) > 128 ? 255 : 0) == 0) {
                        // Dark color becomes transparent
                        return new AlphaColor(Color.getEmpty());
                    } else {
                        return new RgbColor(red, green, blue);
                    }
                } else {
                    // A nonzero alpha on the single AlphaColor input is not carried into the
                    // result; the returned RgbColor holds only the ORed channels.
                    return new RgbColor(red, green, blue);
                }
            } else {
                // ColorB is fully transparent
                if ((TypeHelper.cast(colorB, AlphaColor.class).getAlpha() & 0xFF) == 0) {
                    // Mirror of the colorA branch with the roles swapped. Because colorB has zero
                    // alpha, colorA's mean (red + green + blue) / 3 is tested against 128 in the
                    // same way: dark colours yield an empty AlphaColor and lighter ones yield the
                    // ORed RGB channels.
                    int luminance = (byte) (((colorA.getRed() & 0xFF) + (colorA.getGreen() & 0xFF) + (colorA.getBlue() & 0xFF)) / 3);
                    if ((byte) ((luminance & 0xFF) > 128 ? 255 : 0) == 0) {
                        // Dark color becomes transparent
                        return new AlphaColor(Color.getEmpty());
                    } else {
                        return new RgbColor(red, green, blue);
                    }
                } else {
                    return new RgbColor(red, green, blue);
                }
            }
        }
        // Neither input carries alpha, so the result is the pure channel-wise OR with no threshold
        // applied.
        return new RgbColor(red, green, blue);
    }

    /**
     * Blends Colors with an AND operator.
     *
     * @param colorA Color to blend.
     * @param colorB Color to blend.
     * @return RgbColor.
     */
    public static RgbColor bitwiseAnd(RgbColor colorA, RgbColor colorB) {
        // Bitwise AND on RGB channels
        byte red = (byte) ((colorA.getRed() & 0xFF) & (colorB.getRed() & 0xFF));
        // Channels are masked to 0–255, ANDed and narrowed to bytes as in bitwiseOr; for example,
        // red 0xF0 with 0x3C gives 0x30. The alpha handling below has the same shape as in
        // bitwiseOr, but its transparency test for a zero-alpha input is different.
        byte green = (byte) ((colorA.getGreen() & 0xFF) & (colorB.getGreen() & 0xFF));
        byte blue = (byte) ((colorA.getBlue() & 0xFF) & (colorB.getBlue() & 0xFF));

        // When both inputs carry alpha, alpha is ANDed too, so the result is fully opaque only if
        // both inputs are. For example, alphas 0xFF and 0x80 give 0x80, and a zero alpha on either
        // side gives zero.
        if (TypeHelper.isInstance(colorA, AlphaColor.class) && TypeHelper.isInstance(colorB, AlphaColor.class)) {
            // Both colors carry alpha, blend all channels
            byte alpha = (byte) ((TypeHelper.cast(colorA, AlphaColor.class).getAlpha() & 0xFF)
                    & (TypeHelper.cast(colorB, AlphaColor.class).getAlpha() & 0xFF));
            return new AlphaColor(alpha, red, green, blue);
        } else if (TypeHelper.isInstance(colorA, AlphaColor.class) || TypeHelper.isInstance(colorB, AlphaColor.class)) {
            // If one color is RgbColor and another is AlphaColor
            if (TypeHelper.isInstance(colorA, AlphaColor.class)) {
                // colorA has zero alpha, so the result depends on colorB's brightness. Integer
                // division binds before the subtraction, so the value is 255 minus the integer
                // mean of colorB's channels, and it is 0 only when that mean is 255.
                if ((TypeHelper.cast(colorA, AlphaColor.class).getAlpha() & 0xFF) == 0) {
                    // ColorA is fully transparent
                    int luminance = (byte) (255 - ((colorB.getRed() & 0xFF) + (colorB.getGreen() & 0xFF) + (colorB.getBlue() & 0xFF)) / 3);
                    // The test is true only for a zero value, so only a colorB with all three
                    // channels at 255 (sum 765, mean 255) gives an empty transparent result.
                    // Channels (255, 255, 254) sum to 764 with mean 254 and value 1, so the ANDed
                    // RGB channels are returned instead. This threshold is far narrower than the
                    // split at 128 in bitwiseOr.
                    if ((byte) ((luminance & 0xFF) > 0 ? 255 : 0) == 0) {
                        // White becomes transparent
                        return new AlphaColor(Color.getEmpty());
                    } else {
                        return new RgbColor(red, green, blue);
                    }
                } else {
                    // A nonzero alpha on colorA is dropped: the result is a plain RgbColor of the
                    // ANDed channels.
                    return new RgbColor(red, green, blue);
                }
            } else {
                // ColorB is fully transparent
                if ((TypeHelper.cast(colorB, AlphaColor.class).getAlpha() & 0xFF) == 0) {
                    // Same white test with the roles swapped: colorA is measured because colorB is
                    // the zero-alpha input. Only pure white (255, 255, 255) in colorA leads to an
                    // empty transparent colour.
                    int luminance = (byte) (255 - ((colorA.getRed() & 0xFF) + (colorA.getGreen() & 0xFF) + (colorA.getBlue() & 0xFF)) / 3);
                    if ((byte) ((luminance & 0xFF) > 0 ? 255 : 0) == 0) {
                        // White becomes transparent
                        return new AlphaColor(Color.getEmpty());
                    } else {
                        return new RgbColor(red, green, blue);
                    }
                } else {
                    return new RgbColor(red, green, blue);
                }
            }
        }
        // Without alpha on either side, the result is the plain channel-wise AND.
        return new RgbColor(red, green, blue);
    }

    /**
     * Blends Colors with a NAND operator.
     *
     * @param colorA Color to blend.
     * @param colorB Color to blend.
     * @return RgbColor.
     */
    public static RgbColor nand(RgbColor colorA, RgbColor colorB) {
        // NAND is the AND result passed through invert, so invert's special cases also apply here.
        // An AND result equal to keyColor becomes an empty transparent colour, and an AlphaColor
        // AND result is thresholded rather than simply complemented.
        RgbColor colorAnd = bitwiseAnd(colorA, colorB);
        // Negate the AND result
        return invert(colorAnd);
    }

    /**
     * Blends Colors with an XOR operator.
     *
     * @param colorA Color to blend.
     * @param colorB Color to blend.
     * @return RgbColor.
     */
    public static RgbColor xor(RgbColor colorA, RgbColor colorB) {
        // XOR operation: (A NAND (A NAND B)) NAND (B NAND (A NAND B))
        RgbColor nandAResult = nand(colorA, nand(colorA, colorB));
        // nand(colorA, colorB) is evaluated twice, once for each half, and each nand runs a full
        // bitwiseAnd plus invert, so one xor costs five NAND evaluations. For plain RGB inputs the
        // steps give ordinary XOR: channel 0x0F with 0x03 gives NAND 0xFC, then 0xF3 and 0xFF for
        // the two halves, and their NAND 0x0C equals 0x0F XOR 0x03. An AlphaColor or key colour
        // arising at any intermediate step can trigger the threshold rules instead.
        RgbColor nandBResult = nand(colorB, nand(colorA, colorB));
        // NAND the two partial results
        RgbColor xorResult = nand(nandAResult, nandBResult);
        return xorResult;
    }

    /**
     * Inverts color exempting "Keycolor".
     *
     * @param color The color to invert.
     * @return Inverted color.
     */
    public static RgbColor invert(RgbColor color) {
        // The key colour check comes first and applies to any input type, so an input that equals
        // keyColor according to RgbColor.equals becomes an empty transparent AlphaColor instead of
        // its complement.
        if (color.equals(keyColor)) {
            // Transparent Color.
            return new AlphaColor(Color.getEmpty());
        }

        // Invert RGB
        byte red = (byte) ~(color.getRed() & 0xFF);
        // Complementing the masked value and narrowing it to a byte gives 255 minus the channel;
        // for example, red 0x30 becomes 0xCF and 0 becomes 255. These inverted channels feed both
        // the plain return and the brightness test below.
        byte green = (byte) ~(color.getGreen() & 0xFF);
        byte blue = (byte) ~(color.getBlue() & 0xFF);

        // An alpha input never receives a simple complement: one of the three rules below applies,
        // and none of them inverts or keeps alpha.
        if (TypeHelper.isInstance(color, AlphaColor.class)) {
            // An AlphaColor whose whole ARGB value is zero (transparent black) returns the shared
            // keyColor instance, not a new object. This is the only place in the class that hands
            // out keyColor. It is checked before the zero-alpha rule, which would otherwise catch
            // the same input.
            if (color.toColor().toArgb() == 0) {
                // Fully transparent black maps to the key color
                return keyColor;
            } else if ((TypeHelper.cast(color, AlphaColor.class).getAlpha() & 0xFF) == 0) {
                // White
                return new RgbColor(Color.getWhite());
            } else {
                // Colours reaching this point have nonzero alpha; any other zero-alpha colour,
                // such as a transparent red, has already become opaque white above. The mean of
                // the inverted channels is taken in floating point. Scaling by 255 and dividing by
                // 255 leaves that mean unchanged, and TypeHelper.round then turns it into an
                // integer.
                float average = ((red & 0xFF) + (green & 0xFF) + (blue & 0xFF)) / 3.0f;
                // Convert to black or white based on the average
                int luminance = TypeHelper.round(255 * (average / 255.0f));
                // Only a rounded mean above 128 keeps the inverted RGB channels, which are
                // returned without alpha; otherwise the result is an empty transparent colour. For
                // example, input (10, 20, 30) inverts to (245, 235, 225) with mean 235 and is
                // kept, while input (200, 200, 200) inverts to (55, 55, 55) with mean 55 and
                // becomes transparent.
                if ((byte) (luminance > 128 ? 255 : 0) == 0) {
                    // Dark result becomes transparent
                    return new AlphaColor(Color.getEmpty());
                } else {
                    return new RgbColor(red, green, blue);
                }
            }
        }
        // A non-alpha input that is not the key colour gets the plain channel-wise complement as
        // an RgbColor.
        return new RgbColor(red, green, blue);
    }

    /**
     * Apply a raster operation to Colors.
     *
     * @param colorA Color to apply ROP.
     * @param colorB Color to apply ROP.
     * @param colorC Color to apply ROP.
     * @param rop    Raster Operation Code.
     * @return RgbColor.
     */
    public static RgbColor applyRasterOp(RgbColor colorA, RgbColor colorB, RgbColor colorC, long rop) {
        // colorB is the default result, so a code that matches no case returns the colorB
        // reference unchanged; this includes any value outside 0–255 after the cast to int. Cases
        // 170, 204 and 240 also return an input object itself rather than a new colour.
        RgbColor result = colorB;
        // The case number is the 8-bit truth table of the operation, with colorA taking the bit
        // pattern 0xCC, colorB 0xAA and colorC 0xF0. Case 204 (0xCC) returns A, case 170 (0xAA)
        // returns B and case 240 (0xF0) returns C. Likewise, 136 = 0xCC AND 0xAA is A AND B, and
        // 102 = 0xCC XOR 0xAA is A XOR B. Each expression nests the primitives, so their alpha and
        // key-colour rules apply at every intermediate step, and the outcome can differ from the
        // pure bitwise table.
        switch ((int) rop) {
            // Codes 0 and 255 ignore all three inputs and return a new AlphaColor built from black
            // or white; these are the only cases with a fixed result.
            case 0:
                // Result is always black
                result = new AlphaColor(Color.getBlack());
                break;
            case 1:
                // Case 1 is NOT (A OR B OR C): 0xCC OR 0xAA OR 0xF0 is 0xFE, and its complement is
                // 0x01.
                result = invert(bitwiseOr(colorB, bitwiseOr(colorC, colorA)));
                break;
            case 2:
                result = bitwiseAnd(colorB, invert(bitwiseOr(colorC, colorA)));
                break;
            case 3:
                result = invert(bitwiseOr(colorC, colorA));
                break;
            case 4:
                result = bitwiseAnd(colorA, invert(bitwiseOr(colorB, colorC)));
                break;
            case 5:
                // Case 5 is NOT (B OR C): 0xAA OR 0xF0 is 0xFA, whose complement is 0x05; colorA
                // is not read.
                result = invert(bitwiseOr(colorB, colorC));
                break;
            case 6:
                result = invert(bitwiseOr(colorC, invert(xor(colorB, colorA))));
                break;
            case 7:
                result = invert(bitwiseOr(colorC, bitwiseAnd(colorB, colorA)));
                break;
            case 8:
                // Case 8 is A AND B AND NOT C: 0xCC AND 0xAA is 0x88, and masking with the
                // complement of 0xF0 leaves 0x08.
                result = bitwiseAnd(colorA, bitwiseAnd(colorB, invert(colorC)));
                break;
            case 9:
                result = invert(bitwiseOr(colorC, xor(colorB, colorA)));
                break;
            case 10:
                result = bitwiseAnd(colorB, invert(colorC));
                break;
            case 11:
                result = invert(bitwiseOr(colorC, bitwiseAnd(colorA, invert(colorB))));
                break;
            case 12:
                result = bitwiseAnd(colorA, invert(colorC));
                break;
            case 13:
                result = invert(bitwiseOr(bitwiseAnd(invert(colorA), colorB), colorC));
                break;
            case 14:
                result = invert(bitwiseOr(invert(bitwiseOr(colorB, colorA)), colorC));
                break;
            case 15:
                // Case 15 is NOT C alone, the complement of 0xF0; A and B are not read.
                result = invert(colorC);
                break;
            case 16:
                result = bitwiseAnd(invert(bitwiseOr(colorB, colorA)), colorC);
                break;
            case 17:
                // Case 17 is NOT (A OR B): 0xCC OR 0xAA is 0xEE, whose complement is 0x11.
                result = invert(bitwiseOr(colorA, colorB));
                break;
            case 18:
                result = invert(bitwiseOr(invert(xor(colorC, colorB)), colorA));
                break;
            case 19:
                result = invert(bitwiseOr(bitwiseAnd(colorC, colorB), colorA));
                break;
            case 20:
                result = invert(bitwiseOr(invert(xor(colorA, colorC)), colorB));
                break;
            case 21:
                result = invert(bitwiseOr(bitwiseAnd(colorA, colorC), colorB));
                break;
            case 22:
                result = xor(xor(bitwiseAnd(invert(bitwiseAnd(colorA, colorC)), colorB), colorA), colorC);
                break;
            case 23:
                result = invert(xor(bitwiseAnd(xor(colorA, colorB), xor(colorC, colorA)), colorA));
                break;
            case 24:
                result = bitwiseAnd(xor(colorB, colorC), xor(colorC, colorA));
                break;
            case 25:
                result = invert(xor(bitwiseAnd(invert(bitwiseAnd(colorA, colorC)), colorB), colorA));
                break;
            case 26:
                result = xor(bitwiseOr(bitwiseAnd(colorC, colorA), colorB), colorC);
                break;
            case 27:
                result = invert(xor(bitwiseAnd(xor(colorA, colorC), colorB), colorA));
                break;
            case 28:
                result = xor(bitwiseOr(bitwiseAnd(colorC, colorB), colorA), colorC);
                break;
            case 29:
                result = invert(xor(bitwiseAnd(xor(colorB, colorC), colorA), colorB));
                break;
            case 30:
                // Case 30 is (A OR B) XOR C: 0xEE XOR 0xF0 gives 0x1E.
                result = xor(bitwiseOr(colorA, colorB), colorC);
                break;
            case 31:
                result = invert(bitwiseAnd(bitwiseOr(colorA, colorB), colorC));
                break;
            case 32:
                result = bitwiseAnd(bitwiseAnd(invert(colorA), colorC), colorB);
                break;
            case 33:
                result = invert(bitwiseOr(xor(colorC, colorB), colorA));
                break;
            case 34:
                // ~A AND B
                result = bitwiseAnd(invert(colorA), colorB);
                break;
            case 35:
                result = invert(bitwiseOr(bitwiseAnd(invert(colorB), colorC), colorA));
                break;
            case 36:
                result = bitwiseAnd(xor(colorA, colorB), xor(colorC, colorA));
                break;
            case 37:
                result = invert(xor(bitwiseAnd(invert(bitwiseAnd(colorC, colorA)), colorB), colorC));
                break;
            case 38:
                result = xor(bitwiseOr(bitwiseAnd(colorA, colorC), colorB), colorA);
                break;
            case 39:
                result = xor(bitwiseOr(invert(xor(colorA, colorC)), colorB), colorA);
                break;
            case 40:
                result = bitwiseAnd(xor(colorA, colorC), colorB);
                break;
            case 41:
                result = invert(xor(xor(bitwiseOr(bitwiseAnd(colorA, colorC), colorB), colorA), colorC));
                break;
            case 42:
                result = bitwiseAnd(invert(bitwiseAnd(colorA, colorC)), colorB);
                break;
            case 43:
                result = invert(xor(bitwiseAnd(xor(colorB, colorC), xor(colorC, colorA)), colorA));
                break;
            case 44:
                result = xor(bitwiseAnd(bitwiseOr(colorA, colorB), colorC), colorA);
                break;
            case 45:
                result = xor(bitwiseOr(invert(colorB), colorA), colorC);
                break;
            case 46:
                result = xor(bitwiseOr(xor(colorC, colorB), colorA), colorC);
                break;
            case 47:
                result = invert(bitwiseAnd(bitwiseOr(invert(colorB), colorA), colorC));
                break;
            case 48:
                result = bitwiseAnd(invert(colorA), colorC);
                break;
            case 49:
                result = invert(bitwiseOr(bitwiseAnd(invert(colorC), colorB), colorA));
                break;
            case 50:
                result = xor(bitwiseOr(bitwiseOr(colorA, colorC), colorB), colorA);
                break;
            case 51:
                // Case 51 is NOT A, the complement of 0xCC, which is 0x33; B and C are not read.
                result = invert(colorA);
                break;
            case 52:
                result = xor(bitwiseOr(bitwiseAnd(colorA, colorB), colorC), colorA);
                break;
            case 53:
                result = xor(bitwiseOr(invert(xor(colorA, colorB)), colorC), colorA);
                break;
            case 54:
                result = xor(bitwiseOr(colorC, colorB), colorA);
                break;
            case 55:
                result = invert(bitwiseAnd(bitwiseOr(colorC, colorB), colorA));
                break;
            case 56:
                result = xor(bitwiseAnd(bitwiseOr(colorC, colorB), colorA), colorC);
                break;
            case 57:
                result = xor(bitwiseOr(invert(colorB), colorC), colorA);
                break;
            case 58:
                result = xor(bitwiseOr(xor(colorA, colorB), colorC), colorA);
                break;
            case 59:
                result = invert(bitwiseAnd(bitwiseOr(invert(colorB), colorC), colorA));
                break;
            case 60:
                // Case 60 is A XOR C: 0xCC XOR 0xF0 is 0x3C.
                result = xor(colorA, colorC);
                break;
            case 61:
                result = xor(bitwiseOr(invert(bitwiseOr(colorA, colorB)), colorC), colorA);
                break;
            case 62:
                result = xor(bitwiseOr(bitwiseAnd(invert(colorA), colorB), colorC), colorA);
                break;
            case 63:
                result = invert(bitwiseAnd(colorA, colorC));
                break;
            case 64:
                result = bitwiseAnd(bitwiseAnd(invert(colorB), colorA), colorC);
                break;
            case 65:
                result = invert(bitwiseOr(xor(colorA, colorC), colorB));
                break;
            case 66:
                result = bitwiseAnd(xor(colorB, colorC), xor(colorB, colorA));
                break;
            case 67:
                result = invert(xor(bitwiseAnd(invert(bitwiseAnd(colorA, colorB)), colorC), colorA));
                break;
            case 68:
                result = bitwiseAnd(invert(colorB), colorA);
                break;
            case 69:
                result = invert(bitwiseOr(bitwiseAnd(invert(colorA), colorC), colorB));
                break;
            case 70:
                result = xor(bitwiseOr(bitwiseAnd(colorB, colorC), colorA), colorB);
                break;
            case 71:
                result = invert(xor(bitwiseAnd(xor(colorC, colorB), colorA), colorC));
                break;
            case 72:
                result = bitwiseAnd(xor(colorC, colorB), colorA);
                break;
            case 73:
                result = invert(xor(xor(bitwiseOr(bitwiseAnd(colorB, colorC), colorA), colorB), colorC));
                break;
            case 74:
                result = xor(bitwiseAnd(bitwiseOr(colorB, colorA), colorC), colorB);
                break;
            case 75:
                result = xor(bitwiseOr(invert(colorA), colorB), colorC);
                break;
            case 76:
                result = bitwiseAnd(invert(bitwiseAnd(colorC, colorB)), colorA);
                break;
            case 77:
                result = invert(xor(bitwiseOr(xor(colorA, colorB), xor(colorC, colorA)), colorA));
                break;
            case 78:
                result = xor(bitwiseOr(xor(colorC, colorA), colorB), colorC);
                break;
            case 79:
                result = invert(bitwiseAnd(bitwiseOr(invert(colorA), colorB), colorC));
                break;
            case 80:
                result = bitwiseAnd(invert(colorB), colorC);
                break;
            case 81:
                result = invert(bitwiseOr(bitwiseAnd(invert(colorC), colorA), colorB));
                break;
            case 82:
                result = xor(bitwiseOr(bitwiseAnd(colorB, colorA), colorC), colorB);
                break;
            case 83:
                result = invert(xor(bitwiseAnd(xor(colorA, colorB), colorC), colorA));
                break;
            case 84:
                result = invert(bitwiseOr(invert(bitwiseOr(colorA, colorC)), colorB));
                break;
            case 85:
                // Case 85 is NOT B, the complement of 0xAA, which is 0x55.
                result = invert(colorB);
                break;
            case 86:
                result = xor(bitwiseOr(colorA, colorC), colorB);
                break;
            case 87:
                result = invert(bitwiseAnd(bitwiseOr(colorA, colorC), colorB));
                break;
            case 88:
                result = xor(bitwiseAnd(bitwiseOr(colorC, colorA), colorB), colorC);
                break;
            case 89:
                result = xor(bitwiseOr(invert(colorA), colorC), colorB);
                break;
            case 90:
                // Case 90 is C XOR B: 0xF0 XOR 0xAA is 0x5A.
                result = xor(colorC, colorB);
                break;
            case 91:
                result = xor(bitwiseOr(invert(bitwiseOr(colorB, colorA)), colorC), colorB);
                break;
            case 92:
                result = xor(bitwiseOr(xor(colorB, colorA), colorC), colorB);
                break;
            case 93:
                result = invert(bitwiseAnd(bitwiseOr(invert(colorA), colorC), colorB));
                break;
            case 94:
                result = xor(bitwiseOr(bitwiseAnd(invert(colorB), colorA), colorC), colorB);
                break;
            case 95:
                result = invert(bitwiseAnd(colorC, colorB));
                break;
            case 96:
                result = bitwiseAnd(xor(colorA, colorB), colorC);
                break;
            case 97:
                result = invert(xor(xor(bitwiseOr(bitwiseAnd(colorA, colorB), colorC), colorA), colorB));
                break;
            case 98:
                result = xor(bitwiseAnd(bitwiseOr(colorB, colorC), colorA), colorB);
                break;
            case 99:
                result = xor(bitwiseOr(invert(colorC), colorB), colorA);
                break;
            case 100:
                result = xor(bitwiseAnd(bitwiseOr(colorA, colorC), colorB), colorA);
                break;
            case 101:
                result = xor(bitwiseOr(invert(colorC), colorA), colorB);
                break;
            case 102:
                result = xor(colorA, colorB);
                break;
            case 103:
                result = xor(bitwiseOr(invert(bitwiseOr(colorA, colorC)), colorB), colorA);
                break;
            case 104:
                result = invert(xor(xor(bitwiseOr(invert(bitwiseOr(colorA, colorB)), colorC), colorA), colorB));
                break;
            case 105:
                // Case 105 is the complement of A XOR B XOR C: the three-way XOR is 0x96, and its
                // complement is 0x69.
                result = invert(xor(xor(colorA, colorB), colorC));
                break;
            case 106:
                result = xor(bitwiseAnd(colorA, colorC), colorB);
                break;
            case 107:
                result = invert(xor(xor(bitwiseAnd(bitwiseOr(colorA, colorC), colorB), colorA), colorC));
                break;
            case 108:
                result = xor(bitwiseAnd(colorC, colorB), colorA);
                break;
            case 109:
                result = invert(xor(xor(bitwiseAnd(bitwiseOr(colorB, colorC), colorA), colorB), colorC));
                break;
            case 110:
                result = xor(bitwiseAnd(bitwiseOr(invert(colorA), colorC), colorB), colorA);
                break;
            case 111:
                result = invert(bitwiseAnd(invert(xor(colorA, colorB)), colorC));
                break;
            case 112:
                result = bitwiseAnd(invert(bitwiseAnd(colorA, colorB)), colorC);
                break;
            case 113:
                result = invert(xor(bitwiseAnd(xor(colorB, colorC), xor(colorB, colorA)), colorA));
                break;
            case 114:
                result = xor(bitwiseOr(xor(colorA, colorC), colorB), colorA);
                break;
            case 115:
                result = invert(bitwiseAnd(bitwiseOr(invert(colorC), colorB), colorA));
                break;
            case 116:
                result = xor(bitwiseOr(xor(colorB, colorC), colorA), colorB);
                break;
            case 117:
                result = invert(bitwiseAnd(bitwiseOr(invert(colorC), colorA), colorB));
                break;
            case 118:
                result = xor(bitwiseOr(bitwiseAnd(invert(colorA), colorC), colorB), colorA);
                break;
            case 119:
                result = invert(bitwiseAnd(colorA, colorB));
                break;
            case 120:
                result = xor(bitwiseAnd(colorA, colorB), colorC);
                break;
            case 121:
                result = invert(xor(xor(bitwiseAnd(bitwiseOr(colorA, colorB), colorC), colorA), colorB));
                break;
            case 122:
                result = xor(bitwiseAnd(bitwiseOr(invert(colorB), colorA), colorC), colorB);
                break;
            case 123:
                result = invert(bitwiseAnd(invert(xor(colorC, colorB)), colorA));
                break;
            case 124:
                result = xor(bitwiseAnd(bitwiseOr(invert(colorA), colorB), colorC), colorA);
                break;
            case 125:
                result = invert(bitwiseAnd(invert(xor(colorA, colorC)), colorB));
                break;
            case 126:
                result = bitwiseOr(xor(colorA, colorB), xor(colorC, colorA));
                break;
            case 127:
                result = invert(bitwiseAnd(bitwiseAnd(colorA, colorC), colorB));
                break;
            case 128:
                // (C AND B) AND A
                result = bitwiseAnd(bitwiseAnd(colorA, colorC), colorB);
                break;
            case 129:
                result = invert(bitwiseOr(xor(colorA, colorB), xor(colorC, colorA)));
                break;
            case 130:
                result = bitwiseAnd(invert(xor(colorA, colorC)), colorB);
                break;
            case 131:
                result = invert(xor(bitwiseAnd(bitwiseOr(invert(colorA), colorB), colorC), colorA));
                break;
            case 132:
                result = bitwiseAnd(invert(xor(colorC, colorB)), colorA);
                break;
            case 133:
                result = invert(xor(bitwiseAnd(bitwiseOr(invert(colorC), colorA), colorB), colorC));
                break;
            case 134:
                result = xor(xor(bitwiseAnd(bitwiseOr(colorA, colorB), colorC), colorA), colorB);
                break;
            case 135:
                result = invert(xor(bitwiseAnd(colorA, colorB), colorC));
                break;
            case 136:
                // B AND A
                result = bitwiseAnd(colorA, colorB);
                break;
            case 137:
                result = invert(xor(bitwiseOr(bitwiseAnd(invert(colorA), colorC), colorB), colorA));
                break;
            case 138:
                result = bitwiseAnd(bitwiseOr(invert(colorC), colorA), colorB);
                break;
            case 139:
                result = invert(xor(bitwiseOr(xor(colorB, colorC), colorA), colorB));
                break;
            case 140:
                result = bitwiseAnd(bitwiseOr(invert(colorC), colorB), colorA);
                break;
            case 141:
                result = invert(xor(bitwiseOr(xor(colorA, colorC), colorB), colorA));
                break;
            case 142:
                result = xor(bitwiseAnd(xor(colorB, colorC), xor(colorB, colorA)), colorA);
                break;
            case 143:
                result = invert(bitwiseAnd(invert(bitwiseAnd(colorA, colorB)), colorC));
                break;
            case 144:
                result = bitwiseAnd(invert(xor(colorA, colorB)), colorC);
                break;
            case 145:
                result = invert(xor(bitwiseAnd(bitwiseOr(invert(colorA), colorC), colorB), colorA));
                break;
            case 146:
                // ((C OR B) AND A) XOR B) XOR C
                result = xor(xor(bitwiseAnd(bitwiseOr(colorC, colorB), colorA), colorC), colorB);
                break;
            case 147:
                result = invert(xor(bitwiseAnd(colorB, colorC), colorA));
                break;
            case 148:
                // ((C OR A) AND B) XOR A) XOR C
                result = xor(xor(bitwiseAnd(bitwiseOr(colorA, colorC), colorB), colorA), colorC);
                break;
            case 149:
                result = invert(xor(bitwiseAnd(colorA, colorC), colorB));
                break;
            case 150:
                // (A XOR C) XOR B
                result = xor(xor(colorA, colorC), colorB);
                break;
            case 151:
                result = xor(xor(bitwiseOr(invert(bitwiseOr(colorA, colorC)), colorB), colorA), colorC);
                break;
            case 152:
                result = invert(xor(bitwiseOr(invert(bitwiseOr(colorA, colorC)), colorB), colorA));
                break;
            case 153:
                result = invert(xor(colorA, colorB));
                break;
            case 154:
                result = xor(bitwiseAnd(invert(colorA), colorC), colorB);
                break;
            case 155:
                result = invert(xor(bitwiseAnd(bitwiseOr(colorA, colorC), colorB), colorA));
                break;
            case 156:
                result = xor(bitwiseAnd(invert(colorB), colorC), colorA);
                break;
            case 157:
                result = invert(xor(bitwiseAnd(bitwiseOr(colorB, colorC), colorA), colorB));
                break;
            case 158:
                result = xor(xor(bitwiseOr(bitwiseAnd(colorA, colorB), colorC), colorA), colorB);
                break;
            case 159:
                result = invert(bitwiseAnd(xor(colorA, colorB), colorC));
                break;
            case 160:
                // Case 160 is C AND B: 0xF0 AND 0xAA is 0xA0.
                result = bitwiseAnd(colorC, colorB);
                break;
            case 161:
                result = invert(xor(bitwiseOr(bitwiseAnd(invert(colorC), colorA), colorB), colorC));
                break;
            case 162:
                result = bitwiseAnd(bitwiseOr(invert(colorA), colorC), colorB);
                break;
            case 163:
                result = invert(xor(bitwiseOr(xor(colorB, colorA), colorC), colorB));
                break;
            case 164:
                result = invert(xor(bitwiseOr(invert(bitwiseOr(colorC, colorA)), colorB), colorC));
                break;
            case 165:
                result = invert(xor(colorB, colorC));
                break;
            case 166:
                result = xor(bitwiseAnd(invert(colorC), colorA), colorB);
                break;
            case 167:
                result = invert(xor(bitwiseAnd(bitwiseOr(colorC, colorA), colorB), colorC));
                break;
            case 168:
                result = bitwiseAnd(bitwiseOr(colorA, colorC), colorB);
                break;
            case 169:
                result = invert(xor(bitwiseOr(colorA, colorC), colorB));
                break;
            case 170:
                // Case 170 returns the colorB object itself, the same reference the default would
                // give.
                result = colorB;
                break;
            case 171:
                result = bitwiseOr(invert(bitwiseOr(colorA, colorC)), colorB);
                break;
            case 172:
                result = xor(bitwiseAnd(xor(colorA, colorB), colorC), colorA);
                break;
            case 173:
                result = invert(xor(bitwiseOr(bitwiseAnd(colorB, colorA), colorC), colorB));
                break;
            case 174:
                result = bitwiseOr(bitwiseAnd(invert(colorC), colorA), colorB);
                break;
            case 175:
                result = bitwiseOr(invert(colorC), colorB);
                break;
            case 176:
                result = bitwiseAnd(bitwiseOr(invert(colorA), colorB), colorC);
                break;
            case 177:
                result = invert(xor(bitwiseOr(xor(colorC, colorA), colorB), colorC));
                break;
            case 178:
                result = xor(bitwiseOr(xor(colorA, colorB), xor(colorC, colorA)), colorA);
                break;
            case 179:
                result = invert(bitwiseAnd(invert(bitwiseAnd(colorC, colorB)), colorA));
                break;
            case 180:
                result = xor(bitwiseAnd(invert(colorB), colorA), colorC);
                break;
            case 181:
                result = invert(xor(bitwiseAnd(bitwiseOr(colorB, colorA), colorC), colorB));
                break;
            case 182:
                result = xor(xor(bitwiseOr(bitwiseAnd(colorC, colorB), colorA), colorC), colorB);
                break;
            case 183:
                result = invert(bitwiseAnd(xor(colorC, colorB), colorA));
                break;
            case 184:
                result = xor(bitwiseAnd(xor(colorC, colorB), colorA), colorC);
                break;
            case 185:
                result = invert(xor(bitwiseOr(bitwiseAnd(colorB, colorC), colorA), colorB));
                break;
            case 186:
                result = bitwiseOr(bitwiseAnd(invert(colorA), colorC), colorB);
                break;
            case 187:
                result = bitwiseOr(invert(colorA), colorB);
                break;
            case 188:
                result = xor(bitwiseAnd(invert(bitwiseAnd(colorA, colorB)), colorC), colorA);
                break;
            case 189:
                result = invert(bitwiseAnd(xor(colorB, colorC), xor(colorB, colorA)));
                break;
            case 190:
                result = bitwiseOr(xor(colorA, colorC), colorB);
                break;
            case 191:
                result = bitwiseOr(invert(bitwiseAnd(colorA, colorC)), colorB);
                break;
            case 192:
                // Case 192 is A AND C: 0xCC AND 0xF0 is 0xC0.
                result = bitwiseAnd(colorA, colorC);
                break;
            case 193:
                result = invert(xor(bitwiseOr(bitwiseAnd(invert(colorA), colorB), colorC), colorA));
                break;
            case 194:
                result = invert(xor(bitwiseOr(invert(bitwiseOr(colorA, colorB)), colorC), colorA));
                break;
            case 195:
                result = invert(xor(colorA, colorC));
                break;
            case 196:
                result = bitwiseAnd(bitwiseOr(invert(colorB), colorC), colorA);
                break;
            case 197:
                result = invert(xor(bitwiseOr(xor(colorA, colorB), colorC), colorA));
                break;
            case 198:
                result = xor(bitwiseAnd(invert(colorC), colorB), colorA);
                break;
            case 199:
                result = invert(xor(bitwiseAnd(bitwiseOr(colorC, colorB), colorA), colorC));
                break;
            case 200:
                result = bitwiseAnd(bitwiseOr(colorC, colorB), colorA);
                break;
            case 201:
                result = invert(xor(bitwiseOr(colorB, colorC), colorA));
                break;
            case 202:
                result = xor(bitwiseAnd(xor(colorB, colorA), colorC), colorB);
                break;
            case 203:
                result = invert(xor(bitwiseOr(bitwiseAnd(colorA, colorB), colorC), colorA));
                break;
            case 204:
                // Case 204 returns the colorA object itself, not a copy.
                result = colorA;
                break;
            case 205:
                result = bitwiseOr(invert(bitwiseOr(colorC, colorB)), colorA);
                break;
            case 206:
                result = bitwiseOr(bitwiseAnd(invert(colorC), colorB), colorA);
                break;
            case 207:
                result = bitwiseOr(invert(colorC), colorA);
                break;
            case 208:
                result = bitwiseAnd(bitwiseOr(invert(colorB), colorA), colorC);
                break;
            case 209:
                result = invert(xor(bitwiseOr(xor(colorC, colorB), colorA), colorC));
                break;
            case 210:
                result = xor(bitwiseAnd(invert(colorA), colorB), colorC);
                break;
            case 211:
                result = invert(xor(bitwiseAnd(bitwiseOr(colorA, colorB), colorC), colorA));
                break;
            case 212:
                result = xor(bitwiseAnd(xor(colorB, colorC), xor(colorC, colorA)), colorA);
                break;
            case 213:
                result = invert(bitwiseAnd(invert(bitwiseAnd(colorA, colorC)), colorB));
                break;
            case 214:
                result = xor(xor(bitwiseOr(bitwiseAnd(colorA, colorC), colorB), colorA), colorC);
                break;
            case 215:
                result = invert(bitwiseAnd(xor(colorA, colorC), colorB));
                break;
            case 216:
                result = xor(bitwiseAnd(xor(colorC, colorA), colorB), colorC);
                break;
            case 217:
                result = invert(xor(bitwiseOr(bitwiseAnd(colorA, colorC), colorB), colorA));
                break;
            case 218:
                result = xor(bitwiseAnd(invert(bitwiseAnd(colorB, colorA)), colorC), colorB);
                break;
            case 219:
                result = invert(bitwiseAnd(xor(colorA, colorB), xor(colorC, colorA)));
                break;
            case 220:
                result = bitwiseOr(bitwiseAnd(invert(colorB), colorC), colorA);
                break;
            case 221:
                result = bitwiseOr(invert(colorB), colorA);
                break;
            case 222:
                //((C XOR B) OR A)
                result = bitwiseOr(xor(colorC, colorB), colorA);
                break;
            case 223:
                result = bitwiseOr(invert(bitwiseAnd(colorC, colorB)), colorA);
                break;
            case 224:
                result = bitwiseAnd(bitwiseOr(colorA, colorB), colorC);
                break;
            case 225:
                result = invert(xor(bitwiseOr(colorA, colorB), colorC));
                break;
            case 226:
                result = xor(bitwiseAnd(xor(colorB, colorC), colorA), colorB);
                break;
            case 227:
                result = invert(xor(bitwiseOr(bitwiseAnd(colorC, colorB), colorA), colorC));
                break;
            case 228:
                result = xor(bitwiseAnd(xor(colorA, colorC), colorB), colorA);
                break;
            case 229:
                result = invert(xor(bitwiseOr(bitwiseAnd(colorC, colorA), colorB), colorC));
                break;
            case 230:
                result = xor(bitwiseAnd(invert(bitwiseAnd(colorA, colorC)), colorB), colorA);
                break;
            case 231:
                result = invert(bitwiseAnd(xor(colorB, colorC), xor(colorC, colorA)));
                break;
            case 232:
                // Case 232 (0xE8) is the bitwise majority of A, B and C. Where A and B agree, A
                // XOR B is zero and A is returned; where they differ, the AND keeps C XOR A, so
                // the XOR with A yields C.
                result = xor(bitwiseAnd(xor(colorA, colorB), xor(colorC, colorA)), colorA);
                break;
            case 233:
                result = invert(xor(xor(bitwiseAnd(invert(bitwiseAnd(colorA, colorB)), colorC), colorA), colorB));
                break;
            case 234:
                result = bitwiseOr(bitwiseAnd(colorA, colorC), colorB);
                break;
            case 235:
                result = bitwiseOr(invert(xor(colorA, colorC)), colorB);
                break;
            case 236:
                //(A OR C) AND (A OR B)
                result = bitwiseOr(bitwiseAnd(colorC, colorB), colorA);
                break;
            case 237:
                result = bitwiseOr(invert(xor(colorC, colorB)), colorA);
                break;
            case 238:
                // Case 238 is A OR B: 0xCC OR 0xAA is 0xEE.
                result = bitwiseOr(colorA, colorB);
                break;
            case 239:
                result = bitwiseOr(bitwiseOr(invert(colorC), colorB), colorA);
                break;
            case 240:
                // Case 240 returns the colorC object itself, not a copy.
                result = colorC;
                break;
            case 241:
                result = bitwiseOr(invert(bitwiseOr(colorA, colorB)), colorC);
                break;
            case 242:
                result = bitwiseOr(bitwiseAnd(invert(colorA), colorB), colorC);
                break;
            case 243:
                result = bitwiseOr(invert(colorA), colorC);
                break;
            case 244:
                result = bitwiseOr(bitwiseAnd(invert(colorB), colorA), colorC);
                break;
            case 245:
                result = bitwiseOr(invert(colorB), colorC);
                break;
            case 246:
                result = bitwiseOr(xor(colorA, colorB), colorC);
                break;
            case 247:
                result = bitwiseOr(invert(bitwiseAnd(colorA, colorB)), colorC);
                break;
            case 248:
                result = bitwiseOr(bitwiseAnd(colorA, colorB), colorC);
                break;
            case 249:
                result = bitwiseOr(invert(xor(colorA, colorB)), colorC);
                break;
            case 250:
                //(C OR B) OR B)
                result = bitwiseOr(colorC, colorB);
                break;
            case 251:
                result = bitwiseOr(bitwiseOr(invert(colorA), colorC), colorB);
                break;
            case 252:
                // Case 252 is A OR C: 0xCC OR 0xF0 is 0xFC.
                result = bitwiseOr(colorA, colorC);
                break;
            case 253:
                result = bitwiseOr(bitwiseOr(invert(colorB), colorA), colorC);
                break;
            case 254:
                //(C OR A) OR B)
                result = bitwiseOr(bitwiseOr(colorA, colorC), colorB);
                break;
            case 255:
                result = new AlphaColor(Color.getWhite());
                break;
        }
        // The result may be a new colour or one of the three input objects, so callers should
        // treat it as possibly shared with an input.
        return result;
    }

    /**
     * Blend two bitmaps.
     *
     * @param bmp1 Source Bitmap.
     * @param bmp2 Source Bitmap.
     * @param bmp3 Destination Bitmap.
     * @param rop  Raster Operation Code.
     * @param dc   The WMF Device Context.
     * @return Blended Bitmap.
     */
    public static Bitmap blendBitmaps(Bitmap bmp1, Bitmap bmp2, Bitmap bmp3, long rop, WmfDeviceContext dc) {
        // Lock the entire bitmap data
        Rectangle rect = new Rectangle(0, 0, bmp3.getWidth(), bmp3.getHeight());
        // The three lock handles start as null so that the finally block releases exactly the
        // bitmaps that were locked; if a later lockBits call throws, the earlier locks are still
        // undone.
        BitmapData bmp1Data = null;
        BitmapData bmp2Data = null;
        BitmapData destinationData = null;
        try {
        // All three bitmaps are locked over the same rectangle, taken from bmp3's size, so bmp1
        // and bmp2 are read over the destination's area and must cover it. The sources are locked
        // read-only and the destination read-write, all as 32-bit ARGB, because the destination
        // pixels are both an input (colorB) and the output.
        bmp1Data = bmp1.lockBits(rect, ImageLockMode.ReadOnly, PixelFormat.Format32bppArgb);
        bmp2Data = bmp2.lockBits(rect, ImageLockMode.ReadOnly, PixelFormat.Format32bppArgb);
        destinationData = bmp3.lockBits(rect, ImageLockMode.ReadWrite, PixelFormat.Format32bppArgb);
        // The loops below work on per-row copies taken from these scan arrays at offset y *
        // rowLength, not on the arrays directly.
        int[] bmp1Scan = bmp1Data.getScan0();
        int[] bmp3Scan = destinationData.getScan0();
        int[] bmp2Scan = bmp2Data.getScan0();
        // Blend the pixel data
        for (int y = 0; y < bmp1Data.getHeight(); y++) {
            // rowLength comes from bmp1's stride through MathUtil.alignedLength and is used as the
            // row size in all three arrays, so the three buffers must share one layout. It is
            // recomputed, and the three row buffers are reallocated, for every row.
            int rowLength = MathUtil.alignedLength(bmp1Data.getStride());
            int[] bmp1Pixels = new int[rowLength];
            int[] destinationPixels = new int[rowLength];
            int[] bmp2Pixels = new int[rowLength];
            // Row y starts at y * rowLength in each scan array, and each copy takes exactly one
            // row. The destination row is read before blending because its pixels supply colorB.
            System.arraycopy(bmp1Scan, y * rowLength, bmp1Pixels, 0, bmp1Pixels.length);
            System.arraycopy(bmp3Scan, y * rowLength, destinationPixels, 0, destinationPixels.length);
            System.arraycopy(bmp2Scan, y * rowLength, bmp2Pixels, 0, bmp2Pixels.length);
            // Each pixel occupies four consecutive elements in the order blue, green, red, alpha,
            // so x advances by 4 and rowLength must be a multiple of four. For example, elements
            // [10, 20, 30, 255] are read as alpha 255, red 30, green 20 and blue 10.
            for (int x = 0; x < bmp1Pixels.length; x = x + 4) {
                // Get the RgbColor components from bmp1
                Color color = Color.fromArgb((int) (bmp1Pixels[x + 3] & 0xFF), (int) (bmp1Pixels[x + 2] & 0xFF), (int) (bmp1Pixels[x + 1] & 0xFF), (int) (bmp1Pixels[x] & 0xFF));
                RgbColor colorA = new RgbColor(color);

                // Get the AlphaColor components from the destination
                Color color2 = Color.fromArgb((int) (destinationPixels[x + 3] & 0xFF), (int) (destinationPixels[x + 2] & 0xFF), (int) (destinationPixels[x + 1] & 0xFF), (int) (destinationPixels[x] & 0xFF));
                // The destination pixel is wrapped as an AlphaColor, which makes colorB the only
                // alpha-carrying operand. Whenever a primitive combines it with A or C, the
                // single-alpha rules of bitwiseOr and bitwiseAnd decide the result, and a zero
                // destination alpha switches them to their brightness thresholds.
                AlphaColor colorB = new AlphaColor(color2);

                // Get the RgbColor components from bmp2
                Color color3 = Color.fromArgb((int) (bmp2Pixels[x + 3] & 0xFF), (int) (bmp2Pixels[x + 2] & 0xFF), (int) (bmp2Pixels[x + 1] & 0xFF), (int) (bmp2Pixels[x] & 0xFF));
                // bmp2 supplies colorC, the third operand, which holds the 0xF0 position in the
                // raster operation truth table.
                RgbColor colorC = new RgbColor(color3);

                // Apply the raster operation to RgbColor components
                RgbColor resultRgb = applyRasterOp(colorA, colorB, colorC, rop);

                // Set the result back to the destination
                Color outputColor = resultRgb.toColor();
                // The result is converted back to a Color and written as blue, green, red, alpha,
                // the same element order it was read in. Each component is narrowed to a byte
                // before it is stored in the int array, so values above 127 are stored as
                // negatives and depend on the 0xFF mask when read again.
                destinationPixels[x] = (byte) outputColor.getB();
                destinationPixels[x + 1] = (byte) outputColor.getG();
                destinationPixels[x + 2] = (byte) outputColor.getR();
                destinationPixels[x + 3] = (byte) outputColor.getA();

            }
            // The blended row is copied back into the destination scan array at the row's offset.
            System.arraycopy(destinationPixels, 0, bmp3Scan, y * rowLength, destinationPixels.length);
        }
        } finally {
        // Unlock the bitmap data
        if (bmp1Data != null) {
            // Unlocking happens in finally, so the bitmaps are released even when applyRasterOp or
            // a row copy throws partway through. A null handle means that lock never succeeded,
            // and it is skipped.
            bmp1.unlockBits(bmp1Data);
        }
        if (bmp2Data != null) {
            bmp2.unlockBits(bmp2Data);
        }
        if (destinationData != null) {
            bmp3.unlockBits(destinationData);
        }
        }
        // bmp3 itself is returned, not a copy; the blend has been written into the caller's
        // destination bitmap.
        return bmp3;
    }

    /**
     * Source points are three points, TopLeft, TopRight and BottomLeft, of the parallelogram.
     *
     * @param rect The Rectangle.
     * @return Corner Points as an array.
     */
    public static Point[] getCornerPoints(Rectangle rect) {
        // The three-element Point array is created through the SystemArray helpers; its slots hold
        // top-left, top-right and bottom-left, in the order they are filled below.
        Point[] points = (Point[]) SystemArray.setValueAt(SystemArray.createArray(TypeHelper.toRuntimeType(Point.class), 3));
        // The first corner is the rectangle's location, copied into the Point held at index 0 with
        // CloneTo, while the other two slots are assigned new Points.
        rect.getLocation().CloneTo(points[0]);
        // Top-right adds the width to x and bottom-left adds the height to y. For a rectangle at
        // (10, 20) of size 30 by 40, the corners are (10, 20), (40, 20) and (10, 60). A negative
        // width or height places those corners left of or above the location.
        points[1] = new Point(rect.getLocation().getX() + rect.getWidth(), rect.getLocation().getY());
        points[2] = new Point(rect.getLocation().getX(), rect.getLocation().getY() + rect.getHeight());
        return points;
    }

    /**
     * Intersect the size of a Rectangle and a Clip Rectangle.
     *
     * @param rect1 A Rectangle.
     * @param rect2 A Clip Rectangle.
     * @return Intersected Rectangle.
     */
    public static Rectangle intersect(Rectangle rect1, Rectangle rect2) {
        // Delegates to the library's Rectangle.intersect with the clip rectangle passed first and
        // the given rectangle second; the result is the area the two have in common.
        return Rectangle.intersect(rect2, rect1);

    }

    /**
     * Intersect the size of a Rectangle and a Clip Bounds.
     *
     * @param rect1 A RectangleF.
     * @param rect2 A Clip Rectangle.
     * @return Intersected RectangleF.
     */
    public static RectangleF intersect(RectangleF rect1, Rectangle rect2) {
        // The integer clip rectangle is converted to a RectangleF first so that both operands
        // share the floating-point type; the clip again comes first in the library intersection.
        return RectangleF.intersect(RectangleF.to_RectangleF(rect2), rect1);
    }

    /**
     * Clone a Bitmap.
     *
     * @param bmp1 The Bitmap to clone.
     * @return A cloned Bitmap of the source Bitmap.
     */
    public static Bitmap cloneBitmap(Bitmap bmp1) {
        // The copy is always a new 32-bit ARGB bitmap of the same width and height, whatever the
        // source's pixel format, which matches the format blendBitmaps locks with.
        Bitmap clone = new Bitmap(bmp1.getWidth(), bmp1.getHeight(), PixelFormat.Format32bppArgb);
        Graphics g = Graphics.fromImage(clone);
        try {
            // The source is drawn at the origin through Graphics rather than copied buffer to
            // buffer, so the clone holds the image as drawImage renders it.
            g.drawImage(bmp1, 0, 0);
        } finally {
            {
                // The Graphics object is disposed in finally, so it is released even if drawing
                // throws; the null check only guards the dispose call.
                if (g != null) {
                    g.dispose();
                }
            }
        }
        // The returned bitmap is a new object separate from bmp1, and the caller owns it.
        return clone;

    }
}
