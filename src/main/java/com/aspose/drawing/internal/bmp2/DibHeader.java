package com.aspose.drawing.internal.bmp2;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.icon.Record;

/**
 Represents the size of this structure and serves as the basis for determining the dimensions of the bitmap in pixels.
*/
public abstract class DibHeader extends Record
{
    /**
     * size is a long so it can hold an unsigned 32-bit value. planes stays 0 until setPlanes is
     * called.
     */
    private long size;
    private int planes;
    private int bitCount;

    /**
     The size of this structure in bytes.
    */
    public final long getSize()
    {
        return size;
    }

    public final void setSize(long value)
    {
        size = value;
    }

    /**
     This value MUST be 0x0001. This value specifies the number of planes in the image.
    */
    public final int getPlanes()
    {
        return planes;
    }

    public final void setPlanes(int value)
    {
        // Only the low 16 bits are checked, so both 1 and 0x10001 are accepted, while 0 or 2
        // throw.
        if ((value & 0xFFFF) != 1)
        {
            throw new ArgumentOutOfRangeException("value", "This value MUST be 0x0001");
        }

        planes = value;
    }

    /**
     This value specifies the number of bits per pixel.
    */
    public final int getBitCount()
    {
        return bitCount;
    }

    public final void setBitCount(int value)
    {
        bitCount = value;
    }

    public abstract void write(BinaryWriter writer);
}
