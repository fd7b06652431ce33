package com.aspose.drawing.internal.bmp2;

import com.aspose.drawing.Color;
import com.aspose.drawing.internal.icon.Record;
import com.aspose.drawing.internal.uri.ByteUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 Contains information that represents a color table entry.
*/
public class RgbQuad extends Record
{
    /**
     * Every setter keeps the color bytes and argb in step. reserved is stored separately and never
     * enters argb.
     */
    private byte red;
    private byte green;
    private byte blue;
    private byte reserved;

    // ARGB-32 representation of the color value
    private int argb = 0xFF000000;

    /**
     Initializes a new instance of the {@link RgbQuad} class.
    */
    public RgbQuad()
    {

    }

    /**
     Initializes a new instance of the {@link RgbQuad} class with the specified values.
    */
    public RgbQuad(byte red, byte green, byte blue)
    {
        setRed(red);
        setGreen(green);
        setBlue(blue);
    }

    // ARGB-32 format
    // 0xFF RR GG BB ( 4 bytes, 32 bits )
    public RgbQuad(int color)
    {
        // force the alpha byte to 0xFF
        setArgb(0xFF000000 | color);
    }

    /**
     red value.
    */
    public final byte getRed()
    {
        return red;
    }

    public final void setRed(byte value)
    {
        red = value;
        int mask = -16711681;
        // This clears only the red byte of argb, leaving alpha, green and blue as they were.
        argb &= ~0xFF0000;
        // The 0xFF mask stops sign extension, so (byte)0x80 becomes 0x80 rather than 0xFFFFFF80.
        argb |= ((value & 0xFF) << 16);
    }

    /**
     green value.
    */
    public final byte getGreen()
    {
        return green;
    }

    public final void setGreen(byte value)
    {
        green = value;
        int mask = -65281;
        argb &= ~0xFF00;
        // The green byte lands in bits 8 to 15, so green 0x12 adds 0x1200.
        argb |= ((value & 0xFF) << 8);
    }

    /**
     blue value.
    */
    public final byte getBlue()
    {
        return blue;
    }

    public final void setBlue(byte value)
    {
        blue = value;
        int mask = -256;
        argb &= ~0xFF;
        argb |= (value & 0xFF);
    }

    // ARGB-32 format
    // 0xFF RR GG BB ( 4 bytes, 32 bits )
    public final int getArgb()
    {
        return argb;
    }

    public final void setArgb(int value)
    {
        // Alpha is not forced here, so setArgb(0x00112233) stores alpha 0, whereas the int
        // constructor would store 0xFF112233.
        blue = (byte)value;  // b
        green = (byte)(value >> 8);  // g
        red = (byte)(value >> 16);  // r
        argb = value;
    }

    /**
     Reserved byte.
    */
    public final byte getReserved()
    {
        return reserved;
    }

    public final void setReserved(byte value)
    {
        reserved = value;
    }

    public final Color toColor()
    {
        // Alpha comes from argb: opaque by default, but whatever setArgb last stored.
        return Color.fromArgb(argb);
    }

    @Override
    public String toString()
    {
        return StringFormatter.format("[Red: {0}, Green: {1}, Blue: {2}, Reserved: {3}]", new Object[] {red, green, blue, reserved});
    }

    protected final boolean equalsFields(RgbQuad other)
    {
        // argb is compared as well, so two quads with the same red, green and blue but different
        // alpha are unequal.
        return red == other.red && green == other.green && blue == other.blue && reserved == other.reserved && argb == other.argb;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectUtils.referenceEquals(null, obj))
        {
            return false;
        }

        if (ObjectUtils.referenceEquals(this, obj))
        {
            return true;
        }

        if (ObjectUtils.getClassOf(obj) != ObjectUtils.getClassOf(this))
        {
            return false;
        }

        return equalsFields((RgbQuad)obj);
    }

    @Override
    public int hashCode()
    {
        return ((((ByteUtils.toUnsignedInt(red) * 397 ^ ByteUtils.toUnsignedInt(green)) * 397 ^ ByteUtils.toUnsignedInt(blue)) * 397 ^ ByteUtils.toUnsignedInt(reserved)) * 397 ^ argb);
    }
}
