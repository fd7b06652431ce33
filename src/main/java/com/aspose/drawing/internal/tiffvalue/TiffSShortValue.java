package com.aspose.drawing.internal.tiffvalue;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.tiff5.StreamWriter2;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.arrays4.TypeHelper;

/**
 The Signed word array data.
 */
public final class TiffSShortValue extends TiffValue {
    //
    //  Private field
    //
    private short[] values;

    /**
     The constructor

     @param tagId tag id
     */
    public TiffSShortValue(int tagId) {
        super(tagId);
    }

    public short[] getValues() {
        return values;
    }

    public void setValues(short[] value) {
        values = value;
    }

    /**
     Gets the bytes of the in memory tag data

     @return The in memory tag data.
     */
    @Override
    public com.aspose.drawing.internal.uri.SystemArray toDataBlock() {
        return com.aspose.drawing.internal.uri.SystemArray.setValueAt(values);
    }

    //
    //  Methods
    //
    @Override
    public byte getElementSize() {
        // Each value takes 2 bytes (data type id 8), so up to two values fit the 4-byte inline
        // slot.
        return 2;
    }

    /**
     Gets a value indicating the item data type id.

     @return The <see cref="DataType"/> type.
     */
    @Override
    public int getDataType() {
        return 8;
    }

    /**
     The value

     @return The value.
     */
    @Override
    public Object getValue() {
        return values;
    }

    @Override
    public void setValue(Object value) {
        // Null is accepted and clears the values.
        if ((value == null) || TypeHelper.isOfType(value, short[].class)) {
            values = (short[]) TypeHelper.asType(value, short[].class);
        } else {
            throw new ArgumentException("Only signed short array is supported.");
        }
    }

    /**
     Writes tag value to the given stream and returns the byte length of the written data.

     @param stream The stream to write to.
     @return The number of bytes written.
     */
    @Override
    public long writeValueLength(StreamWriter2 stream) {
        if (stream == null) {
            throw new ArgumentNullException("dataStream");
        }

        long valOffset = 0;
        long count = values.length;
        // Up to two values stay inline, so only counts above 2 are written here. E.g. 5 values
        // return 10 bytes; 2 or fewer return 0.
        if (count > 2) {
            stream.writeShorts(values);
            valOffset = count * getElementSize();
        }

        return valOffset;
    }

    /**
     Reads the value byte data on the given reader at the given offset and count of items.

     @param reader The reader to consume.
     @param count The count of items to read.
     @param offset The offset to read at.
     */
    @Override
    protected void readValue(TiffDataReader reader, long offset, long count) {
        // The read uses the same two-value threshold as the write: small arrays are read in place,
        // larger ones through an unsigned offset.
        if (count <= 2L) {
            values = reader.readShorts(offset, count);
        } else {
            long newOffset = reader.readUIntAsLong(offset);
            // If the data would run past the end of the reader, values keeps its previous content.
            if (newOffset + (count * 2) <= reader.getLength()) {
                values = reader.readShorts(newOffset, count);
            }
        }
    }

    /**
     Creates a new <see cref="TiffTag"/> of the same type.

     @return TiffTag instance
     */
    @Override
    protected TiffTagEntry newInstance() {
        return new TiffSShortValue(getTagIdValue());
    }

    /**
     Copies the values of optional fields to tag.

     @param tag The tag to modify.
     */
    @Override
    protected void copyFieldsTo(TiffTagEntry tag) {
        ((TiffSShortValue) tag).values = com.aspose.drawing.internal.arrays2.ArrayUtil.cloneShorts(values);
        // The deep copy keeps the source and target arrays independent.
        super.copyFieldsTo(tag);
    }

    /**
     Writes single value to the given stream.

     @param stream The stream to write to.
     */
    @Override
    protected void writeContent(StreamWriter2 stream) {
        stream.writeShorts(values);
        // Pads the inline slot to 4 bytes: one value adds 2 zero bytes, two values add none.
        stream.writeBytes(new byte[((int) (4 - 2 * com.aspose.drawing.internal.uri.SystemArray.setValueAt(values).getLongLength()))]);
    }
}
