package com.aspose.drawing.internal.bmp2;

import com.aspose.drawing.internal.uri.ByteUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 Attributes of a logical font.
*/
public class LogFont
{

    /**
     The maximum length of the <see cref="!:LogFont.FaceName"/> string, including terminating null character.
    */
    public static final int faceSize = 32;

    /**
     The absolute value of this member specifies the requested height of the font in logical units.
    */
    public int height;

    /**
     The average width of characters, in logical units, in the font.
    */
    public int width;

    /**
     The angle of escapement, in tenths of degrees, between the escapement vector and the x axis of the device.
    */
    public int escapement;

    /**
     Specifies the angle, in tenths of degrees, between each character's base line and the x axis of the device.
    */
    public int orientation;

    /**
     The thickness of the characters in the font.
    */
    public int weight;

    /**
     Specifies an italic font if nonzero.
    */
    public byte italic;

    /**
     Specifies an underlined font if nonzero.
    */
    public byte underline;

    /**
     Specifies a strikeout font if nonzero.
    */
    public byte strikeOut;

    /**
     The character set of the font.
    */
    public byte charSet;

    /**
     The output precision, which defines how closely the other font attributes must be matched.
    */
    public byte outPrecision;

    /**
     The clipping precision, which defines how characters that are partially outside the clipping region are clipped.
    */
    public byte clipPrecision;

    /**
     The quality of the output.
    */
    public byte quality;

    /**
     The pitch and family of the font.
    */
    public byte pitchAndFamily;

    /**
     A zero-terminated string that specifies the name of the requested font typeface. The length of the string is limited to 32 characters,
     including the terminating null character.
    */
    public String faceName;

    @Override
    public String toString()
    {
        // Fields appear in declaration order, and the byte fields are passed boxed.
        return StringFormatter.format("Height: {0}, Width: {1}, Escapement: {2}, Orientation: {3}, Weight: {4}, Italic: {5}, Underline: {6}, StrikeOut: {7}, CharSet: {8}, OutPrecision: {9}, ClipPrecision: {10}, Quality: {11}, PitchAndFamily: {12}, FaceName: {13}", new Object[] {height, width, escapement, orientation, weight, italic, underline, strikeOut, charSet, outPrecision, clipPrecision, quality, pitchAndFamily, faceName});
    }

    /**
     * Every field takes part. Each step multiplies the running value by 397 and xors in the next
     * field.
     */
    @Override
    public int hashCode()
    {
        // Byte fields enter as unsigned values, so a charSet of (byte)0x80 contributes 128, not
        // -128. faceName must be non-null here, or hashCode throws NullPointerException.
        return (((((((((((((height * 397 ^ width) * 397 ^ escapement) * 397 ^ orientation) * 397 ^ weight) * 397 ^ ByteUtils.toUnsignedInt(italic)) * 397 ^ ByteUtils.toUnsignedInt(underline)) * 397 ^ ByteUtils.toUnsignedInt(strikeOut)) * 397 ^ ByteUtils.toUnsignedInt(charSet)) * 397 ^ ByteUtils.toUnsignedInt(outPrecision)) * 397 ^ ByteUtils.toUnsignedInt(clipPrecision)) * 397 ^ ByteUtils.toUnsignedInt(quality)) * 397 ^ ByteUtils.toUnsignedInt(pitchAndFamily)) * 397 ^ faceName.hashCode());
    }
}
