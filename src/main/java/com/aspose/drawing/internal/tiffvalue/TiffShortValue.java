package com.aspose.drawing.internal.tiffvalue;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.tiff5.StreamWriter2;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.arrays4.TypeHelper;

import java.io.Serializable;

/**
 The 16 bits wide unsigned integer array.

 Word:16 bits wide unsigned integer.
 */
public final class TiffShortValue extends TiffValue
        implements Serializable {
    //
    //  Private field
    //
    private int[] values;

    /**
     The constructor
     */
    public TiffShortValue() {
    }

    /**
     The constructor

     @param tagId tag id
     */
    public TiffShortValue(int tagId) {
        super(tagId);
    }

    public int[] getValues() {
        return values;
    }

    public void setValues(int[] value) {
        values = value;
    }

    //
    //  Methods
    //
    @Override
    public byte getElementSize() {
        // Values are kept as int but stored as 16-bit unsigned words of 2 bytes each (data type id
        // 3). An int holds the full range 0 to 65535 without sign loss.
        return 2;
    }

    /**
     Gets the bytes of the in memory tag data

     @return The in memory tag data.
     */
    @Override
    public com.aspose.drawing.internal.uri.SystemArray toDataBlock() {
        return com.aspose.drawing.internal.uri.SystemArray.setValueAt(values);
    }

    /**
     Gets a value indicating the item data type id.

     @return The <see cref="DataType"/> type.
     */
    @Override
    public int getDataType() {
        return 3;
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
        if ((value == null) || TypeHelper.isOfType(value, int[].class)) {
            values = (int[]) TypeHelper.asType(value, int[].class);
        } else {
            throw new ArgumentException("Only int array is supported.");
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
        // Two words fit the 4-byte inline slot, so only counts above 2 are written out. E.g. 4
        // values return 8 bytes.
        if (count > 2) {
            stream.writeInt16s(values);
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
        if (count <= 2L) {
            // Two or fewer words are read in place. Otherwise the entry is read as an unsigned
            // offset to the data.
            values = reader.readUShorts(offset, count);
        } else {
            long newOffset = reader.readUIntAsLong(offset);
            if (newOffset + (count * 2) <= reader.getLength()) {
                // Reads are done only when offset plus count*2 stays within the reader's length.
                values = reader.readUShorts(newOffset, count);
            }
        }
    }

    /**
     Creates a new <see cref="TiffTag"/> of the same type.

     @return TiffTag instance
     */
    @Override
    protected TiffTagEntry newInstance() {
        return new TiffShortValue(getTagIdValue());
    }

    /**
     Copies the values of optional fields to tag.

     @param tag The tag to modify.
     */
    @Override
    protected void copyFieldsTo(TiffTagEntry tag) {
        ((TiffShortValue) tag).values = com.aspose.drawing.internal.arrays2.ArrayUtil.copyInts(values);
        // The target gets its own copy of the array, not a shared reference.
        super.copyFieldsTo(tag);
    }

    /**
     Writes single value to the given stream.

     @param stream The stream to write to.
     */
    @Override
    protected void writeContent(StreamWriter2 stream) {
        stream.writeInt16s(values);
        // Pads the inline slot to 4 bytes: one word adds 2 zero bytes, two words add none.
        stream.writeBytes(new byte[((int) (4 - 2 * com.aspose.drawing.internal.uri.SystemArray.setValueAt(values).getLongLength()))]);
    }
}
