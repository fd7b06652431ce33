/*
 * Static helpers for array equality, converting a size from points to millimeters, placing text
 * and blending colors. computeTextLocation combines computeTextX, which shifts x by a share of the
 * width from measureTextWidth, with computeTextY. computeTextY shifts y using font family metrics,
 * and uses the system font face's ascender and descender instead when such a face is found. Bits
 * of the format argument choose the alignment. No state is shared between calls.
 */
package com.aspose.drawing.internal.icon;

import com.aspose.drawing.CharacterRange;
import com.aspose.drawing.Font;
import com.aspose.drawing.FontFamily;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.PointF;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.Region;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.StringFormat;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.bmp2.IntPoint;
import com.aspose.drawing.internal.bmp2.LongSize;
import com.aspose.drawing.internal.bmp2.ShortPoint;
import com.aspose.drawing.internal.font2.FontFaceInfo;
import com.aspose.drawing.internal.font2.SystemFontCache;
import com.aspose.drawing.internal.font2.SystemFontSource;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringFormatter;

public class GraphicsUtils {
    /**
     * Arrays that are the same reference, including two nulls, are equal, and a single null is
     * not; otherwise the lengths and then each byte must match.
     */
    public static boolean equalsBytes(byte[] thisArray, byte[] otherArray) {
        if (thisArray == otherArray) {
            return true;
        }
        if (thisArray == null || otherArray == null) {
            return false;
        }
        if (thisArray.length != otherArray.length) {
            return false;
        }
        for (int i = 0; i < thisArray.length; i++) {
            if (thisArray[i] != otherArray[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Follows the same rules as equalsBytes, but each element is compared with the first array's
     * element's equals method.
     */
    public static <T> boolean equalsObjects(T[] thisArray, T[] otherArray) {
        if (thisArray == otherArray) {
            return true;
        }
        if (thisArray == null || otherArray == null) {
            return false;
        }
        if (thisArray.length != otherArray.length) {
            return false;
        }
        for (int i = 0; i < thisArray.length; i++) {
            if (!thisArray[i].equals(otherArray[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Compares the matrices row by row through equalsObjects, so two null rows count as equal and
     * a null row against a non-null row does not.
     */
    public static boolean equalsIntPointMatrix(IntPoint[][] thisArray, IntPoint[][] otherArray) {
        if (thisArray == otherArray) {
            return true;
        }
        if (thisArray == null || otherArray == null) {
            return false;
        }
        if (thisArray.length != otherArray.length) {
            return false;
        }
        for (int i = 0; i < thisArray.length; i++) {
            if (!GraphicsUtils.equalsObjects(thisArray[i], otherArray[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Uses the same row-by-row comparison as equalsIntPointMatrix, for ShortPoint rows.
     */
    public static boolean equalsShortPointMatrix(ShortPoint[][] thisArray, ShortPoint[][] otherArray) {
        if (thisArray == otherArray) {
            return true;
        }
        if (thisArray == null || otherArray == null) {
            return false;
        }
        if (thisArray.length != otherArray.length) {
            return false;
        }
        for (int i = 0; i < thisArray.length; i++) {
            if (!GraphicsUtils.equalsObjects(thisArray[i], otherArray[i])) {
                return false;
            }
        }
        return true;
    }

    // Converts a size in points (1/72 inch) to millimeters
    /**
     * Element-wise equality; null equals null, at array and at element level.
     */
    public static boolean sequenceEqual(byte[] thisArray, byte[] otherArray) {
        return java.util.Arrays.equals(thisArray, otherArray);
    }

    /**
     * Element-wise equality by equals(); null equals null, at array and at element level.
     */
    public static <T> boolean sequenceEqual(T[] thisArray, T[] otherArray) {
        return java.util.Arrays.equals(thisArray, otherArray);
    }

    /**
     * The same as {@link #sequenceEqual(Object[], Object[])}.
     */
    public static <T> boolean arraysEqual(T[] thisArray, T[] otherArray) {
        return java.util.Arrays.equals(thisArray, otherArray);
    }

    /**
     * Each dimension is read as an unsigned 32-bit value, divided by 72, multiplied by 25.4,
     * rounded with MathUtil.round and stored as UInt32; a width of 144 gives 50.8 before rounding.
     */
    public static LongSize toMillimeters(LongSize size) {
        return new LongSize(TypeHelper.toUInt32(MathUtil.round((size.getWidth() & 0xffffffffL) / 72.0f * 25.4f)),
                TypeHelper.toUInt32(MathUtil.round((size.getHeight() & 0xffffffffL) / 72.0f * 25.4f)));
    }

    public static float computeTextY(PointF location, String string, Font font, int format, float factor) {
        float y = location.getY();

        FontFamily fontFamily = font.getFontFamily();
        int fontStyle = font.getStyle();
        int fontLineSpacing = fontFamily.getLineSpacing(fontStyle);
        // fontHeight is the font height per design unit of line spacing, so a design-unit metric
        // times fontHeight gives output units.
        float fontHeight = (float) font.getHeight_Rename_Namesake() / fontLineSpacing;
        int ascent = fontFamily.getCellAscent(fontStyle);
        int descent = fontFamily.getCellDescent(fontStyle);

        FontFaceInfo faceInfo;
        faceInfo = SystemFontCache.getInstance().findFaceByName(font.getName(), font.getStyle());

        // The cache is searched first, and the font source is queried only when the cache has no
        // face with this name and style.
        if (faceInfo == null)
            faceInfo = SystemFontSource.getInstance().findFace(font.getName(), font.getStyle());

        // When a face is found, y moves by the gap between the face ascender and the family cell
        // ascent, scaled to output units, and the face metrics replace the family ones for the
        // steps below.
        if (faceInfo != null) {
            y += (float) (faceInfo.getAscender() - ascent) * font.getHeight_Rename_Namesake() / fontLineSpacing;
            ascent = faceInfo.getAscender();
            descent = faceInfo.getDescender();
        }
        int height = ascent + descent;

        // The 0x18 test must come first, because any value with both bits set also has bit 8 set.
        // Both bits subtract only the ascent, bit 8 alone subtracts ascent plus descent, and
        // neither bit leaves y unchanged.
        if ((format & 0xffff & 0x18) == 0x18)
            y -= (float) ascent * fontHeight;
        else if ((format & 0xffff & 8) == 8)
            y -= (float) height * fontHeight;

        return y;
    }

    public static float computeTextX(PointF location, String string, Font font, Graphics graphics, int format, float factor) {
        float x = location.getX();

        // The measured width is scaled by factor before it is used for alignment.
        float fontWidth = measureTextWidth(string, graphics, font) * factor;

        // The tests run in this order because 6 includes bit 2: both bits center the text on x,
        // and bit 2 alone makes the text end at x.
        if ((format & 0xffff & 6) == 6)
            x -= fontWidth / 2;
        else if ((format & 0xffff & 2) == 2)
            x -= fontWidth;

        return x;
    }

    public static PointF computeTextLocation(PointF location, String string, Font font, Graphics graphics, int format, float scaleFactor) {
        // x and y are computed independently, and both read the same format bits.
        float x = computeTextX(location, string, font, graphics, format, scaleFactor);
        float y = computeTextY(location, string, font, format, scaleFactor);

        return new PointF(x, y);
    }

    private static float measureTextWidth(String string, Graphics graphics, Font font) {
        // Null or empty text, and text made only of U+200B characters, measure as zero width.
        if (StringFormatter.isNullOrEmpty(string)) {
            return 0f;
        }

        // Don't accept 'invisible' characters

        boolean invisibleString = true;
        for (int i = 0; i < string.length(); i++) {
            if (string.charAt(i) != '\u200B') {
                invisibleString = false;
                break;
            }
        }
        if (invisibleString) {
            return 0f;
        }

        // A new StringFormat is built from the generic typographic one, so the flag and the range
        // set here apply to that new object; the single range covers the whole string.
        StringFormat textSizeFormat = new StringFormat(StringFormat.getGenericTypographic());
        textSizeFormat.setFormatFlags(textSizeFormat.getFormatFlags() | 2048);
        textSizeFormat.setMeasurableCharacterRanges(new CharacterRange[]{new CharacterRange(0, string.length())});

        // The text is measured against an empty layout rectangle, and the bounds of the first
        // region give the width.
        Region[] regions = graphics.measureCharacterRanges(string, font, RectangleF.to_RectangleF(Rectangle.getEmpty()), textSizeFormat);
        if (regions.length > 0) {
            RectangleF rectangle = regions[0].getBounds(graphics);
            // When those bounds have an empty size, measureString supplies the width instead; if
            // that size is empty too, a NotImplementedException is thrown.
            if (rectangle.getSize().isEmpty()) {
                SizeF size = graphics.measureString(string, font, new PointF(), textSizeFormat);
                if (size.isEmpty()) {
                    throw new NotImplementedException();
                }
                rectangle.setWidth(size.getWidth());
            }
            return rectangle.getWidth();
        }

        // When no regions are returned, the width is zero.
        return 0f;
    }

    /**
     * The result always has full alpha. Blue, green and red each equal argb2's channel plus (argb1
     * minus argb2) times opacity over 255, and long division truncates toward zero. For blue 200
     * over 100 at opacity 128: 100 + 100*128/255 = 100 + 50 = 150. Opacity 255 yields argb1's
     * channels, and opacity 0 yields argb2's.
     */
    public static long blendArgb(long argb1, long argb2, byte byteOpacity) {
        long alpha = (0xff000000 & 0xffffffffL);
        long blue = ((((argb2 & 0xffffffffL) & 0xff) + ((((argb1 & 0xffffffffL) & 0xff) - ((argb2 & 0xffffffffL) & 0xff))
                * (byteOpacity & 0xff) / 255)) & 0xffffffffL);
        // Green is blended in place within bits 8 to 15 and then masked to that byte, while red is
        // shifted down, blended and shifted back up.
        long green = (((((argb2 & 0xffffffffL) & 0xff00) + ((((argb1 & 0xffffffffL) & 0xff00) - ((argb2 & 0xffffffffL) & 0xff00))
                * (byteOpacity & 0xff) / 255)) & 0x0000ff00 & 0xffffffffL));
        long red = (((((argb2 & 0xffffffffL) >> 16) & 0xff) + (((((argb1 & 0xffffffffL) >> 16) & 0xff)
                - (((argb2 & 0xffffffffL) >> 16) & 0xff)) * (byteOpacity & 0xff) / 255)) << 16) & 0xffffffffL;

        return (alpha | blue | green | red) & 0xffffffffL;
    }
}
