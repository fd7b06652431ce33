package com.aspose.drawing.internal.bitmap;

import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.uri.ByteConverter;

/**
 * The info header of a bitmap (BITMAPINFOHEADER, 40 bytes, little-endian): size, width, height,
 * planes, bits per pixel, compression, image size, resolution and colour counts. It also reads the
 * 12-byte core header (16-bit width and height) and the leading 16 bytes of the OS/2 header, and
 * holds the red, green and blue masks that follow a 40-byte bit-field header.
 */
public class InfoHeader
{
    /** Size of this header in bytes. */
    public static final int SIZE = 40;

    private long headerSize;
    private int width;
    private int height;
    private int planes = 1;
    private int bitsPerPixel;
    private long compression;
    private long imageSize;
    private int xPixelsPerMeter;
    private int yPixelsPerMeter;
    private long colorsUsed;
    private long colorsImportant;
    private final int[] masks = new int[3];

    protected InfoHeader(long headerSize)
    {
        this.headerSize = headerSize;
    }

    /**
     * Parses the header in data; its length tells the layout (12 bytes: core header; 16 bytes:
     * the fields up to the bit count; 40 or more: the full info header).
     */
    protected InfoHeader(byte[] data)
    {
        this.headerSize = ByteConverter.toUInt32(data, 0);
        if (data.length == 12)
        {
            this.width = ByteConverter.toUInt16(data, 4);
            this.height = ByteConverter.toInt16(data, 6);
            this.planes = ByteConverter.toUInt16(data, 8);
            this.bitsPerPixel = ByteConverter.toUInt16(data, 10);
            return;
        }
        this.width = ByteConverter.toInt32(data, 4);
        this.height = ByteConverter.toInt32(data, 8);
        this.planes = ByteConverter.toUInt16(data, 12);
        this.bitsPerPixel = ByteConverter.toUInt16(data, 14);
        if (data.length < SIZE)
        {
            return;
        }
        this.compression = ByteConverter.toUInt32(data, 16);
        this.imageSize = ByteConverter.toUInt32(data, 20);
        this.xPixelsPerMeter = ByteConverter.toInt32(data, 24);
        this.yPixelsPerMeter = ByteConverter.toInt32(data, 28);
        this.colorsUsed = ByteConverter.toUInt32(data, 32);
        this.colorsImportant = ByteConverter.toUInt32(data, 36);
    }

    /**
     * A 40-byte header with one plane and every other field 0.
     */
    public static InfoHeader createDefault()
    {
        return new InfoHeader(SIZE);
    }

    public static InfoHeader fromBytes(byte[] data)
    {
        return new InfoHeader(data);
    }

    /**
     * Reads what follows a 40-byte header: the red, green and blue masks of bit-field compression
     * (3), and the alpha mask after them for compression 6, which is skipped. The stream must be
     * right after the header. The file header is left as it is.
     */
    public static void readExtraFields(InfoHeader infoHeader, FileHeader[] fileHeader, OffsetStream stream)
    {
        if (infoHeader.compression != 3 && infoHeader.compression != 6)
        {
            return;
        }
        byte[] data = new byte[infoHeader.compression == 6 ? 16 : 12];
        if (stream.readBytes(data) < 12)
        {
            return;
        }
        for (int i = 0; i < 3; i++)
        {
            infoHeader.masks[i] = ByteConverter.toInt32(data, i * 4);
        }
    }

    /**
     * Writes the 40 bytes of the info header at the stream's position.
     */
    public void writeTo(OffsetStream stream)
    {
        stream.writeBytes(ByteConverter.getBytesUInt32(headerSize));
        stream.writeBytes(ByteConverter.getBytesInt32(width));
        stream.writeBytes(ByteConverter.getBytesInt32(height));
        stream.writeBytes(ByteConverter.getBytes((short) planes));
        stream.writeBytes(ByteConverter.getBytes((short) bitsPerPixel));
        stream.writeBytes(ByteConverter.getBytesUInt32(compression));
        stream.writeBytes(ByteConverter.getBytesUInt32(imageSize));
        stream.writeBytes(ByteConverter.getBytesInt32(xPixelsPerMeter));
        stream.writeBytes(ByteConverter.getBytesInt32(yPixelsPerMeter));
        stream.writeBytes(ByteConverter.getBytesUInt32(colorsUsed));
        stream.writeBytes(ByteConverter.getBytesUInt32(colorsImportant));
    }

    /**
     * The size of the header in bytes: 12, 16, 40, 64, 108 or 124.
     */
    public long getHeaderSize()
    {
        return headerSize;
    }

    public int getWidth()
    {
        return width;
    }

    public void setWidth(int value)
    {
        width = value;
    }

    /**
     * The height; a negative height stores the rows top-down.
     */
    public int getHeight()
    {
        return height;
    }

    public void setHeight(int value)
    {
        height = value;
    }

    public void setPlanes(int value)
    {
        planes = value;
    }

    public int getBitsPerPixel()
    {
        return bitsPerPixel;
    }

    public void setBitsPerPixel(int value)
    {
        bitsPerPixel = value & 0xFFFF;
    }

    /**
     * The compression: 0 none, 1 RLE8, 2 RLE4, 3 bit fields, 6 alpha bit fields, or a FourCC.
     */
    public long getCompression()
    {
        return compression;
    }

    public void setCompression(long value)
    {
        compression = value & 0xFFFFFFFFL;
    }

    /**
     * The size of the pixel data in bytes as the header records it.
     */
    public long getImageSize()
    {
        return imageSize;
    }

    public void setImageSize(long value)
    {
        imageSize = value & 0xFFFFFFFFL;
    }

    /**
     * The same field as the image size; BitmapFile sets it from the row stride and height.
     */
    public long getRawSize()
    {
        return imageSize;
    }

    public void setRawSize(long value)
    {
        setImageSize(value);
    }

    public int getXPixelsPerMeter()
    {
        return xPixelsPerMeter;
    }

    public void setXPixelsPerMeter(int value)
    {
        xPixelsPerMeter = value;
    }

    public int getYPixelsPerMeter()
    {
        return yPixelsPerMeter;
    }

    public void setYPixelsPerMeter(int value)
    {
        yPixelsPerMeter = value;
    }

    public long getColorsUsed()
    {
        return colorsUsed;
    }

    public void setColorsUsed(long value)
    {
        colorsUsed = value & 0xFFFFFFFFL;
    }

    public long getColorsImportant()
    {
        return colorsImportant;
    }

    /**
     * The red, green and blue masks read after a 40-byte bit-field header; zeros otherwise.
     */
    public int[] getMasks()
    {
        return masks;
    }
}
