package com.aspose.drawing.internal.tiffvalue;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.arrays2.ArrayUtil;
import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.tiff5.StreamWriter2;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.arrays4.TypeHelper;

/**
 The byte the 8 - bits wide unsigned integer array.
 <para>Byte 8 - bits wide unsigned integer.</para>
 */
public class TiffUndefinedValue extends TiffTagEntry {
    //
    //  Private field
    //
    private byte[] values;

    /**
     The constructor

     @param tagId tag id
     */
    public TiffUndefinedValue(int tagId) {
        super(tagId);
    }

    public byte[] getValues() {
        return values;
    }

    public void setValues(byte[] value) {
        values = value;
    }

    //
    //  Methods
    //

    	@Override
    	public long getCount()
	{
		long count = 0;
		if (values != null)
		{
			// A null array counts as 0 items.
			count = values.length & 0xffffffffL;
		}
		return count;
	}

    //  Returns the data type
    /// <summary>
    /// Gets a value indicating the item data type id.
    /// </summary>
    /// <value>The <see cref="TiffDataTypeId"/> type.</value>
    @Override
    public int getDataType()
    {
        // Data type id 7; each item is one byte.
        return 7;
    }

    /// <summary>
    /// Gets the byte size of the data stored outside the entry; 0 when it fits into four bytes.
    /// </summary>
    /// <value>The byte size of the external data.</value>
    @Override
    public long getByteSize()
    {
        long value = getCount();
        // Up to 4 bytes fit inside the entry, so they count as 0 external bytes. E.g. 3 bytes give
        // 0, and 6 bytes give 6.
        if ((value & 0xffffffffL) <= 4)
            value = 0;
        return value;
    }

    /// <summary>
    /// The value.
    /// </summary>
    /// <value>The value.</value>
    @Override
    public Object getValue()
    {
        return values;
    }

    @Override
    public void setValue(Object value)
    {
        if ((value == null) || TypeHelper.isOfType(value, byte[].class))
        {
            // Null is accepted and clears the values.
            values = (byte[])TypeHelper.asType(value,byte[].class);
        }
        else
            throw new ArgumentException ("Only byte array is supported.");
    }

    /// <summary>
    /// Writes tag value to the given stream and returns the byte length of the written data.
    /// </summary>
    /// <param name="stream">The stream to write to.</param>
    @Override
    public long writeValueLength(StreamWriter2 stream)
    {
        if (stream == null)
            throw new ArgumentNullException("dataStream");

        long valOffset = 0;

        long count = values.length;
        // Uses the same threshold as getByteSize: only more than 4 bytes are written here, and the
        // returned length equals the count.
        if (count > 4)
        {
            stream.writeBytes(values);
            valOffset = count;
        }

        return valOffset;
    }

    /// <summary>
    /// Reads the value byte data on the given reader at the given offset and count of items.
    /// </summary>
    /// <param name="reader">The reader to consume.</param>
    /// <param name="count">The count of items to read.</param>
    /// <param name="offset">The offset to read at.</param>
    @Override
    protected void readValue(TiffDataReader reader, long offset, long count)
    {
        // Four or fewer bytes are read from the entry itself. Otherwise the entry holds an
        // unsigned offset to the data.
        if (count <= 4L)
            values = reader.readRawBytes(offset, count);
        else
        {
            long newOffset = reader.readUIntAsLong(offset);
            // If the data would run past the end of the reader, values keeps its previous content.
            if (newOffset + count <= reader.getLength())
                values = reader.readRawBytes(newOffset, count);
        }
    }

    /// <summary>
    /// Writes the data of tag to the given stream.
    /// </summary>
    /// <param name="stream">The stream to write to.</param>
    /// <param name="offset">The data offset of the tag.</param>
    @Override
    protected void writeData(StreamWriter2 stream, long offset)
    {
        long count = getCount();
        // For more than 4 bytes, the entry holds the data offset masked to an unsigned 32-bit
        // value.
        if ((count & 0xffffffffL) > 4)
            stream.writeUInt32(offset & 0xffffffffL);
        else
        {
            if (values != null)
            {
                stream.writeBytes(values);
                // Inline bytes are padded to 4, e.g. 3 bytes add 1 zero byte. A null array writes
                // 4 zero bytes.
                stream.writeBytes(new byte[4 - values.length]);
            }
            else
                stream.writeBytes(new byte[4]);
        }
    }

    /// <summary>
    /// Creates a new <see cref="TiffTag"/> of the same type.
    /// </summary>
    /// <returns>TiffTag instance</returns>
    @Override
    protected TiffTagEntry newInstance()
    {
        return new TiffUndefinedValue(getTagIdValue());
    }

    /// <summary>
    /// Copies the values of optional fields to tag.
    /// </summary>
    /// <param name="tag">The tag to modify.</param>
    @Override
    protected void copyFieldsTo(TiffTagEntry tag)
    {
        ((TiffUndefinedValue)tag).values = ArrayUtil.cloneBytes(values);
        // The byte array is cloned before the base fields are copied, so the two tags never share
        // data.
        super.copyFieldsTo(tag);
    }
}
