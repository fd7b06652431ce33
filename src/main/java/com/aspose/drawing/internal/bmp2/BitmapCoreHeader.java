/*
 * Holds the older DIB header's width and height on top of the inherited size, plane count and bit
 * count, and writes them out in that header's field order. equals needs the exact same class and
 * then compares all five values, while hashCode mixes only width and height. Objects that are
 * equal therefore always hash alike. DibImage reads both dimensions masked to their low 16 bits.
 */
package com.aspose.drawing.internal.bmp2;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.UInt16Helper;

/**
 The older form of the DIB header, written with 16-bit width and height values.
*/
public class BitmapCoreHeader extends DibHeader
{
    /**
     * Stored as a full int, but DibImage reads it as width & 0xFFFF, so a stored -1 comes back as
     * 65535.
     */
    private int width;
    private int height;

    /**
     The width of the DIB image, in pixels.
    */
    public final int getWidth()
    {
        return width;
    }

    public final void setWidth(int value)
    {
        width = value;
    }

    /**
     The height of the DIB image, in pixels.
    */
    public final int getHeight()
    {
        return height;
    }

    public final void setHeight(int value)
    {
        height = value;
    }

    @Override
    public void write(BinaryWriter writer)
    {
        // The write order is size, width, height, planes, then bit count. This is the layout a
        // reader expects right after the file header.
        writer.write(getSize());
        writer.write(width);
        writer.write(height);
        writer.write(getPlanes());
        // Only the low 16 bits of the bit count reach the writer; for example, 0x10018 is written
        // as 24.
        writer.write(getBitCount() & 0xFFFF);
    }

    @Override
    public String toString()
    {
        return StringFormatter.format("{0}, Width: {1}, Height: {2}", new Object[] {super.toString(), width, height});
    }

    protected final boolean equalsFields(BitmapCoreHeader other)
    {
        // Size, planes and bit count are compared here but left out of hashCode, which stays
        // consistent because equal objects always share width and height.
        return width == other.width && height == other.height && getPlanes() == other.getPlanes() && getBitCount() == other.getBitCount() && getSize() == other.getSize();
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

        return equalsFields((BitmapCoreHeader)obj);
    }

    @Override
    public int hashCode()
    {
        // Width is multiplied by 397 and then XORed with height, after each goes through
        // UInt16Helper.validate.
        return (UInt16Helper.validate(width) * 397 ^ UInt16Helper.validate(height));
    }
}
