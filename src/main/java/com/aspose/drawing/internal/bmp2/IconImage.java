package com.aspose.drawing.internal.bmp2;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Image;
import com.aspose.drawing.internal.dibwriter.BitmapDataWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.icon.Record;
import com.aspose.drawing.system.io.MemoryStream;

/**
 Represents a real icon picture structure.
*/
public class IconImage extends Record
{

    /**
     * These fields are plain storage, and no setter checks its value. setData keeps the caller's
     * array itself, not a copy.
     */
    private short width;
    private short height;
    private short planes;
    private short bitCount;
    private byte colorCount;
    private byte reserved;
    private byte[] data;

    /**
     The width of the icon image in pixels.
    */
    public final short getWidth()
    {
        return width;
    }

    public final void setWidth(short value)
    {
        width = value;
    }

    /**
     The height of the icon image in pixels.
    */
    public final short getHeight()
    {
        return height;
    }

    public final void setHeight(short value)
    {
        height = value;
    }

    /**
     The number of color planes in the icon image.
    */
    public final short getPlanes()
    {
        return planes;
    }

    public final void setPlanes(short value)
    {
        planes = value;
    }

    /**
     The number of bits per pixel in the icon image.
    */
    public final short getBitCount()
    {
        return bitCount;
    }

    public final void setBitCount(short value)
    {
        bitCount = value;
    }

    /**
     The number of colors in the color palette of the icon image.
    */
    public final byte getColorCount()
    {
        return colorCount;
    }

    public final void setColorCount(byte value)
    {
        colorCount = value;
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

    public final byte[] getData()
    {
        return data;
    }

    public final void setData(byte[] value)
    {
        data = value;
    }

    /**
     Gets the actual representation of this object structure.
    */
    public final Bitmap toBitmap()
    {
        final MemoryStream ms1 = new MemoryStream();
        try
        {
            final BinaryWriter writer = new BinaryWriter(ms1);
            // BitmapDataWriter writes this record into ms1, and readImage below decodes exactly
            // those bytes.
            new BitmapDataWriter().write(writer, (Record)this);
            // The rewind is needed because after writing, the position sits at the end and a read
            // from there would find no data.
            ms1.setPosition(0L);
            // The cast throws ClassCastException if the decoded image is not a Bitmap.
            return (Bitmap)Image.loadFromStream(ms1);
        }
        finally
        {
            // The stream is disposed on every path, including when writing or decoding throws.
            if (ms1 != null)
            {
                ms1.dispose();
            }
        }
    }
}
