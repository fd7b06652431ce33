package com.aspose.drawing.internal.bitmap;

/**
 * The 14-byte file header of a bitmap: the two-byte type signature, the file size, two reserved
 * words and the offset of the pixel data. headerSize is the size of an optional bitmap-array
 * prefix before it (0, or 14 when the file starts with one).
 */
public class FileHeader
{
    private short fileType;
    private long fileSize;
    private short reserved1;
    private short reserved2;
    private long dataOffset;
    private int headerSize;

    /**
     * The signature, e.g. 0x4D42 ("BM"); written as a 16-bit field.
     */
    public short getFileType()
    {
        return fileType;
    }

    public void setFileType(int value)
    {
        fileType = (short) value;
    }

    /**
     * The file size in bytes, an unsigned 32-bit value.
     */
    public long getFileSize()
    {
        return fileSize;
    }

    public void setFileSize(long value)
    {
        fileSize = value & 0xFFFFFFFFL;
    }

    public short getReserved1()
    {
        return reserved1;
    }

    public void setReserved1(int value)
    {
        reserved1 = (short) value;
    }

    public short getReserved2()
    {
        return reserved2;
    }

    public void setReserved2(int value)
    {
        reserved2 = (short) value;
    }

    /**
     * The offset of the pixel data from the start of the file, an unsigned 32-bit value.
     */
    public long getDataOffset()
    {
        return dataOffset;
    }

    public void setDataOffset(long value)
    {
        dataOffset = value & 0xFFFFFFFFL;
    }

    /**
     * The size of the bitmap-array prefix before this header: 0 or 14.
     */
    public int getHeaderSize()
    {
        return headerSize;
    }

    public void setHeaderSize(int value)
    {
        headerSize = value;
    }

    /**
     * Copies every field of this header into destination.
     *
     * @param destination the header that receives the values
     */
    public void copyFrom(FileHeader destination)
    {
        destination.fileType = fileType;
        destination.fileSize = fileSize;
        destination.reserved1 = reserved1;
        destination.reserved2 = reserved2;
        destination.dataOffset = dataOffset;
        destination.headerSize = headerSize;
    }
}
