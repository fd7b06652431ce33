/*
 * Models the 14-byte BMP file header: a signature word, the total file size, two reserved words
 * and the offset where pixel data begins. A new instance starts with the signature already set,
 * and callers fill size and offset before calling write. write emits the fields in file order, two
 * of them through writeInt32. Equality needs the exact same class and matching values in all five
 * fields.
 */
package com.aspose.drawing.internal.bmp2;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.helpers.Int16Helper;
import com.aspose.drawing.internal.uri.ObjectUtils;

/**
 File header of a BMP image: the signature, the file size and the offset of the pixel data.
 It takes 14 bytes when written.
*/
public class BitmapFileHeader
{

    /**
     Size of a {@link BitmapFileHeader} in bytes during the reading and writing process.
    */
    public static final int headerSize = 14;
    /**
     * Set by the constructor, so a fresh header already carries the signature and only size and
     * offset usually need filling.
     */
    private short type;
    private int size;
    private short reserved1;
    private short reserved2;
    /**
     * This is the byte position of the first pixel, counted from the start of the file. DibImage
     * sets it to 14 plus the DIB header size plus the palette bytes, so 14 + 40 + 1024 gives 1078.
     */
    private int offset;

    public BitmapFileHeader()
    {
        // "BM" signature
        setType((short)19778);
    }

    public final short getType()
    {
        return type;
    }

    public final void setType(short value)
    {
        type = value;
    }

    public final int getSize()
    {
        return size;
    }

    public final void setSize(int value)
    {
        size = value;
    }

    public final short getReserved1()
    {
        return reserved1;
    }

    public final void setReserved1(short value)
    {
        reserved1 = value;
    }

    public final short getReserved2()
    {
        return reserved2;
    }

    public final void setReserved2(short value)
    {
        reserved2 = value;
    }

    public final int getOffset()
    {
        return offset;
    }

    public final void setOffset(int value)
    {
        offset = value;
    }

    /**
     * Fields go out in file order: type, size, reserved1, reserved2, offset. Changing the order
     * would misplace every later byte of the file.
     */
    public final void write(BinaryWriter writer)
    {
        writer.write(getType());
        writer.writeInt32(getSize());
        writer.write(getReserved1());
        writer.write(getReserved2());
        writer.writeInt32(getOffset());
    }

    protected final boolean equalsFields(BitmapFileHeader other)
    {
        // Reserved words take part in equality, so two headers that differ only there are not
        // equal.
        return getType() == other.getType() && getSize() == other.getSize() && getReserved1() == other.getReserved1() && getReserved2() == other.getReserved2() && getOffset() == other.getOffset();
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

        return equalsFields((BitmapFileHeader)obj);
    }

    @Override
    public int hashCode()
    {
        // Each short is widened with Int16Helper.toInt before mixing. The fields are folded in the
        // same order as the file layout, each step multiplying by 397 and then XORing in the next
        // value.
        return ((((Int16Helper.toInt(getType()) * 397 ^ getSize()) * 397 ^ Int16Helper.toInt(getReserved1())) * 397 ^ Int16Helper.toInt(getReserved2())) * 397 ^ getOffset());
    }
}
